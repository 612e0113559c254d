/*
 * Supplies the title, header, icon and button setup for a transfer screen about invalid domain
 * names, on top of TransferPresenter. Only the red remove-from-transfer text is set. The secondary
 * action opens the inherited delete dialog. The header first depends on criteria.getQty(); once
 * domains load, it is replaced by a plural chosen from the number of transfer domains in the
 * response.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;

import java.util.List;

public class DomainInvalidViewModel extends TransferPresenter {

  public DomainInvalidViewModel(int transferId, CriteriaDetail criteria, Context c, TransferView view) {
    super(transferId, criteria, c, view);
  }

  @Override public String getTitle() {
    return context.getResources().getQuantityString(R.plurals.invalidDomainNames, criteria.getQty());
  }

  @Override public String getGreenButtonDescription() {
    // Null, as is the yellow text; only the red button text is set on this screen.
    return null;
  }

  @Override public boolean isCancelVisible() {
    return true;
  }

  @Override public boolean isShareVisible() {
    return true;
  }

  @Override public int getIconRes() {
    return R.drawable.ic_extension_black;
  }

  @Override public String getYellowButtonDescription() {
    return null;
  }

  @Override public String getRedButtonDescription() {
    return context.getString(R.string.remove_from_transfer);
  }

  @Override public CharSequence getHeaderDescription(int holderType) {
    return context.getResources().getQuantityString(R.plurals.invalidDomainTransferHeader,
        criteria.getQty());
  }

  @Override public void notifyFormChanged() {
    // no-op
  }

  @Override public void onPrimaryAction() {
    // no-op
  }

  @Override public void onSecondaryAction() {
    showDeleteDialog();
  }

  @Override public void onDomainsLoaded(TransferListDomainsResponse response) {
    // The domain count only selects the plural form; no format arguments are passed, e.g. a single
    // domain picks the singular header.
    List<String> domains = response.getTransferDomains();
    String plural = context.getResources()
        .getQuantityString(R.plurals.invalidDomainNamesHeader, domains.size());
    view.onHeaderDescription(plural);
  }
}
