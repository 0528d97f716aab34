/*
 * Builds a pull-to-refresh style header whose inflated content starts at zero height and is grown
 * or shrunk through setVisiableHeight, while setState swaps between an arrow and a progress bar
 * and changes the hint text. Callers drive it from outside, setting the height and moving the
 * state among 0, 1 and 2. Which arrow animation plays depends on the state being left, which
 * setState records in the state field.
 */
package com.caldalor.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnenia.chat.R;

public class RefreshListHeader extends LinearLayout {
    /** 布局对象**/
    public LinearLayout headerLayout;
    /** 小箭头图标**/
    public ImageView arrowImage;
    /** 进度条**/
    public ProgressBar progressBar;
    /** 提示信息**/
    public TextView hintText;

    /** 向上转的动画**/
    public Animation rotateUpAnimation;
    /** 向下转的动画**/
    public Animation rotateDownAnimation;

    /** STATE_NORMAL = 0;
     * STATE_READY = 1;
     * STATE_REFRESHING = 2;*/
    public int state = 0;

    public RefreshListHeader(Context context) {
        super(context);
        initView(context);
    }

    public RefreshListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public final void initView(Context context) {
        // Zero height keeps the header collapsed until setVisiableHeight enlarges it.
        LayoutParams lpHeader = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        // Inflating with no parent drops the root's XML layout params, so lpHeader supplies them,
        // and setVisiableHeight later relies on them being LinearLayout params.
        headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);

        addView(headerLayout, lpHeader);

        //内容靠底端显示
        setGravity(Gravity.BOTTOM);


        // These lookups search this view's children, so they only find the widgets after addView
        // has attached the inflated layout.
        arrowImage = findViewById(R.id.xlistview_header_arrow);
        hintText = findViewById(R.id.xlistview_header_hint_textview);
        progressBar = findViewById(R.id.xlistview_header_progressbar);


        // Turns the arrow 180 degrees counterclockwise about its centre in 180 ms; fill-after
        // keeps it flipped when the animation ends instead of snapping back.
        rotateUpAnimation = new RotateAnimation(0f, -180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(180);
        rotateUpAnimation.setFillAfter(true);
        // Reverse of the above, bringing the flipped arrow from -180 back to 0 degrees.
        rotateDownAnimation = new RotateAnimation(-180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(180);
        rotateDownAnimation.setFillAfter(true);
    }

    /**
     * 获取header的可见高度
     */
    public int getVisiableHeight() {
        // Reports the laid-out height, so right after setVisiableHeight it can still return the
        // old value until the next layout pass.
        return headerLayout.getHeight();
    }



    /**
     * 设置header所处的状态，小箭头旋转，进度条
     */
    public void setState(int newState) {
        // Repeating the current state returns early so the arrow animation is not restarted.
        if (newState == state) {
            return;
        }

        if (newState == 2) {	// 显示进度
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {	// 显示箭头
            arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch(newState){
            case 0:
                // Leaving ready (1) flips the arrow back down; leaving refreshing (2) just drops
                // any leftover rotation, since the arrow was hidden.
                if (state == 1) {
                    arrowImage.startAnimation(rotateDownAnimation);
                }
                if (state == 2) {
                    arrowImage.clearAnimation();
                }
                hintText.setText(R.string.xlistview_header_hint_normal);
                break;

            case 1:
                if (state != 1) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUpAnimation);
                    hintText.setText(R.string.xlistview_header_hint_ready);
                }
                break;

            case 2:
                hintText.setText(R.string.xlistview_header_hint_loading);
                break;

            default:break;
        }

        // Any other value, e.g. 5, shows the arrow and hides progress but leaves the hint
        // unchanged, and is still stored.
        state = newState;
    }

    /**
     * 设置header的高度
     */
    public void setVisiableHeight(int height) {
        // Negative heights, e.g. -30, are clamped to 0.
        if (height < 0)
            height = 0;

        LayoutParams lp = (LayoutParams) headerLayout.getLayoutParams();
        lp.height = height;
        // Setting the params again makes the view request a new layout so the new height takes
        // effect.
        headerLayout.setLayoutParams(lp);
    }

}
