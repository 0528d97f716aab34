/*
 * Runs the phone-and-captcha login flow over the shared socket client. sendCaptcha emits a captcha
 * request of type "login" and passes the returned code to the view. On success, login stores the
 * raw response, saves the returned user, creates the local system channel with id 0, and only then
 * tells the view. Login errors go to the view's showError, while captcha errors go directly to
 * ErrorCodeMapper.
 */
package app.ui.login.action;

import android.text.TextUtils;

import app.base.BasePresenterImpl;
import app.util.ErrorCodeMapper;

import app.prefs.AppPrefs;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.ui.login.view.LoginViewContract;
import app.util.ChannelRepository;
import app.util.UserUtil;

import com.galnenia.chat.R;
import com.galnenia.factory.api.AccountRspModel;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.db.MessageDB;
import com.galnenia.factory.db.User;
import com.galnenia.factory.entity.SendCodeEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class LoginActionPresenter extends BasePresenterImpl<LoginViewContract> implements LoginActionContract {


    public LoginActionPresenter(LoginViewContract view) {
        super(view);
    }

    @Override
    public void login(String phone,String captcha,String countryCode) {
        Map<Object,Object> params =new HashMap<>();
        params.put("countryCode",countryCode);
        params.put("captcha", captcha);
        params.put("phone",phone);
        SocketClient.getInstance().emit("auth:login", params, new ResultCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String data) {
                // The raw JSON is stored before any parsing, so the saved login data is the
                // response exactly as received.
                UserUtil.saveLogin(data);
                Type type = new TypeToken<List<AccountRspModel>>(){}.getType();
                List<AccountRspModel> rspModels = new Gson().fromJson(data, type);
                // The response is a JSON array, and only the user of its first element is used; an
                // empty array makes get(0) throw.
                User user = rspModels.get(0).getUser();
                ChannelRepository.save(User.class,user);
                // The system channel and any greeting are saved before onLoginSuccess, so they
                // already exist in the local store when the view is notified.
                saveLocalChannel(user);
                view.onLoginSuccess(user);
            }
            @Override
            public void onFailure(String status, String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void sendCaptcha(String phone, String countryCode) {
        Map<Object,Object> params =new HashMap<>();
        params.put("countryCode",countryCode);
        params.put("phone",phone);
        params.put("type","login");
        SocketClient.getInstance().emit("captcha:send", params, new ResultCallback() {

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<List<SendCodeEntity>>(){}.getType();
                List<SendCodeEntity> captchas = new Gson().fromJson(result, type);
                // Only the captcha of the first returned entry reaches the view.
                String captcha = captchas.get(0).getCaptcha();
                view.showCaptcha(captcha);
            }

            @Override
            public void onFailure(String status, String message) {
                ErrorCodeMapper.getInstance().showError(message);
            }
        });

    }

    /**
     * Builds the local system channel: type "s", id 0, named from a string resource and stamped
     * with the current time. For a user without a nickname, it also sets the newbie greeting as
     * the last message with one unread, and saves that greeting as a text message in channel 0.
     * pushNew is set in both cases before saving.
     */
    public final void saveLocalChannel(User user) {
        ChannelDB channelEntity = new ChannelDB();
        channelEntity.setType("s");
        channelEntity.setName(ErrorCodeMapper.getInstance().getContext().getString(R.string.system_channel_name));
        // Joda's Instant toString gives an ISO-8601 UTC timestamp, the same format used for the
        // greeting's created_at.
        channelEntity.setLast_msg_at(new DateTime().toInstant().toString());
        // An empty or null nickname counts as a new account, and only that case gets the greeting.
        if (TextUtils.isEmpty(user.getNickname())) {//是否是新用户
            channelEntity.setLast_msg(AppPrefs.getNewbieGreeting());
            channelEntity.setUnread_msg_count(1);

            MessageDB messageEntity = new MessageDB();
            messageEntity.setContent(AppPrefs.getNewbieGreeting());
            messageEntity.setCreated_at(new DateTime().toInstant().toString());
            // Channel id 0 ties the greeting to the system channel saved below with the same id.
            messageEntity.setChannel_id(0);
            messageEntity.setType("text");

            ChannelRepository.saveMessage(messageEntity);
        }
        channelEntity.setPushNew(true);
        channelEntity.setId(0);
        ChannelRepository.saveChannel(channelEntity);
    }
}
