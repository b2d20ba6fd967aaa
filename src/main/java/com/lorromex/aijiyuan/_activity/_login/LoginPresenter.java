/*
 * Posts phone and password to the "login" endpoint expecting a String payload. It passes the
 * result's data to onLoginSuccess, or the error code and message to showError, on the attached
 * LoginView.
 */
package com.lorromex.aijiyuan._activity._login;

import com.wrq.library.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    public interface LoginView {
        void onLoginSuccess(String token);

        void showError(int code, String msg);
    }

    public void login(String phone, String password) {
        post("login", String.class, bean -> view.onLoginSuccess(bean.getData()),
                (code, msg) -> view.showError(code, msg), "phone", phone, "password", password);
    }
}
