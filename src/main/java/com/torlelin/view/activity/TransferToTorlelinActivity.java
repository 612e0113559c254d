/*
 * Collects domain names for a transfer to Torlelin, either typed into the input, imported from a
 * CSV file the user picks, or imported from the data of the launching intent, and passes them to
 * CsvImportPresenter. The presenter drives the screen through CsvImportView callbacks, most of
 * which are wrapped in runOnUiThread so they can be called from any thread. A collapsed mode shows
 * a domain count instead of the text, and the overflow menu can remove those domains or open them
 * as a list. Results from activities and from the permission request flow back into the presenter.
 */
package com.torlelin.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;

import com.torlelin.R;
import com.torlelin.binding.ImageFormBinding;
import com.torlelin.presenter.CsvImportPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Event;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferToTorlelinActivity extends BaseActivity implements CsvImportPresenter.CsvImportView {

    ImageFormBinding binding;
    CsvImportPresenter viewModel;
    ProgressDialog progressDialog;
    /**
     * Holds the count text from the last onCollapsedDomains call, reused in the remove
     * confirmation. It is empty until the first collapse.
     */
    private String quantityDomains = "";
    public static String DOMAINS_JSON;
    /**
     * Records which import asked for the storage permission, so a grant reruns that same import.
     */
    private boolean fromDeeplink;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfer_to_torlelin;
    }

    @Override
    protected void doOnCreated() {
        String domainNamesText = getIntent().getStringExtra("domain_names");
        String classCallerId = getIntent().getStringExtra("class_caller_id");

        this.binding = (ImageFormBinding) getDataBinding();
        this.viewModel = new CsvImportPresenter(this, domainNamesText, classCallerId, this);
        binding.iconTwo.setVisibility(View.VISIBLE);

        // Intent data means the screen was opened from a link, so the import starts at once with
        // the deeplink flag.
        if (getIntent().getData() != null) {
            fromDeeplink = true;
            viewModel.importFromSource(true);
        }

        setBottomLayoutElevation(binding.scrollContainer, binding.topLayout);

        this.binding.secondButton.setOnClickListener(v -> {
            // A manual import clears the deeplink flag, so a later permission grant opens the CSV
            // chooser instead.
            fromDeeplink = false;
            viewModel.importFromSource(false);
        });

        this.binding.firstButton.setOnClickListener(v -> viewModel.continueClick());

        this.binding.searchInput.requestFocus();

        binding.iconThree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(view.getContext(), view);
                popup.inflate(R.menu.pop_up_tranwfer_in_collapsed_domains);
                popup.setOnMenuItemClickListener(menuItem -> handleMenuItem(menuItem));
                popup.show();
            }

            // Every item returns false, whether or not it was handled. Delete asks for
            // confirmation first, and the list item passes straight to the presenter.
            private boolean handleMenuItem(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.item_delete:
                        showConfirmDialog();
                        break;

                    case R.id.item_view_domain_list:
                        viewModel.openDomainsList();
                        break;
                }
                return false;
            }
        });

        // Restoring runs last, after all views and listeners are set up.
        viewModel.restoreDomainsText();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes match the CSV chooser in chooseCSVFile and the login in
        // onInvalidUserSession. Cancelled or failed results are ignored.
        if (51914 == requestCode && resultCode == Activity.RESULT_OK) {
            viewModel.handleImportIntent(data);
        } else if (51899 == requestCode && resultCode == Activity.RESULT_OK) {
            // After a successful login, pricing is fetched again with the text currently in the
            // input.
            this.viewModel.fetchPricing(binding.searchInput.getText().toString());
        }
    }

    private void openContinueScreen(String domainNames) {
        startActivity(IntentFactory.intentForTransferToTorlelinDomainInformation(this, domainNames, getString(R.string.button_continue)));
    }

    private void showError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onAdditionalInformation(String classCallerId, List<String> domains) {
        runOnUiThread(() -> openContinueScreen(classCallerId));
    }

    @Override
    public void onCollapsedDomains(final int size) {
        // Turn on the collapsed mode
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The plural form is chosen by size, and the text is also kept for the remove
                // dialog.
                quantityDomains = getResources().getQuantityString(R.plurals.numberOfDomains, size, size);
                binding.subtitleText.setText(quantityDomains);
                // The input is hidden and emptied while only the count is shown.
                binding.searchInput.setVisibility(View.GONE);
                binding.middleLayout.setVisibility(View.VISIBLE);
                binding.searchInput.setText("");
            }
        });
    }

    @Override
    public void onContinueClick() {
        this.viewModel.fetchPricing(binding.searchInput.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter work is cancelled before unregistering, so no callbacks reach a destroyed
        // screen.
        viewModel.unsubscribeAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDomainsLoad(String domains) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.searchInput.setText(domains);
                // The cursor is moved to the end of the loaded text.
                binding.searchInput.setSelection(binding.searchInput.getText().length());
                // Loaded text ends collapsed mode, so the input is visible again.
                clearCollapsedDomains();
            }
        });
    }

    @Subscribe
    public void onEventBusReceive(Event event) {
        // Only events of type NEW_TRANSFER_CREATED_FINISHED close this screen.
        if (event.getType() == Event.NEW_TRANSFER_CREATED_FINISHED) {
            // This closes the screen once the presenter creates a new transfer.
            finish();
        }
    }

    @Override
    public void onGenericError(String message) {
        runOnUiThread(() -> showError(message));
    }

    @Override
    public void onImportCSV() {
        chooseCSVFile();
    }

    @Override
    public void onImportFromDeeplink() {
        // In deeplink mode, the data to import is in the intent that launched this screen.
        viewModel.handleImportIntent(getIntent());
    }

    @Override
    public void onInvalidUserSession() {
        // The login is opened for a result. A successful return retries fetchPricing in
        // onActivityResult.
        startActivityForResult(IntentFactory.intentForLogin(this), 51899);
    }

    @Override
    public void onLoading(boolean isLoading) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    showLoadingDialog("");
                } else {
                    hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void onLoadingImport(boolean isLoading, String title, String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    // The dialog is kept in a field so onLoadingProgress can update it, and it
                    // cannot be cancelled while the import runs.
                    progressDialog = showLoadingProgressDialog(title, info);
                    progressDialog.setCancelable(false);
                } else {
                    hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void onLoadingProgress(int progress) {
        runOnUiThread(() -> setImportProgress(progress));
    }

    @Override
    public void onOpenDomainsList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(IntentFactory.intentForDomainsTransferToTorlelin(TransferToTorlelinActivity.this));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array means the request was interrupted. The import that asked for
        // the permission is then rerun.
        if (12 == requestCode
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The import rerun after a grant depends on the deeplink flag: it reads either the
            // launching intent or the CSV chooser.
            if (fromDeeplink) {
                viewModel.handleImportIntent(getIntent());
            } else {
                chooseCSVFile();
            }
        }
    }

    @Override
    public void onRequestReadStoragePermission() {
        // Request code 12 is the one onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                12);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because onStart runs on each return to the foreground, but
        // unregistering happens only in onDestroy. EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void chooseCSVFile() {
        // Only text/csv content is offered, wrapped in a chooser. The picked file returns through
        // onActivityResult with code 51914.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("text/csv");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_a_file)), 51914);
    }

    private void clearCollapsedDomains() {
        // Turn off the collapsed mode
        binding.subtitleText.setText("");
        binding.searchInput.setVisibility(View.VISIBLE);
        binding.middleLayout.setVisibility(View.GONE);
        AppUtils.hideKeyboard(binding.getRoot(), this);
    }

    private void setImportProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    private void showConfirmDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        alertDialog.setTitle(R.string.remove_domains);
        // The message reuses the count text stored by onCollapsedDomains.
        alertDialog.setMessage(getString(R.string.are_you_sure_you_want_to_remove_names, quantityDomains));

        alertDialog.setPositiveButton(R.string.dialog_remove,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming only leaves collapsed mode on screen; no call is made to the
                        // presenter here.
                        clearCollapsedDomains();
                    }
                });

        alertDialog.setNegativeButton(R.string.dialog_cancel, null);

        alertDialog.show();
    }
}
