/*
 * Holds a floating menu with five options: confidential, dismiss, flag, reminder and schedule.
 * Each option has a FloatingActionButton, a FABProgressCircle and a TextView label, all laid over
 * one RelativeLayout overlay. Every field is final and set once in the constructor, so the wiring
 * of each option stays fixed for the binding's lifetime.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torlelin.view.custom.fabprogress.FABProgressCircle;

public abstract class FabMenuBinding extends ViewDataBinding {
  public final FloatingActionButton confidentialFab;

  public final FloatingActionButton dismissFab;

  public final FloatingActionButton flagFab;

  public final FABProgressCircle confidentialProgress;

  public final FABProgressCircle dismissProgress;

  public final FABProgressCircle flagProgress;

  public final FABProgressCircle reminderProgress;

  public final FABProgressCircle scheduleProgress;

  public final FloatingActionButton reminderFab;

  public final FloatingActionButton scheduleFab;

  /**
   * Set from the menuLayout argument.
   */
  public final RelativeLayout overlay;

  public final TextView confidentialLabel;

  public final TextView dismissLabel;

  public final TextView flagLabel;

  public final TextView reminderLabel;

  public final TextView scheduleLabel;

  /**
   * Each argument feeds the field of its menu option (confidential, dismiss, flag, reminder,
   * schedule, in that order in each run). The runs of buttons, progress circles and TextViews are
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
    // The first three fabs fill confidential, dismiss and flag in that order.
    this.confidentialFab = firstFab;
    this.dismissFab = secondFab;
    this.flagFab = thirdFab;
    this.confidentialProgress = firstProgress;
    this.dismissProgress = secondProgress;
    this.flagProgress = thirdProgress;
    this.reminderProgress = fourthProgress;
    this.scheduleProgress = fifthProgress;
    // The remaining two fabs come after the five progress circles in the argument list. primaryFab
    // fills reminderFab and secondaryFab fills scheduleFab. For example, the reminder option is
    // built from primaryFab, fourthProgress and secondOptionLabel.
    this.reminderFab = primaryFab;
    this.scheduleFab = secondaryFab;
    this.overlay = menuLayout;
    // The labels are offset by name: titleText and subtitleText feed the confidential and dismiss
    // labels. firstOptionLabel, secondOptionLabel and thirdOptionLabel then feed flag, reminder
    // and schedule.
    this.confidentialLabel = titleText;
    this.dismissLabel = subtitleText;
    this.flagLabel = firstOptionLabel;
    this.reminderLabel = secondOptionLabel;
    this.scheduleLabel = thirdOptionLabel;
  }

}
