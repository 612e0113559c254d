/*
 * Holds one listing row's RelativeLayout container and its text views for applicant class,
 * application date, status, owner, term record and term. These views are paired with a
 * TradeMarkFormatter that subclasses take in through the abstract setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.TradeMarkFormatter;

public abstract class AbstractListingBinding extends ViewDataBinding {
  protected TradeMarkFormatter viewModel;

  public final RelativeLayout rlContainer;

  public final TextView tvApplicantClass;

  public final TextView tvApplicationDate;

  public final TextView tvApplicationStatus;

  public final TextView tvOwnerName;

  public final TextView tvTermRecord;

  public final TextView tvTrademarkTerm;

  /**
   * Each field takes the parameter of the same name. The fields are final, so the views stay fixed
   * for the life of the binding.
   */
  protected AbstractListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, RelativeLayout rlContainer,
      TextView tvApplicantClass, TextView tvApplicationDate, TextView tvApplicationStatus,
      TextView tvOwnerName, TextView tvTermRecord, TextView tvTrademarkTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContainer = rlContainer;
    this.tvApplicantClass = tvApplicantClass;
    this.tvApplicationDate = tvApplicationDate;
    this.tvApplicationStatus = tvApplicationStatus;
    this.tvOwnerName = tvOwnerName;
    this.tvTermRecord = tvTermRecord;
    this.tvTrademarkTerm = tvTrademarkTerm;
  }

  public abstract void setViewModel(TradeMarkFormatter viewModel);
}
