/*
 * Binds the import domains screen. It finds the views through mapBindings and keeps the
 * RelativeLayout root itself, since the parent is not handed it. On a binding pass it applies the
 * Roboto-Medium font to the title text through FontManager. There are no variables or observed
 * fields, so the only dirty bit is 0x1 from invalidateAll, and each pass that sees it sets the
 * font again.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ImportDomainsBinding extends ToolbarFormBinding {
    //region Static Variables
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 9 are found by id, and slots 0 (root) and 1 (title text) by their binding tags,
     * making the 10 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.etDomains, 5);
        sViewsWithIds.put(R.id.btImport, 6);
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.llBottomContainer, 8);
        sViewsWithIds.put(R.id.btContinue, 9);
    }

    private long mDirtyFlags = -1;
    public ImportDomainsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ImportDomainsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // The 0 means no observable fields; the title text in slot 1 goes to the parent with the
        // other views.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[7]
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // The root is not a parent constructor argument, so this class keeps it in its own field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags of root slot 0 and title slot 1 after mapBindings has used them.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    //region Instance Variables
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    //endregion

    //region General Methods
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    //region Binding Methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region Layout Methods
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so an invalidateAll during the pass sets
            // the bit for a later pass.
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, which the constructor calls. The font is therefore
        // applied on the first pass and after any later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.torlelin.manager.FontManager.setCustomFont(this.titleText, "Roboto-Medium");
        }
    }
    //endregion
}
