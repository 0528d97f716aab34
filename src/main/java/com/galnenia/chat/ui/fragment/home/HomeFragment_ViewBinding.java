package com.galnenia.chat.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

/**
 * unbind() may be called only once. A second call throws IllegalStateException.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View homeAddView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.homeTitleTv = Utils.findRequiredViewAsType(source, R.id.home_title_tv, "field 'homeTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_add_iv, "field 'homeAddIv' and method 'onViewClicked'");
    target.homeAddIv = Utils.castView(view, R.id.home_add_iv, "field 'homeAddIv'", ImageView.class);
    homeAddView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so
    // togglePopup is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.homeTitleTv = null;
    target.homeAddIv = null;

    homeAddView.setOnClickListener(null);
    homeAddView = null;
  }
}
