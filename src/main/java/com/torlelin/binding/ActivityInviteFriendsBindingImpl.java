/*
 * Builds the invite-friends binding from an inflated view tree, mapping ten views with ids into
 * slots 1 to 10 and the root into slot 0. The private constructor casts each slot to its view type
 * and passes it to the base. invalidateAll then schedules a single pass. No variables or
 * observable fields exist, so every pass just resets mDirtyFlags to 0.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

/**
 * Binds layout activity_invite_friends to ActivityInviteFriendsBinding: slot 0 is the root, and each
 * view with an id takes the slot that sViewsWithIds gives it.
 */
public class ActivityInviteFriendsBindingImpl extends ActivityInviteFriendsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must equal the index cast in the private constructor; for example
        // R.id.cbSelectAll maps to slot 5, which is cast to CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvPromoDesc, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.cbSelectAll, 5);
        sViewsWithIds.put(R.id.viewError, 6);
        sViewsWithIds.put(R.id.rvContacts, 7);
        sViewsWithIds.put(R.id.llBottomContainer, 8);
        sViewsWithIds.put(R.id.tvChat, 9);
        sViewsWithIds.put(R.id.btSend, 10);
    }
    /**
     * All bits set (-1) until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityInviteFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size of 11 is the root slot plus the ten id slots.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityInviteFriendsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts run in slot order and match the base constructor's parameter order. Slots 3 and 9
        // are both TextViews, so swapping them would compile but bind tvPromoDesc and tvChat to
        // each other's views.
        super(bindingComponent, root, 0,
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (com.torlelin.view.custom.UniToolbarView) bindings[2],
                (android.widget.TextView) bindings[3],
                (com.torlelin.view.custom.SearchBarView) bindings[4],
                (android.widget.CheckBox) bindings[5],
                (com.torlelin.view.custom.ViewError) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.Button) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // setRootTag records this binding on the root view after its tag was cleared, so the root
        // can map back to this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it right away; several
        // invalidations before the pass collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that the writers use, so it sees either the set flag or
            // the cleared one, never a torn update.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because the binding has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so nothing registers for changes and this never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flags and leaves the views as inflated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
