// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x's BaseViewHolder (not served on Maven
// Central). Members carry the names the app's code calls them by (2.x semantics):
//   a(id)            addOnClickListener: a click on the child view goes to the adapter's
//                    OnItemChildClickListener
//   b(id)            addOnLongClickListener: a long click goes to OnItemChildLongClickListener
//   a(id, text)      setText          a(id, resId)   setImageResource
//   b(id, visible)   setVisible (VISIBLE / INVISIBLE)
//   a(id, visible)   setGone (VISIBLE / GONE), also under its own name setGone
//   c(id)            getView          c()            the item view (getConvertView)
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    final BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /** getView: the child view with this id, looked up once and kept. */
    @SuppressWarnings("unchecked")
    public <T extends View> T c(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** getConvertView: the whole item view. */
    public View c() {
        return itemView;
    }

    /** setText. */
    public BaseViewHolder a(int viewId, CharSequence value) {
        TextView view = c(viewId);
        view.setText(value);
        return this;
    }

    /** setImageResource. */
    public BaseViewHolder a(int viewId, int imageResId) {
        ImageView view = c(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** setGone: visible shows the view, otherwise it is GONE. */
    public BaseViewHolder a(int viewId, boolean visible) {
        View view = c(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setGone(int viewId, boolean visible) {
        return a(viewId, visible);
    }

    /** setVisible: visible shows the view, otherwise it is INVISIBLE (keeps its space). */
    public BaseViewHolder b(int viewId, boolean visible) {
        View view = c(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * addOnClickListener: a click on this child calls the adapter's OnItemChildClickListener with
     * the data position (adapter position less the header row).
     */
    @SuppressWarnings("unchecked")
    public BaseViewHolder a(int viewId) {
        View view = c(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(v -> {
                if (adapter == null || adapter.getOnItemChildClickListener() == null) {
                    return;
                }
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                adapter.getOnItemChildClickListener()
                        .onItemChildClick(adapter, v, position - adapter.h());
            });
        }
        return this;
    }

    /**
     * addOnLongClickListener: a long click on this child calls the adapter's
     * OnItemChildLongClickListener, whose answer says whether the long click was used.
     */
    @SuppressWarnings("unchecked")
    public BaseViewHolder b(int viewId) {
        View view = c(viewId);
        if (view != null) {
            if (!view.isLongClickable()) {
                view.setLongClickable(true);
            }
            view.setOnLongClickListener(v -> {
                if (adapter == null || adapter.getOnItemChildLongClickListener() == null) {
                    return false;
                }
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                return adapter.getOnItemChildLongClickListener()
                        .onItemChildLongClick(adapter, v, position - adapter.h());
            });
        }
        return this;
    }
}
