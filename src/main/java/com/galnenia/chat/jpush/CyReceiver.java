/*
 * Handles JPush broadcasts by their action string. Incoming custom messages, received
 * notifications and tapped notifications go to a PushPresenter, while registration, rich-push
 * callbacks, connection changes and unknown actions are only logged. Broadcasts with no extras are
 * dropped before anything else happens. The presenter is a field, so it lives as long as this
 * receiver instance does.
 */
package com.galnenia.chat.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lib.chat.common.push.PushLogger;
import app.push.PushPresenter;

/**
 * 监听极光的广播
 */

public class CyReceiver extends BroadcastReceiver {

    public PushPresenter pushPresenter = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing extras bundle ends handling here, even for actions such as CONNECTION whose
        // flag is read from the intent itself, so no log line is written for them.
        if (bundle == null) {
            return;
        }
        // The presenter is created on the first broadcast with extras and reused after that.
        // setContext(context) runs on every broadcast with the current context.
        if (null == pushPresenter) {
            pushPresenter = new PushPresenter();
        }
        pushPresenter.setContext(context);
        // The literal is on the left of each equals, so a null action falls through every branch
        // to the unhandled log instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            PushLogger.d("CyReceiver", "-Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            PushLogger.d("CyReceiver", "-推送消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            pushPresenter.processPushMessage(bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            PushLogger.d("CyReceiver", "-推送通知: " + bundle.getString("cn.jpush.android.ALERT"));
            pushPresenter.processPushNotify(bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            PushLogger.d("CyReceiver", "-点击推送的通知: " + bundle.getString("cn.jpush.android.ALERT"));
            PushLogger.d("CyReceiver", "-点击推送的通知内容: " + bundle.getString("cn.jpush.android.EXTRA"));
            pushPresenter.openPushNotify(bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            PushLogger.d("CyReceiver", "-用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // If the extra is absent, the state is logged as false.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            PushLogger.d("CyReceiver", "-" + intent.getAction() + " connected state change to " + connected);
        } else {
            PushLogger.d("CyReceiver", "-Unhandled intent - " + intent.getAction());
        }
    }

}
