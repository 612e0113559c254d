/*
 * Holds the toolbar, an icon image and a caption text of a layout bound to a VersionHelper. The
 * other ImageView, the LinearLayout and the RelativeLayout passed to the constructor are not kept.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.VersionHelper;

public abstract class ListItemBinding2 extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView captionText;

  public final UniToolbarView toolbar;

  /**
   * Null until setViewModel stores a helper; getViewModel returns whatever is held here.
   */
  protected VersionHelper viewModel;

  protected ListItemBinding2(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, ImageView imageView, ImageView iconImage, LinearLayout descriptionText,
      RelativeLayout icon, TextView captionText) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.captionText = captionText;
  }

  /**
   * Abstract, so each concrete subclass decides how the helper is stored and reaches the views.
   */
  public abstract void setViewModel(VersionHelper viewModel);

  @Nullable
  public VersionHelper getViewModel() {
    return viewModel;
  }
}
