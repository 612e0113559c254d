/*
 * Binds the profile form layout to SpinnerFormBinding4 and wires its submit button to a
 * SecurityQuestionsViewModel. setFormViewModel registers the model as observable local field 0,
 * stores it and sets bit 0; invalidateAll sets bit 1. executeBindings reattaches the save listener
 * when either bit is set, clearing it when the model is null, and applies the Roboto-Medium font
 * to the text view at slot 1 only when bit 1 is set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.viewmodel.SecurityQuestionsViewModel;

public class ProfileBinding3 extends SpinnerFormBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root view from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mRootView;
    /**
     * Text view from slot 1; it gets the custom font on each full invalidation.
     */
    @NonNull
    private final TextView mTextView;
    /**
     * Cached save listener, created the first time a non-null model is bound and then reused with
     * its model swapped.
     */
    @Nullable
    private EmailClickListener mCallback;

    /**
     * Bit 0 means the model was set or changed and bit 1 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 12 are found by view ID; slots 0 to 2 are the root, the text view and the
        // submit button.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.llMainContainer, 4);
        sViewsWithIds.put(R.id.tilEmail, 5);
        sViewsWithIds.put(R.id.etEmail, 6);
        sViewsWithIds.put(R.id.spinnerCC, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.llSecurityQuestions, 9);
        sViewsWithIds.put(R.id.appBar, 10);
        sViewsWithIds.put(R.id.pbLoading, 11);
        sViewsWithIds.put(R.id.llBottomContainer, 12);
    }

    public ProfileBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProfileBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                            @NonNull final Object[] bindings) {
        // The 1 reserves one observable local field for the form model.
        super(bindingComponent, root, 1
                , (UniToolbarView) bindings[10]
                , (Button) bindings[2]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[8]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (ContentLoadingProgressBar) bindings[11]
                , (NestedScrollView) bindings[3]
                , (AppCompatSpinner) bindings[7]
                , (TextInputLayout) bindings[5]
        );
        // The submit button comes from slot 2; its tag is cleared once it has been mapped.
        this.submitButton.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mTextView = (TextView) bindings[1];
        this.mTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 sets the form model; any other id returns false.
        if (88 == variableId) {
            setFormViewModel((SecurityQuestionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the form model registered in setFormViewModel, which is why the cast
        // matches.
        return this.onChangeModel((SecurityQuestionsViewModel) object, fieldId);
    }

    private boolean onChangeModel(@Nullable final SecurityQuestionsViewModel model, final int fieldId) {
        // A whole-object change sets bit 0 so the listener is rebound; other field ids do not.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setFormViewModel(@Nullable final SecurityQuestionsViewModel mFormViewModel) {
        // Moves the observer to the new model before storing it, so notifications from the old
        // model stop arriving.
        this.updateRegistration(0, mFormViewModel);
        this.mFormViewModel = mFormViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(88);
        // Schedules executeBindings, which attaches the listener for the new model.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A local copy, so the null check and setModel both see the same model.
        final SecurityQuestionsViewModel mFormViewModel = this.mFormViewModel;
        EmailClickListener torleLinViewModelOnSaveClickViewOnClickListener = null;
        // Example: after setFormViewModel the flags are 1, and 1 & 3 = 1, so the listener is
        // rebound, but the font step is skipped because 1 & 2 = 0.
        final long dirtyFlags2 = dirtyFlags & 3L;
        if (dirtyFlags2 != 0L && mFormViewModel != null) {
            EmailClickListener torleLinViewModelOnSaveClickViewOnClickListener2;
            if ((torleLinViewModelOnSaveClickViewOnClickListener2 = this.mCallback) == null) {
                torleLinViewModelOnSaveClickViewOnClickListener2 = new EmailClickListener();
                this.mCallback = torleLinViewModelOnSaveClickViewOnClickListener2;
            }
            torleLinViewModelOnSaveClickViewOnClickListener = torleLinViewModelOnSaveClickViewOnClickListener2.setModel(mFormViewModel);
        }
        if (dirtyFlags2 != 0L) {
            // Also runs for a null model, passing null and removing any earlier listener from the
            // button.
            this.submitButton.setOnClickListener(torleLinViewModelOnSaveClickViewOnClickListener);
        }
        // The font is applied only on a full invalidation, such as the constructor's first pass.
        if ((dirtyFlags & 2L) != 0L) {
            ViewBindings.setCustomFont(this.mTextView, "Roboto-Medium");
        }
    }


    /**
     * Holds the form model and forwards button clicks to its onSaveButtonClick.
     */
    public static class EmailClickListener implements View.OnClickListener {
        @Nullable
        private SecurityQuestionsViewModel mModel;

        public EmailClickListener setModel(@Nullable final SecurityQuestionsViewModel model) {
            this.mModel = model;
            // Returns null for a null model so the result can go to setOnClickListener directly.
            return (model == null) ? null : this;
        }


        public void onClick(final View arg0) {
            // executeBindings calls setModel only after checking the model for null, so a listener
            // it attached holds a model here.
            this.mModel.onSaveButtonClick(arg0);
        }
    }
}
