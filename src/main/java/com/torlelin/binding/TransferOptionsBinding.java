/*
 * Binds a transfer options screen (icon, message and two buttons inside a ConstraintLayout) to
 * ToolbarButtonsBinding with no variables, observed fields or bound values. The constructors map
 * six slots, slot 0 being the root located by binding tag, and a binding pass only clears
 * pendingFlags.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class TransferOptionsBinding extends ToolbarButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.appBar, 1);
        viewIdIndex.put(R.id.ivIcon, 2);
        viewIdIndex.put(R.id.tvMessage, 3);
        viewIdIndex.put(R.id.btAccountTransfer, 4);
        viewIdIndex.put(R.id.btTransferIn, 5);
    }
    // pending binding flags
    private long pendingFlags = -1L;

    public TransferOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id-mapped views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includeLayouts, viewIdIndex));
    }
    private TransferOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[1]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // constraintLayout is the superclass field holding slot 0; its binding tag is cleared once
        // mapped.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.pendingFlags != 0) {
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
            // No view depends on data, so the pass just resets the flag that invalidateAll set.
            this.pendingFlags = 0;
        }
    }
}
