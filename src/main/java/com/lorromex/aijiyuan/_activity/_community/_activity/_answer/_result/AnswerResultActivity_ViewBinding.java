/*
 * Connects AnswerResultActivity's fields to the views of its inflated layout, in the style Butter
 * Knife uses. The constructor looks up each view by id and assigns it into the activity. It also
 * routes clicks on iv_over to the activity's onClick. unbind undoes all of this and may run only
 * once per binding.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer._result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.aijiyuan.R;
import com.wrq.library.widget.RoundImageView;

public class AnswerResultActivity_ViewBinding implements Unbinder {
    private AnswerResultActivity target;

    /**
     * Kept so that unbind can detach the listener from the same view it was set on.
     */
    private View clickView;

    @UiThread
    public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
        this.target = target;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        // Butter Knife's findRequiredView throws if the id is absent from the layout, so a missing
        // view fails at bind time rather than later.
        View view = Utils.findRequiredView(source, R.id.iv_over, "method 'onClick'");
        clickView = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap does not call
        // onBackPressed and post the event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AnswerResultActivity target = this.target;
        // A second unbind call throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvRate = null;
        target.tvIntegral = null;

        // Removing the listener drops its reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
