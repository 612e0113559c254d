/*
 * Exposes the toolbar, two buttons, coordinator, three containers, progress bar and six text views
 * of a screen as public final fields of an abstract ViewDataBinding, and holds an
 * OutgoingTransferPresenter that subclasses receive through setViewModel. The protected
 * constructor forwards the binding component, root and local field count before assigning each
 * field once.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.presenter.OutgoingTransferPresenter;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarCoordinatorBinding2 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button leftButton;

  public final Button rightButton;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout topContainer;

  public final LinearLayout middleContainer;

  public final LinearLayout bottomContainer;

  public final ContentLoadingProgressBar progressBar;

  public final TextView textA;

  public final TextView descriptionText;

  public final TextView domainNameText;

  public final TextView startDateText;

  public final TextView statusText;
  public final android.widget.TextView jobNameText;

  /**
   * Null until something assigns it through a subclass.
   */
  protected OutgoingTransferPresenter viewModel;

  /**
   * The six TextView arguments match only by position: textA, textB, textC, labelText, textD and
   * textE become textA, descriptionText, domainNameText, jobNameText, startDateText and
   * statusText.
   */
  protected ToolbarCoordinatorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button leftButton, Button rightButton,
      CoordinatorLayout coordinatorLayout, LinearLayout topContainer, LinearLayout middleContainer,
      LinearLayout bottomContainer, ContentLoadingProgressBar progressBar, TextView textA,
      TextView textB, TextView textC, TextView labelText, TextView textD, TextView textE) {
    super(_bindingComponent, _root, _localFieldCount);
    // jobNameText is assigned ahead of the other fields, which is allowed because each final field
    // only has to be set once before the constructor ends.
    this.jobNameText = labelText;
    this.toolbar = toolbar;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.coordinatorLayout = coordinatorLayout;
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
    this.progressBar = progressBar;
    this.textA = textA;
    this.descriptionText = textB;
    this.domainNameText = textC;
    this.startDateText = textD;
    this.statusText = textE;
  }

  public abstract void setViewModel(OutgoingTransferPresenter viewModel);
}
