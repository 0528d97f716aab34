/*
 * Wraps the push SDK for the app. A single, eagerly created instance holds the application
 * context. initPush turns the SDK's debug output off and initializes the SDK. setAlias and
 * deleteAlias both go through sendTagAlias, which builds a TagAliasBean, increments the shared
 * PushDispatcher.sequence counter and sends the request under that new number.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.galnenia.libcommon.app.Application;

public class PushManager {
    public Context context;


    public PushManager() {
        context = Application.getContext();
    }

    public static PushManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * init push
     */
    public void initPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }


    /**
     * set alias
     * @param alia the alias
     */
    public void setAlias(String alia) {
        // Null or empty aliases are ignored, so this cannot clear an alias; deleteAlias does that
        // with action 3 and a null alias.
        if (!TextUtils.isEmpty(alia)) {
            sendTagAlias(alia, 2);
        }
    }

    /**
     * delete alias
     */
    public void deleteAlias() {
        sendTagAlias(null, 3);
    }

    public final void sendTagAlias(String alia, int action) {
        TagAliasBean tagAlias = new TagAliasBean();
        tagAlias.setAction(action);
        tagAlias.setAlias(alia);
        tagAlias.setTags(null);
        tagAlias.setAliasAction(true);
        PushDispatcher.sequence++;
        PushDispatcher.getInstance().send(PushDispatcher.sequence,tagAlias);
    }

    public static class InstanceHolder {
        public static PushManager instance = new PushManager();

        public static PushManager getInstance() {
            return instance;
        }

    }
}
