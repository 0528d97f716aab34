package com.galnenia.chat.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener for callers that only care about the selected page.
 */
public abstract class MyPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public abstract void onPageSelected(int position);

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
