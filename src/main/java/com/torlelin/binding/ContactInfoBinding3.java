/*
 * Concrete binding for a contact-detail screen with a toolbar, name, call, email and Skype rows.
 * The constructor resolves 18 view slots, passes them to the superclass and forces a first full
 * bind. A single observed presenter, stored in the inherited mDetailViewModel, feeds only the
 * avatar image. setDetailViewModel registers the presenter and sets a dirty bit. executeBindings
 * later reads the broker key under the lock and loads the avatar.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.market.BrokerContactPresenter2;

public class ContactInfoBinding3 extends ToolbarRelativeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout view ids to slot indices in the bindings array. Slots 0 and 1 are absent here,
     * so mapBindings fills them from the layout's binding tags instead.
     */
    private static final SparseIntArray viewIds;

    // 0x1L: detailViewModel changed, 0x2L: full rebind
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rlHeader, 2);
        viewIds.put(R.id.tvName, 3);
        viewIds.put(R.id.tvPosition, 4);
        viewIds.put(R.id.rlCall, 5);
        viewIds.put(R.id.tvPhone, 6);
        viewIds.put(R.id.tvPhoneNumber, 7);
        viewIds.put(R.id.ivCall, 8);
        viewIds.put(R.id.rlContact, 9);
        viewIds.put(R.id.tvContact, 10);
        viewIds.put(R.id.tvContactEmail, 11);
        viewIds.put(R.id.ivMessage, 12);
        viewIds.put(R.id.rlSkype, 13);
        viewIds.put(R.id.tvSkype, 14);
        viewIds.put(R.id.tvSkypeName, 15);
        viewIds.put(R.id.ivSkype, 16);
        viewIds.put(R.id.appBar, 17);
    }

    public ContactInfoBinding3(DataBindingComponent bindingComponent, View root) {
        // 18 is the bindings array size: slot 0 is the root, slot 1 is the tagged icon image, and
        // slots 2 to 17 come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
    }

    private ContactInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which updateRegistration later uses for
        // the presenter.
        super(bindingComponent, root, 1
                , (UniToolbarView) bindings[17]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
        );
        // Clearing the tags on the bound views is needed after mapBindings has used them to locate
        // those views.
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with the full-rebind bit 0x2 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, either a presenter change or a full rebind, means a bind pass is still
            // owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeContactModel(BrokerContactPresenter2 ContactModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the avatar dirty; any other property id is
        // ignored and reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted, and it is routed to setDetailViewModel; any other id
        // returns false so the caller knows it was not applied.
        if (88 == variableId) {
            setDetailViewModel((BrokerContactPresenter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactModel((BrokerContactPresenter2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDetailViewModel(BrokerContactPresenter2 DetailViewModel) {
        // Registers the presenter in observer slot 0 so that its change events reach
        // onFieldChange. Passing null just drops the registration.
        updateRegistration(0, DetailViewModel);
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String detailViewModelBrokerIdKey = null;
        BrokerContactPresenter2 mDetailViewModel = this.mDetailViewModel;

        // Mask 0x3 covers both bits. For example, after construction the snapshot is 0x2, and 0x2
        // & 0x3 is nonzero, so the key is read, or stays null if no presenter is set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mDetailViewModel != null) {
                detailViewModelBrokerIdKey = mDetailViewModel.getBrokerIdKey();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on either bit, so a null key is also passed when the presenter is null.
            ViewBindings.loadAvatar(this.iconImage, detailViewModelBrokerIdKey);
        }
    }
}
