/*
 * Adapts two lists of DiffItem elements to DiffUtil by handing the identity and content checks to
 * the items themselves. Both oldList and newList must be assigned before DiffUtil runs, since the
 * size methods dereference them directly.
 */
package com.galnenia.factory.utils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * The bound T extends DiffItem<T> lets each item compare itself against another item of its own
 * type.
 */
public class DiffUiDataCallback<T extends DiffUiDataCallback.DiffItem<T>> extends DiffUtil.Callback
{

    public List<T> oldList;

    public List<T> newList;


    @Override
    public int getOldListSize()
    {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize()
    {
        return this.newList.size();
    }

    /**
     * 是否是同一条数据
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
    {
        // The new item is the receiver, so isSame compares it against the older instance; DiffUtil
        // only asks areContentsTheSame for pairs this returned true for.
        T oldItem = oldList.get(oldItemPosition);
        T newItem = newList.get(newItemPosition);

        //调用实体中isSame方法 判断
        return newItem.isSame(oldItem);
    }



    /**
     * 是同一个数据时  内容是否有变化
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
    {
        T oldItem = oldList.get(oldItemPosition);
        T newItem = newList.get(newItemPosition);

        //调用实体中isUiContentSame方法 判断
        return newItem.isUiContentSame(oldItem);
    }


    public interface DiffItem<T>{
        /**
         *   比较是否为一条数据
         */
        boolean isSame(T item);


        /**
         * 比较内容是否有变化
         */
        boolean isUiContentSame(T item);
    }


}
