// Stand-in for JPush's JPushInterface (cn.jpush.android.api, not served on Maven Central). The push
// service itself is not rebuilt: init only remembers the app, and alias operations keep the
// alias in the app's own preferences ("cn.jpush.android.api.JPushInterface") and report the
// result, as JPush does, with a broadcast of ACTION_RECEIVE_MESSAGE to the app's own
// JPushMessageReceiver (declare it in the manifest with that action), which calls its
// onAliasOperatorResult(context, JPushMessage).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String OPERATION_ALIAS = "alias";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "cn.jpush.android.api.JPushInterface";
    private static final String KEY_ALIAS = "alias";

    private static boolean debugMode;
    private static Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Remembers the application; there is no push service to start here. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (debugMode) {
            Log.d(TAG, "init " + appContext.getPackageName());
        }
    }

    /** Sets the alias pushes are aimed at; the result goes to onAliasOperatorResult. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        report(context, sequence, alias);
    }

    /** Removes the alias; the result goes to onAliasOperatorResult. */
    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        report(context, sequence, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void report(Context context, int sequence, String alias) {
        final Context app = context.getApplicationContext();
        final Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(app.getPackageName());
        intent.putExtra(EXTRA_OPERATION, OPERATION_ALIAS);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        intent.putExtra(EXTRA_ALIAS, alias);
        if (debugMode) {
            Log.d(TAG, "alias operation " + sequence + " -> " + alias);
        }
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(intent));
    }
}
