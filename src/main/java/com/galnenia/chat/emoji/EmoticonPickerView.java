/*
 * Emoticon picker panel whose constructors inflate its layout into itself, while bindViews, run
 * from onFinishInflate, finds the pager, indicator and tab strip. The first attach call builds the
 * tabs and shows the picker. Later calls only swap the StickerListener. Without stickers the tab
 * strip is hidden and an EmoticonHelper shows plain emoji. With stickers, tab 0 is a fixed heart
 * icon followed by one tab per ImageSource. A tab click checks that tab and asks the helper for
 * the matching category, and the helper reports page swipes back through onPageSelected to keep
 * the tab checks in step.
 */
package com.galnenia.chat.emoji;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import lib.core.app.emoji.EmoticonHelper;
import lib.core.app.emoji.EmoticonTabListener;
import lib.core.app.emoji.StickerListener;
import app.richtext.ImageSource;
import app.richtext.ImageUrlFactory;
import app.common.util.DensityUtil;
import lib.core.common.util.image.BitmapUtils;

import com.galnenia.chat.R;
import com.galnenia.libcommon.common.ui.CheckedImageButton;

import java.io.IOException;
import java.io.InputStream;

/**
 * 表情选择器UI控制类
 *
 */
public class EmoticonPickerView extends LinearLayout implements EmoticonTabListener {

    /**
     * Built in init on the context's main looper. It runs the delayed tab scrolling and is cleared
     * on detach.
     */
    public Handler mainHandler;
    public LinearLayout tabContainer;
    public HorizontalScrollView tabScroll;
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;

    /**
     * The last page reported by onPageSelected. It starts at 0, so an initial report of page 0
     * changes nothing.
     */
    public int selectedIndex;

    /**
     * Created lazily by either showWithoutSticker or selectPage. Only selectPage registers this
     * view as tab listener, so the path that creates it first decides whether page changes reach
     * onPageSelected.
     */
    public EmoticonHelper emoticonHelper;
    public boolean withSticker;
    public Context context;
    public StickerListener stickerListener;

    /**
     * Set by the first attach. Later attach calls return before rebuilding anything.
     */
    public boolean initialized = false;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending callback, which stops the self-reposting scroll
        // runnable once the view leaves the window.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setListener(StickerListener listener) {
        // A null listener keeps the previous one and is only logged.
        if (listener != null) {
            stickerListener = listener;
        } else {
            Log.i("sticker", "listener is null");
        }
    }

    /**
     * Read only by initTabs and showPicker, so a change after the first attach does not rebuild
     * the tabs.
     */
    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
    }

    public final void init(Context context) {
        this.context = context;
        // The main looper keeps posted runnables on the UI thread, whichever thread built the
        // view.
        mainHandler = new Handler(context.getMainLooper());
        LayoutInflater inflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as root, the layout's views are added as children of the picker.
        inflater.inflate(R.layout.ayana_emoticon_picker, this);
    }

    public void bindViews() {
        viewPager = findViewById(R.id.viewPager);
        indicatorLayout = findViewById(R.id.pageIndicator_bottom);
        tabContainer = findViewById(R.id.tabs);
        tabScroll = findViewById(R.id.tabScroll);
        // The divider is shown even when initTabs later hides the tab strip.
        findViewById(R.id.tabs_divider).setVisibility(VISIBLE);

    }

    public EmoticonPickerView(Context context) {
        super(context);
        init(context);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void attach(StickerListener listener) {
        setListener(listener);
        // The listener is stored before this check, so re-attaching still swaps it.
        if (initialized) {
            return;
        }
        initTabs();
        initialized = true;
        showPicker();
    }

    public final void showPicker() {
        if (stickerListener == null) {
            // Only logged. The null listener is still passed on to EmoticonHelper.
            Log.i("sticker", "show picker view when listener is null");
        }
        if (!withSticker) {
            showWithoutSticker();
        } else {
            selectTab(0);
            setSelectedVisible(0);
        }
    }

    public final void showWithoutSticker() {
        if (emoticonHelper == null) {
            emoticonHelper = new EmoticonHelper(context, stickerListener, viewPager, indicatorLayout);
        }
        emoticonHelper.showEmoji();
    }

    public final void initTabs() {
        if (!withSticker) {
            // Without stickers no tab buttons are created at all.
            tabScroll.setVisibility(GONE);
            return;
        }
        ImageUrlFactory factory = ImageUrlFactory.getInstance();
        // Clearing first makes each button's child position equal its id, which updateCheckedState
        // relies on.
        tabContainer.removeAllViews();
        // Starts at 1 because 0 is the heart tab. For example, two sources get ids 1 and 2, giving
        // three tabs.
        int index = 1;

        CheckedImageButton tabbar = createTabButton(0, tabClickListener);
        tabbar.setNormalImageId(R.drawable.emoticon_yellow_heart);
        tabbar.setCheckedImageId(R.drawable.emoticon_yellow_heart_selected);

        for (ImageSource source : factory.getSources()) {
            tabbar = createTabButton(index++, tabClickListener);
            loadTabImages(tabbar, source);
        }
    }

    public final CheckedImageButton createTabButton(int index, OnClickListener listener) {
        CheckedImageButton view = new CheckedImageButton(context);
        view.setNormalBkResId(R.drawable.ayana_emoticon_tab_background);
        view.setCheckedBkResId(R.drawable.ayana_emoticon_tab_background_selected);
        // The id is the tab index, which tabClickListener reads back to choose the tab.
        view.setId(index);
        view.setOnClickListener(listener);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The padding is 7 dp and each tab is 50 by 44 dp, all converted to pixels.
        int padding = DensityUtil.dp2px(7.0F);
        view.setPaddingValue(padding);

        int containerWidth = DensityUtil.dp2px(50.0F);
        int containerHeight = DensityUtil.dp2px(44.0F);

        // The button must be added first, because its layout params come from the container during
        // addView.
        tabContainer.addView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = containerWidth;
        params.height = containerHeight;
        view.setLayoutParams(params);
        return view;
    }

    public final void loadTabImages(CheckedImageButton tabbar, ImageSource source) {
        try {
            InputStream is = source.openNormalImage(context);
            // Either image stream may be null, which leaves that state's image unset.
            if (is != null) {
                tabbar.setNormalImage(BitmapUtils.decodeBitmap(is));
                is.close();
            }

            is = source.openCheckedImage(context);
            if (is != null) {
                tabbar.setCheckedImage(BitmapUtils.decodeBitmap(is));
                is.close();
            }
        } catch (IOException e) {
            // An IOException while opening or closing the normal image also skips the checked
            // image. The tab keeps whatever was set so far.
            e.printStackTrace();
        }
    }

    public OnClickListener tabClickListener = (View v) -> selectTab(v.getId());

    public final void selectTab(int index) {
        // The tab check is updated before the page changes. selectedIndex is not updated here.
        updateCheckedState(index);
        selectPage(index);
    }

    public final void selectPage(int index) {
        if (emoticonHelper == null) {
            emoticonHelper = new EmoticonHelper(context, stickerListener, viewPager, indicatorLayout);
            // This registration makes swipes call onPageSelected.
            emoticonHelper.setTabListener(this);
        }
        emoticonHelper.showCategory(index);
    }

    @Override
    public void onPageSelected(int selected) {
        // Repeated reports of the current page are ignored.
        if (selectedIndex == selected) {
            return;
        }
        selectedIndex = selected;
        updateCheckedState(selected);
    }

    public final void updateCheckedState(int selected) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            // A FrameLayout child is examined through its first child.
            if (child instanceof FrameLayout) {
                child = ((FrameLayout) child).getChildAt(0);
            }
            if (child != null && child instanceof CheckedImageButton) {
                CheckedImageButton button = (CheckedImageButton) child;
                // Only buttons whose state differs are flipped. For example, with selected 2 and
                // tab 0 checked, tab 0 is unchecked and tab 2 checked, and the others are
                // untouched.
                if (button.isChecked() && i != selected) {
                    button.setChecked(false);
                    continue;
                }
                if (!button.isChecked() && i == selected) {
                    button.setChecked(true);
                    continue;
                }
            }
        }
    }

    /**
     * Runs 100 ms later and reposts itself every 100 ms while the tab row still has zero width,
     * until the view is detached. If the tab's right edge lies past the visible width, it scrolls
     * by the overflow. For example, right edge 600 px and width 480 px give scrollTo 120.
     */
    private void setSelectedVisible(final int position) {
        Runnable scrollRunnable = new Runnable() {
            @Override
            public void run() {
                if (tabScroll.getChildAt(0).getWidth() == 0) {
                    mainHandler.postDelayed(this, 100);
                }
                // -1 marks that no scroll is needed.
                int scrollTo = -1;
                for (int i = 0; i < tabContainer.getChildCount(); i++) {
                    View child = tabContainer.getChildAt(i);
                    // Only the target tab is tested, and only its right edge against the visible
                    // width.
                    if (i == position && child != null && child.getRight() > tabScroll.getWidth()) {
                        scrollTo = child.getRight() - tabScroll.getWidth();
                        break;
                    }
                }
                if (scrollTo != -1) {
                    tabScroll.smoothScrollTo(scrollTo, 0);
                }
            }
        };
        // The first run is delayed so the tab strip has a chance to be laid out.
        mainHandler.postDelayed(scrollRunnable, 100);
    }

}
