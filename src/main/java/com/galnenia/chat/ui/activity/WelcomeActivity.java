/*
 * Runs a splash screen whose background fades from the theme primary color toward white in two
 * 1500 ms steps, then routes the user onward. initView starts the first, half-way fade. Its end
 * calls onIntroFinished, which marks readyToEnter and fades the rest of the way to white, and that
 * end calls navigateNext. navigateNext only leaves when every permission is granted, and onResume
 * retries it once readyToEnter is set.
 */
package com.galnenia.chat.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Property;
import android.view.View;

import lib.core.app.mvp.BasePresenter;
import app.util.UserUtil;

import com.galnenia.chat.R;
import com.galnenia.chat.assist.PermissionsFragment;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.login.LoginActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;
import com.galnenia.chat.ui.activity.upload_photo.UploadActivity;

import net.qiujuer.genius.ui.compat.UiCompat;

/******************************
 * 类 名 称：WelcomeActivity
 * 类 描 述：欢迎界面
 *******************************/
public class WelcomeActivity extends BaseActivity {

    public boolean readyToEnter = false;

    public ColorDrawable background;

    /**
     * This animator property reads and writes the color of background, so that field must be set
     * before any animation starts, as initView does.
     */
    public final Property<WelcomeActivity, Object> colorProperty =
            new Property<WelcomeActivity, Object>(Object.class, "color") {
                @Override
                public void set(WelcomeActivity object, Object value) {
                    getBackground(object).setColor((Integer) value);
                }

                @Override
                public Object get(WelcomeActivity object) {
                    return getBackground(object).getColor();
                }
            };

    public static ColorDrawable getBackground(WelcomeActivity activity) {
        return activity.background;
    }

    public final void navigateNext() {
        // If any permission is missing nothing happens here, and the next onResume calls this
        // again.
        if (PermissionsFragment.haveAll(this, getSupportFragmentManager())) {
            if (!UserUtil.isLoggedIn()) {
                LoginActivity.start(this);
                finish();
            } else {
                // A logged-in user with no avatar goes to the upload screen, otherwise to the main
                // screen, and either way this screen finishes.
                if (TextUtils.isEmpty(UserUtil.getAvatar())) {
                    UploadActivity.start(this);
                } else {
                    MainActivity.start(this);
                }
                finish();
            }
        }
    }


    public final void onIntroFinished() {
        fadeOutAndProceed();
    }

    /**
     * 淡出并继续
     */
    public final void fadeOutAndProceed() {
        readyToEnter = true;
        animateBackground(1.0f, this::navigateNext);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (readyToEnter) navigateNext();
    }

    @Override
    public void initView() {
        View content = findViewById(R.id.layout_welcome);

        // 动画背景
        int startColor = UiCompat.getColor(getResources(), R.color.theme_color_primary);
        ColorDrawable background = new ColorDrawable(startColor);
        content.setBackground(background);
        // The field is assigned before animateBackground runs, since that method and colorProperty
        // read the color from it.
        this.background = background;

        // 先过渡到一半，结束后再继续淡出
        animateBackground(0.5f, this::onIntroFinished);

    }

    /**
     * 动画背景
     *
     * @param endFrac  当前颜色向白色过渡的比例
     * @param callback 动画结束后运行的回调
     */
    public final void animateBackground(float endFrac, Runnable callback) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        // The target is endFrac of the way from the current color to white, channel by channel.
        // With 0.5 each channel ends at its midpoint to 255, and the second call with 1.0 ends at
        // white from wherever the first stopped.
        int endValue = (int) evaluator.evaluate(endFrac, background.getColor(), Color.WHITE);
        ValueAnimator animator = ObjectAnimator.ofObject(this, colorProperty, evaluator, endValue);
        animator.setDuration(1500);
        animator.setIntValues(background.getColor(), endValue);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                callback.run();
            }
        });
        animator.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
