/*
 * Lets the user choose male or female and save the choice. The selection is held only in the
 * visibility of two check icons. initView sets that visibility from the cached gender, and tapping
 * a row switches which icon shows. Save reads the visibility, sends a profile:update event with
 * "gender", and updates the cache and closes the screen only after the server confirms.
 */
package com.galnenia.chat.ui.activity.user_info;

import android.view.View;
import android.widget.ImageView;

import app.util.UserUtil;
import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

import java.util.HashMap;

/**
 * Uses no presenter. It talks to SocketClient directly.
 */
public class SetGenderActivity extends BaseActivity {

    @BindView(R.id.activity_set_gender_male_select_iv)
    public ImageView activitySetGenderMaleSelectIv;
    @BindView(R.id.activity_set_gender_female_select_iv)
    public ImageView activitySetGenderFemaleSelectIv;

    @Override
    public void initView() {
        // Any cached value other than "male" or "female" leaves both icons as the layout inflated
        // them.
        if ("male".equals(UserUtil.getGender())) {
            activitySetGenderMaleSelectIv.setVisibility(View.VISIBLE);
            activitySetGenderFemaleSelectIv.setVisibility(View.INVISIBLE);
        } else if ("female".equals(UserUtil.getGender())) {
            activitySetGenderMaleSelectIv.setVisibility(View.INVISIBLE);
            activitySetGenderFemaleSelectIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_gender;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.activity_set_gender_back_ib, R.id.activity_set_gender_male_layout, R.id.activity_set_gender_female_layout, R.id.activity_set_gender_save_ib})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_set_gender_back_ib:
                finish();
                break;
            case R.id.activity_set_gender_save_ib:
                //update
                boolean isMale = activitySetGenderMaleSelectIv.getVisibility() == View.VISIBLE;
                boolean isFemale = activitySetGenderFemaleSelectIv.getVisibility() == View.VISIBLE;
                // When neither icon is visible, the user gets a prompt and nothing is sent.
                if (!isMale && !isFemale) {
                    ErrorCodeMapper.getInstance().showToast(getString(R.string.empty_gender_msg));
                    return;
                }
                HashMap map = new HashMap<>();
                String gender;
                // If both icons were visible, male wins because it is tested first.
                if (isMale) {
                    gender = "male";
                } else {
                    gender = "female";
                }
                map.put("gender", gender);
                SocketClient.getInstance().emit("profile:update", map, new ResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        //update gender to UserUtil
                        UserUtil.setGender(gender);
                        ErrorCodeMapper.getInstance().showToast(getString(R.string.set_gender_success));
                        finish();
                    }

                    @Override
                    public void onFailure(String error, String message) {
                        //show message
                        ErrorCodeMapper.getInstance().showToast(message);
                    }
                });
                break;
            case R.id.activity_set_gender_male_layout:
                // Each row tap shows one icon and hides the other, so after any tap exactly one is
                // selected.
                activitySetGenderMaleSelectIv.setVisibility(View.VISIBLE);
                activitySetGenderFemaleSelectIv.setVisibility(View.INVISIBLE);
                break;
            case R.id.activity_set_gender_female_layout:
                activitySetGenderMaleSelectIv.setVisibility(View.INVISIBLE);
                activitySetGenderFemaleSelectIv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
