/*
 * Lets the user pick English or simplified Chinese and save the choice to the server over a
 * socket. The language field holds the pending choice: initView seeds it from the stored locale,
 * and the two options overwrite it and swap which check icon shows. Save sends it in a
 * profile:update request. Only a success reply switches the app locale and stores the choice
 * locally; a failure shows the server's message and changes nothing.
 */
package com.galnenia.chat.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;

import shared.locale.core.util.LocaleManager;
import lib.core.app.mvp.BasePresenter;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.util.UserUtil;
import app.util.ErrorCodeMapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

import java.util.HashMap;
import java.util.Locale;

public class LanguageActivity extends BaseActivity {
    @BindView(R.id.activity_language_english_iv)
    public ImageView activityLanguageEnglishIv;
    @BindView(R.id.activity_language_simple_chinese_iv)
    public ImageView activityLanguageSimpleChineseIv;
    /**
     * The pending choice, "English" or "zh-CN" when set through this screen. getLanguage returns
     * it.
     */
    public String language;

    @OnClick({R.id.language_back, R.id.save, R.id.input_chinese, R.id.input_english})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.language_back:
                finish();
                break;
            case R.id.save:
                HashMap<String, Object> map = new HashMap<>();
                map.put("locale", language);
                // The callback applies the locale that was sent, even if the other option is
                // tapped before the reply arrives. Any value other than the two known strings
                // applies nothing but still shows the success toast.
                SocketClient.getInstance().emit("profile:update", map, new ResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        //切换语言
                        if (map.get("locale").equals("English")) {
                            // Stores the same "English" string that initView compares against, so
                            // reopening the screen shows the English check.
                            LocaleManager.setLocale(Locale.US,"");
                            UserUtil.setLocale("English");
                        } else if (map.get("locale").equals("zh-CN")){
                            LocaleManager.setLocale(Locale.SIMPLIFIED_CHINESE,"");
                            UserUtil.setLocale("zh-CN");
                        }

                        ErrorCodeMapper.getInstance().showToast(getString(R.string.operate_success));

                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // Shows the server's message. language keeps the unsaved choice and the
                        // check icons stay as tapped.
                        ErrorCodeMapper.getInstance().showToast(message);
                    }
                });
                break;
            case R.id.input_chinese:
                // Only updates the pending choice and the icons. Nothing is sent until save is
                // tapped.
                language = "zh-CN";
                activityLanguageSimpleChineseIv.setVisibility(View.VISIBLE);
                activityLanguageEnglishIv.setVisibility(View.INVISIBLE);
                break;
            case R.id.input_english:
                language = "English";
                activityLanguageEnglishIv.setVisibility(View.VISIBLE);
                activityLanguageSimpleChineseIv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void initView() {
        language = UserUtil.getLocale();
        // Only one icon is made visible here, and the other keeps its layout visibility. A stored
        // value other than the two strings shows neither icon.
        if (language.equals("zh-CN")) {
            activityLanguageSimpleChineseIv.setVisibility(View.VISIBLE);
        } else if (language.equals("English")) {
            activityLanguageEnglishIv.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Static accessor that reads the pending choice straight from the given activity's field.
     */
    public static String getLanguage(LanguageActivity activity){
        return activity.language;
    }
}
