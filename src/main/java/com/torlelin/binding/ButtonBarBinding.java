/*
 * Holds final references to the views of a screen with a toolbar, a caption text, an icon image
 * and three buttons, so callers reach each view directly instead of looking it up.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ButtonBarBinding extends ViewDataBinding {
  public final TextView captionText;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final ImageView iconImage;

  public final UniToolbarView toolbar;

  protected ButtonBarBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, Button firstButton, Button secondButton, Button thirdButton,
      ImageView iconImage, TextView captionText) {
    // The superclass receives the binding component, root view and local field count first; each
    // of the six views is then stored under the field of the same name.
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.iconImage = iconImage;
    this.captionText = captionText;
  }
}
