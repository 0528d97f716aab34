/*
 * Describes the footer row that signals loading more list items. A subclass supplies one layout
 * and three view ids, and convert sets those views from the integer held in loadMoreStatus. An end
 * view id of 0 means there is no end view: its visibility calls are skipped and isLoadEndGone
 * reports true.
 */
package app.adapter.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    // 1: default, 2: loading, 3: load failed, 4: load end
    public int loadMoreStatus = 1;
    public boolean loadEndGone = false;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * load more complete
     */
    @IdRes
    public abstract int getLoadEndViewId();

    /**
     * load more fail
     */
    @IdRes
    public abstract int getLoadFailViewId();

    /**
     * loading view
     */
    @IdRes
    public abstract int getLoadingViewId();

    /**
     * Shows the view that matches the current load more status.
     *
     * @param holder A fully initialized helper.
     */
    public void convert(BaseViewHolder holder) {
        // Each status turns on at most one of the three views, and status 1 passes false for all
        // three. Any value outside 1 to 4 matches no case and leaves the views as they were.
        switch (loadMoreStatus) {
            case 1:
                setLoadingVisibility(holder, false);
                setLoadFailVisibility(holder, false);
                setViewVisibility(holder, false);
                break;
            case 2:
                setLoadingVisibility(holder, true);
                setLoadFailVisibility(holder, false);
                setViewVisibility(holder, false);
                break;
            case 3:
                setLoadingVisibility(holder, false);
                setLoadFailVisibility(holder, true);
                setViewVisibility(holder, false);
                break;
            case 4:
                setLoadingVisibility(holder, false);
                setLoadFailVisibility(holder, false);
                setViewVisibility(holder, true);
                break;
        }
    }

    public void setLoadMoreStatus(int status) {
        this.loadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * get the loadEndGone value,if true, LoadMoreView will GONE,
     * if false,you will see the loadEndView
     *
     * @return loadEndGone value
     */
    public final boolean isLoadEndGone() {
        // An id of 0 forces true whatever loadEndGone holds, because there is no end view to show.
        if (getLoadEndViewId() == 0) {
            return true;
        } else {
            return loadEndGone;
        }
    }

    /**
     * The boolean goes unchanged into BaseViewHolder.setGone as its flag argument, and the two
     * methods below do the same.
     */
    public final void setLoadingVisibility(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    public final void setLoadFailVisibility(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);

    }

    public final void setViewVisibility(BaseViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        // Skipped for id 0, so a layout without an end view never has that id looked up.
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, visible);
        }
    }
}
