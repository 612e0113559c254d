/*
 * Binds the forwarding screen and routes taps on three clickable rows to a FacebookLinkPresenter.
 * setPageViewModel registers the presenter as observable local field 0, stores it and sets bit 0;
 * invalidateAll sets bit 1. When either bit is set, executeBindings points the three cached click
 * listeners at the current presenter and attaches them to the rows, or detaches all three when the
 * presenter is null. A whole-object change notification from the presenter sets bit 0 again and
 * leads to the same rebinding.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.presenter.FacebookLinkPresenter;
import com.torlelin.view.custom.UniToolbarView;

public class ItemForwardBinding extends ToolbarCoordinatorBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Row in slot 1; taps on it go to the presenter's onFacebookButtonClick.
     */
    @NonNull
    private final RelativeLayout mClickLayoutOne;
    /**
     * Row in slot 2; taps on it go to onPrimaryClick through TwitterClickListener.
     */
    @NonNull
    private final RelativeLayout mClickLayoutTwo;
    /**
     * Row in slot 3; taps on it go to onSecondaryClick through FreeForwardingClickListener.
     */
    @NonNull
    private final RelativeLayout mClickLayoutThree;

    /**
     * Created on the first executeBindings pass that has a non-null presenter and reused
     * afterwards, with only its model swapped.
     */
    @Nullable
    private FacebookClickListener facebookListener;
    @Nullable private TwitterClickListener twitterListener;
    @Nullable private FreeForwardingClickListener freeForwardingListener;

    /**
     * Bit 0 means the presenter was replaced or changed and bit 1 means a full invalidation; -1
     * keeps every bit set until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 are found by view ID; slots 0 to 3 are the root and the three clickable
        // rows.
        sViewsWithIds.put(R.id.llMainContainer, 4);
        sViewsWithIds.put(R.id.llForwardItems, 5);
        sViewsWithIds.put(R.id.ivFacebook, 6);
        sViewsWithIds.put(R.id.ivTwitter, 7);
        sViewsWithIds.put(R.id.ivFreeForwarding, 8);
        sViewsWithIds.put(R.id.appBar, 9);
    }

    public ItemForwardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 10 slots, numbered 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemForwardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                               @NonNull final Object[] bindings) {
        // The 1 reserves one observable local field, which setPageViewModel uses for the
        // presenter.
        super(bindingComponent, root, 1
                , (UniToolbarView) bindings[9]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
        );
        this.coordinator.setTag(null);
        this.mClickLayoutOne = (RelativeLayout) bindings[1];
        this.mClickLayoutOne.setTag(null);
        this.mClickLayoutTwo = (RelativeLayout) bindings[2];
        this.mClickLayoutTwo.setTag(null);
        this.mClickLayoutThree = (RelativeLayout) bindings[3];
        this.mClickLayoutThree.setTag(null);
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
            // Bit 1 is kept apart from the presenter's bit 0, so a full rebind is requested even
            // before any presenter is set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the variable was not set here.
        if (88 == variableId) {
            setPageViewModel((FacebookLinkPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the presenter, is observed; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeModel((FacebookLinkPresenter) object, fieldId);
    }

    private boolean onChangeModel(@Nullable final FacebookLinkPresenter model, final int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object, so only that marks
        // the presenter dirty; notifications for single properties are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setPageViewModel(@Nullable final FacebookLinkPresenter mPageViewModel) {
        // Registering first moves the observer from the old presenter to the new one under local
        // field 0, so notifications from a replaced presenter no longer reach onFieldChange.
        this.updateRegistration(0, mPageViewModel);
        this.mPageViewModel = mPageViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 88 changed; requestRebind then schedules
        // executeBindings.
        this.notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under the lock; a flag set after this point causes another pass.
            this.mDirtyFlags = 0L;
        }
        FreeForwardingClickListener torleLinViewModelOnSecondaryClickItemViewOnClickListener = null;
        FacebookClickListener torleLinViewModelOnPrimaryClickItemViewOnClickListener = null;
        // A local copy, so the whole pass works with one presenter even if setPageViewModel runs
        // in the meantime.
        FacebookLinkPresenter mPageViewModel = this.mPageViewModel;
        TwitterClickListener facebookButtonClickIntViewOnClickListener = null;
        // Either bit causes listener rebinding. Example: flags 2 after invalidateAll give 2 & 3 =
        // 2, and flags 1 after setPageViewModel give 1 & 3 = 1, both non-zero.
        final long dirtyFlags2 = dirtyFlags & 3L;
        // With a null presenter this block is skipped and the three local listeners stay null.
        if (dirtyFlags2 != 0L && mPageViewModel != null) {
            FreeForwardingClickListener torleLinViewModelOnSecondaryClickItemViewOnClickListener2 = this.freeForwardingListener;
            if (torleLinViewModelOnSecondaryClickItemViewOnClickListener2 == null) {
                torleLinViewModelOnSecondaryClickItemViewOnClickListener2 = new FreeForwardingClickListener();
                this.freeForwardingListener = torleLinViewModelOnSecondaryClickItemViewOnClickListener2;
            }
            // setModel returns the listener itself for a non-null model, so the local becomes the
            // cached listener.
            torleLinViewModelOnSecondaryClickItemViewOnClickListener = torleLinViewModelOnSecondaryClickItemViewOnClickListener2.setModel(mPageViewModel);
            TwitterClickListener onPrimaryClickViewOnClickListener;
            if ((onPrimaryClickViewOnClickListener = this.twitterListener) == null) {
                onPrimaryClickViewOnClickListener = new TwitterClickListener();
                this.twitterListener = onPrimaryClickViewOnClickListener;
            }
            facebookButtonClickIntViewOnClickListener = onPrimaryClickViewOnClickListener.setModel(mPageViewModel);
            FacebookClickListener facebookButtonClickIntViewOnClickListener2;
            if ((facebookButtonClickIntViewOnClickListener2 = this.facebookListener) == null) {
                facebookButtonClickIntViewOnClickListener2 = new FacebookClickListener();
                this.facebookListener = facebookButtonClickIntViewOnClickListener2;
            }
            torleLinViewModelOnPrimaryClickItemViewOnClickListener = facebookButtonClickIntViewOnClickListener2.setModel(mPageViewModel);
        }
        // Runs even when the presenter is null, so the rows get a null listener and stop
        // responding to taps.
        if (dirtyFlags2 != 0L) {
            this.mClickLayoutOne.setOnClickListener(torleLinViewModelOnPrimaryClickItemViewOnClickListener);
            this.mClickLayoutTwo.setOnClickListener(facebookButtonClickIntViewOnClickListener);
            this.mClickLayoutThree.setOnClickListener(torleLinViewModelOnSecondaryClickItemViewOnClickListener);
        }
    }


    /**
     * Each of the three listener classes holds the presenter and forwards the clicked view to one
     * presenter method.
     */
    public static class FacebookClickListener implements View.OnClickListener {
        @Nullable
        private FacebookLinkPresenter mModel;

        public FacebookClickListener setModel(@Nullable final FacebookLinkPresenter model) {
            this.mModel = model;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return (model == null) ? null : this;
        }


        public void onClick(final View arg0) {
            // Within this class, a listener is attached only as the result of setModel with a
            // non-null presenter, so mModel is set whenever this runs from a row tap.
            this.mModel.onFacebookButtonClick(arg0);
        }
    }

    public static class TwitterClickListener implements View.OnClickListener {
        @Nullable
        private FacebookLinkPresenter mModel;

        public TwitterClickListener setModel(@Nullable final FacebookLinkPresenter model) {
            this.mModel = model;
            return (model == null) ? null : this;
        }


        public void onClick(final View arg0) {
            // Forwards to onPrimaryClick, whatever the class name suggests.
            this.mModel.onPrimaryClick(arg0);
        }
    }

    public static class FreeForwardingClickListener implements View.OnClickListener {
        @Nullable
        private FacebookLinkPresenter mModel;

        public FreeForwardingClickListener setModel(@Nullable final FacebookLinkPresenter model) {
            this.mModel = model;
            return (model == null) ? null : this;
        }


        public void onClick(final View arg0) {
            // Forwards to the presenter's onSecondaryClick.
            this.mModel.onSecondaryClick(arg0);
        }
    }
}
