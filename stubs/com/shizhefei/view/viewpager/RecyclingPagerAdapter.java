// Stand-in for shizhefei ViewPagerIndicator's RecyclingPagerAdapter (com.shizhefei.view.viewpager,
// not served on Maven Central): a ViewPager adapter built like a list adapter. Subclasses give
// getCount() and getView(position, convertView, container); a page that leaves the pager is kept
// and handed back as convertView for the next page of the same view type.
package com.shizhefei.view.viewpager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final SparseArray<List<View>> scrap = new SparseArray<>();
    private final Map<View, Integer> viewTypes = new WeakHashMap<>();

    /** The page view for this position; convertView is an old page to reuse, or null. */
    public abstract View getView(int position, View convertView, ViewGroup container);

    /** The kind of page at this position; only pages of one kind are reused for each other. */
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View convertView = null;
        List<View> views = scrap.get(viewType);
        if (views != null && !views.isEmpty()) {
            convertView = views.remove(views.size() - 1);
        }
        View view = getView(position, convertView, container);
        viewTypes.put(view, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        Integer viewType = viewTypes.get(view);
        int type = viewType == null ? 0 : viewType;
        List<View> views = scrap.get(type);
        if (views == null) {
            views = new ArrayList<>();
            scrap.put(type, views);
        }
        views.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
