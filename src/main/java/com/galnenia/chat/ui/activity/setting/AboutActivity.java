/*
 * Shows the app's version and lets the user go back, open the user agreement, or check for an
 * upgrade through Bugly's Beta module. initView reads the version name and the pending upgrade
 * info once. The click handler then branches on that cached value.
 */
package com.galnenia.chat.ui.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import lib.core.app.mvp.BasePresenter;
import app.common.VersionUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.login.UserAgreementActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.activity_about_version_tv)
    public TextView activityAboutVersionTv;
    @BindView(R.id.update_version)
    public TextView updateVersion;

    /**
     * Upgrade info read from Beta in initView. Null means no upgrade was reported at that moment,
     * and the value is not refreshed while the screen stays open.
     */
    public UpgradeInfo upgradeInfo;

    @OnClick({R.id.about_back, R.id.update_version, R.id.agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_back:
                finish();
                break;
            case R.id.update_version:
                // With no upgrade info, the button's own text changes to the newest-version
                // message instead of starting a check.
                if (upgradeInfo != null) {
                    Beta.checkUpgrade();
                } else {
                    updateVersion.setText(getString(R.string.about_is_newest_version));
                }
                break;
            case R.id.agreement:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
        }

    }

    @Override
    public void initView() {
        // Prefixes a V, so a version name of 1.2.0 shows as V1.2.0.
        activityAboutVersionTv.setText("V" + VersionUtils.getVersionName(this));
        upgradeInfo = Beta.getUpgradeInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
