/*
 * Connects VideoComChiActivity to its layout. The constructor looks up the back icon and the
 * RecyclerView by id and stores them in the activity's fields. It also routes taps on the comment
 * text, the comment icon and the second back icon to the activity's onClick. unbind reverses all
 * of this and may run only once.
 */
package com.lorromex.aijiyuan._activity._news._video._comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.aijiyuan.R;

public class VideoComChiActivity_ViewBinding implements Unbinder {
  private VideoComChiActivity target;

  /**
   * These view references are kept only so that unbind can detach the listeners from the three
   * clickable views.
   */
  private View tvCommentView;

  private View ivCommentView;

  private View ivBack1View;

  @UiThread
  public VideoComChiActivity_ViewBinding(final VideoComChiActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    tvCommentView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives in quick succession, so a double
    // tap does not open two dialogs or press back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onClick'");
    ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoComChiActivity target = this.target;
    // A second call fails here, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvComment = null;

    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
  }
}
