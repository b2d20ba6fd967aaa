/*
 * Lets a user apply for influencer verification and track the application's state. loadData
 * fetches the current application, and showInfo stores it in userInfo. showInfo also sets the
 * button label and form editability from the application's state. Tapping the avatar or either ID
 * photo records selectType and opens the picture picker. onActivityResult uploads the picked image
 * under that type, and onImageSelected stores the returned path in userInfo and previews the local
 * file. submit validates the text fields, doSubmit checks that all three image paths are set, and
 * the presenter sends the application. Image uploads and submission both depend on userInfo having
 * loaded first.
 */
package com.lorromex.aijiyuan._activity._influencer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.wrq.library.base.BaseActivity;
import com.wrq.library.helper.ImageHelper;
import com.wrq.library.helper.picture.PictureHelper;
import com.wrq.library.net.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：大V申请认证
 */
public class InfluencerActivity extends BaseActivity<InfluencerPresenter> implements InfluencerContract.InfluencerView {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;//头像
    @BindView(R.id.et_apply_tel)
    EditText etApplyTel;//申请手机号
    @BindView(R.id.et_apply_field)
    EditText etApplyField;
    @BindView(R.id.et_apply_name)
    EditText etApplyName;
    @BindView(R.id.et_idcrad)
    EditText etIdcard;
    @BindView(R.id.tv_id)
    ImageView tvId;
    @BindView(R.id.tv_idback)
    ImageView tvIdback;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_reason)
    TextView tvReason;


    /**
     * Replaced by each picker result; onImageSelected reads its first entry to preview the image
     * that was just uploaded.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Image slot for the next pick: 1 is the ID front, 2 the ID back, 3 the avatar. It is set
     * before opening the picker and read when the result returns.
     */
    int selectType = 1;
    InfluencerBean userInfo;

    /**
     * These fields and state are filled by submit from the form and userInfo just before doSubmit
     * passes them to the presenter.
     */
    String applyField;
    String idCard;
    String applyName;
    String idCardPositivePath;
    String idCardNegativePath;
    String headPath;


    int state;

    public static void start(Context context) {
        Intent intent = new Intent(context, InfluencerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void createPresenter() {
        presenter = new InfluencerPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_influencer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        needPermission = true;
    }

    @Override
    public void loadData() {
        presenter.getInfluencerInfo();
    }

    /**
     * Opening the picker here leaves selectType unchanged, so that pick is handled with whichever
     * slot was last set (1 by default).
     */
    @Override
    protected void onPermissionResult(boolean isOk, List<String> deniedPermissions) {
        super.onPermissionResult(isOk, deniedPermissions);
        if (isOk) {
            PictureHelper.selectPicture(this);
        }
    }

    @OnClick({R.id.iv_avatar, R.id.tv_id, R.id.tv_idback, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar://头像
                selectType = 3;
                PictureHelper.selectPicture(this);
                break;
            case R.id.tv_id://身份证正面
                selectType = 1;
                PictureHelper.selectPicture(this);
                break;
            case R.id.tv_idback://身份证反面
                selectType = 2;
                PictureHelper.selectPicture(this);
                break;
            case R.id.tv_apply://提交
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media count is checked before resultCode and requestCode, so a cancelled or empty
        // pick ends in the "no photo selected" toast.
        if (PictureSelector.obtainMultipleResult(data).size() != 0) {
            if (resultCode == RESULT_OK) {
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    switch (selectType) {
                        case 1:
                            selectedMedia.clear();
                            // The old list is cleared before being replaced, and the new list is
                            // the one onImageSelected previews from.
                            selectedMedia = PictureSelector.obtainMultipleResult(data);
                            showLoading();
                            presenter.uploadImage(selectedMedia, 1);
                            break;
                        case 2:
                            selectedMedia.clear();
                            selectedMedia = PictureSelector.obtainMultipleResult(data);
                            presenter.uploadImage(selectedMedia, 2);
                            break;
                        case 3:
                            selectedMedia.clear();
                            selectedMedia = PictureSelector.obtainMultipleResult(data);
                            presenter.uploadImage(selectedMedia, 3);
                            break;
                    }
                }
            }

        } else {
            showToast("没有选择照片");
        }
    }


    @Override
    public void showInfo(InfluencerBean info) {
        userInfo = info;
        // States: 0 not yet applied, 1 under review, 2 approved, 3 rejected. Only 0 and 3 leave
        // the form editable.
        switch (info.getState()) {
            case 0://待申请
                tvApply.setText("立即申请");
                setFormEnabled(true);
                break;
            case 1: //待审核
                tvApply.setText("审核中");
                setFormEnabled(false);
                // Only the under-review state greys out the button.
                tvApply.setBackgroundColor(getResources().getColor(R.color.gray_99));
                fillForm();
                break;
            case 2: //已审核
                tvApply.setText("申请成功");
                setFormEnabled(false);
                fillForm();
                break;
            case 3: //审核不通过
                tvApply.setText("重新申请");
                setFormEnabled(true);
                // A rejected application shows the reason and refills the form so it can be
                // corrected and resubmitted.
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText(info.getReason());
                fillForm();
                break;
        }
    }

    @Override
    public void onImageSelected(List<String> result, int type) {
        // If the application info has not loaded yet, the upload result is discarded and only the
        // loading indicator is hidden.
        if (userInfo == null) {
            hideLoading();
            return;
        }
        switch (type) {
            case 1:
                // The uploaded path returned by the presenter is stored for submission, while the
                // preview uses the local file path of the picked media.
                userInfo.setIdCardPositive(result.get(0));
                ImageHelper.loadLocal(selectedMedia.get(0).getPath(), tvId);
                hideLoading();
                break;
            case 2:
                userInfo.setIdCardNegative(result.get(0));
                ImageHelper.loadLocal(selectedMedia.get(0).getPath(), tvIdback);
                hideLoading();
                break;
            case 3:
                userInfo.setHeadPath(result.get(0));
                ImageHelper.loadLocal(selectedMedia.get(0).getPath(), ivAvatar);
                hideLoading();
                break;
        }

    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        showToast(msg);
    }

    /**
     * Only states 0 and 3 lead to a request; in states 1 and 2 the button has been disabled and
     * this does nothing. Checks run in this order: name, then field, then an ID number of exactly
     * 18 characters after trimming. For example, a 17-character entry shows the ID toast. The
     * first failing check stops submission.
     */
    private void submit() {
        if (userInfo != null) {
            state = userInfo.getState();
            applyField = etApplyField.getText().toString().trim();
            idCard = etIdcard.getText().toString().trim();
            applyName = etApplyName.getText().toString().trim();
            // The image paths are captured here, and doSubmit re-reads userInfo to verify the same
            // values.
            idCardPositivePath = userInfo.getIdCardPositive();
            idCardNegativePath = userInfo.getIdCardNegative();
            headPath = userInfo.getHeadPath();

            switch (state) {
                case 0://待申请
                    if (applyName.length() == 0) {
                        showToast("请输入姓名");
                    } else {
                        if (applyField.length() == 0) {
                            showToast("请输入领域");
                        } else {
                            if (idCard.length() != 18) {
                                showToast("请输入正确身份证号");
                            } else {
                                doSubmit();
                            }
                        }
                    }
                    break;
                case 3: //审核不通过
                    if (applyName.length() == 0) {
                        showToast("请输入姓名");
                    } else {
                        if (applyField.length() == 0) {
                            showToast("请输入领域");
                        } else {
                            if (idCard.length() != 18) {
                                showToast("请输入正确身份证号");
                            } else {
                                doSubmit();
                            }
                        }
                    }
                    break;
            }
        } else {
            showToast("请完善信息");
        }

    }

    private void doSubmit() {
        // An empty string means that slot has no uploaded image. The checks run front, back, then
        // avatar, and the first missing one blocks the request.
        if (userInfo.getIdCardPositive().equals("")) {
            showToast("请选择身份证正面照片");
            return;
        }
        if (userInfo.getIdCardNegative().equals("")) {
            showToast("请选择身份证反面照片");
            return;
        }
        if (userInfo.getHeadPath().equals("")) {
            showToast("请选择头像");
            return;
        }
        // The current state is sent together with the form values captured in submit.
        presenter.applyInfluencer(state, applyField, idCard, applyName, idCardPositivePath, idCardNegativePath, headPath);
    }

    /**
     * Remote images are loaded with load, unlike the local previews, which use loadLocal after a
     * pick.
     */
    private void fillForm() {
        etIdcard.setText(userInfo.getIdCard());
        etApplyName.setText(userInfo.getUserName());
        etApplyField.setText(userInfo.getField());
        ImageHelper.load(userInfo.getHeadPath(), ivAvatar);
        ImageHelper.load(userInfo.getIdCardPositive(), tvId);
        ImageHelper.load(userInfo.getIdCardNegative(), tvIdback);
    }

    /**
     * Besides toggling the inputs, this fills the phone field from userInfo, so it must run after
     * userInfo is set. The phone field itself is never enabled or disabled here.
     */
    private void setFormEnabled(boolean isEnabled) {
        tvApply.setEnabled(isEnabled);
        etApplyField.setEnabled(isEnabled);
        etIdcard.setEnabled(isEnabled);
        etApplyName.setEnabled(isEnabled);
        tvId.setEnabled(isEnabled);
        tvIdback.setEnabled(isEnabled);
        ivAvatar.setEnabled(isEnabled);
        etApplyTel.setText(userInfo.getTelphone());
    }

    @Override
    public void onSubmitSuccess(BaseBean response) {
        showToast("已提交");
        // After a successful submit the screen closes; the status is only re-fetched the next time
        // it opens.
        onBackPressed();
    }
}
