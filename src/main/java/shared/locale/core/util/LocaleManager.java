package shared.locale.core.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.galnenia.libcommon.app.Application;

import java.util.Locale;

import lib.core.data.util.PreferenceHelper;

/**
 * Switches the app's language: the default locale and the application resources take the new
 * locale, and its language tag is kept in the preference store under the given key ("app_locale"
 * when empty).
 */
public class LocaleManager {
    private static final String DEFAULT_KEY = "app_locale";

    @SuppressWarnings("deprecation")
    public static void setLocale(Locale locale, String key) {
        Locale.setDefault(locale);
        Context context = Application.getContext();
        if (context != null) {
            Resources resources = context.getResources();
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        PreferenceHelper.putString(TextUtils.isEmpty(key) ? DEFAULT_KEY : key, locale.toLanguageTag());
    }

    /**
     * Applies the language kept under "app_locale" again, when there is one; the application calls
     * it at start.
     */
    public static void applySavedLocale() {
        String tag = PreferenceHelper.getString(DEFAULT_KEY, null);
        if (!TextUtils.isEmpty(tag)) {
            setLocale(Locale.forLanguageTag(tag), "");
        }
    }

    /**
     * The context an activity attaches: the given one in the language kept under "app_locale",
     * when there is one.
     */
    public static Context wrap(Context context) {
        String tag = PreferenceHelper.getString(DEFAULT_KEY, null);
        if (TextUtils.isEmpty(tag)) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(tag));
        return context.createConfigurationContext(config);
    }
}
