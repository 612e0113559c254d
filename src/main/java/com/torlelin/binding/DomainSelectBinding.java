/*
 * Binds a domain-choice form to one presenter variable. setModel, or setVariable with id 88,
 * stores the presenter, registers it as observed source 0 and schedules a rebind, and later
 * property changes on it come back through onFieldChange and set the same bit. executeBindings
 * reads the provider name, domain name, domain URL and icon from the presenter into the toolbar,
 * text views and icon, and points a reused click listener at it for the next button. A full
 * invalidation also applies the custom font to the title and subtitle.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class DomainSelectBinding extends RadioFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Views found by id sit in slots 7 to 16, while slots 0 to 6 are filled from binding tags,
        // with the root coordinator at slot 0.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.llMainContainer, 7);
        viewsWithIds.put(R.id.rlDomain, 8);
        viewsWithIds.put(R.id.radioDomain, 9);
        viewsWithIds.put(R.id.rlSubdomain, 10);
        viewsWithIds.put(R.id.tvEmail, 11);
        viewsWithIds.put(R.id.radioSubDomain, 12);
        viewsWithIds.put(R.id.rlSubDomainInput, 13);
        viewsWithIds.put(R.id.view, 14);
        viewsWithIds.put(R.id.etSubDomain, 15);
        viewsWithIds.put(R.id.llBottomContainer, 16);
    }
    // views
    @NonNull
    private final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvSubtitle;
    // listeners
    private DomainClickListener mDomainClickListener;

    public DomainSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private DomainSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the presenter that setModel registers as
        // id 0.
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[12]
            , (com.torlelin.view.custom.CheckableRelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.torlelin.view.custom.CheckableRelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            );
        this.toolbar.setTag(null);
        this.nextButton.setTag(null);
        this.rootCoordinator.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, and executeBindings uses it both for the presenter
                // values (mask 0x3) and for the font step.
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
    public void setModel(@Nullable com.torlelin.presenter.ForwardingPresenter Model) {
        // Registering first moves the observer from any previous presenter to this one, so only
        // the current model's changes reach onFieldChange, and passing null drops the observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under the same id 88 that setVariable accepts, for anything
        // observing this binding.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is recognized, and any other id leaves state untouched and returns false.
        if (88 == variableId) {
            setModel((com.torlelin.presenter.ForwardingPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDomain((com.torlelin.presenter.ForwardingPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDomain(com.torlelin.presenter.ForwardingPresenter Domain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only fieldId 0 sets bit 0x1, the same bit setModel sets, so a property
                    // change re-reads every presenter value.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that every value in this pass comes from the same
        // presenter.
        com.torlelin.presenter.ForwardingPresenter domain = mModel;
        java.lang.String domainDomainUrl = null;
        java.lang.String domainDomainName = null;
        android.graphics.drawable.Drawable domainIcon = null;
        java.lang.String domainProviderName = null;
        com.torlelin.binding.DomainSelectBinding.DomainClickListener domainClickListener = null;

        // Mask 0x3 runs this block after setModel or a property change (0x1) and after
        // invalidateAll (0x2). Example: flags 0x1 run this block and the apply block but skip the
        // font block, while flags 0x2 run all three.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter every value stays null, so the apply block below clears
                // the title, texts, icon and click listener.
                if (domain != null) {
                    // The listener is created once and reused across passes, and only its target
                    // presenter changes.
                    if (mDomainClickListener == null) {
                        mDomainClickListener = new DomainClickListener();
                    }
                    domainClickListener = mDomainClickListener.withDomain(domain);
                    // read domain.providerName
                    domainProviderName = domain.getProviderName();
                    // read domain.domainName
                    domainDomainName = domain.getDomainName();
                    // read domain.domainUrl
                    domainDomainUrl = domain.getDomainUrl();
                    // read domain.icon
                    domainIcon = domain.getIcon();
                }
        }
        // The apply step uses the same mask as the read step, so both run or neither does.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setTitle(domainProviderName);
            this.nextButton.setOnClickListener(domainClickListener);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, domainIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, domainDomainUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, domainDomainName);
        }
        // Only a full invalidation reapplies the font; a model change does not.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.tvTitle, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.tvSubtitle, "Roboto-Medium");
        }
    }
    // callback impls
    public static class DomainClickListener implements android.view.View.OnClickListener{
        /**
         * Target presenter for clicks, replaced on each bind pass through withDomain.
         */
        private com.torlelin.presenter.ForwardingPresenter value;
        // Returns null when there is no presenter, so no click listener gets set
        public DomainClickListener withDomain(com.torlelin.presenter.ForwardingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the presenter's submitForwarding; the listener is attached
            // only when withDomain returned it for a non-null presenter.
            this.value.submitForwarding(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Current presenter, written by setModel and read once per pass in executeBindings.
     */
    private com.torlelin.presenter.ForwardingPresenter mModel;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
