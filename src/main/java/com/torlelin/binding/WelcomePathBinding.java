/*
 * Abstract binding whose constructor only forwards its first three arguments to ViewDataBinding.
 * It declares no fields, so the guidelines, images, WelcomePathView1, space and footer text it
 * receives are not kept.
 */
package com.torlelin.binding;

import android.view.View;

public abstract class WelcomePathBinding extends androidx.databinding.ViewDataBinding {

  protected WelcomePathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline guide1,
      androidx.constraintlayout.widget.Guideline guide2, android.widget.ImageView image1,
      com.torlelin.view.custom.paths.WelcomePathView1 lineConnector,
      android.widget.ImageView image2, android.widget.Space footerSpace,
      android.widget.TextView textFooter) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
