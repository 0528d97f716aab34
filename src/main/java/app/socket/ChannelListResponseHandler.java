/*
 * Handles the server's reply to a channel list request. On success it parses the data into channel
 * records, stores them, and then passes the raw data string to the callback on the main thread. On
 * failure it maps the error code to a message and calls back at once. SocketClient.getChannelList
 * creates a new handler for each request.
 */
package app.socket;

import android.util.Log;

import app.util.ErrorCodeMapper;
import app.util.ChannelRepository;

import com.galnenia.factory.db.ChannelDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.socket.client.Ack;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelListResponseHandler implements Ack {
    public Disposable subscription;

    public ResultCallback callback;

    public ChannelListResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Object... args) {

        // If the same handler is acknowledged again, any delivery still pending is cancelled, so
        // only the latest reply reaches the callback.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        JSONObject data = (JSONObject) args[0];
        Logger.t("SocketManager").json(data.toString());
        Observable<JSONObject> observable = Observable.create(emitter -> {
            emitter.onNext(data);
        });

        try {
            String resultStatus = data.getString("status");
            if (callback != null) {
                // Only the exact statuses "success" and "failed" lead to a callback; any other
                // status, or a null callback, produces nothing. The channels are saved on the
                // acknowledging thread before delivery is scheduled.
                if (!resultStatus.isEmpty() && resultStatus.equals("success")) {
                    List<ChannelDB> dbs = new Gson().fromJson(data.getString("data"), new TypeToken<List<ChannelDB>>() {
                    }.getType());
                    ChannelRepository.saveChannels(dbs);
                    subscription = observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> callback.onSuccess(data.getString("data")));
                } else if (resultStatus.equals("failed")) {
                    final String code = data.getString("code");
                    // Unlike success, a failure is reported on the thread that delivered the
                    // acknowledgement, not on the main thread.
                    callback.onFailure(code, ErrorCodeMapper.getInstance().getMessage(code));
                }
            }
        } catch (JSONException e) {
            // A missing status, data or code key ends here with a log entry and no callback.
            Log.e("SocketManager", "JSONException->" + e.getMessage());
            e.printStackTrace();
        }
    }
}
