/*
 * Keeps the running Application in a static field so the static token accessors have a Context to
 * hand to one EncryptedPrefs store named "user". The token is read and written only through that
 * store.
 */
package com.lorromex.aijiyuan;

import android.app.Application;

import com.amap.api.services.crypto.EncryptedPrefs;

public class AjyApplication extends Application {
    private static AjyApplication instance;
    private static final EncryptedPrefs USER_PREFS = new EncryptedPrefs("user");

    @Override
    public void onCreate() {
        super.onCreate();
        // getToken and setToken pass this instance on, so they depend on onCreate having run
        // first.
        instance = this;
    }

    /** 登录用户的token，保存在加密的偏好里；没有人登录时为"" */
    public static String getToken() {
        return USER_PREFS.getEncrypted(instance, "token");
    }

    public static void setToken(String token) {
        USER_PREFS.putEncrypted(instance, "token", token);
    }
}
