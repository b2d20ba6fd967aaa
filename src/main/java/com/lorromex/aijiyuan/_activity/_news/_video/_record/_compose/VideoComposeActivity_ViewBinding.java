/*
 * Binds the activity's right title text view to its tvRight field and routes that view's clicks to
 * onClick. unbind clears the field and the listener and may run only once.
 */
package com.lorromex.aijiyuan._activity._news._video._record._compose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.aijiyuan.R;

public class VideoComposeActivity_ViewBinding implements Unbinder {
  private VideoComposeActivity target;

  private View viewTvRight;

  @UiThread
  public VideoComposeActivity_ViewBinding(final VideoComposeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_right; the view is also kept so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops taps that come too soon after one another, so a quick double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoComposeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
