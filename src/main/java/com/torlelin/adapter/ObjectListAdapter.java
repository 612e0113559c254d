/*
 * Holds the list behind a RecyclerView adapter and pairs each change to it with the matching
 * notify call, so the view stays in step with the data. The list is kept by reference, not copied,
 * so changes made through another reference are not announced. Several methods are aliases that
 * forward to one another.
 */
package com.torlelin.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ObjectListAdapter<T> extends RecyclerView.Adapter {

    private List<T> items;

    public ObjectListAdapter(List<T> items) {
        this.items = items;
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void addAllItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void appendItems(List<T> items) {
        int currSize = this.items.size();
        this.items.addAll(items);
        // Inserts are announced from the old size: appending 2 items to a list of 5 reports
        // positions 5 and 6.
        notifyItemRangeInserted(currSize, items.size());
    }

    public List<T> getItems() {
        return items;
    }

    public List<T> getDataSet() {
        return items;
    }

    public T getItem(int position) {
        // Returns null for a null list; an out-of-range position still throws from List.get.
        if (items == null) return null;
        return items.get(position);
    }

    public int indexOfItem(T item) {
        return items.indexOf(item);
    }

    public void removeItemAt(int position) {
        // The int argument selects remove by index, even when T is Integer.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItems(List<T> listToRemove) {
        items.removeAll(listToRemove);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        clearItems();
    }

    public void addAll(List<T> newItems) {
        addAllItems(newItems);
    }

    public void setItem(int position, T item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void add(int position, T item) {
        insertItem(position, item);
    }

    public void addItems(List<T> newItems) {
        appendItems(newItems);
    }

    public void updateItem(int position, T item) {
        setItem(position, item);
    }

    public int getPosition(T item) {
        return indexOfItem(item);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
