/*
 * Application subclass whose onCreate runs app-wide setup in a fixed order and then configures the
 * Bugly upgrade module (Beta) before starting Bugly itself. Preferences, locale, the
 * ErrorCodeMapper helper, the socket heartbeat, AppCore, push and the lifecycle observer are each
 * started once, in that sequence, before initBetaAndBugly. That method writes every Beta setting
 * as a static field first and calls Bugly.init last, so the init call starts with the settings
 * already in place. The two listeners only write debug log lines under the tag CyanApplication and
 * change no app state.
 */
package com.galnenia.chat;

import android.os.Environment;
import android.util.Log;

import app.util.ErrorCodeMapper;
import app.common.AppLifecycleObserver;
import app.core.AppCore;
import app.push.PushManager;
import app.socket.SocketClient;
import lib.core.data.util.PreferenceHelper;
import shared.locale.core.util.LocaleManager;

import com.galnenia.chat.ui.activity.main.MainActivity;
import com.galnenia.libcommon.app.Application;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

public class CyanApplication extends Application {
    @Override
    public void onCreate() {
        // The base Application setup runs before any of this app's own initialisation.
        super.onCreate();
        // Preferences are initialised first, ahead of every later step in this method.
        PreferenceHelper.init(this);
        LocaleManager.applySavedLocale();
        ErrorCodeMapper.getInstance().init(this);
        SocketClient.getInstance().startHeartbeat();
        AppCore.init();
        PushManager.getInstance().initPush();
        AppLifecycleObserver.getInstance(this);
        // Upgrade and crash setup runs last, after the core, socket and push steps have started.
        initBetaAndBugly();
    }

    /**
     * Public and final, so subclasses cannot replace it. onCreate is its only caller here, and
     * every Beta field must be assigned before the Bugly.init call at the end of this method.
     */
    public final void initBetaAndBugly() {
        /**
         * true表示app启动自动初始化升级模块
         */
        Beta.autoInit = true;
        /**
         * true表示初始化时自动检查升级
         */
        Beta.autoCheckUpgrade = true;
        /**
         * 设置启动延时为1s
         */
        Beta.initDelay = 1 * 1000;
        /**
         * 设置通知栏大图标、小图标和默认banner
         */
        Beta.largeIconId = R.drawable.ic_launcher;
        Beta.smallIconId = R.drawable.ic_launcher;
        Beta.defaultBannerId = R.drawable.ic_launcher;
        // Upgrade packages are stored in the shared public Downloads directory rather than in
        // app-private storage.
        Beta.storageDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
        /**
         * 设置可以显示升级弹窗的activity
         */
        Beta.canShowUpgradeActs.add(MainActivity.class);
        /**
         * 自定义升级弹窗布局
         */
        Beta.upgradeDialogLayoutId = R.layout.dialog_upgrade;
        /**
         * 设置更新状态回调接口
         */
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean isManual) {
                // Each upgrade callback ignores isManual and only logs, so manual and automatic
                // checks behave the same.
                Log.d("CyanApplication", "upgradeStateListener upgrade success");
            }

            @Override
            public void onUpgradeFailed(boolean isManual) {
                Log.d("CyanApplication", "upgradeStateListener upgrade fail");
            }

            @Override
            public void onUpgrading(boolean isManual) {
                Log.d("CyanApplication", "upgradeStateListener upgrading");
            }

            @Override
            public void onDownloadCompleted(boolean isManual) {
                Log.d("CyanApplication", "upgradeStateListener download apk file success");
            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {
                Log.d("CyanApplication", "upgradeStateListener upgrade has no new version");
            }
        };

        /**
         * 设置下载的监听
         */
        Beta.downloadListener = new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                // The download callbacks also only log; onFailed discards errorCode and errorMsg.
                Log.d("CyanApplication", "downloadListener receive apk file");
            }

            @Override
            public void onCompleted(DownloadTask task) {
                Log.d("CyanApplication", "downloadListener download apk file success");
            }

            @Override
            public void onFailed(DownloadTask task, int errorCode, String errorMsg) {
                Log.d("CyanApplication", "downloadListener download apk file fail");
            }

        };

        /***** 统一初始化Bugly产品，包含Beta *****/
        /**
         * 第三个参数为SDK调试模式开关
         */
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
