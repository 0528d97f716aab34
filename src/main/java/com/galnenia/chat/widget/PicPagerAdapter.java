package com.galnenia.chat.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.util.ErrorCodeMapper;

import com.bm.library.PhotoView;

import java.util.List;

/**
 * One zoomable picture per page, read from the caller's list of paths or URLs. The list is held
 * by reference, so removals followed by notifyDataSetChanged redraw the pages.
 */
public class PicPagerAdapter extends PagerAdapter {

    public List<String> urls;

    public PicPagerAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(container.getContext());
        // Turns on pinch and double-tap zoom.
        imageView.enable();
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ErrorCodeMapper.getInstance().loadImage(urls.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Every page is rebuilt after a change, so a removed picture does not stay on screen.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
