/*
 * View callbacks for a loaded quiz result or a failed request's code and message.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer._result;

/**
 * 答题结果的契约
 */
public interface AnswerResultContract {

    interface AnswerResultView {
        void showResult(AnswerResultBean info);

        void showError(int code, String msg);
    }
}
