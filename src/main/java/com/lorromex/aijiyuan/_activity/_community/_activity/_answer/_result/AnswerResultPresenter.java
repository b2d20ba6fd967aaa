/*
 * Requests one quiz result by activity id and hands the parsed data, or the error code and
 * message, to the attached view.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer._result;

import com.wrq.library.base.BasePresenter;

public class AnswerResultPresenter extends BasePresenter<AnswerResultContract.AnswerResultView> {

    public void getAnswerResult(String activityId) {
        post("answer/result", AnswerResultBean.class, bean -> view.showResult(bean.getData()),
                (code, msg) -> view.showError(code, msg), "activityId", activityId);
    }
}
