/*
 * Binds a contact grid item layout to a BrokerContactPresenter and keeps its avatar image in step
 * with that presenter. The constructor maps the layout's views into an array, hands them to
 * GridItemBinding and calls invalidateAll, so the first pass binds everything. setViewModel,
 * reached directly or through setVariable, registers the presenter as observed local field 0,
 * marks it dirty and schedules a rebind. A whole-object change reported by that presenter marks it
 * dirty the same way through onFieldChange. executeBindings reads and clears the dirty bits under
 * the lock, then reloads the avatar from getAvatarUrl through ViewBindings.loadAvatar.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.presenter.market.BrokerContactPresenter;
import com.torlelin.view.custom.UniToolbarView;

public class ContactBinding extends GridItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view resource ids to slots in the bindings array. Slots 0 and 1 are absent, so those
     * two views are found by their binding tags instead.
     */
    private static final SparseIntArray VIEW_IDS;

    // views
    private final RelativeLayout mRlHeader;

    // variables
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(R.id.rlHeader, 2);
            VIEW_IDS.put(R.id.tvName, 3);
            VIEW_IDS.put(R.id.tvPosition, 4);
            VIEW_IDS.put(R.id.rlCall, 5);
            VIEW_IDS.put(R.id.tvPhone, 6);
            VIEW_IDS.put(R.id.tvPhoneNumber, 7);
            VIEW_IDS.put(R.id.ivCall, 8);
            VIEW_IDS.put(R.id.rlContact, 9);
            VIEW_IDS.put(R.id.tvContact, 10);
            VIEW_IDS.put(R.id.tvContactEmail, 11);
            VIEW_IDS.put(R.id.ivMessage, 12);
            VIEW_IDS.put(R.id.rlSkype, 13);
            VIEW_IDS.put(R.id.tvSkype, 14);
            VIEW_IDS.put(R.id.tvSkypeName, 15);
            VIEW_IDS.put(R.id.ivSkype, 16);
            VIEW_IDS.put(R.id.appBar, 17);
    }

    public ContactBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                          View root) {
        // mapBindings walks the view tree under root and fills an 18-slot array. The size must
        // exceed the highest slot used, which is 17 for appBar.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private ContactBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                           View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single presenter registered
        // at field 0 in setViewModel. The slots are cast in the order GridItemBinding's
        // constructor takes them, so a slot whose type changes in the layout fails here with a
        // cast error.
        super(dataBindingComponent, root, 1
            , (UniToolbarView) bindings[17]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
        );
        // Clears the binding tags on the tag-mapped views (slots 1 and 0) now that they are held
        // in fields.
        this.photoImage.setTag(null);
        this.mRlHeader = (RelativeLayout) bindings[0];
        this.mRlHeader.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first executeBindings loads the avatar even before any presenter is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means work is pending. This includes the initial -1, which covers
            // the span before invalidateAll runs in the constructor.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything". Assigning it drops any pending bit 1, which is
            // harmless because executeBindings tests both bits with one mask.
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 88 is the only one accepted. Any other id returns false to tell the caller
        // this layout has no such variable.
        if (88 == variableId) {
            setViewModel((BrokerContactPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the presenter registered in setViewModel. Any other field id
                // falls through to false, so no rebind is requested.
                return onChangeContactItem((BrokerContactPresenter) object, fieldId);
        }

        return false;
    }

    private boolean onChangeContactItem(BrokerContactPresenter ContactItem, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 marks the presenter as changed. Returning true tells the base class to
                // schedule executeBindings.
                this.mDirtyFlags |= (long) 1;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(BrokerContactPresenter ViewModel) {
        // Moves the change listener from any earlier presenter to this one at local field 0, so
        // only the current presenter can trigger onFieldChange.
        updateRegistration(0, ViewModel);
        this.selectedItem = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= (long) 1;
        }
        // Notifies with id 88, the same id setVariable accepts for this presenter.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change arriving while views are updated
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        java.lang.String avatarUrl = null;
        BrokerContactPresenter viewModel = this.selectedItem;


        // Mask 3 covers bit 1 (presenter set or changed) and bit 2 (invalidateAll). For example,
        // flags 2 with no presenter pass this test but leave avatarUrl null.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            avatarUrl = viewModel.getAvatarUrl();
        }


        if ((dirtyFlags & 3) != 0) {
                // Runs whenever either bit is set, even with a null presenter, so loadAvatar may
                // receive a null URL.
                ViewBindings.loadAvatar(this.photoImage, avatarUrl);
        }
    }

}
