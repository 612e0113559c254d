/*
 * Exposes a toolbar, a button, a container, a progress bar, a RelativeLayout, a switch, three text
 * views and two nested bindings as public final fields of an abstract ViewDataBinding, assigned
 * once by the protected constructor after ViewDataBinding receives the binding component, root and
 * local field count.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class SwitchProgressBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button btCheckout;

  public final LinearLayout container;

  public final ContentLoadingProgressBar progressBar;

  public final RelativeLayout relativeLayout;

  public final SwitchCompat switchTerms;

  public final TextView tvTerms;

  public final TextView textB;

  public final TextView textC;

  /**
   * modelA and modelB hold nested SummaryItemBinding and RelativeItemBinding objects rather than
   * view models; their views are reached through those objects.
   */
  public final SummaryItemBinding modelA;

  public final RelativeItemBinding modelB;

  protected SwitchProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button button, LinearLayout buttonLayout, LinearLayout container,
      LinearLayout descriptionLayout, ContentLoadingProgressBar progressBar,
      RelativeLayout relativeLayout, ScrollView scrollView, SwitchCompat switchView, TextView textA,
      TextView textB, TextView textC, SummaryItemBinding modelA, RelativeItemBinding modelB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.btCheckout = button;
    this.container = container;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.switchTerms = switchView;
    // tvTerms takes textA, the first of the three TextView arguments, while textB and textC keep
    // their names, so the order of those three in a call decides the mapping.
    this.tvTerms = textA;
    this.textB = textB;
    this.textC = textC;
    this.modelA = modelA;
    this.modelB = modelB;
  }
}
