/*
 * Tracks whether the app is in the foreground from activity resume and pause callbacks. A 500 ms
 * delay keeps a switch between activities from counting as going to the background. Registered
 * listeners hear onForeground and onBackground on transitions. Each resume deletes the push alias
 * and checks the socket. When the delayed pause task runs with a logged-in user, the alias is set
 * to that user's id.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import app.push.PushManager;
import app.socket.SocketClient;

import com.galnenia.chat.CyanApplication;
import com.orhanobut.logger.Logger;

import app.util.UserUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public static AppLifecycleObserver instance;
    public static final String TAG = AppLifecycleObserver.class.getName();
    /**
     * isForeground changes only on transitions, while isPaused follows every pause and resume. The
     * delayed task checks both.
     */
    public boolean isForeground = false;
    public boolean isPaused = true;
    public Handler handler = new Handler();
    /**
     * Copy-on-write, so listeners can be added or removed while a transition is being dispatched.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    public Runnable pendingBackgroundTask;

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }


    /**
     * The first call creates and registers the observer; later calls return it and ignore the
     * application argument.
     */
    public static AppLifecycleObserver getInstance(CyanApplication application) {
        if (instance == null) {
            instance = new AppLifecycleObserver();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        isPaused = false;
        boolean wasBackground = !isForeground;
        isForeground = true;
        // Cancels a pending background check, so a pause followed by a resume within 500 ms
        // reports no transition.
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }
        if (wasBackground) {
            //it went to foreground
            Logger.d("went foreground");
            for (ForegroundListener l : listeners) {
                // A throwing listener is logged and skipped, so the rest still run.
                try {
                    l.onForeground();
                } catch (Exception e) {
                    Logger.d("Listener threw exception!:" + e.toString());
                }
            }
        } else {
            Logger.d("still foreground");
        }

        // Runs on every resume, not only on transitions.
        PushManager.getInstance().deleteAlias();
        SocketClient.getInstance().checkStatus();
        Logger.t(TAG).d("delete Alias");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isPaused = true;
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }
        // Report going to background only if no activity resumes within the delay
        handler.postDelayed(pendingBackgroundTask = new Runnable() {
            @Override
            public void run() {
                // Example: if A pauses and B resumes within 500 ms, this task is removed and never
                // runs. If nothing resumes, isPaused stays true and listeners hear onBackground.
                if (isForeground && isPaused) {
                    isForeground = false;
                    Logger.d("went background");

                    for (ForegroundListener l : listeners) {
                        try {
                            l.onBackground();
                        } catch (Exception e) {
                            Logger.d("Listener threw exception!:" + e.toString());
                        }
                    }
                } else {
                    Logger.d("still foreground");
                }

                // Runs whenever the task fires with a logged-in user, in either branch above.
                if (UserUtil.isLoggedIn()) {
                    PushManager.getInstance().setAlias(UserUtil.getUid());
                    Logger.t(TAG).d("setAlias ->" + UserUtil.getUid());
                }
            }
        }, 500);

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
