/*
 * Shows the profile of either a friend, held as a ChannelDB, or a stranger, held as a
 * SearchFriendEntity. start puts the record into the intent as JSON together with isChannel.
 * initView parses it into channel or searchFriend and then runs each update method, and those
 * methods branch on isChannel to fill in the name, ID, avatar, gender, phone and button
 * visibility. The more and send-message controls show only for friends, and the add button only
 * for strangers. Event bus messages close the screen when a friend is deleted, or refresh the
 * name, phone and blacklist tip after an alias change.
 */
package com.galnenia.chat.ui.activity.friend_detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ActivityStack;
import app.util.ErrorCodeMapper;
import app.ui.session.info.SessionInfoDelegate;
import app.ui.session.info.SessionInfoModelContract;
import app.ui.session.info.SessionInfoViewContract;
import app.model.MemoAliasChangedEvent;
import app.model.FriendDeletedEvent;
import app.util.ChannelRepository;
import lib.core.data.util.PreferenceHelper;
import app.util.UserUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.chat.ChatActivity;
import com.galnenia.chat.ui.activity.check_friend.CheckFriendActivity;
import com.galnenia.chat.ui.activity.friend_setting.FriendSettingActivity;
import com.galnenia.chat.ui.activity.remark_setting.FriendRemarkSettingActivity;
import com.galnenia.chat.ui.activity.remark_setting.StrangerRemarkSettingActivity;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.entity.SearchFriendEntity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.Subscribe;

//用户资料查看
public class FriendDetailActivity extends BaseActivity<SessionInfoViewContract>
        implements SessionInfoModelContract {
    @BindView(R.id.activity_friend_detail_avatar_iv)
    public RoundedImageView activityFriendDetailAvatarIv;
    @BindView(R.id.activity_friend_detail_name_tv)
    public TextView activityFriendDetailNameTv;
    @BindView(R.id.activity_friend_detail_nickname_tv)
    public TextView activityFriendDetailNicknameTv;
    @BindView(R.id.activity_friend_detail_id_tv)
    public TextView activityFriendDetailIdTv;
    @BindView(R.id.activity_friend_detail_sex_iv)
    public ImageView activityFriendDetailSexIv;
    @BindView(R.id.activity_friend_detail_add_tv)
    public TextView activityFriendDetailAddTv;
    @BindView(R.id.activity_friend_detail_send_msg_ll)
    public LinearLayout activityFriendDetailSendMsgLl;
    @BindView(R.id.activity_friend_detail_more_iv)
    public ImageView activityFriendDetailMoreIv;
    @BindView(R.id.activity_friend_detail_set_remark_tv)
    public TextView activityFriendDetailSetRemarkTv;
    @BindView(R.id.activity_friend_detail_telephone_tv)
    public TextView activityFriendDetailTelephoneTv;
    @BindView(R.id.activity_friend_detail_telephone_ll)
    public LinearLayout activityFriendDetailTelephoneLl;
    @BindView(R.id.activity_friend_detail_black_tip_tv)
    public TextView activityFriendDetailBlackTipTv;
    @BindView(R.id.activity_friend_detail_line)
    public View activityFriendDetailLine;
    @BindView(R.id.activity_friend_detail_telephone_line)
    public View activityFriendDetailTelephoneLine;

    /**
     * initView sets only one of channel and searchFriend, chosen by isChannel; code that reads the
     * other one gets null.
     */
    public ChannelDB channel;
    public SearchFriendEntity searchFriend;

    public boolean isChannel;

    /**
     * object must be a ChannelDB when isChannel is true and a SearchFriendEntity otherwise,
     * because initView parses the JSON back into that class.
     */
    public static void start(Context context, Object object, boolean isChannel) {
        Intent intent = new Intent(context, FriendDetailActivity.class);
        intent.putExtra("user", new Gson().toJson(object));
        intent.putExtra("isChannel", isChannel);
        context.startActivity(intent);
    }

    public final void updateAddButton() {
        if (isChannel) {
            activityFriendDetailAddTv.setVisibility(View.GONE);
        } else {
            activityFriendDetailAddTv.setVisibility(View.VISIBLE);
        }
    }

    public final void loadAvatar() {
        String url = isChannel ? channel.getAvatar() : searchFriend.getAvatar();
        ErrorCodeMapper.getInstance().loadImage(url,activityFriendDetailAvatarIv);
    }

    /**
     * In stranger mode the tip keeps whatever visibility the layout gave it.
     */
    public final void updateBlackTip() {
        if (!isChannel) {
            return;
        }

        if (channel != null && channel.isBlacklisted()) {
            activityFriendDetailBlackTipTv.setVisibility(View.VISIBLE);
        } else {
            activityFriendDetailBlackTipTv.setVisibility(View.GONE);
        }
    }

    public final void updateSex() {
        // A null gender clears the icon. Otherwise ErrorCodeMapper.isFemale chooses the female
        // icon, and any other value shows the male one.
        String sex = isChannel ? channel.getGender() : searchFriend.getGender();
        if (sex == null) {
            activityFriendDetailSexIv.setImageDrawable(null);
        } else if (ErrorCodeMapper.isFemale(sex)) {
            activityFriendDetailSexIv.setImageResource(R.drawable.gender_female);
        } else {
            activityFriendDetailSexIv.setImageResource(R.drawable.gender_male);
        }
    }

    public final void updateMoreButton() {
        if (isChannel) {
            activityFriendDetailMoreIv.setVisibility(View.VISIBLE);
        } else {
            activityFriendDetailMoreIv.setVisibility(View.GONE);
        }
    }

    /**
     * With an alias, the alias becomes the main name, a second line shows the nickname label plus
     * the nickname, and the ID line gets a 15 dp top margin. Without one, the nickname is the main
     * name, the second line is hidden and the margin is 10 dp.
     */
    public final void updateName() {
        if (isChannel) {
            activityFriendDetailNicknameTv.setVisibility(TextUtils.isEmpty(channel.getMemo_alias()) ? View.GONE : View.VISIBLE);
            String alias = TextUtils.isEmpty(channel.getMemo_alias())
                    ? channel.getNickname()
                    : channel.getMemo_alias();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activityFriendDetailIdTv.getLayoutParams();
            if (!TextUtils.isEmpty(channel.getMemo_alias())) {
                layoutParams.topMargin = ErrorCodeMapper.getInstance().dp2px(15.0F);
                activityFriendDetailNicknameTv.setText(getString(R.string.nickname_colon) + channel.getNickname());
            } else {
                layoutParams.topMargin = ErrorCodeMapper.getInstance().dp2px(10.0F);
            }
            activityFriendDetailIdTv.setLayoutParams(layoutParams);
            activityFriendDetailNameTv.setText(alias);
        } else {
            // Strangers have no channel record, so their alias comes from the preferences. The key
            // is built from the current uid, this user's uid and "alias".
            String alias = PreferenceHelper.getString(UserUtil.getUid() + searchFriend.getUid() + "alias", "");
            // With key parts "7", "42" and "alias", the key is "742alias". The default "" means no
            // alias is stored, so the nickname is shown instead.
            activityFriendDetailNicknameTv.setVisibility(TextUtils.isEmpty(alias) ? View.GONE : View.VISIBLE);
            String name = alias.isEmpty() ? searchFriend.getNickname() : alias;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activityFriendDetailIdTv.getLayoutParams();
            if (!TextUtils.isEmpty(alias)) {
                layoutParams.topMargin = ErrorCodeMapper.getInstance().dp2px(15.0F);
                activityFriendDetailNicknameTv.setText(getString(R.string.nickname_colon) + searchFriend.getNickname());
            } else {
                layoutParams.topMargin = ErrorCodeMapper.getInstance().dp2px(10.0F);
            }
            activityFriendDetailIdTv.setLayoutParams(layoutParams);
            activityFriendDetailNameTv.setText(name);
        }
    }

    public final void updateTelephone() {
        if (!isChannel) {
            return;
        }

        // A null or empty memo phone hides the whole telephone row.
        String phone = channel.getMemo_phone();
        if (phone == null || phone.isEmpty()) {
            activityFriendDetailTelephoneLl.setVisibility(View.GONE);
        } else {
            activityFriendDetailTelephoneLl.setVisibility(View.VISIBLE);
            activityFriendDetailTelephoneTv.setText(phone);
        }

        // The dividers follow the row just set. When a phone is shown, the upper line turns
        // invisible and the telephone line appears; otherwise the upper line shows and the
        // telephone line leaves the layout.
        if (activityFriendDetailTelephoneLl.getVisibility() == View.VISIBLE) {
            activityFriendDetailLine.setVisibility(View.INVISIBLE);
            activityFriendDetailTelephoneLine.setVisibility(View.VISIBLE);
        } else {
            activityFriendDetailLine.setVisibility(View.VISIBLE);
            activityFriendDetailTelephoneLine.setVisibility(View.GONE);
        }
    }

    public final void updateSendMsgButton() {
        if (isChannel) {
            activityFriendDetailSendMsgLl.setVisibility(View.VISIBLE);
        } else {
            activityFriendDetailSendMsgLl.setVisibility(View.GONE);
        }
    }

    public final void updateId() {
        // The uid comes from whichever record matches the mode and is shown after the ID label.
        String uid = isChannel ? channel.getUid() : searchFriend.getUid();
        activityFriendDetailIdTv.setText(getString(R.string.id_colon) + uid);
    }

    @Subscribe
    public void onDeleteFriendEvent(FriendDeletedEvent event) {
        // Any FriendDeletedEvent closes this screen; the event is not compared with the user shown
        // here.
        finish();
    }

    /**
     * Reloads the channel so alias, phone and blacklist changes made elsewhere show up. The
     * stranger path re-reads its alias from the preferences inside updateName().
     */
    @Subscribe
    public void onFriendSettingEvent(MemoAliasChangedEvent event) {
        if (isChannel) {
            // The id is read from the old record before the reloaded one replaces it.
            channel = ChannelRepository.findById(channel.getId());
        }
        updateName();
        updateTelephone();
        updateBlackTip();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_detail;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String model = intent.getStringExtra("user");
        // A missing flag counts as stranger mode.
        isChannel = intent.getBooleanExtra("isChannel", false);

        if (isChannel) {
            channel = new Gson().fromJson(model, ChannelDB.class);
        } else {
            searchFriend = new Gson().fromJson(model, SearchFriendEntity.class);
        }

        // These calls read channel or searchFriend, so they must run after the parse above.
        updateName();
        updateTelephone();
        updateBlackTip();
        updateAddButton();
        updateId();
        loadAvatar();
        updateSex();
        updateSendMsgButton();
        updateMoreButton();
    }

    @Override
    public SessionInfoViewContract createPresenter() {
        return new SessionInfoDelegate(this);
    }

    @OnClick({R.id.activity_friend_detail_back,
            R.id.activity_friend_detail_set_remark_tv,
            R.id.activity_friend_detail_add_tv,
            R.id.activity_friend_detail_more_iv,
            R.id.activity_friend_detail_send_msg_ll,
            R.id.activity_friend_detail_avatar_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_friend_detail_back:
                finish();
                break;
            case R.id.activity_friend_detail_set_remark_tv:
                if (isChannel) {
                    // Friends are handed over by channel id, while strangers pass the whole
                    // entity.
                    FriendRemarkSettingActivity.start(this, channel.getId());
                } else {
                    StrangerRemarkSettingActivity.start(this, searchFriend);
                }
                break;
            case R.id.activity_friend_detail_add_tv:

                Intent intent = new Intent(this, CheckFriendActivity.class);
                int toId;
                // channel is checked first, so in friend mode toId is the channel id and no uid
                // extra is sent. Strangers send both their uid and their entity id. With neither
                // record, the tap does nothing.
                if (channel != null) {
                    toId = channel.getId();
                } else if (searchFriend != null) {
                    intent.putExtra("uid", searchFriend.getUid());
                    toId = searchFriend.getId();
                } else {
                    return;
                }
                intent.putExtra("toId", toId);
                startActivity(intent);
                break;
            case R.id.activity_friend_detail_more_iv:
                if (!isChannel) {
                    return;
                }
                FriendSettingActivity.start(this, channel);
                break;
            case R.id.activity_friend_detail_send_msg_ll:
                // This row is visible only in friend mode, so channel is set whenever it can be
                // tapped.
                ActivityStack.finishAllExceptMain();
                ChatActivity.start(this, channel);
                break;
            case R.id.activity_friend_detail_avatar_iv:
                // Opens the full-screen avatar viewer with the URL from whichever record this
                // screen holds.
                String url = isChannel ? channel.getAvatar() : searchFriend.getAvatar();
                FriendAvatarActivity.start(this,url);
                break;
        }
    }
}
