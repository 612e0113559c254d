/*
 * Binds a card with two images and a text line to one PostboardItemViewModel. setItem, or
 * setVariable with id 88, observes the item as field 0 and sets dirty bit 1. A whole-item change
 * notice sets the same bit through onFieldChange. executeBindings runs its updates when bit 1 or
 * bit 2 is set: it loads both images through ViewBindings and sets the text from getDisplayDomain.
 * Flags are read and cleared under the object lock, so a change made during a pass leaves a bit
 * for the next pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.postboard.editor.PostboardItemViewModel;

public class CardItemBinding3 extends CardItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Only relative_layout is looked up by id, at slot 4 of the five slots.
        sViewsWithIds.put(R.id.relative_layout, 4);
    }

    public CardItemBinding3(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks bit 1. A notice for any single property returns false and schedules no
     * pass.
     */
    private boolean onChangeItem(PostboardItemViewModel postboardItemViewModel, int fieldId) {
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
            // 2 is the full-rebind bit and 1 means the item changed. executeBindings reacts to
            // either through mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((PostboardItemViewModel) variable);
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
        return onChangeItem((PostboardItemViewModel) obj, fieldId);
    }

    @Override
    public void setItem(PostboardItemViewModel postboardItemViewModel) {
        // Registering under local id 0 replaces the registration held for any earlier item, so
        // only the current item can mark this binding dirty.
        updateRegistration(0, postboardItemViewModel);
        // The item is stored before bit 1 is set, so the next executeBindings pass reads the new
        // item.
        this.item = postboardItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(88);
        // notifyPropertyChanged(88) informs listeners on this binding itself. requestRebind then
        // schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        CharSequence charSequence;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PostboardItemViewModel postboardItemViewModel = this.item;
        // With a null item the text becomes null, but both image calls still run and receive the
        // null item.
        if ((dirtyFlags & 3) == 0 || postboardItemViewModel == null) {
            charSequence = null;
        } else {
            charSequence = postboardItemViewModel.getDisplayDomain();
        }
        // Example: invalidateAll leaves the flags at 2, and 2 & 3 = 2, so every view refreshes.
        // After a pass the flags are 0, and a later pass with no bits set touches no view.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.loadAuthenticatedAvatar(this.ivLeftImage, postboardItemViewModel);
            ViewBindings.loadAuthenticatedImage(this.ivRightImage, postboardItemViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, charSequence);
        }
    }

    private CardItemBinding3(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, 1, (CardView) views[0], (ImageView) views[3], (ImageView) views[1], (RelativeLayout) views[4], (TextView) views[2]);
        this.cardView.setTag(null);
        this.ivLeftImage.setTag(null);
        this.ivRightImage.setTag(null);
        this.tvText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
