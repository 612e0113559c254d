/*
 * Binds a server row to an observable DomainTransferViewModel. setModel registers the model as
 * observed field 0, and its property notifications set dirty bits that executeBindings uses to
 * refresh only the affected views. Bit 0x1 means the model was replaced or changed as a whole, bit
 * 0x2 means property 62 changed, and bit 0x4 means a full invalidation. The styled domain text and
 * the remove listener follow bits 0x1 and 0x4, while the price text follows all three bits. The
 * flags are shared between setters, change callbacks and executeBindings, and are guarded by the
 * instance lock.
 */
package com.torlelin.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.DomainTransferViewModel;

public class ServerRowBinding extends ImageButtonBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this row carries a binding tag and none is found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    // listener holders
    @Nullable
    private ServerRowBinding.ServerClickListener mClickListener;
    /**
     * Private text view at slot 1 that shows the model's styled domain.
     */
    @NonNull
    private final android.widget.TextView mNameView;

    private long mDirtyFlags = -1L;

    public ServerRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 tagged slots: the root, the name text, the label and the icon
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ServerRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which setModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconButton.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mNameView = (android.widget.TextView) bindings[1];
        this.mNameView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 alone. Both masks in executeBindings include it, so every view is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setModel((DomainTransferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other id returns false and nothing
                // is marked dirty.
                return onViewModelChanged((DomainTransferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(DomainTransferViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // field id 0 means every property of the model changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 62 sets only 0x2, which refreshes the price text but not the domain text or
            // the listener.
            case 62: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Unhandled property ids return false, telling the caller that no rebind is needed.
        return false;
    }

    // Listener Stub Implementations
    public static class ServerClickListener implements android.view.View.OnClickListener{
        private DomainTransferViewModel model;

        public ServerClickListener wrapModel(DomainTransferViewModel model) {
            this.model = model;
            // A null model yields a null listener, so the icon button's listener is removed.
            return this.model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onRemoveClick(arg0);
        }
    }

    @Override
    public void setModel(@Nullable DomainTransferViewModel Model) {
        // Registers the new model as field 0 before storing it. updateRegistration drops the
        // listener on the previous model, so notifications from a replaced model no longer reach
        // this binding.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps notifications that arrive during the bind
            // for the next pass.
            mDirtyFlags = 0;
        }
        ServerRowBinding.ServerClickListener modelVmRemoveAndroidViewViewView = null;
        com.torlelin.model.detail.DomainTransferViewModel model = this.model;
        String modelPriceText = null;
        SpannableString modelStyledDomain = null;

        // Example: a property 62 notification gives flags 0x2. Since 0x2 & 0x7 is nonzero the
        // block runs, but 0x2 & 0x5 is zero, so the domain text and listener are skipped and only
        // getPriceText is read.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0 && model != null) {
                    // read model.getStyledDomain()
                    modelStyledDomain = model.getStyledDomain();
                    // read model::onRemoveClick
                    modelVmRemoveAndroidViewViewView = (((mClickListener == null) ? (mClickListener = new ServerRowBinding.ServerClickListener()) : mClickListener)).wrapModel(model);
                }
                // Read on any of the three bits, since 0x7 covers all of them.
                if (model != null) {
                    // read model.getPriceText()
                    modelPriceText = model.getPriceText();
                }
        }
        // With a null model both values are null, so the domain text is cleared and the listener
        // removed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconButton.setOnClickListener(modelVmRemoveAndroidViewViewView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, modelStyledDomain);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, modelPriceText);
        }
    }
}
