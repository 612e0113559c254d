/*
 * Abstract binding for a row with one icon and one label, keeping a protected
 * DomainRequirementsViewModel that subclasses set through setViewModel. The constructor forwards
 * its first three arguments and stores the two views.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.viewmodel.DomainRequirementsViewModel;

public abstract class IconItemBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.ImageView icon;
  public final android.widget.TextView label;
  protected DomainRequirementsViewModel model;

  protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setViewModel(DomainRequirementsViewModel model);

}
