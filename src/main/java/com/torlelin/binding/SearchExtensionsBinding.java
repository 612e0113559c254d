/*
 * Binds the extension search screen and wires its action button to an ExtensionFilterViewModel.
 * setViewModel is reached directly or through setVariable with id 88. It observes the model as
 * local field 0, stores it, sets dirty bit 0x1 and requests a rebind. executeBindings acts
 * whenever bit 0x1 or the full-refresh bit 0x2 is set. It gives the button a click listener that
 * forwards to the model's onApplyClick, or no listener when the model is null. When the model
 * reports a change to all properties, bit 0x1 is set again and the same rebind follows.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.viewmodel.ExtensionFilterViewModel;

public class SearchExtensionsBinding extends SearchListBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.rvExtensions, 4);
        sViewsWithIds.put(R.id.pbLoading, 5);
        sViewsWithIds.put(R.id.llBottomContainer, 6);
    }
    /**
     * Reused across rebinds and retargeted with setValue, so a new model does not allocate a new
     * listener.
     */
    private OnClickListenerImpl mOnClickListener;
    private long mDirtyFlags = -1L;

    public SearchExtensionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchExtensionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                    @Nullable Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[2]
                , (android.widget.Button) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.torlelin.view.custom.SearchBarView) bindings[3]
        );
        // Slot 1 has no entry in sViewsWithIds and is found by its tag alone; the tags mapBindings
        // used are cleared here once the views are mapped.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the id this binding uses for the view model, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (88 == variableId) {
            setViewModel((com.torlelin.viewmodel.ExtensionFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.torlelin.viewmodel.ExtensionFilterViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtensionFilterViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnApplyClickApply = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so the listener is
        // rebuilt. After invalidateAll they are 0x2, and 0x2 & 0x3 is 2, so it is rebuilt too.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel::onApplyClick(Apply)
                viewModelOnApplyClickApply = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null, as happens when viewModel is null, removes any listener set on an
            // earlier rebind.
            this.actionButton.setOnClickListener(viewModelOnApplyClickApply);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.torlelin.viewmodel.ExtensionFilterViewModel value;

        public OnClickListenerImpl setValue(com.torlelin.viewmodel.ExtensionFilterViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener; onClick
            // dereferences value, and executeBindings calls setValue only with a non-null model.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplyClick(arg0);
        }
    }

    private boolean onChangeViewModel(com.torlelin.viewmodel.ExtensionFilterViewModel ExtensionFilterViewModel, int fieldId) {
        if (fieldId == com.torlelin.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.ExtensionFilterViewModel viewModel) {
        // Moves observation of local field 0 to the new model, so changes from a previous model no
        // longer reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
}
