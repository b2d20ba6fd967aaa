/*
 * Binds InfluencerActivity's fields to the views of its inflated layout, in the style Butter Knife
 * uses. The avatar, front ID, back ID and apply views are both fields and click targets. Their
 * clicks are routed to onViewClicked through debouncing listeners, and each of these views is kept
 * so unbind can detach its listener. unbind clears every bound field and listener, and a second
 * call throws.
 */
package com.lorromex.aijiyuan._activity._influencer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.aijiyuan.R;

public class InfluencerActivity_ViewBinding implements Unbinder {
    private InfluencerActivity target;

    /**
     * One reference per clickable view, because unbind must remove the listener from each view it
     * was attached to.
     */
    private View ivAvatarClickView;
    private View tvIdClickView;
    private View tvIdbackClickView;
    private View tvApplyClickView;

    @UiThread
    public InfluencerActivity_ViewBinding(final InfluencerActivity target, View source) {
        this.target = target;

        // Clickable views are found once with findRequiredView and then checked with castView. A
        // wrong view type fails with the description and id in the error.
        View view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarClickView = view;
        // Debouncing collapses rapid repeat taps, so a double tap does not open the picker or
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and type-checked in a single call.
        target.etApplyTel = Utils.findRequiredViewAsType(source, R.id.et_apply_tel, "field 'etApplyTel'", EditText.class);
        target.etApplyField = Utils.findRequiredViewAsType(source, R.id.et_apply_field, "field 'etApplyField'", EditText.class);
        target.etApplyName = Utils.findRequiredViewAsType(source, R.id.et_apply_name, "field 'etApplyName'", EditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcrad, "field 'etIdcard'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
        target.tvId = Utils.castView(view1, R.id.tv_id, "field 'tvId'", ImageView.class);
        tvIdClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_idback, "field 'tvIdback' and method 'onViewClicked'");
        target.tvIdback = Utils.castView(view2, R.id.tv_idback, "field 'tvIdback'", ImageView.class);
        tvIdbackClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view3, R.id.tv_apply, "field 'tvApply'", TextView.class);
        tvApplyClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivBack is bound as a field only; no click listener is attached to it here.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InfluencerActivity target = this.target;
        // Guards against a second unbind, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared so the activity holds no views after unbinding.
        target.ivAvatar = null;
        target.etApplyTel = null;
        target.etApplyField = null;
        target.etApplyName = null;
        target.etIdcard = null;
        target.tvId = null;
        target.tvIdback = null;
        target.tvApply = null;
        target.ivBack = null;
        target.tvReason = null;

        // Listeners are removed before the stored views are dropped, so the views no longer
        // reference the activity.
        ivAvatarClickView.setOnClickListener(null);
        ivAvatarClickView = null;
        tvIdClickView.setOnClickListener(null);
        tvIdClickView = null;
        tvIdbackClickView.setOnClickListener(null);
        tvIdbackClickView = null;
        tvApplyClickView.setOnClickListener(null);
        tvApplyClickView = null;
    }
}
