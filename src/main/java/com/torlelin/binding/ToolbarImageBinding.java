/*
 * Abstract ViewDataBinding whose constructor receives a toolbar, three images, two RelativeLayouts
 * and a subtitle text but keeps only the toolbar as a public final field, after forwarding the
 * binding component, root and local field count.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarImageBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  protected ToolbarImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, ImageView btSeeDomains, ImageView center, ImageView icon,
      RelativeLayout left, RelativeLayout right, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
