/*
 * Wraps a layout whose only constructor argument beyond the three ViewDataBinding values is a
 * ContentLoadingProgressBar, and exposes no fields of its own.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {
  protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
