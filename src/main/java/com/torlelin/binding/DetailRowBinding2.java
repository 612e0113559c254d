/*
 * Binds a form questions block to an observable view model. setItem registers the model, stores it
 * and marks the binding dirty, and a change that the model notifies sets the same dirty bit
 * through onFieldChange. executeBindings then copies visibility and text from the model into an
 * inner layout, a title and a body text. The dirty state is one bit guarded by the instance lock.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds layout view_form_questions to DetailRowBindingBase. Slot 0 is the root; the views of the
 * base take slots 1 to 1 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class DetailRowBinding2 extends DetailRowBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    /**
     * These three views stay private here; only the container is public, on the base.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView formText;

    public DetailRowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the container passed to the base, then the three private views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DetailRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setItem uses for the item.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[1]);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        this.formText = (android.widget.TextView) bindings[4];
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
        // Only this id is handled, the same id that setItem notifies; any other id returns false
        // and changes nothing.
        if (88 == variableId) {
            setItem((com.torlelin.viewmodel.RegistrationFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torlelin.viewmodel.RegistrationFormViewModel item) {
        // Registering at slot 0 replaces any listener on an earlier item, so the old model no
        // longer marks this binding dirty; a null item only removes the old listener.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a change the view model notifies redraws the views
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
            // The flags are read and cleared under the lock and the views are set outside it, so a
            // change that arrives mid-pass sets the bit again for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.RegistrationFormViewModel item = this.mItem;
        // With a null item every view keeps what it last showed.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            this.contentLayout.setVisibility(item.getContentVisibility());
            TextViewBindingAdapter.setText(this.titleText, item.getFormTitle());
            this.titleText.setVisibility(item.getTitleVisibility());
            TextViewBindingAdapter.setText(this.formText, item.getFormText());
            this.formText.setVisibility(item.getTextVisibility());
        }
    }
}
