/*
 * Shows the shopping cart. CartPresenter loads it and reports domains, total price, checkout
 * button state and supported currencies through CartView callbacks, which fill a CartAdapter, a
 * currency spinner and two panels. Picking a currency asks the presenter to switch. The checkout
 * button asks it to load contact types, and onDomainInformation then opens the checkout
 * information screen. EventBus events between onStart and onDestroy reload the cart or close the
 * screen.
 */
package com.torlelin.view.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.adapter.CartAdapter;
import com.torlelin.adapter.CurrencySpinnerAdapter;
import com.torlelin.binding.SmartButtonListBinding;
import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.CartManager;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Domain;
import com.torlelin.model.Event;
import com.torlelin.model.SystemSettings;
import com.torlelin.presenter.CartPresenter;
import com.torlelin.view.custom.SmartButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CartActivity extends BaseActivity implements CartPresenter.CartView {

    CartPresenter viewModel;
    SmartButtonListBinding binding;
    CartAdapter adapter;


    private void showCartContainer() {
        binding.secondPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Positive-button handler of showConfirmDialog. It empties the adapter, asks the presenter to
     * clear the cart, then closes the screen.
     */
    private void onClearCartConfirmed(DialogInterface dialogInterface, int i) {
        adapter.clear();
        viewModel.clearCart();
        finish();
    }

    /**
     * The presenter and adapter come from the public factory methods below, so a subclass can swap
     * them. The empty-cart check runs before the spinner listener, loadCart and the checkout
     * listener are set up, so an empty cart closes the screen with none of them attached.
     */
    @Override
    protected void doOnCreated() {

        binding = (SmartButtonListBinding) getDataBinding();
        viewModel = getViewModel();
        binding.setViewModel(viewModel);
        adapter = getCartItemsAdapter();


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);


        if (viewModel.isCartEmpty()) {
            Toast.makeText(this, R.string.cart_is_empty, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // the tag holds the position of the currently applied currency
                if (((int) binding.spinner.getTag()) == position) {
                    return;
                }
                // The spinner stays disabled until onCurrencies enables it again, which happens
                // only when the selected currency is in the new list. Example: onCurrencies stores
                // tag 1 for the second currency, so picking position 1 again is ignored and
                // picking position 2 calls changeCurrency.
                binding.spinner.setEnabled(false);

                SystemSettings.SupportedCurrencies currency = (SystemSettings.SupportedCurrencies) parent.getItemAtPosition(position);

                viewModel.changeCurrency(currency.getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        viewModel.loadCart();

        // The checkout button is enabled again in onDomainInformation and in onGenericError.
        binding.actionButton.setOnClickListener(new SmartButton.OnSingleClickListener(true) {
            @Override
            public void onOneClick(View v) {
                viewModel.loadContactTypes();
            }
        });
    }

    /**
     * Factory for the list adapter, which starts empty.
     */
    public CartAdapter getCartItemsAdapter() {
        return new CartAdapter(new ArrayList<>(), this);
    }

    /**
     * Factory for the presenter, built with the application context and an empty string.
     */
    public CartPresenter getViewModel() {
        return new CartPresenter(getApplicationContext(), "", this);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.activity_cart_toolbar_title);
    }

    /**
     * The adapter refill and the panel reveals are posted to the UI thread.
     */
    @Override
    public void onCartDomainsLoad(List<Domain> domains) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.clear();
                adapter.addAll(domains);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.firstPanel.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Sets the total text, then reveals the second panel after 50 ms.
     */
    @Override
    public void onCartTotalPriceChange(String totalPrice) {
        binding.titleText.setText(totalPrice);
        new Handler().postDelayed(this::showCartContainer, 50);
    }

    @Override
    public void onCheckoutButtonDescription(String text) {
        binding.actionButton.setText(text);
    }

    @Override
    public void onCheckoutButtonEnable(boolean enable) {
        binding.actionButton.setEnabled(enable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_cart_menu, menu);
        return true;
    }

    /**
     * Each call builds a new spinner adapter. setSelection(i, false) selects without animation,
     * and the tag set to the same index makes the listener ignore the callback that follows. With
     * USD and EUR and selected "EUR", both selection and tag become 1. If no name matches, the tag
     * and enabled state are left as they were, but the spinner is still shown.
     */
    @Override
    public void onCurrencies(List<SystemSettings.SupportedCurrencies> currencies, String selectedCurrency) {
        CurrencySpinnerAdapter adapter = new CurrencySpinnerAdapter(this, R.layout.adapter_spinner_currency, currencies);
        binding.spinner.setAdapter(adapter);
        for (int i = 0; i < currencies.size(); i++) {
            if (selectedCurrency.equals(currencies.get(i).getName())) {
                binding.spinner.setSelection(i, false);
                binding.spinner.setTag(i);
                binding.spinner.setEnabled(true);
                break;
            }
        }
        binding.spinner.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the presenter, drops its subscriptions and unregisters from EventBus. Registration
     * happens in onStart, so events keep arriving while the activity is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.close();
        viewModel.unsubscribeAll();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens checkout information with the presenter's string and makes the checkout button
     * clickable again.
     */
    @Override
    public void onDomainInformation(String intentExtraDialog) {
        startActivity(IntentFactory.intentForCheckoutInformation(this, intentExtraDialog));
        binding.actionButton.setEnabled(true);
    }

    public void showConfirmDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        dialog.setTitle(getString(R.string.dialog_cart_remove_all_title));
        dialog.setMessage(getString(R.string.dialog_cart_remove_all_content));

        dialog.setPositiveButton(getString(R.string.dialog_remove), this::onClearCartConfirmed);
        dialog.setNegativeButton(getString(R.string.dialog_cancel), null);

        dialog.show();
    }

    @Subscribe
    public void onEvent(Event event) {
        // A type CART_ITEM_UPDATE event with an empty cart posts a type RENEW_DOMAINS_EMPTY_LIST event and closes. Otherwise the cart
        // reloads. The checks are separate ifs, so each event type is tested on its own.
        if (Event.CART_ITEM_UPDATE == event.getType()) {
            if (CartManager.getDomains().isEmpty()) {
                EventBus.getDefault().post(new Event(Event.RENEW_DOMAINS_EMPTY_LIST));
                finish();
                return;
            }
            viewModel.reload();
        }

        if (Event.CHECKOUT_FINISHED == event.getType()) {
            finish();
        }

        // A contacts-removed or login event reloads the whole cart through loadCart, not through
        // reload.
        if (Event.CONTACT_INFORMATION_DOMAINS_REMOVED == event.getType() || Event.USER_LOGIN == event.getType()) {
            viewModel.loadCart();
        }

    }

    /**
     * Besides the dialog, makes the checkout button clickable again.
     */
    @Override
    public void onGenericError(String body) {
        showErrorDialog(body);
        binding.actionButton.setEnabled(true);
    }

    @Override
    public void onGenericErrorRetryable(String body) {

    }

    /**
     * This toggles the blocking dialog. onLoadingCurrency drives the inline progress bar and hides
     * it with INVISIBLE, so its space is kept.
     */
    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onLoadingCurrency(boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Home calls onBackPressed but does not return, so it still reaches super. Clear cart only
     * opens the confirmation; the clearing happens in onClearCartConfirmed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.menu_clear_cart) {

            showConfirmDialog();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only a successful session reloads the cart; errorMessage is not used.
     */
    @Override
    public void onSessionResponse(boolean success, String errorMessage) {

        if (success) {
            viewModel.loadCart();
        }
    }

    /**
     * Builds a plural count and a list that starts with a blank line: ids a.com and b.net give
     * "\n\na.com\nb.net". It logs the list as an unsupported_tld warning and shows it in an OK
     * dialog. Each listed domain is removed through adapter.removeFromCart only when the dialog is
     * dismissed.
     */
    @Override
    public void onUnsupportedTlds(List<Domain> domains) {

        String numbersOfDomains = getResources().getQuantityString(R.plurals.numberOfDomains, domains.size(), Integer.valueOf(domains.size()));
        String domainList = "\n";
        for (Domain domain : domains) {
            domainList += "\n" + domain.getId();
        }

        AnalyticsTracker.getInstance().logEvent("warning", "unsupported_tld", "Tried to checkout with unsupported TLD: " + domainList, "");
        showOkDialog(
                getString(R.string.unsupported_tlds),
                getString(R.string.app_not_support_tld_add_to_your_cart, numbersOfDomains) + domainList)
                .setOnDismissListener(dialogInterface -> {

                    for (Domain domain : domains) {
                        adapter.removeFromCart(domain);
                    }
                });
    }

    /**
     * The isRegistered check keeps a repeated onStart from registering this activity a second
     * time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_cart;
    }
}
