/*
 * Abstract data-binding holder for a menu of three RelativeLayout entries inside a LinearLayout.
 * The icon arguments are not kept as fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainMenuBinding extends ViewDataBinding {
  public final LinearLayout mainMenu;

  public final RelativeLayout menuOne;

  public final RelativeLayout menuOther;

  public final RelativeLayout menuTwo;

  protected MainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconOther, ImageView iconTwo, LinearLayout mainMenu,
      RelativeLayout menuOne, RelativeLayout menuOther, RelativeLayout menuTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the argument of the same name, so menuOne, menuTwo and menuOther keep their
    // constructor positions.
    this.mainMenu = mainMenu;
    this.menuOne = menuOne;
    this.menuOther = menuOther;
    this.menuTwo = menuTwo;
  }
}
