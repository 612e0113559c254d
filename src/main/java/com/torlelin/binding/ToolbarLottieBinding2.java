/*
 * Concrete binding for a confirmation screen with a toolbar, a Lottie animation, a subtitle, a
 * button and a title. The constructor resolves 7 slots, passes six views to the superclass and
 * forces a full rebind. Nothing is observed and no variables are accepted. The only bound work is
 * applying a font to the title on a full rebind.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;

public class ToolbarLottieBinding2 extends ToolbarLottieBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    // 0x1L requests a full rebind
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        // The root and title (slots 0 and 1) are not listed, so mapBindings fills them from the
        // layout's binding tags.
        viewIds.put(R.id.avCheck, 2);
        viewIds.put(R.id.llMainContent, 3);
        viewIds.put(R.id.tvSubtitle, 4);
        viewIds.put(R.id.btOkay, 5);
        viewIds.put(R.id.appBar, 6);
    }

    public ToolbarLottieBinding2(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root, the title, and the five ids above in slots 2 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private ToolbarLottieBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observer slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (UniToolbarView) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.Button) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title's binding tag is cleared after it has been used to locate the view; tvTitle is
        // the superclass field filled from slot 1.
        this.tvTitle.setTag(null);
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
        synchronized (this) {
            // Replaces the initial -1L with 0x1, the only bit executeBindings checks.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a pass following invalidateAll applies the font. For example, the first pass
        // snapshots 0x1 and sets it, while a later pass with no new invalidation sees 0 and skips
        // it.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setCustomFont(this.tvTitle, "Roboto-Medium");
        }
    }
}
