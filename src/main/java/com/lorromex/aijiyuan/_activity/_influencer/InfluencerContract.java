/*
 * Callbacks the influencer presenter drives: loaded info, upload results tagged with the requested
 * type, errors, and the submit response.
 */
package com.lorromex.aijiyuan._activity._influencer;

import com.wrq.library.net.bean.BaseBean;

import java.util.List;

/**
 * 大V申请的契约
 */
public interface InfluencerContract {

    interface InfluencerView {
        void showInfo(InfluencerBean info);

        void onImageSelected(List<String> result, int type);

        void showError(int code, String msg);

        void onSubmitSuccess(BaseBean response);
    }
}
