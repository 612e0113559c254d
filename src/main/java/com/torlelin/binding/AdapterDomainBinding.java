/*
 * Fills one domain search row from a DomainItemMenuViewModel: name and price text, the price
 * colour, icons and an animation shown or hidden by the model, an availability footer, and two
 * click targets that call back into the model. setItem also registers the item as observed field
 * 0, so a whole-object change reported by the item marks bit 0x1 dirty through onFieldChange and
 * leads to a new pass. executeBindings reads every value from the item, reuses one
 * CheckClickListener and one MenuClickListener bound to it, then writes all views together.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_domain to LottieInfoBinding. Slot 0 is the root; the views of the base take
 * slots 1 to 7 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterDomainBinding extends LottieInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    // views
    private final android.widget.RelativeLayout containerLayout;
    // listeners
    private CheckClickListener checkListener;
    private MenuClickListener menuListener;

    public AdapterDomainBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight slots: the root at 0, then left image, right image, container, title, subtitle,
        // animation and footer at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterDomainBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the item that setItem
        // registers.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.RelativeLayout) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5],
                (com.airbnb.lottie.LottieAnimationView) bindings[6],
                (android.widget.TextView) bindings[7]);
        // Slot 3 is also the base's RelativeLayout argument; this field is the view that takes the
        // row's check click.
        this.containerLayout = (android.widget.RelativeLayout) bindings[3];
        this.containerLayout.setTag(null);
        root.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.animationView.setTag(null);
        this.footerText.setTag(null);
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
        if (88 == variableId) {
            setItem((com.torlelin.viewmodel.DomainItemMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torlelin.viewmodel.DomainItemMenuViewModel item) {
        // Registration comes before the field is set and replaces any earlier item in local field
        // 0, so changes from a previous item no longer reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property of the row's model changed
        if (localFieldId == 0 && fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.DomainItemMenuViewModel item = this.item;
        CharSequence nameText = null;
        String priceText = null;
        String availabilityMessage = null;
        // These defaults apply when the item is null. 0 is View.VISIBLE for each visibility, so
        // icons, animation and footer show with empty texts and no listeners, and a price colour
        // of 0 is fully transparent.
        int priceColor = 0;
        int cartVisibility = 0;
        int unsupportedVisibility = 0;
        int uncheckedVisibility = 0;
        int infoVisibility = 0;
        int registeredVisibility = 0;
        CheckClickListener onCheckClick = null;
        MenuClickListener showMenu = null;

        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            nameText = item.nameText();
            priceText = item.priceText();
            priceColor = item.priceColor();
            cartVisibility = item.cartVisibility();
            unsupportedVisibility = item.unsupportedVisibility();
            uncheckedVisibility = item.uncheckedVisibility();
            infoVisibility = item.infoVisibility();
            registeredVisibility = item.registeredVisibility();
            // the availability sentence is read only for the names it speaks of
            availabilityMessage = registeredVisibility == View.VISIBLE ? item.availabilityMessage() : null;
            // Each listener is created once and rebound to the current item on every pass; bind
            // returns null for a null item, so both click targets then lose their handlers.
            onCheckClick = ((checkListener == null) ? (checkListener = new CheckClickListener()) : checkListener).bind(item);
            showMenu = ((menuListener == null) ? (menuListener = new MenuClickListener()) : menuListener).bind(item);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.containerLayout.setOnClickListener(onCheckClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, priceText);
            this.subtitleText.setTextColor(priceColor);
            this.subtitleText.setVisibility(infoVisibility);
            this.leftImage.setVisibility(cartVisibility);
            this.rightImage.setOnClickListener(showMenu);
            this.rightImage.setVisibility(unsupportedVisibility);
            this.animationView.setVisibility(uncheckedVisibility);
            // When registeredVisibility is anything but VISIBLE, the footer gets null text as well
            // as that visibility, so a recycled row does not carry the previous item's sentence.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, availabilityMessage);
            this.footerText.setVisibility(registeredVisibility);
        }
    }

    // Listener Stub Implementations
    public static class CheckClickListener implements View.OnClickListener {
        private com.torlelin.viewmodel.DomainItemMenuViewModel item;

        public CheckClickListener bind(com.torlelin.viewmodel.DomainItemMenuViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached only through a view that has this listener, which the pass sets only after
            // bind with a non-null item.
            item.onCheckClick(view);
        }
    }

    public static class MenuClickListener implements View.OnClickListener {
        private com.torlelin.viewmodel.DomainItemMenuViewModel item;

        public MenuClickListener bind(com.torlelin.viewmodel.DomainItemMenuViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Like the check listener, it is set on the right image only when bind received a
            // non-null item.
            item.showMenu(view);
        }
    }
}
