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

  public final FloatingActionButton thirdFab;

  public final FABProgressCircle firstProgress;

  public final FABProgressCircle secondProgress;

  public final FABProgressCircle thirdProgress;

  public final FABProgressCircle fourthProgress;

  public final FABProgressCircle fifthProgress;

  /**
   * primaryFab and secondaryFab come after the progress circles in the argument list, not next to
   * the other three action buttons.
   */
  public final FloatingActionButton primaryFab;

  public final FloatingActionButton secondaryFab;

  public final RelativeLayout menuLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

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
    this.thirdFab = thirdFab;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.thirdProgress = thirdProgress;
    this.fourthProgress = fourthProgress;
    this.fifthProgress = fifthProgress;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
    this.menuLayout = menuLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstLabel = firstOptionLabel;
    this.secondLabel = secondOptionLabel;
    this.thirdLabel = thirdOptionLabel;
  }

}
