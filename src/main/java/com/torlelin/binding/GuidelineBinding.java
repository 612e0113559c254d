/*
 * Abstract ViewDataBinding whose constructor accepts the guidelines, image, spaces and text of its
 * layout but keeps none of them as fields, only forwarding the binding component, root and local
 * field count to ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {
  protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineA, Guideline guidelineB, ImageView image, Space spaceA, Space spaceB,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
