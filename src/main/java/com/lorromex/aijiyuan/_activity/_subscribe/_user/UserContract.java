/*
 * Callbacks for a user home page: the loaded data or a failure, a finished subscribe toggle, and a
 * toast.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

public interface UserContract {

    interface UserView {
        void onUserHomeSuccess(UserHomeData data);

        void onUserHomeFailed(int code, String message);

        void onSubscribeSuccess();

        void showToast(String msg);
    }
}
