/*
 * Base RecyclerView adapter that keeps its rows in one mutable list and counts rows from it.
 * Subclasses read rows through getItems and swap all content at once with replaceItems, which then
 * refreshes every row.
 */
package com.ralvozo.koolive.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Held as given, not copied, so callers that share the list see every change replaceItems
     * makes.
     */
    private final List<D> items;

    // default-argument constructor: bit 0 of mask substitutes an empty list
    public BaseListAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    protected final List<D> getItems() {
        return this.items;
    }

    public void replaceItems(List<? extends D> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public BaseListAdapter(List<D> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.items = itemList;
    }
}
