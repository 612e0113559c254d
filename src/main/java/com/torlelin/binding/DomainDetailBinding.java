/*
 * Connects a detail screen to an OutgoingTransferPresenter. setViewModel (variable id 88) stores
 * the presenter, registers it as local field 0, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then wraps the presenter in two reusable click listeners: one calls
 * onCancelOutgoingButtonClick for leftButton and the other calls resendEmail for rightButton. On a
 * full invalidation it also applies a font to descriptionText. Bit 0x1 means the presenter changed
 * and 0x2 means invalidateAll; the initial -1L sets both, so the first pass does all the work.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.OutgoingTransferPresenter;

public class DomainDetailBinding extends ToolbarCoordinatorBinding2 {

    /**
     * Bit 0x1: the presenter was replaced or its field 0 changed. Bit 0x2: full invalidation.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept across passes, so each rebind only swaps the presenter inside the same listener
     * objects.
     */
    private SecondaryClickListener mSecondaryClickListener; 
    private PrimaryClickListener mPrimaryClickListener; 
    // static include information
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds; 
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 hold the coordinator root, a TextView and two Buttons, which have no id
        // entries. Id-mapped views start at slot 4.
        int i = 4;
        sViewsWithIds.put(R.id.llMainContainer, i);
            i = 5;
            sViewsWithIds.put(R.id.llHeader, i);
                i = 6;
                sViewsWithIds.put(R.id.tvDomainName, i);
                i = 7;
                sViewsWithIds.put(R.id.tvStartDateLabel, i);
                i = 8;
                sViewsWithIds.put(R.id.tvStartDate, i);
                i = 9;
                sViewsWithIds.put(R.id.tvStatus, i);
                i = 10;
                sViewsWithIds.put(R.id.tvStatusDescription, i);
        i = 11;
        sViewsWithIds.put(R.id.appBar, i);
            i = 12;
            sViewsWithIds.put(R.id.pbLoading, i);
            i = 13;
            sViewsWithIds.put(R.id.llBottomContainerOutgoing, i);
    }

    //constructor

    public DomainDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(  bindingComponent,  root,  ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 marks the binding dirty, which makes the next pass rebuild the listeners.
     * Other field ids are ignored and return false.
     */
    private boolean onModelChanged(OutgoingTransferPresenter Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the only id this binding accepts, for the presenter. Any other id returns false,
        // so the caller knows the value was not applied.
        if (88 == variableId) {
            setViewModel((OutgoingTransferPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((OutgoingTransferPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(OutgoingTransferPresenter Model) {
        // Registering under local field 0 drops the registration of any earlier presenter, so its
        // changes stop reaching onFieldChange. Passing null leaves nothing registered.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 88 changed, then schedules the rebind
        // that installs the listeners.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the null checks and both listeners see the same presenter for
        // the whole pass.
        OutgoingTransferPresenter viewModelGetter = this.viewModel;

            SecondaryClickListener androidViewViewOnClickListenerMViewModelOnCancelOutgoingCli = null;
                        // The mask 0x3 covers both a presenter change and a full invalidation.
                        // With a null presenter, both listener locals stay null.
                        if ((dirtyFlags & 0x3L) != 0 && viewModelGetter != null) {
                            // listeners are created lazily and reused across rebinds
                            SecondaryClickListener secondaryClickListener = mSecondaryClickListener;
                            if (secondaryClickListener == null) {
                                secondaryClickListener = new SecondaryClickListener();
                                mSecondaryClickListener = secondaryClickListener;
                            }
                            androidViewViewOnClickListenerMViewModelOnCancelOutgoingCli = secondaryClickListener.setModel(viewModelGetter);
                        }
            PrimaryClickListener androidViewViewOnClickListenerMViewModelOnResendEmailAndroidV = null;
                        if ((dirtyFlags & 0x3L) != 0 && viewModelGetter != null) {
                            PrimaryClickListener primaryClickListener = mPrimaryClickListener;
                            if (primaryClickListener == null) {
                                primaryClickListener = new PrimaryClickListener();
                                mPrimaryClickListener = primaryClickListener;
                            }
                            androidViewViewOnClickListenerMViewModelOnResendEmailAndroidV = primaryClickListener.setModel(viewModelGetter);
                        }
        // Example: setViewModel(null) leaves the flags at 0x1, so both buttons get null listeners.
        // A later setViewModel(p) sets 0x1 again and reinstalls the same listener objects, now
        // pointing at p.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.leftButton.setOnClickListener(androidViewViewOnClickListenerMViewModelOnCancelOutgoingCli
                    );
                    this.rightButton.setOnClickListener(androidViewViewOnClickListenerMViewModelOnResendEmailAndroidV
                    );
        }
        // Only a full invalidation (0x2, or the initial -1L) re-applies the font. A presenter
        // change alone does not.
        if (( dirtyFlags & 0x2L) != 0) {
            ViewBindings.setCustomFont(this.descriptionText , "Roboto-Medium");
        }
    }

    /**
     * Forwards clicks to onCancelOutgoingButtonClick on the stored presenter. setModel returns null for
     * a null model, so no listener is installed without one.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private OutgoingTransferPresenter model; 
        public SecondaryClickListener setModel(OutgoingTransferPresenter model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            model.onCancelOutgoingButtonClick(arg0);
        }
    }
    /**
     * Counterpart of SecondaryClickListener that forwards clicks to resendEmail. Its setModel
     * likewise returns null for a null presenter, so no listener is installed without one.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private OutgoingTransferPresenter model; 
        public PrimaryClickListener setModel(OutgoingTransferPresenter model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            model.resendEmail(arg0);
        }
    }

    private DomainDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the presenter registered in setViewModel.
        super(bindingComponent, root, 1
            ,(UniToolbarView) bindings[11]
            ,(Button) bindings[3]
            ,(Button) bindings[2]
            ,(CoordinatorLayout) bindings[0]
            ,(LinearLayout) bindings[13]
            ,(LinearLayout) bindings[5]
            ,(LinearLayout) bindings[4]
            ,(ContentLoadingProgressBar) bindings[12]
            ,(TextView) bindings[6]
            ,(TextView) bindings[1]
            ,(TextView) bindings[8]
            ,(TextView) bindings[7]
            ,(TextView) bindings[9]
            ,(TextView) bindings[10]
        );
        // These four views have no id entries, so they are found by their tags, which are cleared
        // here before the first pass.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
