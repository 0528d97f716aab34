package app.adapter.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe callbacks. pos at start is the position when swiping began, while pos in clear and swiped
 * is the item's current adapter position, so the two can differ. dx and dy are the swiping item's
 * offsets.
 */
public interface ItemSwipeListener {
    /**
     * when an item swipe started.
     * <p>
     *
     * @param pos        At the start of swiping, the position of the swiping item.
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * when an item clear from swiping.
     * <p>
     *
     * @param pos        At the end of swiping, the position(current item adapter position) of the swiping item.
     */
    void onItemSwipeClear(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * while an item is being swiped.
     * <p>
     *
     * @param dx         the x distance of the swiping item.
     * @param dy         the y distance of the swiping item.
     */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dx, float dy, boolean isCurrentlyActive);

    /**
     * when an item will be dismissed.
     * <p>
     *
     * @param viewHolder the swiping item.
     * @param pos        At the end of swiping, the position(current item adapter position) of the swiping item.
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);
}
