/*
 * Gives WebViewBinding the views of a web page screen: toolbar, WebView and loading bar. It holds
 * a PayPalPresenter accepted under variable id 88. The constructor maps four slots, keeps the
 * RelativeLayout root and invalidates, setting bit 2. setViewModel only stores the presenter in
 * mViewModel, with no listener registration. executeBindings clears the flags without updating any
 * view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.viewmodel.PayPalPresenter;
import com.torlelin.view.custom.UniToolbarView;

public class WebViewBinding2 extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // views
    private final RelativeLayout mRootView;

    // variables
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(R.id.appBar, 1);
            VIEW_IDS.put(R.id.webView, 2);
            VIEW_IDS.put(R.id.pbLoading, 3);
    }

    public WebViewBinding2(androidx.databinding.DataBindingComponent dataBindingComponent,
                           View root) {
        // Four slots, indices 0 to 3. Slot 0, the root, is found by its tag rather than through
        // VIEW_IDS.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private WebViewBinding2(androidx.databinding.DataBindingComponent dataBindingComponent,
                            View root, Object[] bindings) {
        // Local field count 0: the presenter is stored but not observed, so onFieldChange returns
        // false.
        super(dataBindingComponent, root, 0
            , (UniToolbarView) bindings[1]
            , (ContentLoadingProgressBar) bindings[3]
            , (WebView) bindings[2]
        );
        this.mRootView = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once it is stored in mRootView.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets bit 2, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind request; no shown code sets any other bit.
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 88 is the only accepted variable; the value is cast to PayPalPresenter before being
        // stored.
        if (88 == variableId) {
            setViewModel((PayPalPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as a local field, so no change reaches this binding.
        return false;
    }

    @Override
    public void setViewModel(PayPalPresenter ViewModel) { this.mViewModel = ViewModel; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads the presenter here, so the pass only resets the flags.
            this.mDirtyFlags = 0;
        }
    }

}
