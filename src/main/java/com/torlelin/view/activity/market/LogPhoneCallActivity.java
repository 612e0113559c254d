/*
 * Collects a call note and an optional quoted price and passes both to a presenter bound to the
 * inquiry hash. Saving runs from the toolbar menu rather than a button, and only once the note
 * field passes the not-empty check. The presenter reports progress as a saving dialog and the
 * outcome through onResult. On success that posts an event on the bus and closes the screen; on
 * failure an error dialog appears and the entries stay.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.binding.SearchInputBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.presenter.market.CallLogPresenter;
import com.torlelin.presenter.market.CallLogPresenter.CallLogView;
import com.torlelin.view.custom.CurrencyTextWatcher;

/**
 * Logs the seller's phone call with the buyer of an inquiry ("inquiry_detail_seller_hash"): a
 * note and, optionally, the price the seller quoted.
 */
public class LogPhoneCallActivity extends BaseActivityMarket<SearchInputBinding> implements CallLogView {

    private CallLogPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_log_phone;
    }

    @Override
    protected void doOnCreated(SearchInputBinding binding, Bundle savedInstanceState) {
        viewModel = new CallLogPresenter(this, getIntent().getStringExtra("inquiry_detail_seller_hash"), this);
        // The quote price is never validated, so an empty value still reaches logCall.
        binding.etQuotePrice.addTextChangedListener(new CurrencyTextWatcher(binding.etQuotePrice));
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_note_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The not-empty check runs only for the save item; other items skip logging.
        if (menuItem.getItemId() == R.id.item_save && AppUtils.validateEditTextNotEmpty(bind.etNote, this)) {
            // Any id but the buyer's logs the price as the seller's quote.
            viewModel.logCall(bind.etNote.getText().toString(), bind.etQuotePrice.getText().toString(), 0);
        }
        // Every item, save included, still goes to the base handler, so items not handled here are
        // left to it.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            // Posted on the bus before finishing; a false result sends nothing and keeps the
            // screen open.
            RxBus.getDefault().send(new Event(Event.INQUIRY_ADDED_NOTE));
            finish();
        }
    }

    @Override
    public void onLoading(boolean loading) {
        if (loading) showLoadingDialog(getString(R.string.saving), "");
        else hideLoadingDialog();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
