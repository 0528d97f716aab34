/*
 * Handles the reply to a general emit. It moves the server reply onto the main thread and then
 * reports either success with the raw data string, or failure with the error code and its mapped
 * message. SocketClient.emit builds a fresh handler for every call.
 */
package app.socket;

import android.util.Log;

import app.util.ErrorCodeMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.socket.client.Ack;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class EmitResponseHandler implements Ack {

    public ResultCallback callback;
    public Disposable subscription;

    public EmitResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Object... args) {

        // A second acknowledgement on the same handler cancels the first delivery if that delivery
        // has not run yet.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        JSONObject data = (JSONObject) args[0];
        Logger.t("SocketManager").json(data.toString());
        subscription = Observable.create((ObservableOnSubscribe<JSONObject>) emitter -> {
            emitter.onNext(data);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    try {
                        String resultStatus = data.getString("status");
                        if (callback != null) {
                            // Statuses other than "success" and "failed" produce no callback at
                            // all.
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
