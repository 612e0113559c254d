/*
 * Binds a LinearLayout container and a text view to an IssuesAtRegistrarItem, showing its
 * description. setItem, or setVariable with id 88, observes the item as field 0 and sets dirty bit
 * 1, while invalidateAll sets bit 2. executeBindings sets the text whenever either bit is set. It
 * passes the fixed font name to ViewBindings.setCustomFont only on bit 2, so a new item does not
 * reapply the font.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.manager.ViewBindings;
import com.torlelin.transfer.actions.IssuesAtRegistrarItem;

public class TitleBinding extends ListContainerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    /**
     * The text view from slot 1 is kept here because the parent constructor receives only the
     * container from slot 0.
     */
    private final TextView valueView;

    public TitleBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 counts. A notice for any single property returns false and does not refresh
     * the description.
     */
    private boolean onChangeItem(IssuesAtRegistrarItem issuesAtRegistrarItem, int fieldId) {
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((IssuesAtRegistrarItem) variable);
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
        return onChangeItem((IssuesAtRegistrarItem) obj, fieldId);
    }

    @Override
    public void setItem(IssuesAtRegistrarItem issuesAtRegistrarItem) {
        updateRegistration(0, issuesAtRegistrarItem);
        this.item = issuesAtRegistrarItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String description;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IssuesAtRegistrarItem issuesAtRegistrarItem = this.item;
        // Example: after setItem the flags are 1. Since 1 & 3 = 1, the description is reread, and
        // since 1 & 2 = 0, the font call is skipped.
        if ((dirtyFlags & 3) == 0 || issuesAtRegistrarItem == null) {
            description = null;
        } else {
            description = issuesAtRegistrarItem.getDescription();
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, description);
        }
        if ((dirtyFlags & 2) != 0) {
            ViewBindings.setCustomFont(this.valueView, "Roboto-Medium");
        }
    }

    private TitleBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // fieldCount 1 leaves room for the one registration that setItem makes.
        super(component, view, 1, (LinearLayout) views[0]);
        this.issuesContainer.setTag(null);
        this.valueView = (TextView) views[1];
        this.valueView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
