/*
 * ButterKnife binding that finds the required RecyclerView in the source view and assigns it to
 * the activity's field. unbind clears that field again. Because the first unbind nulls the target
 * reference, a second unbind throws IllegalStateException.
 */
package com.lorromex.aijiyuan._activity._subscribe._user1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorromex.aijiyuan.R;

public class UserHomepageActivity11_ViewBinding implements Unbinder {
  private UserHomepageActivity11 target;

  @UiThread
  public UserHomepageActivity11_ViewBinding(UserHomepageActivity11 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomepageActivity11 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
