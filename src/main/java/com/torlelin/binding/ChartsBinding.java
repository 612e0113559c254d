/*
 * Holds the views of a charts screen: five bar charts, a chart container, a no-data layout, two
 * loading bars and a period spinner. The constructor maps its arguments onto fields purely by
 * position. Several argument names therefore differ from the fields they fill, and the chartLayout
 * and scrollView arguments are held by no field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class ChartsBinding extends ViewDataBinding {
  public final BarChart chartClickRate;

  public final BarChart chartCostClick;

  public final BarChart chartCvs;

  public final BarChart chartRevenue;

  public final BarChart chartRpm;

  public final LinearLayout layoutCharts;

  public final LinearLayout layoutNoData;

  public final ContentLoadingProgressBar progressChartPeriod;

  public final ContentLoadingProgressBar progressLoading;

  public final AppCompatSpinner spinnerPeriod;

  protected ChartsBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart topChart,
      BarChart middleChart, BarChart bottomChart, BarChart firstChart, BarChart secondChart,
      LinearLayout chartContainer, LinearLayout legendLayout,
      ContentLoadingProgressBar firstProgressBar, ContentLoadingProgressBar secondProgressBar,
      RelativeLayout chartLayout, NestedScrollView scrollView, AppCompatSpinner periodSpinner) {
    // Chart arguments map in order: topChart, middleChart and bottomChart become chartClickRate,
    // chartCostClick and chartCvs, then firstChart and secondChart become chartRevenue and
    // chartRpm.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartClickRate = topChart;
    this.chartCostClick = middleChart;
    this.chartCvs = bottomChart;
    this.chartRevenue = firstChart;
    this.chartRpm = secondChart;
    this.layoutCharts = chartContainer;
    // The argument named legendLayout lands in layoutNoData, so the second LinearLayout passed
    // must be the no-data view.
    this.layoutNoData = legendLayout;
    // The first progress bar fills progressChartPeriod and the second fills progressLoading;
    // swapping them compiles but binds the wrong bar.
    this.progressChartPeriod = firstProgressBar;
    this.progressLoading = secondProgressBar;
    this.spinnerPeriod = periodSpinner;
  }

}
