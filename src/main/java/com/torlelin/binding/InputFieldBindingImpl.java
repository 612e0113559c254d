/*
 * Binds a single-input form to a DomainForwardViewModel. The toolbar title, an icon, a text line,
 * the input hint and the submit button's click listener all come from the model. setModel, or
 * setVariable with id 88, observes the model as local field 0, sets bit 0x1 and requests a rebind.
 * executeBindings reads four values and a reused InputClickListener under the mask 0x3 and pushes
 * them into the views. With a null model every value stays null, so the views are cleared and the
 * button loses its listener.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;
import com.torlelin.presenter.DomainForwardViewModel;

public class InputFieldBindingImpl extends TextInputBinding4 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the container and the edit text are found by id. The constructor reads slots 0 to 5
        // as the root, icon, text view, input layout, toolbar and button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMainContainer, 6);
        sViewsWithIds.put(R.id.editText, 7);
    }
    /**
     * The root, the icon and the text view live only in this class, because the superclass
     * constructor is not given slots 0 to 2.
     */
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView icon;
    private final android.widget.TextView hint;
    /**
     * Created the first time a non-null model is bound, then reused, with its target replaced on
     * each bind.
     */
    private InputClickListener mInputClickListener;

    /**
     * All bits are set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public InputFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InputFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the model, at id 0.
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Clears the lookup tags on the root and on every view that executeBindings writes to.
        this.toolbar.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.hint = (android.widget.TextView) bindings[2];
        this.hint.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Sets only the full-rebind bit, which falls in the same 0x3 mask as a model change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 matches the id that setModel announces.
        if (88 == variableId) {
            setModel((DomainForwardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((DomainForwardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(DomainForwardViewModel Item, int fieldId) {
        // Only field id 0 marks the model dirty. Other ids return false and start no pass.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(DomainForwardViewModel model) {
        // Points local field 0 at the new model, so its change notices reach onChangeItem.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the variable under id 88 changed.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DomainForwardViewModel model = this.model;
        // All five values default to null, and that is what the views receive when the model is
        // null.
        java.lang.String modelTitle = null;
        java.lang.String modelDescription = null;
        android.graphics.drawable.Drawable modelIcon = null;
        java.lang.String modelHint = null;
        InputClickListener modelContinueListener = null;

        // 0x1: model changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.hint
                    modelHint = model.getHint();
                    // setItem returns the shared listener for a non-null model and null otherwise.
                    modelContinueListener = (((mInputClickListener == null) ? (mInputClickListener = new InputClickListener()) : mInputClickListener).setItem(model));
                }
        }
        // Either bit in 0x3 rewrites all five views at once. For example, flags 0x1 give 0x1 & 0x3
        // = 1, so a model change refreshes the title, listener, icon, text and hint together.
        if ((dirtyFlags & 0x3L) != 0) {
                this.toolbar.setTitle(modelTitle);
            this.submitButton.setOnClickListener(modelContinueListener);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, modelIcon);
                // The text view held in the field hint receives the model's description. The
                // model's hint goes to the input layout on the next line.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hint, modelDescription);
                this.inputLayout.setHint(modelHint);
        }
    }
    // Listener Stub Implementations
    public static class InputClickListener implements android.view.View.OnClickListener{
        private DomainForwardViewModel item;

        /**
         * Stores the model that clicks are forwarded to.
         */
        public InputClickListener setItem(DomainForwardViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }


        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with its view, to the model's onContinue.
            this.item.onContinue(view);
        }
    }
}
