/*
 * Shows the result of a finished quiz for one activity. start() puts the activity id into the
 * intent, and initView reads it back. loadData shows a loading indicator and asks the presenter
 * for the result. The view callbacks showResult and showError each hide that indicator again. The
 * close button navigates back and broadcasts a refresh string on the default EventBus.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer._result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan.R;
import com.wrq.library.base.BaseActivity;
import com.wrq.library.helper.ImageHelper;
import com.wrq.library.helper.TimeHelper;
import com.wrq.library.widget.RoundImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：答题结果
 */
public class AnswerResultActivity extends BaseActivity<AnswerResultPresenter> implements AnswerResultContract.AnswerResultView {
    @BindView(R.id.title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    private String activityId;

    /**
     * The extra key "activityID" must match the key read in initView, or activityId will be null
     * when loadData runs.
     */
    public static void start(Context context, String activityId) {
        Intent intent = new Intent(context, AnswerResultActivity.class);
        intent.putExtra("activityID", activityId);
        context.startActivity(intent);
    }

    @Override
    public void createPresenter() {
        presenter = new AnswerResultPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        activityId = getIntent().getStringExtra("activityID");
        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        setTitleText("答题结果");
    }

    @Override
    public void loadData() {
        showLoading();
        presenter.getAnswerResult(activityId);
    }

    @OnClick({R.id.iv_over})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_over:
                onBackPressed();
                // Posted after leaving the screen so that any subscriber to this exact string can
                // reload its data.
                EventBus.getDefault().post("FRESHFRESH");
                break;
        }
    }

    @Override
    public void showResult(AnswerResultBean info) {
        ImageHelper.load(info.getHeadPath(), ivAvatar);
        tvName.setText("恭喜你" + info.getNickName() + "，完成答题！");
        // useTime is scaled by 1000 before formatting, so a value of 75 is passed as 75000.
        tvTime.setText(TimeHelper.formatDuration(info.getUseTime() * 1000));
        // The product is a double, so a rate of 1 is shown as "100.0%".
        tvRate.setText(info.getRightRate() * 100.0 + "%");
        tvIntegral.setText("+" + info.getIntegral() + "积分");
        hideLoading();
    }


    @Override
    public void showError(int code, String msg) {
        // Only the loading indicator is cleared; code and msg are not shown to the user.
        hideLoading();
    }
}
