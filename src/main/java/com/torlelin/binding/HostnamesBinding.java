/*
 * Connects a NameServerSelectPresenter to the Reset and Apply buttons of the name-server screen,
 * on top of the views that ListProgressBinding holds. The constructor maps ten tagged views,
 * passes seven to the base, keeps the two buttons and then marks everything dirty. setItem or
 * setVariable stores the presenter and sets bit 0x1 of mDirtyFlags, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, wraps the
 * presenter in the two cached listener objects and attaches them. The presenter is also observed,
 * so a whole-object change reported by it marks the binding dirty again.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_name_servers to ListProgressBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 7 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 * Slots 8 and 9 are the bottom bar's Reset and Apply buttons, views of this binding only.
 */
public class HostnamesBinding extends ListProgressBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    /**
     * Created on first need and reused on every later rebind, so a rebind swaps the presenter
     * inside the same listener objects instead of allocating new ones.
     */
    private OnClickListenerImpl mItemOnResetClick;
    private OnClickListenerImpl1 mItemOnApplyClick;
    /**
     * Bit 0x1 means the presenter changed and 0x2 means a full rebind was requested. Starting at
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets a defined value.
     */
    private long mDirtyFlags = -1;

    public HostnamesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HostnamesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and that one slot, index 0, is filled by
        // the presenter in setItem.
        super(bindingComponent, root, 1, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2], (android.widget.LinearLayout) bindings[3],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[4],
                (android.widget.RelativeLayout) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (android.view.View) bindings[7]);
        this.mboundView8 = (android.widget.Button) bindings[8];
        // Clears the "binding_8" tag that mapBindings found this button by, leaving the view
        // untagged. The same is done for slot 9 below.
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. 0x2 alone still passes the 0x3 test
            // in executeBindings, so both listeners are reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the only id this binding accepts, and it is the same id setItem reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not set here.
        if (88 == variableId) {
            setItem((com.torlelin.presenter.NameServerSelectPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torlelin.presenter.NameServerSelectPresenter item) {
        // Registers the presenter as observed local field 0, which is what lets onFieldChange be
        // called for it.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported for the whole object counts. A single-property change returns
        // false and schedules no rebind.
        if (localFieldId == 0 && fieldId == com.torlelin.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so both listeners are built from the same
        // presenter.
        com.torlelin.presenter.NameServerSelectPresenter item = this.item;
        android.view.View.OnClickListener itemOnResetClick = null;
        android.view.View.OnClickListener itemOnApplyClick = null;
        // Example: right after construction the flags are 0x2, and a later setItem makes them 0x3.
        // Either way the test passes, and mDirtyFlags is already back to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no presenter both listeners stay null, so the buttons lose any earlier click
            // handler.
            if (item != null) {
                // read item::onResetClick and item::onApplyClick
                itemOnResetClick = ((mItemOnResetClick == null) ? (mItemOnResetClick = new OnClickListenerImpl()) : mItemOnResetClick).setValue(item);
                itemOnApplyClick = ((mItemOnApplyClick == null) ? (mItemOnApplyClick = new OnClickListenerImpl1()) : mItemOnApplyClick).setValue(item);
            }
            this.mboundView8.setOnClickListener(itemOnResetClick);
            this.mboundView9.setOnClickListener(itemOnApplyClick);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.torlelin.presenter.NameServerSelectPresenter value;

        public OnClickListenerImpl setValue(com.torlelin.presenter.NameServerSelectPresenter value) {
            this.value = value;
            // Returning null for a null presenter makes the caller attach no listener at all,
            // rather than one whose value is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.torlelin.presenter.NameServerSelectPresenter value;

        public OnClickListenerImpl1 setValue(com.torlelin.presenter.NameServerSelectPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplyClick(arg0);
        }
    }
}
