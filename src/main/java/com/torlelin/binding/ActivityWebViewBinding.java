/*
 * Abstract data-binding holder for a screen made of a toolbar and a WebView. The constructor
 * stores the viewWeb argument as webView.
 */
package com.torlelin.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  public final UniToolbarView toolbarLayout;

  public final WebView webView;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbarLayout, WebView viewWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.webView = viewWeb;
  }
}
