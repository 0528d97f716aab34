/*
 * Binds the friend detail screen's views to fields of a FriendDetailActivity and routes its taps
 * to onViewClicked. The constructor finds each view by id inside source and casts it to the
 * field's type. For the six tappable views (avatar, set remark, add, more, send message and back),
 * it also keeps its own reference and installs a debouncing click listener. unbind reverses this
 * exactly once: it clears the activity's fields, detaches every listener and drops the references
 * held here.
 */
package com.galnenia.chat.ui.activity.friend_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FriendDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    public FriendDetailActivity activity;
    /**
     * Kept only so unbind can remove the listener; the activity's own field for this view is
     * cleared separately.
     */
    public View avatarView;
    public View setRemarkView;
    public View addView;
    public View moreView;
    public View sendMessageView;
    /**
     * Back button view. It has a click listener but no matching field on the activity, so this is
     * the only reference kept to it.
     */
    public View unboundClickView;

    @UiThread
    public FriendDetailActivity_ViewBinding(FriendDetailActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field and method in that error. A layout that drops this id therefore fails at
        // binding time.
        view = Utils.findRequiredView(source, R.id.activity_friend_detail_avatar_iv, "field 'activityFriendDetailAvatarIv' and method 'onViewClicked'");
        // castView checks the view's class, so a layout that changes this view's type fails here
        // rather than at first use.
        activity.activityFriendDetailAvatarIv = Utils.castView(view, R.id.activity_friend_detail_avatar_iv, "field 'activityFriendDetailAvatarIv'", RoundedImageView.class);
        avatarView = view;
        // The debouncing listener ignores a tap that arrives while an earlier tap is still
        // pending, so a double tap triggers one action. Every tap reaches the same onViewClicked,
        // which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one step and get no listener.
        activity.activityFriendDetailNameTv = Utils.findRequiredViewAsType(source, R.id.activity_friend_detail_name_tv, "field 'activityFriendDetailNameTv'", TextView.class);
        activity.activityFriendDetailSexIv = Utils.findRequiredViewAsType(source, R.id.activity_friend_detail_sex_iv, "field 'activityFriendDetailSexIv'", ImageView.class);
        activity.activityFriendDetailIdTv = Utils.findRequiredViewAsType(source, R.id.activity_friend_detail_id_tv, "field 'activityFriendDetailIdTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_friend_detail_set_remark_tv, "field 'activityFriendDetailSetRemarkTv' and method 'onViewClicked'");
        activity.activityFriendDetailSetRemarkTv = Utils.castView(view, R.id.activity_friend_detail_set_remark_tv, "field 'activityFriendDetailSetRemarkTv'", TextView.class);
        setRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_friend_detail_add_tv, "field 'activityFriendDetailAddTv' and method 'onViewClicked'");
        activity.activityFriendDetailAddTv = Utils.castView(view, R.id.activity_friend_detail_add_tv, "field 'activityFriendDetailAddTv'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_friend_detail_more_iv, "field 'activityFriendDetailMoreIv' and method 'onViewClicked'");
        activity.activityFriendDetailMoreIv = Utils.castView(view, R.id.activity_friend_detail_more_iv, "field 'activityFriendDetailMoreIv'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.activityFriendDetailTelephoneTv = Utils.findRequiredViewAsType(source, R.id.activity_friend_detail_telephone_tv, "field 'activityFriendDetailTelephoneTv'", TextView.class);
        activity.activityFriendDetailTelephoneLl = Utils.findRequiredViewAsType(source, R.id.activity_friend_detail_telephone_ll, "field 'activityFriendDetailTelephoneLl'", LinearLayout.class);
        // The two line views are bound as plain View because no widget type is needed for them.
        activity.activityFriendDetailLine = Utils.findRequiredView(source, R.id.activity_friend_detail_line, "field 'activityFriendDetailLine'");
        activity.activityFriendDetailTelephoneLine = Utils.findRequiredView(source, R.id.activity_friend_detail_telephone_line, "field 'activityFriendDetailTelephoneLine'");
        view = Utils.findRequiredView(source, R.id.activity_friend_detail_send_msg_ll, "field 'activityFriendDetailSendMsgLl' and method 'onViewClicked'");
        activity.activityFriendDetailSendMsgLl = Utils.castView(view, R.id.activity_friend_detail_send_msg_ll, "field 'activityFriendDetailSendMsgLl'", LinearLayout.class);
        sendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.activityFriendDetailBlackTipTv = Utils.findRequiredViewAsType(source, R.id.activity_friend_detail_black_tip_tv, "field 'activityFriendDetailBlackTipTv'", TextView.class);
        activity.activityFriendDetailNicknameTv = Utils.findRequiredViewAsType(source, R.id.activity_friend_detail_nickname_tv, "field 'activityFriendDetailNicknameTv'", TextView.class);
        // The back view is bound for clicks only, so its description mentions just the method.
        view = Utils.findRequiredView(source, R.id.activity_friend_detail_back, "method 'onViewClicked'");
        unboundClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the instance field can be cleared first while the activity's fields
        // are still reachable.
        FriendDetailActivity activity = this.activity;
        if (activity == null) {
            // A second call lands here, because the first call set this.activity to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulling these fields drops the activity's references into the view tree.
        activity.activityFriendDetailAvatarIv = null;
        activity.activityFriendDetailNameTv = null;
        activity.activityFriendDetailSexIv = null;
        activity.activityFriendDetailIdTv = null;
        activity.activityFriendDetailSetRemarkTv = null;
        activity.activityFriendDetailAddTv = null;
        activity.activityFriendDetailMoreIv = null;
        activity.activityFriendDetailTelephoneTv = null;
        activity.activityFriendDetailTelephoneLl = null;
        activity.activityFriendDetailLine = null;
        activity.activityFriendDetailTelephoneLine = null;
        activity.activityFriendDetailSendMsgLl = null;
        activity.activityFriendDetailBlackTipTv = null;
        activity.activityFriendDetailNicknameTv = null;
        // The anonymous listeners hold the activity, so each one is removed before its view
        // reference is cleared.
        avatarView.setOnClickListener(null);
        avatarView = null;
        setRemarkView.setOnClickListener(null);
        setRemarkView = null;
        addView.setOnClickListener(null);
        addView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        sendMessageView.setOnClickListener(null);
        sendMessageView = null;
        unboundClickView.setOnClickListener(null);
        unboundClickView = null;
    }
}
