/*
 * Binds a SellerSseViewModel to a row with a status strip, three texts and an action button.
 * setButtonModel registers the model in observable slot 0, and onFieldChange passes its
 * notifications to onContainerChanged. executeBindings snapshots and clears the flags, reads every
 * model getter under mask 0x3, and pushes the values into the views; bit 1 alone triggers the
 * custom font. Two lazily made click listeners are rebound on each pass: the row's clicks go to
 * onItemClick and the button's clicks go to onButtonClick.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.R;

public class ContainerBinding2 extends ButtonPanelBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Maps llContainer to slot 7, which the constructor casts to LinearLayout and passes to
        // ButtonPanelBinding.
        viewsWithIds.put(R.id.llContainer, 7);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private com.torlelin.binding.ContainerBinding2.PrimaryClickListener primaryListener;
    private com.torlelin.binding.ContainerBinding2.SecondaryClickListener secondaryListener;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 1. Both mask 0x3 and mask 0x2 match it, so a full rebind refreshes
                // all views and the font.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any fieldId other than 0 returns false and leaves the flags unchanged, so a notification
     * naming a single property triggers no refresh here.
     */
    private boolean onContainerChanged(com.torlelin.f.q1.market.SellerSseViewModel container, int fieldId) {
        switch (fieldId) {
            // any property of the model changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is accepted; other ids return false.
        if (88 == variableId) {
            setButtonModel((com.torlelin.f.q1.market.SellerSseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, by setButtonModel, so it is the only slot routed
        // here.
        switch (localFieldId) {
        case 0 :
            return onContainerChanged((com.torlelin.f.q1.market.SellerSseViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setButtonModel(com.torlelin.f.q1.market.SellerSseViewModel ButtonModel) {
        // Moves the slot 0 observer onto the new model, so the previous model no longer marks this
        // binding dirty.
        updateRegistration(0, ButtonModel);
        this.buttonModel = ButtonModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // id of the bound model variable
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; bits set during the pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int buttonModelETextColor = 0;
        java.lang.String buttonModelSDescription = null;
        android.graphics.drawable.Drawable buttonModelQBackground = null;
        java.lang.String buttonModelSWarningText7 = null;
        com.torlelin.binding.ContainerBinding2.SecondaryClickListener oldJavaLangObjectNullButtonModelClickListenerAndroidViewViewOnClickListener = null;
        int buttonModelSButtons = 0;
        int buttonModelTWarningVisibility = 0;
        com.torlelin.f.q1.market.SellerSseViewModel buttonModel = this.buttonModel;
        java.lang.String buttonModelLabel = null;
        com.torlelin.binding.ContainerBinding2.PrimaryClickListener oldJavaLangObjectNullButtonModelButtonsClickListenerAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches a model change or a full rebind. The same mask guards the view writes
        // below, so reads and writes always happen in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (buttonModel != null) {
                    buttonModelETextColor = buttonModel.getStatusColor();
                    buttonModelSDescription = buttonModel.getDescription();
                    buttonModelTWarningVisibility = buttonModel.getWarningVisibility();
                    buttonModelQBackground = buttonModel.getBackground();
                    // The secondary listener is reused across passes and rebound to the current
                    // model; it is installed on rootLayout.
                    oldJavaLangObjectNullButtonModelClickListenerAndroidViewViewOnClickListener = ((secondaryListener == null) ? (secondaryListener = new com.torlelin.binding.ContainerBinding2.SecondaryClickListener()) : secondaryListener).bind(buttonModel);
                    buttonModelLabel = buttonModel.getLabel();
                    // The primary listener is installed on actionButton and forwards clicks to
                    // onButtonClick.
                    oldJavaLangObjectNullButtonModelButtonsClickListenerAndroidViewViewOnClickListener = ((primaryListener == null) ? (primaryListener = new com.torlelin.binding.ContainerBinding2.PrimaryClickListener()) : primaryListener).bind(buttonModel);
                    buttonModelSWarningText7 = buttonModel.getWarningText();
                    buttonModelSButtons = buttonModel.getButtonVisibility();
                }
        }
        // With a null model every local keeps its default. The pass then clears the listeners and
        // texts, sets both visibilities to 0 (View.VISIBLE), and gives the status strip a drawable
        // made from color 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setVisibility(buttonModelSButtons);
            this.actionButton.setOnClickListener(oldJavaLangObjectNullButtonModelButtonsClickListenerAndroidViewViewOnClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, buttonModelQBackground);
            this.rootLayout.setOnClickListener(oldJavaLangObjectNullButtonModelClickListenerAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, buttonModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabel, buttonModelSDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningLabel, buttonModelSWarningText7);
            this.warningLabel.setVisibility(buttonModelTWarningVisibility);
            // convertColorToDrawable wraps the status color int in a ColorDrawable, which becomes
            // the background of statusView.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusView, androidx.databinding.adapters.Converters.convertColorToDrawable(buttonModelETextColor));
        }
        // Only bit 1, set by invalidateAll, reaches this block, so the font is not reapplied on
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.descriptionLabel, "Roboto-Medium");
        }
    }
    // Listener Stub Implementations
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private com.torlelin.f.q1.market.SellerSseViewModel item;
        public SecondaryClickListener bind(com.torlelin.f.q1.market.SellerSseViewModel item) {
            this.item = item;
            // Returns null for a null model, so the caller can clear the view's listener using the
            // result directly.
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            item.onItemClick(arg0);
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private com.torlelin.f.q1.market.SellerSseViewModel item;
        public PrimaryClickListener bind(com.torlelin.f.q1.market.SellerSseViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            item.onButtonClick(arg0);
        }
    }
    // bit 0: model changed, bit 1: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
    public ContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array, with slot 7 from viewsWithIds and the other slots
        // from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching slot 0 in setButtonModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.actionButton.setTag(null);
        // These two views are held only by this class, so they are assigned here after super
        // returns.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.descriptionLabel.setTag(null);
        this.warningLabel.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Marks bit 1, so the first pass fills every view and sets the font.
        invalidateAll();
    }
}
