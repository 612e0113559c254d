/*
 * Exposes a search bar's views as public final fields fixed by the subclass constructor: its
 * custom text field, two image buttons, an icon image and the surrounding layout.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CustomEditText;

public abstract class AbstractSearchBinding extends ViewDataBinding {
  public final CustomEditText etSearch;

  public final ImageButton ivClean;

  public final ImageButton ivFilter;

  public final RelativeLayout searchInput;
  public final android.widget.ImageView searchIcon;

  /**
   * ivToolbarLogo is kept as searchIcon.
   */
  protected AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etKeyword, ImageButton ibCancel, ImageView ivToolbarLogo, ImageButton ibToolbarBack,
      RelativeLayout rlSearchBar) {
    // Besides the icon noted above, etKeyword is stored as etSearch, ibCancel as ivClean,
    // ibToolbarBack as ivFilter and rlSearchBar as searchInput.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = ivToolbarLogo;
    this.etSearch = etKeyword;
    this.ivClean = ibCancel;
    this.ivFilter = ibToolbarBack;
    this.searchInput = rlSearchBar;
  }
}
