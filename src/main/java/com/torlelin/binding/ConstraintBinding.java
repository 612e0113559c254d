/*
 * Base data binding for a ConstraintLayout screen that exposes one view, the layout passed in as
 * rootLayout, as a public final field. It declares no item or setItem, so no model is bound
 * through it.
 */
package com.torlelin.binding;

public abstract class ConstraintBinding extends androidx.databinding.ViewDataBinding {
  protected ConstraintBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.Button btMotion2, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView ivNoContent,
      android.widget.ImageButton ivStart, android.widget.LinearLayout llNoContent,
      android.widget.TextView tvNoContentDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
