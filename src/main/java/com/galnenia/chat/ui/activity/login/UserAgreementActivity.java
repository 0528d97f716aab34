/*
 * Shows the user privacy document from the app's bundled assets in a WebView, choosing the file
 * from the locale string returned by UserUtil. A back button closes the screen. No presenter is
 * used.
 */
package com.galnenia.chat.ui.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import lib.core.app.mvp.BasePresenter;
import app.util.UserUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.wv_user_content)
    public WebView wvUserContent;
    @BindView(R.id.mBack)
    public ImageView mBack;
    public String language;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        language = UserUtil.getLocale();
        // Only "English" loads the _en page; "zh-CN" and any other value load the _zh page.
        switch (language) {
            case "zh-CN"://中文
                wvUserContent.loadUrl("file:///android_asset/UsersPrivacy_zh.html");
                break;
            case "English"://英文
                wvUserContent.loadUrl("file:///android_asset/UsersPrivacy_en.html");
                break;
            default:
                wvUserContent.loadUrl("file:///android_asset/UsersPrivacy_zh.html");
                break;
        }
    }

    @OnClick(R.id.mBack)
    public void onViewClicked(View view) {
        // mBack is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.mBack:
                this.finish();
                break;
        }
    }
}
