package com.torlelin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binding adapter that keeps a set of selected positions. Rows read their state with
 * isItemSelected when bound; every change of the selection rebinds the rows it touches and reports
 * the new count to the DragSelectionListener and the action listener.
 */
public abstract class MultiSelectionSimpleAdapter<T, K extends ViewDataBinding> extends BaseBindingAdapter<T, K> {

    private final List<Integer> selectedIndices = new ArrayList<>();
    private DragSelectionListener dragSelectionListener;
    private DragSelectionListener actionListener;

    public MultiSelectionSimpleAdapter(List<T> items) {
        super(items);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new MultiSelectionSimpleViewHolder(view);
    }

    public void setDragSelectionListener(DragSelectionListener dragSelectionListener) {
        this.dragSelectionListener = dragSelectionListener;
    }

    public void setActionListener(DragSelectionListener actionListener) {
        this.actionListener = actionListener;
    }

    public boolean isItemSelected(int position) {
        return selectedIndices.contains(position);
    }

    public void setSelected(int position, boolean selected) {
        if (selected && !selectedIndices.contains(position)) {
            selectedIndices.add(position);
        } else if (!selected) {
            selectedIndices.remove(Integer.valueOf(position));
        }
        notifyItemChanged(position);
        notifySelectionChanged();
    }

    public void toggleSelection(int position) {
        setSelected(position, !isItemSelected(position));
    }

    public void selectItem(int position) {
        toggleSelection(position);
    }

    public void selectAll() {
        selectedIndices.clear();
        for (int i = 0; i < getItemCount(); i++) {
            selectedIndices.add(i);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void clearSelection() {
        selectedIndices.clear();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void exitSelection() {
        clearSelection();
    }

    /**
     * Clears the selection and selects the given positions; null leaves nothing selected. The count
     * is reported only when the selection changed, since leaving selection mode resets it and the
     * report would end selection mode again.
     */
    public void resetSelection(List<Integer> positions) {
        List<Integer> before = new ArrayList<>(selectedIndices);
        selectedIndices.clear();
        if (positions != null) {
            selectedIndices.addAll(positions);
        }
        notifyDataSetChanged();
        if (!before.equals(selectedIndices)) notifySelectionChanged();
    }

    public int selectionCount() {
        return selectedIndices.size();
    }

    public int getSelectedCount() {
        return selectionCount();
    }

    /** The selected positions in ascending order. */
    public Integer[] getSelectedIndices() {
        List<Integer> sorted = new ArrayList<>(selectedIndices);
        Collections.sort(sorted);
        return sorted.toArray(new Integer[0]);
    }

    /** Empties the list and the selection; the count is reported only when a selection was cleared, as in resetSelection. */
    @Override
    public void clear() {
        boolean changed = !selectedIndices.isEmpty();
        selectedIndices.clear();
        clearItems();
        if (changed) notifySelectionChanged();
    }

    /** Removes one row; selected positions after it move up by one. */
    public void removeAt(int position) {
        selectedIndices.remove(Integer.valueOf(position));
        for (int i = 0; i < selectedIndices.size(); i++) {
            if (selectedIndices.get(i) > position) {
                selectedIndices.set(i, selectedIndices.get(i) - 1);
            }
        }
        removeItemAt(position);
        notifySelectionChanged();
    }

    /** Removes the given items; the positions shift, so the selection is cleared. */
    public void removeAll(List<T> items) {
        selectedIndices.clear();
        removeItems(items);
        notifySelectionChanged();
    }

    public void updateItem(int position, T item) {
        setItem(position, item);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyItemsChanged() {
        notifyItemRangeChanged(0, getItemCount());
    }

    private void notifySelectionChanged() {
        if (dragSelectionListener != null) {
            dragSelectionListener.onDragSelectionChanged(selectedIndices.size());
        }
        if (actionListener != null) {
            actionListener.onDragSelectionChanged(selectedIndices.size());
        }
    }

    public interface DragSelectionListener {
        void onDragSelectionChanged(int count);
    }

    public class MultiSelectionSimpleViewHolder extends BindingHolder {

        public MultiSelectionSimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
