/*
 * Maps a contact-details layout of 35 views into fields of ScrollableFormBinding and keeps a
 * dirty-flag record, but binds no values: executeBindings only clears the flags. One observed
 * field slot is declared. A whole-object change of the BrokerContactPresenter2 in that slot sets
 * bit 0x1, and invalidateAll sets the full-rebind bit 0x2. hasPendingBindings reports work from
 * either bit until the next pass, and setVariable stores nothing.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ContactInfoBinding extends ScrollableFormBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 34 are filled from these ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvAddPhone, 2);
        sViewsWithIds.put(R.id.rlCall, 3);
        sViewsWithIds.put(R.id.tvPhone, 4);
        sViewsWithIds.put(R.id.tvPhoneNumber, 5);
        sViewsWithIds.put(R.id.ivCall, 6);
        sViewsWithIds.put(R.id.rlContact, 7);
        sViewsWithIds.put(R.id.tvContact, 8);
        sViewsWithIds.put(R.id.tvContactEmail, 9);
        sViewsWithIds.put(R.id.ivMessage, 10);
        sViewsWithIds.put(R.id.ivEdit, 11);
        sViewsWithIds.put(R.id.rlSkype, 12);
        sViewsWithIds.put(R.id.tvSkype, 13);
        sViewsWithIds.put(R.id.tvSkypeName, 14);
        sViewsWithIds.put(R.id.ivSkype, 15);
        sViewsWithIds.put(R.id.llInquiries, 16);
        sViewsWithIds.put(R.id.rlInquiriesByEmail, 17);
        sViewsWithIds.put(R.id.tvInquiriesByEmailCount, 18);
        sViewsWithIds.put(R.id.rlInquiriesByIpCount, 19);
        sViewsWithIds.put(R.id.tvInquiriesByIpCount, 20);
        sViewsWithIds.put(R.id.tvGoogle, 21);
        sViewsWithIds.put(R.id.tvFacebook, 22);
        sViewsWithIds.put(R.id.tvLinkedIn, 23);
        sViewsWithIds.put(R.id.tvVisit, 24);
        sViewsWithIds.put(R.id.tvGoogleEmail, 25);
        sViewsWithIds.put(R.id.tvFacebookEmail, 26);
        sViewsWithIds.put(R.id.tvGooglePhone, 27);
        sViewsWithIds.put(R.id.tvLocation, 28);
        sViewsWithIds.put(R.id.rlHeader, 29);
        sViewsWithIds.put(R.id.ivAvatar, 30);
        sViewsWithIds.put(R.id.tvName, 31);
        sViewsWithIds.put(R.id.tvSubtitle, 32);
        sViewsWithIds.put(R.id.viewShadow, 33);
        sViewsWithIds.put(R.id.appBar, 34);
    }

    // views
    private final RelativeLayout mRootView;

    public ContactInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 35 entries; the private constructor casts each slot to a fixed view type,
        // so the ids and indices here must stay aligned with those casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ContactInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, which onFieldChange treats as a
        // BrokerContactPresenter2.
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[34]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[24]
                , (android.view.View) bindings[33]
        );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root after mapping.
        this.mRootView.setTag(null);
        // Records this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit 0x2 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding a pending 0x1; nothing in executeBindings
            // depends on either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction, invalidateAll or a formState change, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables are declared; the method reports true for any id and ignores the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast assumes slot 0 holds a BrokerContactPresenter2; any other object there
                // throws ClassCastException.
                return onChangeFormState((com.torlelin.presenter.market.BrokerContactPresenter2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFormState(com.torlelin.presenter.market.BrokerContactPresenter2 FormState, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized (this) {
                // Marks formState as changed; the only effect is a pending pass that clears the
                // flag again.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Per-field changes are not handled and leave the flags as they were.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock; no view is updated, so every mapped view keeps
        // what its layout set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formState
        flag 1 (0x2L): full rebind
    */
}
