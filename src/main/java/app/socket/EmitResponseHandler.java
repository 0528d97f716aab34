package app.socket;

import android.util.Log;

import app.util.ErrorCodeMapper;

import c.b.e_2;
import c.b.g_2;
import c.b.m.b_2;
import c.b.o.d_2;
import c.c.b.a_2;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to one emit. A "success" status passes the raw "data" string to onSuccess,
 * "failed" passes "code" and its mapped message to onFailure, and any other status calls neither.
 */
public class EmitResponseHandler implements a_2 {

    public ResultCallback callback;
    public b_2 subscription;

    public EmitResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object... args) {

        // A newer reply disposes a still-active earlier subscription, so only the latest reply
        // reaches the callback.
        if (subscription != null && !subscription.c()) {
            subscription.b();
        }

        JSONObject data = (JSONObject) args[0];
        Logger.t("SocketManager").json(data.toString());
        subscription = e_2.a((g_2<JSONObject>) emitter -> {
            emitter.a(data);
        }).b(c.b.s.b_2.b())
                .a(c.b.l.b.a_2.a())
                .b((d_2<JSONObject>) result -> {
                    try {
                        String resultStatus = data.getString("status");
                        if (callback != null) {
                            if (!resultStatus.isEmpty() && resultStatus.equals("success")) {
                                callback.onSuccess(data.getString("data"));
                            } else if (resultStatus.equals("failed")) {
                                final String code = data.getString("code");
                                callback.onFailure(code, ErrorCodeMapper.getInstance().getMessage(code));
                            }
                        }
                    } catch (JSONException e) {
                        Log.e("SocketManager", "JSONException->" + e.getMessage());
                        e.printStackTrace();
                    }
                });

    }
}
