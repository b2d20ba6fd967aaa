/*
 * Butter Knife binding for PoliticsTvDetailActivity. The constructor fills the four view fields
 * from the layout, and unbind clears them so the activity no longer holds those views.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lorromex.aijiyuan.R;

public class PoliticsTvDetailActivity_ViewBinding implements Unbinder {
  private PoliticsTvDetailActivity target;

  @UiThread
  public PoliticsTvDetailActivity_ViewBinding(PoliticsTvDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type, and fails with an error
    // naming the field when the view is absent.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JzvdStd.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticsTvDetailActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.videoPlayer = null;
    target.rvRecommend = null;
  }
}
