/*
 * Binds a list layout to one ContactUpdatePresenter variable, whose only visible effect is the
 * click listener on a button. setModel, or setVariable with id 88, stores the presenter, observes
 * it as local field 0, sets bit 0x1 and requests a rebind. executeBindings then wires the button
 * to a reused AddressClickListener, which forwards clicks to the presenter's onSaveClicked. A null
 * presenter leaves the button with no listener.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;
import com.torlelin.presenter.ContactUpdatePresenter;

public class AddressesBindingImpl extends RecyclerBinding4 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps four layout ids to slots 2 to 5. The constructor reads slot 0, the coordinator
        // root, and slot 1, the button, without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvAddresses, 2);
        sViewsWithIds.put(R.id.llBottomContainer, 3);
        sViewsWithIds.put(R.id.llEmpty, 4);
        sViewsWithIds.put(R.id.appBar, 5);
    }
    /**
     * Created the first time a non-null presenter is bound, then reused, with its target swapped
     * on each bind.
     */
    private AddressClickListener mAddressClickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AddressesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddressesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the presenter, which setModel registers as id 0.
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.buttonsContainer.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2. executeBindings treats a full rebind like a model change, because
            // both bits fall in the mask 0x3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the same id that setModel announces with notifyPropertyChanged.
        if (88 == variableId) {
            setModel((ContactUpdatePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ContactUpdatePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ContactUpdatePresenter Data, int fieldId) {
        // Only field id 0 marks the presenter dirty. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(ContactUpdatePresenter model) {
        // Points local field 0 at the new presenter, so its later change notices arrive in
        // onChangeData.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the variable under id 88 changed, before the rebind
        // is requested.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactUpdatePresenter model = this.model;
        // Stays null when the presenter is null, so the button loses any earlier listener.
        AddressClickListener addressClickListenerSetAddressAndroidViewViewOnClickListener = null;

        // 0x1: model changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // Reuses one listener object. setAddress returns it only for a non-null
                    // presenter, so the button gets either a working listener or null.
                    addressClickListenerSetAddressAndroidViewViewOnClickListener = (((mAddressClickListener == null) ? (mAddressClickListener = new AddressClickListener()) : mAddressClickListener).setAddress(model));
                }
        }
        // The mask 0x3 covers both a model change (0x1) and a full rebind (0x2). For example,
        // flags 0x2 give 0x2 & 0x3 = 2, so the listener is set again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonsContainer.setOnClickListener(addressClickListenerSetAddressAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AddressClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are sent to, replaced on every bind.
         */
        private ContactUpdatePresenter address;

        public AddressClickListener setAddress(ContactUpdatePresenter address) {
            this.address = address;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return address == null ? null : this;
        }


        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with its view, to the presenter's onSaveClicked.
            this.address.onSaveClicked(view);
        }
    }
}
