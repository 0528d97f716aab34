package com.galnenia.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.socket.SocketClient;
import app.util.ErrorCodeMapper;
import app.model.NetworkStateChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is computed here on each broadcast rather than read from the intent. It is
        // then posted, and SocketClient checks its connection.
        String status = ErrorCodeMapper.getNetworkStatus(context);
        Log.d("onReceive", "status---->" + status);
        EventBus.getDefault().post(new NetworkStateChangedEvent(status));
        SocketClient.getInstance().checkStatus();
    }
}
