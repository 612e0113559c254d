/*
 * Abstract data-binding base for a web page screen with a toolbar, a loading progress bar and a
 * WebView, plus a presenter view model. setViewModel is left to the subclass. getViewModel returns
 * the protected mViewModel field, which this class never assigns, so it returns null until a
 * subclass sets it.
 */
package com.torlelin.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.viewmodel.PayPalPresenter;

public abstract class WebViewBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final ContentLoadingProgressBar progressBar;
    public final WebView webView;

    protected WebViewBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, ContentLoadingProgressBar progressBar,
            WebView webView) {

        super(localBinder, root, localFieldCount);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setViewModel(PayPalPresenter viewModel);

    protected PayPalPresenter mViewModel;

    public PayPalPresenter getViewModel() {
        return mViewModel;
    }

}
