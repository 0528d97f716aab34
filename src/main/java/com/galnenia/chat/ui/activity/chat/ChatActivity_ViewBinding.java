/*
 * Connects ChatActivity's layout views to its fields and routes six clickable views to its single
 * onViewClicked handler. Views that are both a field and a click source (more, emoji image) are
 * looked up once and cast to ImageView. Each is then stored in the activity and also kept here.
 * unbind nulls the activity fields, detaches every listener, clears the held references and throws
 * if called twice.
 */
package com.galnenia.chat.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;
import com.galnenia.chat.emoji.EmoticonPickerView;

public class ChatActivity_ViewBinding implements Unbinder {
  public ChatActivity target;

  public View backView;

  public View moreView;

  public View ejImageView;

  public View addPhotoView;

  public View sendView;

  public View addCameraView;

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // One variable is reused for every lookup; each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.activityChatTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_chat_title_tv, "field 'activityChatTitleTv'", TextView.class);
    target.activityChatRv = Utils.findRequiredViewAsType(source, R.id.activity_chat_rv, "field 'activityChatRv'", RecyclerView.class);
    target.chatEt = Utils.findRequiredViewAsType(source, R.id.chat_et, "field 'chatEt'", EditText.class);
    target.chatAddLl = Utils.findRequiredViewAsType(source, R.id.chat_add_ll, "field 'chatAddLl'", LinearLayout.class);
    target.chatInputLl = Utils.findRequiredViewAsType(source, R.id.chat_input_ll, "field 'chatInputLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_chat_more, "field 'activityChatMore' and method 'onViewClicked'");
    // castView reuses the view just found, so the same object serves as the activity's field and
    // as the click source.
    target.activityChatMore = Utils.castView(view, R.id.activity_chat_more, "field 'activityChatMore'", ImageView.class);
    moreView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'emoticonPickerView'", EmoticonPickerView.class);
    view = Utils.findRequiredView(source, R.id.ej_image, "field 'ejImage' and method 'onViewClicked'");
    target.ejImage = Utils.castView(view, R.id.ej_image, "field 'ejImage'", ImageView.class);
    ejImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chat_back, "method 'onViewClicked'");
    backView = view;
    // Back, photo, add and camera are click-only. No field on the activity refers to them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_pic_ll, "method 'onViewClicked'");
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_add_iv, "method 'onViewClicked'");
    // Bound to chat_add_iv although the field is named sendView; unbind detaches it through this
    // field.
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_camera_ll, "method 'onViewClicked'");
    addCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A null target means bindings were already cleared; throwing here stops a second pass from
    // dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets code running after unbind see that the views are gone.
    target.activityChatTitleTv = null;
    target.activityChatRv = null;
    target.chatEt = null;
    target.chatAddLl = null;
    target.chatInputLl = null;
    target.activityChatMore = null;
    target.emoticonPickerView = null;
    target.ejImage = null;

    // Each anonymous listener captures target, so removing them releases the activity from the
    // views.
    moreView.setOnClickListener(null);
    moreView = null;
    ejImageView.setOnClickListener(null);
    ejImageView = null;
    backView.setOnClickListener(null);
    backView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    addCameraView.setOnClickListener(null);
    addCameraView = null;
  }
}
