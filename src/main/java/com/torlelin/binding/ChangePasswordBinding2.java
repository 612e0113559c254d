/*
 * Binds a change-password form to a ChangePasswordPresenter. The constructors map the view tree
 * into an 11-slot array and pass the typed views to FormTextInputBinding; setViewModel stores the
 * presenter and marks a dirty bit. When the framework later calls executeBindings, the dirty bits
 * decide whether the save button's click listener is rebuilt around the current presenter.
 * pendingFlags is shared by every method and is only touched inside synchronized(this), so bits
 * set by setViewModel or invalidateAll are not lost during a binding pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class ChangePasswordBinding2 extends FormTextInputBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 are absent here, so mapBindings
     * fills them from the layout's binding tags instead of ids.
     */
    private static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.llMainContainer, 2);
        viewIdIndex.put(R.id.tilCurrentPassword, 3);
        viewIdIndex.put(R.id.etCurrentPassword, 4);
        viewIdIndex.put(R.id.tilNewPassword, 5);
        viewIdIndex.put(R.id.etNewPassword, 6);
        viewIdIndex.put(R.id.tilRetypePassword, 7);
        viewIdIndex.put(R.id.etRetypePassword, 8);
        viewIdIndex.put(R.id.appBar, 9);
        viewIdIndex.put(R.id.llBottomContainer, 10);
    }
    // listeners
    private ViewModelClickListener clickListener;
    // pending binding flags
    private long pendingFlags = -1L;

    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includeLayouts, viewIdIndex));
    }
    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[9]
            , (Button) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[7]
            );
        // Clears the binding tags on the two views that were located by tag, once mapping is done.
        this.saveButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(com.torlelin.presenter.ChangePasswordPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.pendingFlags |= 0x1L;
        }
        // Notifies observers of property id 88, the same id that setVariable routes here.
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a full rebind replaces any finer bits; 0x2 still falls
            // inside the 0x3 mask that executeBindings checks.
            this.pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is accepted; any other id returns false so the caller can treat the variable
        // as unknown.
        if (88 == variableId) {
            setViewModel((com.torlelin.presenter.ChangePasswordPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so bits set while the pass runs are
            // kept for the next pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        ViewModelClickListener viewModelClickListener = null;
        com.torlelin.presenter.ChangePasswordPresenter viewModel = this.viewModel;
        // Either bit rebuilds the listener; with a null presenter viewModelClickListener stays
        // null, and the setOnClickListener call below removes any handler from the save button.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::onSaveButtonClick
                if (this.clickListener == null) {
                    // One listener is created lazily and reused; each rebind only swaps the
                    // presenter it calls.
                    this.clickListener = new ViewModelClickListener();
                }
                viewModelClickListener = this.clickListener.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.saveButton.setOnClickListener(viewModelClickListener);
        }
    }
    // callback impls
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.ChangePasswordPresenter value;
        public ViewModelClickListener withViewModel(com.torlelin.presenter.ChangePasswordPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveButtonClick(arg0);
        }
    }
}
