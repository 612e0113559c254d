/*
 * Sets the visibility of a questions block from a FormQuestionField and applies a custom font to
 * its label. setItem registers the item in observable slot 0 and sets bit 0x1; the item's change
 * notifications set the same bit, and invalidateAll sets 0x2. executeBindings applies the item's
 * visibility to the root layout whenever either bit is set. It reapplies the Roboto-Medium font to
 * the label only when bit 0x2 is set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.viewmodel.ConditionalFormItem;
import com.torlelin.viewmodel.FormQuestionField;

public class QuestionsBinding extends LabelBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only llQuestions has an id; the label at index 1 is found by its binding tag, and the
        // root is at 0.
        sViewsWithIds.put(R.id.llQuestions, 2);
    }
    // views
    private final LinearLayout questionsLayout;

    public QuestionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LinearLayout at index 2 and the label at index 1 go to LabelBinding3; the root at 0
        // is kept here as questionsLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.questionsLayout = (android.widget.LinearLayout) bindings[0];
        this.questionsLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // Sets only bit 0x2, so the next pass reapplies both the visibility and the font.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false.
        if (88 == variableId) {
            setItem((FormQuestionField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FormQuestionField) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the item dirty; other field ids are ignored and trigger no rebind.
     */
    private boolean onChangeViewModel(FormQuestionField ViewModel, int fieldId) {
        switch (fieldId) {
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
    public void setItem(FormQuestionField Item) {
        updateRegistration(0, Item);
        // executeBindings reads this field as a ConditionalFormItem, so the FormQuestionField is
        // stored through that wider type.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
                notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0 is View.VISIBLE, so with a null item the layout is shown.
        int itemVisibility = 0;

        ConditionalFormItem Item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read Item.visibility
                    itemVisibility = Item.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The visibility is applied to the root view, so the whole row hides or shows, label
            // included.
            this.questionsLayout.setVisibility(itemVisibility);
        }
        // Example: setItem alone leaves the flags at 0x1, and 0x1 & 0x2 = 0, so only the
        // visibility is updated. After invalidateAll the flags are 0x2 and both steps run.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setCustomFont(this.labelText, "Roboto-Medium");
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
        flag mapping end*/
}
