/*
 * Holds typed references to a screen's toolbar, action button, coordinator layout, bottom button
 * container and RecyclerView, and declares one variable, a ContactUpdatePresenter. The constructor
 * only stores views; setModel is abstract, so a concrete subclass decides how the model reaches
 * the views.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.ContactUpdatePresenter;

public abstract class RecyclerBinding4 extends ViewDataBinding {
  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RecyclerView listView;

  /**
   * Starts null. Nothing in this class assigns it, so it holds a value only if a subclass's
   * setModel stores one.
   */
  protected ContactUpdatePresenter model;

  protected RecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button actionButton, CoordinatorLayout coordinatorLayout,
      LinearLayout bottomButtons, LinearLayout headerLayout, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.coordinatorLayout = coordinatorLayout;
    // buttonsContainer is filled from the bottomButtons argument, so the field and parameter names
    // differ.
    this.buttonsContainer = bottomButtons;
    this.listView = listView;
  }

  public abstract void setModel(@Nullable ContactUpdatePresenter model);
}
