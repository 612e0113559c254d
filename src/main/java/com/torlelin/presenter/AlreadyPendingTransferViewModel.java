/*
 * Supplies the title, header, icon and button setup for a transfer screen about domains whose
 * transfer is already pending, on top of TransferPresenter and its inherited context, criteria and
 * view. Each quantity-dependent string is picked from a plural resource by criteria.getQty(). All
 * four action callbacks have empty bodies, so the screen only informs and offers retry, cancel and
 * share.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.view.custom.SpanFormatter;

public class AlreadyPendingTransferViewModel extends TransferPresenter {

  public AlreadyPendingTransferViewModel(int transferId, CriteriaDetail criteria, Context c,
      TransferView view) {
    super(transferId, criteria, c, view);
  }

  @Override public String getTitle() {
    return context.getResources().getQuantityString(R.plurals.numberAlreadyPendingTransferTitle,
        criteria.getQty());
  }

  @Override public CharSequence getHeaderDescription(int holderType) {
    // TextUtils.isEmpty treats null and "" alike, so a criteria without an entity name falls back
    // to the generic current-registrar text.
    String parsedParams =
        TextUtils.isEmpty(criteria.getEntity()) ? context.getString(R.string.your_current_registrar)
            : criteria.getEntity();
    CharSequence newParams = AppUtils.toSpannable(context, parsedParams);

    String text = context.getResources()
        .getQuantityString(R.plurals.alreadyPendingTransferHeader, criteria.getQty());


    // The plural string is the pattern and the spannable name from AppUtils.toSpannable is its
    // argument; the result stays a CharSequence rather than a String.
    return SpanFormatter.format(text, newParams);
  }

  @Override public String getGreenButtonDescription() {
    // Returns null: this screen has no green button.
    return null;
  }

  @Override public boolean isCancelVisible() {
    return true;
  }

  @Override public String getYellowButtonDescription() {
    return context.getResources().getQuantityString(R.plurals.retryTransfer, criteria.getQty());
  }

  @Override public String getRedButtonDescription() {
    // Null here as well, so of the three button texts only the yellow retry text is set.
    return null;
  }

  @Override public boolean isShareVisible() {
    return true;
  }


  @Override public int getIconRes() {
    return R.drawable.ic_warning_black;
  }

  /**
   * This and the next three callbacks have empty bodies, so form changes, both actions and loaded
   * domain lists have no effect in this state.
   */
  @Override public void notifyFormChanged() {
    // no-op
  }

  @Override public void onSecondaryAction() {
    // no-op
  }

  @Override public void onDomainsLoaded(TransferListDomainsResponse response) {
    // no-op
  }

  @Override public void onPrimaryAction() {
    // no-op
  }
}
