package app.adapter.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag callbacks: start, each move from oldPos to newPos, and end when the item is dropped.
 */
public interface ItemDragListener {
    /**
     * when an item drag started.
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * when an item move from the position of `oldPos` to the position of `newPos`
     */
    void onItemDragMoving(RecyclerView.ViewHolder source, int oldPos, RecyclerView.ViewHolder target, int newPos);

    /**
     * when the item been release.
     */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
