/*
 * Binds an inquiry row to an InquiryViewModel: an icon, a row layout, two text lines, and three
 * mark views that this class holds itself because the base has no fields for them. The model comes
 * through setRowViewModel or setVariable with id 88 and is observed as local field 0, so any
 * property it reports sets the single dirty bit. executeBindings snapshots and clears that bit
 * under the lock. When a model is present, it writes texts, background, visibilities and two click
 * listeners from it.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_inquiry to ImageRowBinding3. Slot 0 is the root; the views of the base take
 * slots 1 to 6 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag);
 * slots 7 to 9 are the unread, legal and flag marks, which the base has no fields for.
 */
public class AdapterInquiryBinding extends ImageRowBinding3 {
    /**
     * Final and set once in the constructor; only executeBindings changes their visibility
     * afterwards.
     */
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterInquiryBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: the root at 0 and the nine tagged views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterInquiryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.view.View) bindings[6]);
        this.iconImage.setTag(null);
        this.rowLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag stores this binding on the root after the child tags are cleared, and
        // invalidateAll then schedules the first bind.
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
        boolean variableSet = true;
        // Only id 88 is accepted; other ids return false.
        if (88 == variableId) {
            setRowViewModel((com.torlelin.f.q1.market.InquiryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRowViewModel(@Nullable com.torlelin.f.q1.market.InquiryViewModel rowViewModel) {
        // Registering the new model drops the observation of the previous one; null ends
        // observation.
        updateRegistration(0, rowViewModel);
        this.mRowViewModel = rowViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any fieldId on the model counts, so each reported property change rebinds the entire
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
            // Taking and clearing the flags in one locked step keeps a change flagged during the
            // view writes for the next pass.
            mDirtyFlags = 0;
        }
        // When the model is null, the guard below skips every write, so the views keep what the
        // previous model put there.
        com.torlelin.f.q1.market.InquiryViewModel rowViewModel = this.mRowViewModel;
        // the row shows the inquiry's domain and its buyer and time, opens the inquiry on a tap
        // and its contact menu from the icon; the unread, legal and flag marks show when they hold
        if ((dirtyFlags & 0x1L) != 0 && rowViewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, rowViewModel.getDomainName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, rowViewModel.getUpdatedLine());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rowLayout, rowViewModel.getBackground());
            // Each listener is a method reference bound to this pass's model, so a tap on the row
            // or the icon calls the model that was bound when the listener was set.
            this.rowLayout.setOnClickListener(rowViewModel::onOpenClick);
            this.iconImage.setVisibility(rowViewModel.getContactVisibility());
            this.iconImage.setOnClickListener(rowViewModel::showPopupMenu);
            this.mboundView7.setVisibility(rowViewModel.getUnreadVisibility());
            this.mboundView8.setVisibility(rowViewModel.getLegalVisibility());
            this.mboundView9.setVisibility(rowViewModel.getFlaggedVisibility());
        }
    }
}
