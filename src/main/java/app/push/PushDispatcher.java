/*
 * A single dispatcher from getInstance keeps pending, a map from sequence number to the request
 * sent with it. send stores the request first and only then calls JPush, so a result that comes
 * back quickly still finds its request. The three result callbacks all go through handleResult,
 * which takes the entry out and logs either success or the error code. Every access to pending
 * holds its lock.
 */
package app.push;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.galnenia.libcommon.app.Application;

/**
 * Sends push alias requests to JPush and matches the results to them by sequence number.
 */
public class PushDispatcher {
    public static final int ACTION_SET_ALIAS = 2;
    public static final int ACTION_DELETE_ALIAS = 3;
    private static final String TAG = "PushDispatcher";

    /** The number of the last request; PushManager increments it before each send. */
    public static int sequence = 1;

    private static PushDispatcher instance;

    private final SparseArray<TagAliasBean> pending = new SparseArray<>();

    public static synchronized PushDispatcher getInstance() {
        if (instance == null) {
            instance = new PushDispatcher();
        }
        return instance;
    }

    /**
     * A null bean sends nothing. Seq should be unique among pending requests, since a second put
     * with the same number replaces the first.
     */
    public void send(int seq, TagAliasBean bean) {
        if (bean == null) {
            return;
        }
        Context context = Application.getContext();
        synchronized (pending) {
            pending.put(seq, bean);
        }
        switch (bean.getAction()) {
            case ACTION_SET_ALIAS:
                JPushInterface.setAlias(context, seq, bean.getAlias());
                break;
            case ACTION_DELETE_ALIAS:
                JPushInterface.deleteAlias(context, seq);
                break;
            // Actions other than set and delete are never sent, so their entry is removed at once
            // instead of waiting for a result that cannot arrive.
            default:
                LogUtil.logWarn(TAG, "unsupported action " + bean);
                synchronized (pending) {
                    pending.remove(seq);
                }
                break;
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        handleResult("alias", message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        handleResult("check tag", message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        handleResult("tag", message);
    }

    /**
     * A sequence with no pending entry logs its bean as null. An error code of 0 counts as
     * success.
     */
    private void handleResult(String kind, JPushMessage message) {
        final int seq = message.getSequence();
        final TagAliasBean bean;
        synchronized (pending) {
            bean = pending.get(seq);
            pending.remove(seq);
        }
        int code = message.getErrorCode();
        if (code == 0) {
            Log.d(TAG, kind + " operation " + seq + " done: " + bean);
            return;
        }
        LogUtil.logError(TAG, kind + " operation " + seq + " failed, code " + code + ": " + bean);
    }
}
