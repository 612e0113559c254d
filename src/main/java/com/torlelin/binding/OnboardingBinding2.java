/*
 * Exposes the views of an onboarding screen: a header, three images, an info block with title and
 * subtitle, a tab banner and an okay button. mapBindings fills ten slots, with the root
 * ConstraintLayout at 0 and the nine id-mapped views at 1 to 9. They are passed to the superclass
 * in its parameter order. No variable or observed field exists, so the only state is the dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.torlelin.R;

public class OnboardingBinding2 extends TabTextBinding {


    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.ivLaptop, 3);
        sViewsWithIds.put(R.id.ivChat, 4);
        sViewsWithIds.put(R.id.llInfo, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvSubtitle, 7);
        sViewsWithIds.put(R.id.tabBanner, 8);
        sViewsWithIds.put(R.id.btOkay, 9);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;


    private static final ViewDataBinding.IncludedLayouts includes = null;

    public OnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    private OnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] varList) {
        // The button from slot 9 comes first, ivChat at 4 comes before ivLaptop at 3, and
        // tvSubtitle at 7 comes before tvTitle at 6. Swapping any pair would hand a view to the
        // wrong superclass field.
        super(bindingComponent, root, 0
                , (Button) varList[9]
                , (ConstraintLayout) varList[1]
                , (ImageView) varList[2]
                , (ImageView) varList[4]
                , (ImageView) varList[3]
                , (LinearLayout) varList[5]
                , (TabLayout) varList[8]
                , (TextView) varList[7]
                , (TextView) varList[6]
        );

        this.mboundView0 = (ConstraintLayout) varList[0];
        // The children were found by resource id, so only the root's layout tag needs clearing.
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
