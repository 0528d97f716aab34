/*
 * Keeps a static reference to the running application, set in onCreate, and offers static toast
 * helpers that post through Run.onUiAsync. The reference is null before onCreate runs, so calls
 * made earlier fail.
 */
package com.galnenia.libcommon.app;

import android.widget.Toast;

import androidx.annotation.StringRes;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class Application extends android.app.Application {

    public static Application instance;

    public static Application getInstance(){
        return instance;
    }

    public static Application getContext(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
    }

    /**
     * 弹出一个Toast信息
     * @param msg  字符信息
     */
    public static void showToast(final String msg){
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                Toast.makeText(Application.getInstance(),msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 弹出一个Toast信息
     * @param msg  字符串资源
     */
    public static void showToast(@StringRes int msg){
        // Resolves the string resource on the calling thread, then queues the toast like the text
        // overload.
        showToast(Application.getInstance().getString(msg));
    }
}
