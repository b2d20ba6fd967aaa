/*
 * Connects VideoPlayActivity's rvVideoplay field to the rv_videoplay view found under a given
 * root, and clears it on unbind. The required lookup throws if the id is missing or is not a
 * RecyclerView. unbind works once; a second call throws because target is already null.
 */
package com.lorromex.aijiyuan._activity._news._video._player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.lorromex.aijiyuan.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        target.rvVideoplay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_videoplay, "field 'rvVideoplay'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideoplay = null;
    }
}
