package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torlelin.view.custom.fabprogress.FABProgressCircle;

/**
 * Floating action menu binding with five action buttons, five progress circles, a menu layout and
 * five texts.
 */
public abstract class FabMenuBinding extends ViewDataBinding {
  public final FloatingActionButton firstFab;

  public final FloatingActionButton secondFab;

  public final FloatingActionButton confidentialFab;

  public final FABProgressCircle confidentialProgress;

  public final FABProgressCircle dismissFab;

  public final FABProgressCircle dismissProgress;

  public final FABProgressCircle flagFab;

  public final FABProgressCircle flagProgress;

  /**
   * primaryFab and secondaryFab come after the progress circles in the argument list, not next to
   * the other three action buttons.
   */
  public final FloatingActionButton primaryFab;

  public final FloatingActionButton secondaryFab;

  public final RelativeLayout menuLayout;

  public final TextView overlay;

  public final TextView reminderFab;

  public final TextView confidentialLabel;

  public final TextView dismissLabel;

  public final TextView flagLabel;

  /**
   * Each option label argument feeds a differently named field: firstOptionLabel fills firstLabel,
   * and likewise for second and third. The runs of buttons, progress circles and TextViews are
   * matched only by position.
   */
  protected FabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton firstFab, FloatingActionButton secondFab, FloatingActionButton thirdFab,
      FABProgressCircle firstProgress, FABProgressCircle secondProgress,
      FABProgressCircle thirdProgress, FABProgressCircle fourthProgress,
      FABProgressCircle fifthProgress, FloatingActionButton primaryFab,
      FloatingActionButton secondaryFab, RelativeLayout menuLayout, TextView titleText,
      TextView subtitleText, TextView firstOptionLabel, TextView secondOptionLabel,
      TextView thirdOptionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFab = firstFab;
    this.secondFab = secondFab;
    this.confidentialFab = thirdFab;
    this.confidentialProgress = firstProgress;
    this.dismissFab = secondProgress;
    this.dismissProgress = thirdProgress;
    this.flagFab = fourthProgress;
    this.flagProgress = fifthProgress;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
    this.menuLayout = menuLayout;
    this.overlay = titleText;
    this.reminderFab = subtitleText;
    this.confidentialLabel = firstOptionLabel;
    this.dismissLabel = secondOptionLabel;
    this.flagLabel = thirdOptionLabel;
  }

}
