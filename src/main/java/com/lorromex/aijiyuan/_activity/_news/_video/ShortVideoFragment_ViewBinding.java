/*
 * Connects ShortVideoFragment's view fields and click handler to views found in a layout, and
 * undoes this in unbind. The constructor looks up recyclerView, ivMenu and rvType and fails with
 * an exception naming the field when one is missing. It keeps the menu view so that its listener
 * can be removed later.
 */
package com.lorromex.aijiyuan._activity._news._video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.aijiyuan.R;

public class ShortVideoFragment_ViewBinding implements Unbinder {
    private ShortVideoFragment target;

    @UiThread
    public ShortVideoFragment_ViewBinding(final ShortVideoFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        menuView = view;
        // Menu clicks pass through a debouncing listener, which drops repeated taps in quick
        // succession, before reaching target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoFragment target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivMenu = null;
        target.rvType = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        menuView.setOnClickListener(null);
        menuView = null;
    }

    private View menuView;
}
