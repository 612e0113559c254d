/*
 * Binds a DomainFlagItem view model to a card row. The item's display text goes to labelText, its
 * visibility value goes to iconImage, and a click on actionLayout calls the item's onToggle.
 * Setting the view model, or a change reported on the observed item, sets bits in dirtyFlags and
 * requests a rebind. A later executeBindings pass reads and clears those bits under the object's
 * lock, then updates only the views whose bits are set. The constructor maps the four views,
 * clears their mapping tags and calls invalidateAll, so the first pass binds everything.
 */
package com.torlelin.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.model.detail.DomainFlagItem;

public class ActionCardBinding extends ItemImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout actionLayout;
    // listeners
    private CardClickListener cardClickListener;
    // status bits
    private long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Maps a change on the observed item to its dirty bit. Returns true only for the field ids
     * this row binds (0, 66, 20); any other id returns false and schedules nothing here.
     */
    private boolean onChangeCard(DomainFlagItem card, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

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
            // This is an assignment, not an OR, so earlier bits are dropped. That loses nothing,
            // because bit 8 is inside every mask tested in executeBindings, so all three views
            // rebind.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted; the cast throws ClassCastException if a value of
        // another type is passed under that id.
        if (88 == variableId) {
            setViewModel((DomainFlagItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCard((DomainFlagItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(DomainFlagItem viewModel) {
        // Observes the new item in local slot 0 so its later change notices reach onFieldChange
        // case 0, replacing whatever that slot held.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a change arriving while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DomainFlagItem viewModel = this.viewModel;
        int viewModelVisibility = 0;
        CharSequence viewModelDisplayText = null;
        CardClickListener cardClickListenerWithCard = null;


        // Each mask combines the view-model bit, the relevant field bit and the invalidation bit:
        // 9 = 1|8 for the listener, 11 = 1|2|8 for the text and 13 = 1|4|8 for visibility.
        // Example: a change of field 66 leaves only bit 2, so 2&11 rereads and sets the text while
        // 2&9 and 2&13 are 0 and skip the listener and visibility.
        if ((dirtyFlags & 15) != 0) {


            if ((dirtyFlags & 9) != 0) {

                // With a null view model the listener becomes null, removing click handling; the
                // text becomes null and the visibility stays 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read card::onToggle
                    if (cardClickListener == null) {
                        // One listener instance is created lazily and reused; withCard only swaps
                        // the item it forwards to.
                        cardClickListener = new CardClickListener();
                    }
                    cardClickListenerWithCard = cardClickListener.withCard(viewModel);
                } else {
                    cardClickListenerWithCard = null;
                }
            }
            if ((dirtyFlags & 11) != 0) {
                if (viewModel != null) {
                    // read card.getDisplayText()
                    viewModelDisplayText = viewModel.getDisplayText();
                }
            }
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    // read card.getVisibility()
                    viewModelVisibility = viewModel.getVisibility();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {

            this.iconImage.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 9) != 0) {

            this.actionLayout.setOnClickListener(cardClickListenerWithCard);
        }
        if ((dirtyFlags & 11) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelDisplayText);
        }
    }

    private ActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the observed field count, matching slot 0 used by updateRegistration. The
        // ImageView comes from slot 3 and the TextView from slot 2 of the array built by
        // mapBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]);
        this.iconImage.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.actionLayout = (android.widget.RelativeLayout) bindings[1];
        this.actionLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Sets bit 8 and requests a rebind so the first pass fills every view.
        invalidateAll();
    }

    public static class CardClickListener implements android.view.View.OnClickListener {
        private DomainFlagItem card;

        public CardClickListener withCard(DomainFlagItem card) {
            this.card = card;
            // Returning null for a null card lets the caller clear the view's click listener
            // instead of attaching one that would call onToggle on null.
            return (card == null)
                    ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the card most recently stored by withCard.
            this.card.onToggle(arg0);
        }
    }
}
