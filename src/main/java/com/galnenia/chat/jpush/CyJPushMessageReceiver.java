/*
 * Receives JPush results for alias changes, tag queries and tag changes, hands each one to the
 * shared PushDispatcher first and then lets the JPush base class handle it as well.
 */
package com.galnenia.chat.jpush;

import android.content.Context;

import app.push.PushDispatcher;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class CyJPushMessageReceiver extends JPushMessageReceiver {



    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        //修改、删除别名
        PushDispatcher.getInstance().onAliasOperatorResult(context,jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //查询Tag
        PushDispatcher.getInstance().onCheckTagOperatorResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //修改、删除Tag
        PushDispatcher.getInstance().onTagOperatorResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
