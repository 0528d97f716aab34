package com.galnenia.chat.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads the cells of a grid evenly across the row: every cell is itemWidth wide, the first and
 * last columns keep edgeSpace from the sides, and rows after the first keep lineSpace above them.
 * For example 5 columns of 50 in a width of 400 with edges of 19 leave (400 - 38 - 250) / 4 = 28
 * between neighbours.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int itemWidth;
    public int edgeSpace;
    public int lineSpace;

    public SpaceItemDecoration(int itemWidth, int edgeSpace, int lineSpace) {
        this.itemWidth = itemWidth;
        this.edgeSpace = edgeSpace;
        this.lineSpace = lineSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        int row = position / spanCount;
        outRect.top = row > 0 ? lineSpace : 0;
        int width = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (spanCount < 2 || width <= 0) {
            return;
        }
        float gap = (width - 2f * edgeSpace - spanCount * itemWidth) / (spanCount - 1);
        if (gap < 0) {
            return;
        }
        float cellWidth = width / (float) spanCount;
        float x = edgeSpace + column * (itemWidth + gap);
        outRect.left = Math.round(x - column * cellWidth);
        outRect.right = Math.round((column + 1) * cellWidth - x - itemWidth);
    }
}
