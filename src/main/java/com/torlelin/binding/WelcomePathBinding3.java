/*
 * Base data binding whose constructor passes only the binding component, root and local field
 * count to ViewDataBinding. It declares no fields, item or setItem of its own.
 */
package com.torlelin.binding;

public abstract class WelcomePathBinding3 extends androidx.databinding.ViewDataBinding {
  protected WelcomePathBinding3(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.constraintlayout.widget.Guideline guidelineBottom,
      androidx.constraintlayout.widget.Guideline guidelineTop,
      android.widget.ImageView ivDomainSingularInFront,
      com.torlelin.view.custom.paths.WelcomePathView2 pathView,
      android.widget.ImageView ivDomainSingularStraight, android.widget.Space space,
      android.widget.TextView tvPathTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
