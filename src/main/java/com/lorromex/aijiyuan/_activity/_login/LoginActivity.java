/*
 * Collects a phone number and password and hands them to LoginPresenter. On success it stores the
 * returned token through AjyApplication and closes. On failure it hides the spinner and shows the
 * message it was given as a toast.
 */
package com.lorromex.aijiyuan._activity._login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan.R;
import com.wrq.library.base.BaseActivity;

/**
 * 登录：手机号和密码，成功后保存token并关闭
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginPresenter.LoginView {
    EditText etPhone;
    EditText etPassword;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void createPresenter() {
        presenter = new LoginPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    private void login() {
        // The phone number is trimmed but the password is not, so spaces in a password are sent
        // exactly as typed.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (phone.isEmpty()) {
            showToast("请输入手机号");
        } else if (password.isEmpty()) {
            showToast("请输入密码");
        } else {
            // The loading dialog is shown before the request, so both onLoginSuccess and showError
            // must hide it again.
            showLoading();
            presenter.login(phone, password);
        }
    }

    @Override
    public void onLoginSuccess(String token) {
        hideLoading();
        // The token is stored before finish, so it is already saved when this screen closes.
        AjyApplication.setToken(token);
        showToast("登录成功");
        finish();
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        showToast(msg);
    }
}
