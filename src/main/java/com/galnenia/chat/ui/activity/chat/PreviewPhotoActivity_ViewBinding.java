/*
 * Binds only PreviewPhotoActivity's ViewPager field and nulls it on unbind. There are no click
 * listeners, so no views are held here. A second unbind throws IllegalStateException.
 */
package com.galnenia.chat.ui.activity.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class PreviewPhotoActivity_ViewBinding implements Unbinder {
  public PreviewPhotoActivity target;

  @UiThread
  public PreviewPhotoActivity_ViewBinding(PreviewPhotoActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks activity_photo_vp or it is not a ViewPager.
    target.activityPhotoVp = Utils.findRequiredViewAsType(source, R.id.activity_photo_vp, "field 'activityPhotoVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPhotoVp = null;
  }
}
