/*
 * Connects ChooseMusicActivity to its layout. The tv_right view is stored as tvUnuse and wired to
 * onClick through a debouncing listener, and the RecyclerView is stored as rvMusic. unbind clears
 * both fields and the listener, and throws if it is called a second time.
 */
package com.lorromex.aijiyuan._activity._news._video._music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.aijiyuan.R;

public class ChooseMusicActivity_ViewBinding implements Unbinder {
  private ChooseMusicActivity target;

  private View tvRightView;

  @UiThread
  public ChooseMusicActivity_ViewBinding(final ChooseMusicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvUnuse' and method 'onClick'");
    // castView reuses the view already found for the click binding and checks that it is a
    // TextView before storing it.
    target.tvUnuse = Utils.castView(view, R.id.tv_right, "field 'tvUnuse'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMusic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnuse = null;
    target.rvMusic = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
