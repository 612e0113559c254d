/*
 * Binds one card view to a DomainRequirementsViewModel. The model's icon goes to the image view
 * and its requirements text to the label, and a tap on the root layout calls back into the model.
 * Changes are tracked in a bit mask: setViewModel and field change notifications set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reads and clears the mask under the object lock before
 * it pushes values to the views. The model is registered in local field slot 0, which is the only
 * slot onFieldChange handles.
 */
package com.torlelin.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.viewmodel.DomainRequirementsViewModel;

public class CardItemBinding extends IconItemBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS                = null;
    // views
    private final RelativeLayout rootLayout;
    // variables
    private CardClickListener StaticOnClickListener;
    // values
    private long dirtyFlags                                             = -1;

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects three views. The private constructor reads them as the root layout
        // at index 0, the image at index 1 and the text at index 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * Only field id 0 marks the card dirty. Any other property id returns false and leaves the
     * views as they are.
     */
    private boolean onItemChanged(DomainRequirementsViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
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
            // Overwrites the mask rather than ORing into it. Bit 0x2 alone is enough because
            // executeBindings tests the combined mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted. Other ids return false, so the caller knows the
        // variable was not applied.
        if (88 == variableId) {
            setViewModel((DomainRequirementsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((DomainRequirementsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(DomainRequirementsViewModel model) {
        // Moves change listening in slot 0 to the new model before the field is replaced, so
        // notifications from an earlier model no longer mark this card dirty.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing the mask in one locked step means a change that arrives while
            // the views are updated sets a fresh bit and schedules another pass, so it is not
            // lost.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        DomainRequirementsViewModel model = this.model;
        Drawable icon = null;
        CardClickListener clickListener = null;
        SpannableString label = null;

        // Example: after setViewModel the mask is 0x1, and 0x1 & 0x3 is nonzero, so values are
        // read. With a null model, the icon, listener and label stay null and the views are
        // cleared.
        if ((dirty & 0x3L) != 0) {
            if (model != null) {
                icon = model.getIcon();
                if (StaticOnClickListener == null) {
                    StaticOnClickListener = new CardClickListener();
                }
                clickListener = StaticOnClickListener.withItem(model);
                label = model.getRequirementsText();
            }
        }
        if ((dirty & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, icon);
            this.rootLayout.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.label, label);
        }
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        icon.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        label.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * withItem returns null for a null model, so the root layout then gets no listener that would
     * call through a null model.
     */
    public static class CardClickListener implements View.OnClickListener{
        private DomainRequirementsViewModel model;
        public CardClickListener withItem(DomainRequirementsViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View v) {
            model.onRequirementsClick(v);
        }
    }
}
