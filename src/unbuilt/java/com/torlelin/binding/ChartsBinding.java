package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Charts screen binding with five BarCharts, two progress bars, a chart container, a legend and a
 * period spinner.
 */
public abstract class ChartsBinding extends ViewDataBinding {
  public final BarChart topChart;

  public final BarChart middleChart;

  public final BarChart bottomChart;

  public final BarChart firstChart;

  public final BarChart secondChart;

  public final LinearLayout chartContainer;

  public final LinearLayout legendLayout;

  public final ContentLoadingProgressBar firstProgressBar;

  public final ContentLoadingProgressBar secondProgressBar;

  public final AppCompatSpinner periodSpinner;

  /**
   * Five BarCharts lead and two ContentLoadingProgressBars follow. Each same-typed run is matched
   * purely by position, so a reordered call binds the wrong chart or progress bar without any
   * compile error.
   */
  protected ChartsBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart topChart,
      BarChart middleChart, BarChart bottomChart, BarChart firstChart, BarChart secondChart,
      LinearLayout chartContainer, LinearLayout legendLayout,
      ContentLoadingProgressBar firstProgressBar, ContentLoadingProgressBar secondProgressBar,
      RelativeLayout chartLayout, NestedScrollView scrollView, AppCompatSpinner periodSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topChart = topChart;
    this.middleChart = middleChart;
    this.bottomChart = bottomChart;
    this.firstChart = firstChart;
    this.secondChart = secondChart;
    this.chartContainer = chartContainer;
    this.legendLayout = legendLayout;
    this.firstProgressBar = firstProgressBar;
    this.secondProgressBar = secondProgressBar;
    this.periodSpinner = periodSpinner;
  }

}
