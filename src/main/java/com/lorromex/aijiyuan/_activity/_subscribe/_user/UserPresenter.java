/*
 * Loads a user's home page by id and page, and toggles subscription to that user. A subscribe
 * success carries no data, and its failure goes to showToast rather than onUserHomeFailed.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

import com.wrq.library.base.BasePresenter;

public class UserPresenter extends BasePresenter<UserContract.UserView> {

    public void loadUserHome(String userId, int page) {
        post("user/home", UserHomeData.class, bean -> view.onUserHomeSuccess(bean.getData()),
                (code, msg) -> view.onUserHomeFailed(code, msg), "userId", userId, "page", page);
    }

    /** 关注或取消关注 */
    public void subscribeUser(String userId) {
        post("user/subscribe", Object.class, bean -> view.onSubscribeSuccess(),
                (code, msg) -> view.showToast(msg), "userId", userId);
    }
}
