// Stand-in for EasyNavigation's EasyNavigationBar (com.next.easynavigation, not served on Maven
// Central): a bottom tab bar that also holds the pages. Above the bar a container shows one of
// the given fragments; tapping a tab shows its fragment (added once, then shown / hidden) and
// swaps the tab's icon and text colour and tells the pages which one the user sees
// (setUserVisibleHint); a red number badge sits on a tab when asked (setMsgPointCount: 0 hides
// the badge, over 99 shows "99+").
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECT_TEXT_COLOR = Color.parseColor("#333333");

    private String[] titleItems = new String[0];
    private int[] selectIconItems = new int[0];
    private int[] normalIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;

    private final FrameLayout content;
    private final LinearLayout tabBar;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private int current = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    /** The tab icons while selected. */
    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    /** The tab icons while not selected. */
    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    /** One page per tab. */
    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    /** The fragment manager that holds the pages. */
    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Makes the tabs and shows the first page. */
    public EasyNavigationBar build() {
        tabBar.removeAllViews();
        icons.clear();
        titles.clear();
        badges.clear();
        int count = Math.max(titleItems.length, Math.max(normalIconItems.length, fragmentList.size()));
        for (int i = 0; i < count; i++) {
            addTab(i);
        }
        current = -1;
        if (count > 0) {
            select(0);
        }
        return this;
    }

    /** The number shown on a tab's badge; 0 or less hides it. */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= badges.size()) {
            return;
        }
        TextView badge = badges.get(position);
        if (count <= 0) {
            badge.setVisibility(GONE);
        } else {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(VISIBLE);
        }
    }

    private void addTab(final int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        tab.setOnClickListener(v -> select(position));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        column.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        title.setText(position < titleItems.length ? titleItems[position] : "");
        column.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#f23030"));
        background.setCornerRadius(dp(8));
        badge.setBackground(background);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.topMargin = dp(4);
        badgeParams.leftMargin = dp(20);
        tab.addView(badge, badgeParams);

        tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        icons.add(icon);
        titles.add(title);
        badges.add(badge);
    }

    private void select(int position) {
        if (position == current || position < 0 || position >= icons.size()) {
            return;
        }
        for (int i = 0; i < icons.size(); i++) {
            boolean on = i == position;
            int[] set = on ? selectIconItems : normalIconItems;
            if (i < set.length) {
                icons.get(i).setImageResource(set[i]);
            }
            titles.get(i).setTextColor(on ? SELECT_TEXT_COLOR : NORMAL_TEXT_COLOR);
        }
        if (fragmentManager != null && position < fragmentList.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment target = fragmentList.get(position);
            for (Fragment fragment : fragmentList) {
                if (fragment != target && fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            if (target.isAdded()) {
                transaction.show(target);
            } else {
                transaction.add(content.getId(), target, "easy_navigation_" + position);
            }
            // As a paging tab bar does: the shown page is visible to the user, the others are not.
            transaction.runOnCommit(() -> {
                for (Fragment fragment : fragmentList) {
                    fragment.setUserVisibleHint(fragment == target);
                }
            });
            transaction.commitAllowingStateLoss();
        }
        current = position;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
