/*
 * Abstract data-binding base for a domain list screen. It has a toolbar, two buttons in a button
 * row, a RecyclerView, a count label and a divider, all stored unchanged from the constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

public abstract class EstibotDomainsBindingBase extends ViewDataBinding {
  public final UniToolbarView toolbarLayout;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final LinearLayout buttonsLayout;

  /**
   * The list view only; its adapter and layout manager are not set here and must be attached by
   * the owning screen.
   */
  public final RecyclerView recyclerList;

  /**
   * Count label stored as passed; nothing here keeps it in step with the list contents.
   */
  public final TextView textCount;

  public final View divider;

  protected EstibotDomainsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbarLayout, Button primaryButton, Button secondaryButton,
      LinearLayout buttonsLayout, RecyclerView recyclerList, TextView textCount, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonsLayout = buttonsLayout;
    this.recyclerList = recyclerList;
    this.textCount = textCount;
    this.divider = divider;
  }
}
