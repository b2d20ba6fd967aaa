/*
 * Loads a page of TV detail and sends star votes. A vote carries the stored login token from
 * AjyApplication. On success it echoes the vote type and position back to the view rather than any
 * server data.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import com.lorromex.aijiyuan.AjyApplication;
import com.wrq.library.base.BasePresenter;

public class PoliticsTvDetailPresenter extends BasePresenter<PoliticsTvDetailContract.DetailView> {

    public void loadDetail(String tvId, int page) {
        post("politics/tv/detail", TvDetailBean.class, bean -> view.showDetail(bean.getData()),
                (code, msg) -> view.showError(code, msg), "tvId", tvId, "page", page);
    }

    /** type: 1 赞同, 2 不赞同；targetType: 被评价的是什么（2 问政） */
    public void star(int position, String id, int type, int targetType) {
        // The token is read each time star is called, so a login finished earlier in the session
        // is included.
        post("politics/star", Object.class, bean -> view.updateStarCount(type, position),
                (code, msg) -> view.showError(code, msg),
                "id", id, "type", type, "targetType", targetType, "token", AjyApplication.getToken());
    }
}
