/*
 * Binds a KeyQuestionItem to a layout holding a container, a status text and a spinner.
 * setViewModel or invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * later takes and clears those bits and copies the item's visibility and label text into the
 * views. The flags are read and written only inside synchronized blocks, so a change arriving
 * during a bind sets fresh bits and causes another pass. Example: setViewModel(item) sets bit 0x1,
 * executeBindings sees (0x1 & 0x3) != 0 and applies item.getVisibility() to the container.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.R;
import com.torlelin.viewmodel.KeyQuestionItem;

public class SpinnerBinding2 extends SpinnerBinding {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the view with the spinner ID into slot 2 of the bindings array that mapBindings
        // returns.
        sViewsWithIds.put(R.id.spinner, 2);
    }

    // views
    private final LinearLayout container;
    /**
     * container and statusText come from slots 0 and 1 of that array; the spinner field from slot
     * 2 is held by the superclass.
     */
    private final TextView statusText;

    // ------------------------------------------
    // bit 0x1: view model changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public SpinnerBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and fills a three-slot array, which the private
        // constructor casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpinnerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which setViewModel registers the view model in.
        super(bindingComponent, root, 1 /* localFieldCount */
            , (AppCompatSpinner) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read, leaving the view's tag free once the view is mapped.
        this.container.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views reflect the view
        // model, or the defaults when it is null.
        invalidateAll();
    }

    // ------------------------------------------

    private boolean onViewModelChanged(KeyQuestionItem viewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the binding dirty; any other
        // property id returns false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial 0x2, counts as pending.
            if (mDirtyFlags != 0) {

                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x2 already stands for everything; executeBindings
            // checks 0x3, so either bit refreshes all views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is routed to setViewModel; any other id returns false, and a value of the
        // wrong type makes the cast throw.
        if (88 == variableId) {
            setViewModel((KeyQuestionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers, so other ids fall through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((KeyQuestionItem) object, fieldId);

        }
        return false;
    }

    @Override
    public void setViewModel(KeyQuestionItem viewModel) {
        // Moves the change listener from the previous object in slot 0 to the new one; null leaves
        // the slot unobserved.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 88 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and zeroes them under the lock, so bits set by another thread after
            // this point start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelLabelText = null;
        // Starts at 0, the value of View.VISIBLE, so a null view model leaves the container shown
        // and the text set to null.
        int labelVisibility = 0;
        KeyQuestionItem viewModel = this.viewModel;

        // Either bit, 0x1 for a new view model or 0x2 for invalidateAll, means the item's values
        // must be read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                labelVisibility = viewModel.getVisibility();
                viewModelLabelText = viewModel.getLabelText();
            }
        }

        // Views are written only when a bit was set, so a bind with no dirty bits leaves them
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.statusText, viewModelLabelText);
        }
    }
}
