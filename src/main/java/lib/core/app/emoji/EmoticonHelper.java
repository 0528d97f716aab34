/*
 * Builds the pages of an emoticon picker for one category at a time and keeps a row of dots in
 * step with the pager. showCategory replaces the page list, installs a fresh PagerAdapter over it,
 * jumps to page 0 and redraws the dots. The page listener set up in the constructor redraws the
 * dots on each swipe and reports the current category to an optional tab listener. Emoji pages are
 * grids from emojiPage whose cells pass their code, including the delete marker, to the
 * StickerListener; sticker pages are grids whose adapter gets the source and the page's start
 * offset. Sizes go through dp, which scales by screen density and rounds.
 */
package lib.core.app.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.richtext.EmojiProvider;
import app.richtext.ImageGridAdapter;
import app.richtext.ImageSource;
import app.richtext.ImageUrlFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the picker's pager with pages of one category and keeps the dot indicator in step.
 * Category 0 is the emoji set: 7 x 3 cells a page, the last cell of each page being the delete
 * key ("/DEL"); a tapped emoji hands its code to the listener. Category n >= 1 is the n-th sticker
 * source, 8 pictures a page.
 */
public class EmoticonHelper {

    /**
     * Marker put in the last cell of every emoji page; a tap on it reaches the listener like any
     * emoji code.
     */
    public static final String DELETE = "/DEL";
    public static final int EMOJI_COLUMNS = 7;
    /**
     * Twenty emoji per page (7 x 3 cells minus the one kept for DELETE), so 45 codes give pages
     * starting at 0, 20 and 40, the last holding 5 codes, 15 blanks and the delete key.
     */
    public static final int EMOJI_PER_PAGE = EMOJI_COLUMNS * 3 - 1;
    public static final int STICKER_COLUMNS = 4;
    /**
     * Page step for sticker sources: a source with 17 items gets pages at offsets 0, 8 and 16.
     */
    public static final int STICKER_PER_PAGE = 8;

    public Context context;
    public StickerListener listener;
    public ViewPager viewPager;
    public LinearLayout indicator;
    public EmoticonTabListener tabListener;
    /**
     * Index last passed to showCategory; -1 until the first call, and the value the tab listener
     * is told on every page change.
     */
    public int category = -1;
    /**
     * Pages of the shown category; updateIndicator counts them, so this list is replaced together
     * with the pager's adapter.
     */
    public List<View> pages = new ArrayList<>();

    public EmoticonHelper(Context context, StickerListener listener, ViewPager viewPager, LinearLayout indicator) {
        this.context = context;
        this.listener = listener;
        this.viewPager = viewPager;
        this.indicator = indicator;
        // Registered once for the helper's life; tabListener is read at each event, so
        // setTabListener may be called after construction or not at all.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (tabListener != null) {
                    // Reports the category rather than the page position, so every swipe within
                    // one category gives the same value.
                    tabListener.onPageSelected(category);
                }
            }
        });
    }

    public void setTabListener(EmoticonTabListener tabListener) {
        this.tabListener = tabListener;
    }

    public void showEmoji() {
        showCategory(0);
    }

    public void showCategory(int index) {
        category = index;
        pages = new ArrayList<>();
        if (index == 0) {
            List<String> codes = EmojiProvider.getCodes();
            // The start == 0 clause builds one page even when the provider has no codes; that page
            // holds only blanks and the delete key.
            for (int start = 0; start < codes.size() || start == 0; start += EMOJI_PER_PAGE) {
                pages.add(emojiPage(codes.subList(start, Math.min(codes.size(), start + EMOJI_PER_PAGE))));
            }
        } else {
            List<ImageSource> sources = ImageUrlFactory.getInstance().getSources();
            // An index past the last source leaves pages empty, and so does a source with no
            // items; the pager then shows nothing and no dots are drawn.
            if (index - 1 < sources.size()) {
                ImageSource source = sources.get(index - 1);
                int count = source.getItems().size();
                for (int start = 0; start < count; start += STICKER_PER_PAGE) {
                    GridView grid = grid(STICKER_COLUMNS);
                    grid.setAdapter(new ImageGridAdapter(context, source, start));
                    pages.add(grid);
                }
            }
        }
        // The adapter keeps its own reference, so a later showCategory that swaps pages cannot
        // change the count an installed adapter reports.
        final List<View> shown = pages;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = shown.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(0, false);
        // Drawn directly rather than left to the page-change listener, which need not fire when
        // the pager is already at page 0.
        updateIndicator(0);
    }

    private View emojiPage(List<String> codes) {
        final List<String> cells = new ArrayList<>(codes);
        // Pads a short last page with null cells so the delete key always lands in the final slot
        // of the 7 x 3 grid.
        while (cells.size() < EMOJI_PER_PAGE) {
            cells.add(null);
        }
        cells.add(DELETE);
        GridView grid = grid(EMOJI_COLUMNS);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return cells.size();
            }

            @Override
            public Object getItem(int position) {
                return cells.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled ImageView but resets its size, padding and picture every time,
                // so a null cell never keeps an older emoji.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setPadding(dp(6), dp(6), dp(6), dp(6));
                String code = cells.get(position);
                if (DELETE.equals(code)) {
                    image.setImageResource(android.R.drawable.ic_input_delete);
                } else if (code != null) {
                    image.setImageDrawable(EmojiProvider.getDrawable(context, code));
                } else {
                    image.setImageDrawable(null);
                }
                return image;
            }
        });
        // Null padding cells are ignored; the delete cell passes DELETE to the listener as an
        // ordinary code.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String code = cells.get(position);
            if (code != null && listener != null) {
                listener.insertEmoticon(code);
            }
        });
        return grid;
    }

    private GridView grid(int columns) {
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        grid.setGravity(Gravity.CENTER);
        // A drawable with no colour set, so a pressed cell shows no highlight.
        grid.setSelector(new GradientDrawable());
        grid.setVerticalSpacing(dp(4));
        grid.setPadding(dp(8), dp(8), dp(8), 0);
        return grid;
    }

    private void updateIndicator(int selected) {
        if (indicator == null) {
            return;
        }
        indicator.removeAllViews();
        // A single page or none gets no dots; the old dots are removed first in either case.
        if (pages.size() < 2) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.parseColor("#888888") : Color.parseColor("#D8D8D8"));
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
    }

    private int dp(float value) {
        // Adds 0.5 before truncating to round to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
