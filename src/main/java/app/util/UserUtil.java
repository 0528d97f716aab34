/*
 * Stores the signed-in user's profile as JSON under sp_user and the session token under sp_token
 * through PreferenceHelper. saveLogin writes both of them. Each getter decodes the stored JSON
 * again through getCurrentUser and returns a default when the user or the field is missing. Each
 * setter decodes the profile, changes one field and writes the whole profile back. Login state
 * depends only on whether the token is non-empty.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.galnenia.factory.entity.UserEntity;
import com.galnenia.factory.entity.UserEntity.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.core.data.util.PreferenceHelper;

import java.util.List;

//只做和usr相关的持久化至SP
public class UserUtil {
    public static String getAvatar() {
        UserBean user = UserUtil.getCurrentUser();
        if (user != null && user.getAvatar() != null) {
            return user.getAvatar();
        } else Log.e("UserUtil", "getAvatar nullPointException");
        // A missing user or avatar logs an error and returns an empty string rather than null.
        return "";
    }

    public static void setAvatar(String avatar) {
        UserBean user = UserUtil.getCurrentUser();
        // With no stored user, the change is dropped after logging and nothing is written.
        if (user == null) {
            Log.e("UserUtil", "setAvatar nullPointException");
            return;
        }
        user.setAvatar(avatar);
        // Replaces the stored JSON with the whole re-serialized profile, so any stored field that
        // UserBean does not declare is lost in this round trip.
        PreferenceHelper.put("sp_user", new Gson().toJson(user));
    }

    public static void setBirthday(String birthdate) {
        UserBean user = UserUtil.getCurrentUser();
        if (user == null) {
            Log.e("UserUtil", "setBirthday nullPointException");
            return;
        }
        user.setBirthdate(birthdate);
        PreferenceHelper.put("sp_user", new Gson().toJson(user));
    }


    public static String getGender() {
        UserBean user = UserUtil.getCurrentUser();
        if (user != null && user.getGender() != null) {
            return user.getGender();
        } else Log.e("UserUtil", "getGender nullPointException");
        return "";
    }

    public static int getId() {
        UserBean user = UserUtil.getCurrentUser();
        if (user == null) {
            Log.e("UserUtil", "getId nullPointException");
            // Returns 0 when no user is stored, so to callers this looks the same as a stored id
            // of 0.
            return 0;
        }
        return user.getId();
    }


    public static void setNickname(String nickname) {
        UserBean user = UserUtil.getCurrentUser();
        if (user == null) {
            Log.e("UserUtil", "setNickname nullPointException");
            return;
        }
        user.setNickname(nickname);
        PreferenceHelper.put("sp_user", new Gson().toJson(user));
    }

    public static String getNickname() {
        UserBean user = UserUtil.getCurrentUser();
        if (user != null && user.getNickname() != null) {
            return user.getNickname();
        } else Log.e("UserUtil", "getNickname nullPointException");
        return "";
    }

    public static String getPhone() {
        UserBean user = UserUtil.getCurrentUser();
        if (user != null && user.getPhone() != null) {
            return user.getPhone();
        } else Log.e("UserUtil", "getPhone nullPointException");
        return "";
    }

    public static boolean getPushEnable() {
        UserBean user = UserUtil.getCurrentUser();
        if (user != null && user.getNotify_setting() != null) {
            return user.getNotify_setting().isPush();
        } else Log.e("UserUtil", "getPushEnable nullPointException");
        // Push counts as enabled when the user or its notification settings are missing.
        return true;
    }


    public static String getToken() {
        // Read directly from sp_token without decoding the profile, with an empty string as the
        // default.
        return (String) PreferenceHelper.get("sp_token", "");
    }

    public static String getUid() {
        UserBean user = UserUtil.getCurrentUser();
        if (user != null && user.getUid() != null) {
            return user.getUid();
        } else Log.e("UserUtil", "getUid nullPointException");
        return "";
    }


    public static UserBean getCurrentUser() {
        // Decoded again on each call, so every caller gets a new object, and a change to it lasts
        // only if it is written back. When nothing is stored, Gson yields null, which is why every
        // caller checks for null.
        String res = (String) PreferenceHelper.get("sp_user", "");
        return new Gson().fromJson(res, UserBean.class);
    }


    public static boolean isLoggedIn() {
        String current_token = (String) PreferenceHelper.get("sp_token", "");
        // Only the token decides login state, so a stored profile without a token still counts as
        // logged out.
        return !TextUtils.isEmpty(current_token);
    }

    public static void setLocale(String locale) {
        UserBean user = UserUtil.getCurrentUser();
        if (user == null) {
            Log.e("UserUtil", "setLocale nullPointException");
            return;
        }
        user.setLocale(locale);
        PreferenceHelper.put("sp_user", new Gson().toJson(user));
    }

    public static void setFriendVerifyEnable(boolean enable) {
        UserBean user = UserUtil.getCurrentUser();
        if (user == null) {
            Log.e("UserUtil", "setFriendVerifyEnable nullPointException");
            return;
        }
        user.setContact_verify_required(enable);
        PreferenceHelper.put("sp_user", new Gson().toJson(user));
    }

    public static String getBirthday() {
        UserBean user = UserUtil.getCurrentUser();
        if (user != null && user.getBirthdate() != null) {
            return user.getBirthdate();
        } else Log.e("UserUtil", "getBirthday nullPointException");
        return "";
    }


    public static boolean getFriendVerifyEnable() {
        UserBean user = UserUtil.getCurrentUser();
        if (user != null && user.getNotify_setting() != null) {
            return user.isContact_verify_required();
        } else Log.e("UserUtil", "getFriendVerifyEnable nullPointException");
        // Verification counts as required when the check above fails.
        return true;
    }

    public static void setGender(String gender) {
        UserBean user = UserUtil.getCurrentUser();
        if (user == null) {
            Log.e("UserUtil", "setGender nullPointException");
            return;
        }
        user.setGender(gender);
        PreferenceHelper.put("sp_user", new Gson().toJson(user));
    }


    public static String getLocale() {
        UserBean user = UserUtil.getCurrentUser();
        if (user != null && user.getNotify_setting() != null) {
            return user.getLocale();
        } else Log.e("UserUtil", "getLocale nullPointException");
        // This default locale tag is returned when the check above fails.
        return "zh-CN";
    }


    public static void saveLogin(String res) {
        // Expects a JSON array of login entries and keeps only the first one; an empty array makes
        // get(0) throw IndexOutOfBoundsException.
        List<UserEntity> userEntities = new Gson().fromJson(res, new TypeToken<List<UserEntity>>() {
        }.getType());
        UserEntity userEntity = userEntities.get(0);
        // Only the nested user object is stored as the profile, and the token goes to its own key.
        String user = new Gson().toJson(userEntity.getUser());
        PreferenceHelper.put("sp_user", user);
        String token = userEntity.getToken();
        Log.d("UserUtil", "user--->" + user);
        PreferenceHelper.put("sp_token", token);
    }

    public static void setPushEnable(boolean enable) {
        UserBean user = UserUtil.getCurrentUser();
        // Needs both a stored user and its notification settings; otherwise only an error is
        // logged and nothing is saved.
        if (user != null && user.getNotify_setting() != null) {
            user.getNotify_setting().setPush(enable);
            PreferenceHelper.put("sp_user", new Gson().toJson(user));
        } else Log.e("UserUtil", "setPushEnable nullPointException");

    }

}
