/*
 * Adapts a list of mixed objects to a RecyclerView by pairing each item class with an
 * ItemViewBinder. The constructor registers the map's pairs in its iteration order and then adds
 * the empty and no-more binders if absent; the index of a pair is its view type. getItemViewType
 * picks that index for an item, and onCreateViewHolder and onBindViewHolder use it to reach the
 * same binder, so the two lists must stay in step and are only ever appended to.
 */
package com.app.hongxinglin.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.adapter.common.EmptyItemType;
import com.app.hongxinglin.ui.adapter.common.NoMoreType;
import com.app.hongxinglin.ui.model.entity.EmptyDataBean;
import com.app.hongxinglin.ui.model.entity.NoMoreBean;

import app.core.base.ui.adapter.ItemViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over a list of mixed items. Each item is drawn by the ItemViewBinder
 * registered for its class; the view type is the index of that binder. The empty placeholder
 * (EmptyDataBean) and the no-more footer (NoMoreBean) that the list screens append are always
 * registered.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, which getItemCount reports as zero rows.
     */
    private List items;
    private final List<Class> itemClasses = new ArrayList<>();
    private final List<ItemViewBinder> binders = new ArrayList<>();

    public MultiTypeAdapter(List items, Map itemTypes) {
        this.items = items;
        for (Object entry : itemTypes.entrySet()) {
            register((Class) ((Map.Entry) entry).getKey(), (ItemViewBinder) ((Map.Entry) entry).getValue());
        }
        if (!itemClasses.contains(EmptyDataBean.class)) {
            register(EmptyDataBean.class, new EmptyItemType());
        }
        if (!itemClasses.contains(NoMoreBean.class)) {
            register(NoMoreBean.class, new NoMoreType());
        }
    }

    private void register(Class itemClass, ItemViewBinder binder) {
        itemClasses.add(itemClass);
        binders.add(binder);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // An exact class match wins; e.g. with classes A, EmptyDataBean and NoMoreBean registered
        // in that order, a NoMoreBean gets view type 2.
        int viewType = itemClasses.indexOf(item.getClass());
        // An item whose own class is not registered uses the first registered class it belongs to.
        for (int i = 0; viewType < 0 && i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isInstance(item)) {
                viewType = i;
            }
        }
        // With neither an exact nor a superclass match there is no binder index to return, so this
        // fails at once instead of handing RecyclerView an invalid view type.
        if (viewType < 0) {
            throw new IllegalStateException("No ItemViewBinder registered for " + item.getClass().getName());
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type picks the binder, the same one that created it.
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public ItemViewBinder getMultiTypeByViewType(int viewType) {
        return binders.get(viewType);
    }

    /**
     * Shows the given list (callers mostly pass the list the adapter already holds, after editing
     * it in place).
     */
    public void refreshData(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up by one, so their positions are refreshed too; e.g.
        // removing position 2 of 6 items leaves 5 and refreshes positions 2 to 4.
        notifyItemRangeChanged(position, items.size() - position);
    }
}
