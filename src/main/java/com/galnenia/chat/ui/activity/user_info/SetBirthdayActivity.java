/*
 * Shows and edits the user's birthday. initView fills the label from the cached value, or shows
 * the "unknown" string when none is cached. Tapping the label opens a year-month-day picker, which
 * writes the chosen date into the label as yyyy-MM-dd. Save reads that label and sends it as
 * "birthdate" in a profile:update socket event. Only a successful reply updates the cached value
 * and closes the screen. The label text is the only state that carries the chosen date from the
 * picker to save.
 */
package com.galnenia.chat.ui.activity.user_info;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.util.UserUtil;
import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Uses no presenter. The network update is sent straight through SocketClient.
 */
public class SetBirthdayActivity extends BaseActivity {

    @BindView(R.id.activity_set_birthday_tv)
    public TextView activitySetBirthdayTv;

    /**
     * Built lazily on the first tap and reused afterwards. Its start date and date range are fixed
     * when it is first built.
     */
    public TimePickerView timePicker;

    @Override
    public void initView() {
        // An empty or null cached birthday shows the "unknown" string instead.
        String birthday = TextUtils.isEmpty(UserUtil.getBirthday()) ? getString(R.string.unknown) : UserUtil.getBirthday();
        activitySetBirthdayTv.setText(birthday);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_birthday;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.activity_set_birthday_back_ib, R.id.activity_set_birthday_save_ib, R.id.activity_set_birthday_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_set_birthday_back_ib:
                finish();
                break;
            case R.id.activity_set_birthday_save_ib:
                //update birthday to server
                HashMap map = new HashMap<>();
                // Sends the label text as is. After a pick it has the yyyy-MM-dd form from
                // formatDate; the "unknown" placeholder of no birthday is not a date and is not sent.
                String birthday = activitySetBirthdayTv.getText().toString();
                if (getString(R.string.unknown).equals(birthday)) break;
                map.put("birthdate", birthday);
                // Sends the update over the shared socket client. The reply arrives in one of the
                // two callbacks below.
                SocketClient.getInstance().emit("profile:update", map, new ResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        // The cache is written only after the server confirms. A failed save
                        // leaves the stored birthday unchanged.
                        ErrorCodeMapper.getInstance().showToast(getString(R.string.edit_success));
                        //update UserUtil birthday
                        UserUtil.setBirthday(birthday);
                        finish();
                    }

                    @Override
                    public void onFailure(String error, String message) {
                        //show message
                        ErrorCodeMapper.getInstance().showToast(message);
                    }
                });
                break;
            case R.id.activity_set_birthday_tv:
                //open date picker
                Calendar selectedDate = Calendar.getInstance();
                // selectable range: 1900-01-01 until today
                Calendar startDate = Calendar.getInstance();
                // Calendar months start at zero, so 0 is January.
                startDate.set(1900, 0, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(new Date());
                //time picker
                if (timePicker == null) {
                    // The callback writes into the view passed to show() below, which is the
                    // birthday label.
                    TimePickerView.Builder builder = new TimePickerView.Builder(this, (date, v) -> ((TextView) v).setText(formatDate(date)));
                    builder.setSubmitColor(Color.parseColor("#00B0AA"));
                    builder.setCancelColor(Color.parseColor("#646464"));
                    builder.gravity(Gravity.CENTER);
                    // year, month and day only
                    builder.setType(new boolean[]{true, true, true, false, false, false});
                    builder.setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), "", "", "");
                    builder.isCenterLabel(true);
                    builder.setDividerColor(Color.DKGRAY);
                    builder.setDate(selectedDate);
                    builder.setRangDate(startDate, endDate);
                    builder.setDecorView(null);
                    timePicker = builder.build();
                }
                // Passing the label here makes it the view the picker's callback writes into.
                timePicker.show(activitySetBirthdayTv);
                break;
        }
    }

    /**
     * Formats a picked date for the label and the server. For example, 5 March 1990 becomes
     * "1990-03-05". A new formatter is created on every call.
     */
    public final String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
