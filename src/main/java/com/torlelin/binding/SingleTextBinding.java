/*
 * Binds one TextView to a TextElementQuestionItem: its label text, its visibility, and a font
 * chosen by ViewBindings.setFontIfPresent from the label. setItem, or setVariable with id 88,
 * observes the item as field 0 and sets bit 1, and a whole-item change notice sets the same bit.
 * The layout has a single view at slot 0, so no ids are mapped.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.manager.ViewBindings;
import com.torlelin.viewmodel.TextElementQuestionItem;

public class SingleTextBinding extends TextOnlyItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public SingleTextBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Property-level notices, with a fieldId other than 0, return false and never schedule a pass.
     */
    private boolean onChangeItem(TextElementQuestionItem textElementQuestionItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and 1 the item change. executeBindings uses mask 3 to catch
            // both.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((TextElementQuestionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((TextElementQuestionItem) obj, fieldId);
    }

    @Override
    public void setItem(TextElementQuestionItem textElementQuestionItem) {
        updateRegistration(0, textElementQuestionItem);
        this.item = textElementQuestionItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String label;
        int visibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextElementQuestionItem commandItem = this.item;
        // A null item gives a null label and visibility 0, which is View.VISIBLE, so the empty
        // view stays shown.
        if ((dirtyFlags & 3) == 0 || commandItem == null) {
            label = null;
            visibility = 0;
        } else {
            label = commandItem.getLabel();
            visibility = commandItem.getLabelVisibility();
        }
        if ((dirtyFlags & 3) != 0) {
            // Visibility is set before the text and font. setFontIfPresent also receives the
            // label, so it gets null when there is no item.
            this.textView.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
            ViewBindings.setFontIfPresent(this.textView, label);
        }
    }

    private SingleTextBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // fieldCount 1 makes room for the single item that setItem registers under id 0.
        super(component, view, 1, (TextView) views[0]);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
