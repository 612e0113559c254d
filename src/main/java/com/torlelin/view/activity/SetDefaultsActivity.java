/*
 * Lets the user edit account defaults: auto-renew, transfer lock, WHOIS privacy, name servers and
 * registration period. A DomainActions presenter loads the current values in fetchSystemSettings
 * and pushes them back through the DnsSettingsView callbacks, which set the switches, labels and
 * three name server lists. Each switch or dialog change goes straight to a presenter setter. Save
 * sends only the custom name server items to saveAccountDefaults, and the screen closes with a
 * toast on success.
 */
package com.torlelin.view.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.binding.SettingsSwitchBinding;
import com.torlelin.adapter.DnsServerNameAdapter;
import com.torlelin.adapter.NameServerAdapter2;
import com.torlelin.presenter.DomainActions;
import com.torlelin.model.DnsServerName;

import java.util.ArrayList;
import java.util.List;

public class SetDefaultsActivity extends BaseIntersectableActivity implements DomainActions.DnsSettingsView {

    private SettingsSwitchBinding binding;

    private DnsServerNameAdapter customNameServerItemAdapter;

    private NameServerAdapter2 marketNameServerAdapter;

    private NameServerAdapter2 simpleTorlelinNameServerAdapter;

    private DomainActions viewModel;

    /**
     * Called from a panel tap, where the switch has not changed, so it flips the switch itself.
     * setChecked does not fire the switch's click listener, so the presenter is told directly: off
     * becomes on and setAutorenew(true) is called.
     */
    private void toggleAutoRenew(View view) {
        boolean on = !binding.firstSwitch.isChecked();
        binding.firstSwitch.setChecked(on);
        changeAutoRenew(on);
    }

    /**
     * Bound to fourthPanel, but it flips secondSwitch, the transfer lock switch.
     */
    private void toggleTransfer(View view) {
        boolean on = !binding.secondSwitch.isChecked();
        binding.secondSwitch.setChecked(on);
        changeTransfer(on);
    }

    private void changeAutoRenew(boolean on) {
        viewModel.setAutorenew(on);
    }

    private void changeTransfer(boolean on) {
        viewModel.setTransferLocked(on);
    }

    private void changeWhoIs(boolean on) {
        viewModel.setWhoisPrivacy(on);
    }

    /**
     * Runs on each custom item click and passes the custom list as it is then, so the presenter
     * can decide whether Save should be enabled.
     */
    private void checkNameServerChanges() {
        viewModel.checkSaveEnabled(customNameServerItemAdapter.getItems());
    }

    /**
     * Bound to fifthPanel and drives thirdSwitch, the WHOIS switch.
     */
    private void toggleWhoIs(View view) {
        boolean isOn = !binding.thirdSwitch.isChecked();
        binding.thirdSwitch.setChecked(isOn);
        changeWhoIs(isOn);
    }

    @Override
    protected void doOnCreated() {
        binding = (SettingsSwitchBinding) getDataBinding();

        viewModel = new DomainActions(this, this);
        binding.setListViewModel(viewModel);

        // Adapter to list mapping: Torlelin goes to thirdList, custom to secondList, market to
        // firstList. Their sections are fifth, third and fourth (see onDnsServerNameChanged).
        simpleTorlelinNameServerAdapter = new NameServerAdapter2(new ArrayList<>());
        marketNameServerAdapter = new NameServerAdapter2(new ArrayList<>());
        // Only the custom list reports item clicks, so only custom name server changes re-check
        // the Save button.
        customNameServerItemAdapter = new DnsServerNameAdapter(new ArrayList<>(), new DnsServerNameAdapter.DnsItemListener() {
            @Override
            public void onItemClick() {
                checkNameServerChanges();
            }
        });

        binding.thirdList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is disabled on each list so the enclosing scroll view moves it as part
        // of the page.
        binding.thirdList.setNestedScrollingEnabled(false);
        binding.thirdList.setAdapter(simpleTorlelinNameServerAdapter);

        binding.secondList.setLayoutManager(new LinearLayoutManager(this));
        binding.secondList.setNestedScrollingEnabled(false);
        binding.secondList.setAdapter(customNameServerItemAdapter);

        binding.firstList.setLayoutManager(new LinearLayoutManager(this));
        binding.firstList.setNestedScrollingEnabled(false);
        binding.firstList.setAdapter(marketNameServerAdapter);

        // A panel tap flips its switch in code, while a tap on the switch itself has already
        // toggled it, so the handlers below only read isChecked.
        binding.firstPanel.setOnClickListener(view -> toggleAutoRenew(view));
        binding.fourthPanel.setOnClickListener(view -> toggleTransfer(view));
        binding.fifthPanel.setOnClickListener(view -> toggleWhoIs(view));
        binding.thirdPanel.setOnClickListener(view -> onDnsOptionsClick(view));

        binding.firstSwitch.setOnClickListener(view -> onAutoRenewToggled(view));
        binding.secondSwitch.setOnClickListener(view -> onTransferToggled(view));
        binding.thirdSwitch.setOnClickListener(view -> onWhoIsToggled(view));

        // Settings are fetched after the adapters exist, because the name server callbacks write
        // into them.
        viewModel.fetchSystemSettings();

        setBottomLayoutElevation(binding.scrollView, binding.firstSection);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCustomNameServers(List<DnsServerName> nameServers) {
        customNameServerItemAdapter.clearItems();
        customNameServerItemAdapter.addItems(nameServers);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter subscriptions are released when the screen is destroyed, so callbacks stop
        // reaching this instance.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onDnsServerNameChanged(boolean hasTorlelin, boolean hasMarket, boolean hasCustom) {
        binding.fifthSection.setVisibility(hasTorlelin ? View.VISIBLE : View.GONE);
        binding.fourthSection.setVisibility(hasMarket ? View.VISIBLE : View.GONE);
        binding.thirdSection.setVisibility(hasCustom ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGenericError(String err) {
        showErrorDialog(err);
    }

    @Override
    public void onLoading(boolean loading) {
        if (loading) {
            showLoadingDialog("");
        } else hideLoadingDialog();
    }

    @Override
    public void onMarketNameServers(List<String> nameServers) {
        marketNameServerAdapter.clearItems();
        marketNameServerAdapter.addItems(nameServers);
    }

    @Override
    public void onNameServerChange(String name) {
        binding.secondLabel.setText(name);
    }

    @Override
    public void onPeriodLoad(String label) {
        binding.periodLabel.setText(label);
    }

    @Override
    public void onRegistrationButtonClick() {
        showRegistrationPeriodDialog();
    }

    @Override
    public void onRenewLoad(boolean on) {
        binding.firstSwitch.setChecked(on);
    }

    @Override
    public void onSaveButtonEnable(boolean enabled) {
        binding.actionButton.setEnabled(enabled);
        // When disabled, the background is a plain colour resource, which getDrawable returns as a
        // colour drawable, not the green touch-feedback button.
        binding.actionButton.setBackground(ContextCompat.getDrawable(
                this, enabled ?
                        R.drawable.touch_feedback_primary_button_green :
                        R.color.content_disabled));
    }

    @Override
    public void onSaveClick() {
        // Only the custom adapter's items are saved; the market and Torlelin lists here are
        // display only.
        viewModel.saveAccountDefaults(customNameServerItemAdapter.getItems());
    }

    @Override
    public void onSuccessAccountDefault() {
        // The progress bar gives way to the two settings sections once the defaults have loaded.
        binding.progressBar.setVisibility(View.GONE);
        binding.secondSection.setVisibility(View.VISIBLE);
        binding.firstSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessSave() {
        Toast.makeText(this, R.string.action_set, Toast.LENGTH_SHORT).show();
        // The screen closes right after the confirmation toast.
        finish();
    }

    @Override
    public void onTransferLoad(boolean on) {
        binding.secondSwitch.setChecked(on);
    }

    @Override
    public void onTorlelinNameServers(List<String> nameServers) {
        simpleTorlelinNameServerAdapter.clearItems();
        simpleTorlelinNameServerAdapter.addItems(nameServers);
    }

    @Override
    public void onWhoisLoad(boolean on) {
        binding.thirdSwitch.setChecked(on);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_set_defaults;
    }

    private void onAutoRenewToggled(View view) {
        // The switch has already toggled when its click listener runs, so its new checked state is
        // the value to apply.
        changeAutoRenew(((SwitchCompat) view).isChecked());
    }

    private void onDnsOptionsClick(View v) {
        showDnsOptionsDialog();
    }

    private void onTransferToggled(View view) {
        changeTransfer(((SwitchCompat) view).isChecked());
    }

    private void onWhoIsToggled(View view) {
        changeWhoIs(((SwitchCompat) view).isChecked());
    }

    private void showDnsOptionsDialog() {
        // The option in force when the dialog opens, kept so Cancel or dismissal can restore it.
        // For example, if the option is 0 and the user taps 2 and then Cancel, setDnsOption(0)
        // runs.
        final int lastSelectedItem = viewModel.getDnsOption();
        CharSequence[] labels = viewModel.getDnsOptionLabels();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(getString(R.string.choose_name_server));
        builder.setSingleChoiceItems(labels, viewModel.getDnsOption(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Each tap changes the presenter's option at once, before OK is pressed.
                viewModel.setDnsOption(i);
            }
        });
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // OK keeps the option set by the last tap and resets the name servers for it.
                viewModel.resetNameservers();
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                viewModel.setDnsOption(lastSelectedItem);
            }
        });
        builder.setOnCancelListener(dialogInterface -> viewModel.setDnsOption(lastSelectedItem));
        builder.show();
    }

    private void showRegistrationPeriodDialog() {
        // Same pattern as the name server dialog: taps set the index at once, Cancel restores this
        // captured index, and OK calls applyPeriod.
        final int lastSelectedItem = viewModel.getPeriodIndex();
        CharSequence[] labels = viewModel.buildPeriodLabels();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(getString(R.string.registration_years));
        builder.setSingleChoiceItems(labels, viewModel.getPeriodIndex(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                viewModel.setPeriodIndex(i);
            }
        });
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                viewModel.applyPeriod();
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                viewModel.setPeriodIndex(lastSelectedItem);
            }
        });
        // The cancel listener covers back presses and taps outside the dialog, which undo the
        // selection the same way the Cancel button does.
        builder.setOnCancelListener(dialogInterface -> viewModel.setPeriodIndex(lastSelectedItem));
        builder.show();
    }

    @Override
    public void onGenericErrorRetryable(String err) {
    }
}
