/*
 * Template for screens. onCreate sets the layout, binds views, and lets the subclass create its
 * presenter, which it then attaches to this activity. It then runs initView, initData, window
 * styling, the optional permission request and finally loadData. Subclasses must set the style and
 * permission flags in initView or initData, before applyStyle and requestPermissions read them.
 * The presenter is detached in onDestroy, and one lazily built loading dialog is shared by
 * showLoading and hideLoading.
 */
package com.wrq.library.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.wrq.library.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：布局、ButterKnife、Presenter，然后initView、initData、loadData
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * onRequestPermissionsResult matches this request code and ignores answers to any other
     * request.
     */
    private static final int PERMISSION_REQUEST = 100;
    /**
     * Only these three permissions are checked and requested, and onPermissionResult reports
     * whichever of them stay denied.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Set by createPresenter. It stays null when a screen has no presenter, and attach and detach
     * are then skipped.
     */
    protected P presenter;
    /** 打开界面时申请相机与存储权限，结果交给onPermissionResult */
    protected boolean needPermission;
    /** 界面自己设置标题栏，不使用默认的返回键 */
    protected boolean customStyle;
    /**
     * Read once by applyStyle during onCreate, so a change made after initData has no effect.
     */
    protected boolean isFullScreen;
    protected boolean isTransparentStatusBar;
    /**
     * Created by the first showLoading call and reused after that.
     */
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public void initData() {
    }

    protected void loadData() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views have to exist before they can be
        // bound.
        ButterKnife.bind(this);
        createPresenter();
        if (presenter != null) {
            // Attached before initView and loadData, so requests made there already have this
            // activity attached as their view.
            presenter.attachView(this);
        }
        initView(savedInstanceState);
        initData();
        // Styling runs after initView and initData, so flags set in either one take effect.
        applyStyle();
        if (needPermission) {
            requestPermissions();
        }
        // loadData runs right after the permission request is started; it does not wait for the
        // user's answer.
        startLoading();
    }

    /** 第一次加载数据 */
    void startLoading() {
        loadData();
    }

    private void applyStyle() {
        if (isFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isTransparentStatusBar) {
            // Lets content draw under the status bar, which is then made transparent.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        View back = findViewById(R.id.iv_back);
        // The default back handler is added only when the layout has iv_back, customStyle is
        // false, and no listener is set yet. A listener set in initView therefore wins.
        if (!customStyle && back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    private void requestPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // If every permission is already granted, the result is reported at once with an empty
        // list and no system dialog.
        if (denied.isEmpty()) {
            onPermissionResult(true, denied);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            List<String> denied = new ArrayList<>();
            // Walks permissions and grantResults in parallel. An empty result, as when the request
            // is interrupted, counts as all granted.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            onPermissionResult(denied.isEmpty(), denied);
        }
    }

    /**
     * By default this only shows a toast when something is denied; subclasses override it to act
     * on the result.
     */
    protected void onPermissionResult(boolean isOk, List<String> deniedPermissions) {
        if (!isOk) {
            showToast("请允许相机和存储权限");
        }
    }

    public void setTitleText(String title) {
        TextView titleView = findViewById(R.id.tv_title);
        // Layouts without tv_title simply show no title.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // The dialog is built once, so repeated calls show the same dialog rather than stacking
        // new ones.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token rather than the focused view's, so no focused view is
        // needed.
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed and the presenter detached before super.onDestroy runs.
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
