/*
 * Base for per-type item binders: subclasses must bind data in convert, while click does nothing
 * and long click returns false unless overridden.
 */
package app.adapter.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context context;

    public abstract void convert(V helper, T data, int position);

    public void onClick(V helper, T data, int position) {
    }

    public boolean onLongClick(V baseViewHolder, T data, int position) {
        return false;
    }

}
