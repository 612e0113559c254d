/*
 * Binds a payment row to a PaymentViewModel: an icon, a name, a description, two visibilities and
 * a click handler, plus one font applied to three text views. setItem, or setVariable with id 88,
 * observes the item as field 0. onChangeItem turns each property notice into its own dirty bit, so
 * one changed property refreshes only the views that depend on it. executeBindings snapshots and
 * clears the flags, reads each value only when its mask matches, then applies the values to the
 * views. A click on either row container goes through ItemClickListener to the item's
 * onTotalClick.
 */
package com.torlelin.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.model.detail.PaymentViewModel;

public class InfoItemBinding extends RelativeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first pass that has an item and reused afterwards. Later passes only swap the
     * item inside this one listener object.
     */
    private ItemClickListener mClickHandler;
    // Bit 0: item replaced, bits 1-5: single properties changed, bit 6: full rebind
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout2;
    private final TextView titleView;
    private final TextView subtitleView;

    public InfoItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Maps property ids to bits: 0 to 1, 61 to 2, 78 to 4, 48 to 8, 76 to 16 and 4 to 32. Any
     * other id returns false and causes no pass. Example: a notice for 78 sets bit 4, and only
     * mask 69 (64|4|1) contains that bit, so only the description text is refreshed.
     */
    private boolean onChangeItem(PaymentViewModel paymentViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 4) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-rebind bit. Every mask in executeBindings includes it, so a full pass
            // refreshes every view.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((PaymentViewModel) obj, fieldId);
    }

    @Override
    public void setItem(PaymentViewModel paymentViewModel) {
        updateRegistration(0, paymentViewModel);
        this.item = paymentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Drawable drawable;
        int contentVisibility;
        String description;
        String paymentName;
        int placeholderVisibility;
        String descriptionText;
        ItemClickListener itemClickListener;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentViewModel paymentViewModel = this.item;
        String boundDescription = null;
        // 127 covers all seven bits. If none of them is set, every value keeps its default and the
        // view updates below are skipped, except the description line, which is guarded
        // separately.
        if ((dirtyFlags & 127) != 0) {
            // Each mask is bit 64, plus bit 1, plus the property's own bit where it has one: 65
            // click handler, 81 name (id 76), 67 content visibility (id 61), 73 icon (id 48), 97
            // placeholder visibility (id 4), 69 description (id 78).
            if ((dirtyFlags & 65) == 0 || paymentViewModel == null) {
                itemClickListener = null;
            } else {
                ItemClickListener handler = this.mClickHandler;
                if (handler == null) {
                    handler = new ItemClickListener();
                    this.mClickHandler = handler;
                }
                // withItem returns the listener itself only for a non-null item, and this branch
                // runs only when the item is non-null.
                itemClickListener = handler.withItem(paymentViewModel);
            }
            if ((dirtyFlags & 81) == 0 || paymentViewModel == null) {
                paymentName = null;
            } else {
                paymentName = paymentViewModel.getPaymentName();
            }
            if ((dirtyFlags & 67) == 0 || paymentViewModel == null) {
                // 0 is View.VISIBLE, so a missing item leaves both containers visible.
                contentVisibility = 0;
            } else {
                contentVisibility = paymentViewModel.getContentVisibility();
            }
            if ((dirtyFlags & 73) == 0 || paymentViewModel == null) {
                drawable = null;
            } else {
                drawable = paymentViewModel.getIcon();
            }
            if ((dirtyFlags & 97) == 0 || paymentViewModel == null) {
                placeholderVisibility = 0;
            } else {
                placeholderVisibility = paymentViewModel.getPlaceholderVisibility();
            }
            if ((dirtyFlags & 69) == 0 || paymentViewModel == null) {
                description = null;
            } else {
                description = paymentViewModel.getPaymentDescription();
            }
            descriptionText = description;
        } else {
            drawable = null;
            placeholderVisibility = 0;
            itemClickListener = null;
            paymentName = null;
            contentVisibility = 0;
            descriptionText = null;
        }
        if ((dirtyFlags & 73) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, drawable);
        }
        // When bit 1 or 64 is set but the item is null, the listener is null and both click
        // listeners are removed.
        if ((dirtyFlags & 65) != 0) {
            this.llContainer.setOnClickListener(itemClickListener);
            this.rootLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 97) != 0) {
            this.llContainer.setVisibility(placeholderVisibility);
        }
        // The fonts depend on no item value, so they are set only on bit 64. invalidateAll sets
        // that bit from the constructor.
        if ((dirtyFlags & 64) != 0) {
            ViewBindings.setCustomFont(this.titleView, "Roboto-Medium");
            ViewBindings.setCustomFont(this.subtitleView, "Roboto-Medium");
            ViewBindings.setCustomFont(this.tvTitle, "Roboto-Medium");
        }
        if ((dirtyFlags & 67) != 0) {
            this.rootLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 81) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, paymentName);
        }
        if ((dirtyFlags & 69) != 0) {
            boundDescription = descriptionText;
        }
        if ((dirtyFlags & 69) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, boundDescription);
        }
    }

    private InfoItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, 1, (ImageView) views[3], (LinearLayout) views[6], (RelativeLayout) views[1], (TextView) views[4], (TextView) views[2]);
        this.imageView.setTag(null);
        this.llContainer.setTag(null);
        this.rootLayout2 = (RelativeLayout) views[0];
        // Unlike the other views, the root is given a tag: the text of string resource
        // private_view, read through its own Resources.
        this.rootLayout2.setTag(this.rootLayout2.getResources().getString(R.string.private_view));
        this.titleView = (TextView) views[5];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) views[7];
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        this.tvValue.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Holds the item from the latest bind. One instance serves both llContainer and rootLayout, so
     * a click on either calls onTotalClick on that item with the clicked view.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private PaymentViewModel item;

        /**
         * A null item stores null and returns null, so no listener gets attached for it.
         */
        public ItemClickListener withItem(PaymentViewModel paymentViewModel) {
            this.item = paymentViewModel;
            return paymentViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.onTotalClick(view);
        }
    }
}
