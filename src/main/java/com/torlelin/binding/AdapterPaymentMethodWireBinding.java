/*
 * Fills a wire-transfer payment-method row from a WireTransferViewModel: the icon, the type name
 * and the checked state of the primary radio. Both the row and the radio are wired to
 * togglePrimary. The model is observed through slot 0, so a change it reports and a new model from
 * setViewModel both set bit 0x1. invalidateAll uses that same bit. executeBindings takes and
 * clears the mask under the lock and rebinds all values when the bit is set and a model is
 * present.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_payment_method_wire. Slot 0 is the root; its views take slots 1 to 3, each
 * tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterPaymentMethodWireBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * After the constructor's invalidateAll replaces -1, 0x1 is the only bit this class ever
     * writes.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.RadioButton primaryRadio;

    public AdapterPaymentMethodWireBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root at 0, the icon at 1, the type text at 2 and the radio at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterPaymentMethodWireBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One observed field, slot 0, which holds the view model once setViewModel registers it.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.typeText = (android.widget.TextView) bindings[2];
        this.typeText.setTag(null);
        this.primaryRadio = (android.widget.RadioButton) bindings[3];
        this.primaryRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Nullable
    private com.torlelin.viewmodel.WireTransferViewModel mViewModel;

    public void setViewModel(@Nullable com.torlelin.viewmodel.WireTransferViewModel viewModel) {
        // Observing the new model first lets its later change notifications reach onFieldChange
        // with id 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.torlelin.viewmodel.WireTransferViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every notification from the observed model reuses bit 0x1, so each one rebinds the whole
        // row.
        if (localFieldId == 0) {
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
            // Clearing inside the lock pairs with the setters' locked OR, so a bit set during
            // binding survives for the next pass.
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.WireTransferViewModel viewModel = mViewModel;
        // the wire transfer row: its icon and type; the radio and the tap make it the one chosen
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModel.getIcon());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, viewModel.getTypeName());
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.primaryRadio, viewModel.isPrimary());
            // Row and radio share togglePrimary, so a tap on either goes to one handler; the
            // radio's shown state comes only from isPrimary on the next rebind.
            this.rootLayout.setOnClickListener(viewModel::togglePrimary);
            this.primaryRadio.setOnClickListener(viewModel::togglePrimary);
        }
    }
}
