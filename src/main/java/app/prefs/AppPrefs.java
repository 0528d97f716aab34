/*
 * Keeps push, binding, storage bucket and endpoint, CDN host and greeting settings in static
 * fields, mirrored to a private SharedPreferences file named after the class. load fills the
 * fields from disk. applyEntities updates them from name/value entities and then persists all of
 * them through save. The getters return the in-memory values, so load has to run first or they
 * return null.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppCore;

import com.galnenia.factory.entity.PreferenceEntity;
import com.google.gson.Gson;

import java.util.List;

public class AppPrefs {
    public static String pushId;
    public static boolean bound;
    public static String ossBucket;
    public static String ossEndpoint;
    public static String cdnHost;
    public static String newbieGreeting;

    // 读取
    public static void load(Context context) {
        // Missing keys load their defaults, either empty strings or false, so after load the
        // string fields are never null.
        SharedPreferences preferences = context.getSharedPreferences(
                AppPrefs.class.getName(), Context.MODE_PRIVATE);
        pushId = preferences.getString("KEY_PUSH_ID", "");
        bound = preferences.getBoolean("KEY_IS_BIND", false);

        ossBucket = preferences.getString("KEY_OSS_BUCKET", "");
        ossEndpoint = preferences.getString("KEY_OSS_ENDPOINT", "");

        cdnHost = preferences.getString("KEY_CDN_HOST", "");
        newbieGreeting = preferences.getString("KEY_NEWBIE_GREEN", "");
    }

    // 保存
    public static void save(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                AppPrefs.class.getName(), Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later load in the same process sees the new values.
        preferences.edit()
                .putString("KEY_PUSH_ID", pushId)
                .putBoolean("KEY_IS_BIND", bound)

                .putString("KEY_OSS_BUCKET", ossBucket)
                .putString("KEY_OSS_ENDPOINT", ossEndpoint)

                .putString("KEY_CDN_HOST", cdnHost)
                .putString("KEY_NEWBIE_GREEN", newbieGreeting)
                .apply();
    }

    public static String getOssEndpoint() {
        return ossEndpoint;
    }

    public static String getNewbieGreeting() {
        return newbieGreeting;
    }


    // 全部处理完成后统一进行存储
    public static void applyEntities(List<PreferenceEntity> entities) {

        for (PreferenceEntity entity : entities) {
            // Names other than the three handled ones are ignored, and a later entry with the same
            // name overwrites an earlier one.
            switch (entity.getName()) {
                case "oss_config":
                    // The oss_config value is itself a JSON object holding the bucket and the
                    // endpoint, so it is parsed separately, unlike the plain-string entries.
                    PreferenceEntity.OssConfig config =
                            new Gson().fromJson(entity.getValue(),
                                    PreferenceEntity.OssConfig.class);
                    ossBucket = config.getBucket();
                    ossEndpoint = config.getEndpoint();
                    break;

                case "cdn_host":
                    cdnHost = entity.getValue();
                    break;

                case "newbie_greeting":
                    newbieGreeting = entity.getValue();
                    break;
            }
        }
        // 进行一次全局的上下文存储
        save(AppCore.getApplication());
    }

    public static String getCdnHost() {
        return cdnHost;
    }

    public static String getOssBucket() {
        return ossBucket;
    }

}
