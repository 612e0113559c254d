/*
 * Binds an email compose layout with no variables or observed fields. Its sixteen named views are
 * found by id and passed by position to ViewEmailBinding, while the root LinearLayout is kept
 * privately. Construction runs mapBindings, the super constructor, tag clearing, setRootTag and
 * then invalidateAll to schedule the first pass. After that the only state is one dirty bit, which
 * executeBindings clears without updating any view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

@SuppressWarnings("unchecked")
public class EmailComposeBinding extends ViewEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTemplate, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTemplate, 3);
        sViewsWithIds.put(R.id.pbLoading, 4);
        sViewsWithIds.put(R.id.tvChoose, 5);
        sViewsWithIds.put(R.id.tvSubject, 6);
        sViewsWithIds.put(R.id.etSubject, 7);
        sViewsWithIds.put(R.id.ivExpand, 8);
        sViewsWithIds.put(R.id.llEmailMore, 9);
        sViewsWithIds.put(R.id.tvTo, 10);
        sViewsWithIds.put(R.id.etTo, 11);
        sViewsWithIds.put(R.id.tvCc, 12);
        sViewsWithIds.put(R.id.etCc, 13);
        sViewsWithIds.put(R.id.tvBcc, 14);
        sViewsWithIds.put(R.id.etBcc, 15);
        sViewsWithIds.put(R.id.etMessage, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EmailComposeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: slot 0 is the root and slots 1 to 16 come from sViewsWithIds,
        // for example etBcc at 15 and etMessage at 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EmailComposeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts do not follow slot order but the parameter order of the ViewEmailBinding
        // constructor, so bindings[15] (etBcc) comes first and bindings[10] (tvTo) last. Changing
        // either side without the other puts a view into the wrong field or throws
        // ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the view has been located, and setRootTag then attaches
        // this binding to the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
