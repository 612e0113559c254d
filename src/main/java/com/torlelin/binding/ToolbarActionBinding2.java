/*
 * Binds a screen whose toolbar title and save button come from a DnsRecordPresenter. setModel, or
 * setVariable with id 88, registers the presenter as observable slot 0, stores it, sets flag 0x1
 * and asks for a rebind; observable changes with field id 0 set the same flag. executeBindings
 * then reads the title and installs a reused ToolbarClickListener that forwards save clicks to the
 * presenter. invalidateAll uses flag 0x2, so either bit triggers a refresh of both views.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ToolbarActionBinding2 extends ToolbarScrollBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 to 6 have IDs. The views at slots 0 to 2 are found through their
        // data-binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.llMainContainer, 4);
        sViewsWithIds.put(R.id.llFields, 5);
        sViewsWithIds.put(R.id.llBottomContainer, 6);
    }
    // variables
    private com.torlelin.binding.ToolbarActionBinding2.ToolbarClickListener clickListener;

    public ToolbarActionBinding2(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarActionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.toolbar.setTag(null);
        this.saveButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(com.torlelin.presenter.DnsRecordPresenter Model) {
        // Registers the presenter as local field 0 so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 88 is the same variable id that setVariable matches.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setModel((com.torlelin.presenter.DnsRecordPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.torlelin.presenter.DnsRecordPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.torlelin.presenter.DnsRecordPresenter Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock so a change arriving mid-bind stays
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleText = null;
        com.torlelin.binding.ToolbarActionBinding2.ToolbarClickListener viewModelOnSaveButtonClickAndroidViewViewOnClickListener = null;
        com.torlelin.presenter.DnsRecordPresenter viewModel = model;

        // The mask 0x3 combines the model flag and the invalidation flag. For example, right after
        // construction the flags are 0x2, setModel ORs in 0x1 to make 0x3, and a later observable
        // change sets only 0x1; each of these passes the test.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both locals stay null, so the toolbar title becomes null
                // and the save button loses its click listener. Otherwise a single listener is
                // created on first use, reused on later binds, and repointed at the current
                // presenter by setValue.
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                    // read viewModel::onSaveButtonClick
                    viewModelOnSaveButtonClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new com.torlelin.binding.ToolbarActionBinding2.ToolbarClickListener()) : clickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated whenever either flag is set, even if only one value changed.
            this.toolbar.setTitle(viewModelTitleText);
            this.saveButton.setOnClickListener(viewModelOnSaveButtonClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ToolbarClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the presenter most recently given to setValue; onClick forwards to it.
         */
        private com.torlelin.presenter.DnsRecordPresenter value;
        public ToolbarClickListener setValue(com.torlelin.presenter.DnsRecordPresenter value) {
            this.value = value;
            // Returning null for a null presenter means no listener gets installed, so onClick is
            // not reached through the binding with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever this listener was installed through setValue with a
            // presenter.
            this.value.onSaveButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
