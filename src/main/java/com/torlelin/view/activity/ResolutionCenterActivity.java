/*
 * Shows the account's transfer status in several sections, which a TransferStatusPoller fills by
 * calling back through the TransferStatusView methods. Polling starts in doOnCreated and again on
 * every resume, and stops in onStop. Each list callback clears its container, inflates one bound
 * row per item and hides the section when the list is empty. The screen closes when the poller
 * reports empty criteria or an ACCOUNT_TRANSFER event arrives. The export, domain list and auth
 * code menu items appear only after the poller enables the overflow menu.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.BaseFormBinding;
import com.torlelin.binding.CategoryGridBinding;
import com.torlelin.binding.ListContainerBinding;
import com.torlelin.presenter.TransferStatusPoller;
import com.torlelin.transfer.actions.IssuesAtRegistrarItem;
import com.torlelin.transfer.actions.TransferCriteriaItem;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.ApiEnvironment;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.Event;
import com.torlelin.model.RegistrarIssueModel;
import com.torlelin.network.TorlelinApi;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ResolutionCenterActivity extends BaseIntersectableActivity
        implements TransferStatusPoller.TransferStatusView {

    /**
     * Cast from the base class's data binding of the layout named in layoutToInflate; every view
     * update in this class goes through it.
     */
    private CategoryGridBinding binding;

    /**
     * Starts false, so no menu items are inflated until onOverflowVisibility(true) arrives.
     */
    private boolean showOverflowMenu;

    /**
     * Created in doOnCreated; onResume checks it for null before use, but onGenericError and
     * onStop do not.
     */
    private TransferStatusPoller viewModel;

    private void setLoadingVisible(boolean visible) {
        // Once the loading view is INVISIBLE it is not shown again
        boolean show = visible && binding.loadingView.getVisibility() != View.INVISIBLE;
        // For example, with the view VISIBLE, true keeps it VISIBLE and false makes it INVISIBLE;
        // a later true then computes show as false and it stays INVISIBLE.
        binding.loadingView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void doOnCreated() {
        binding = (CategoryGridBinding) getDataBinding();

        viewModel = new TransferStatusPoller(this);
        viewModel.startPolling();

        // setup our intersectables
        setupIntersectionViews(
                binding.firstIntersectionView,
                binding.secondIntersectionView,
                binding.thirdIntersectionView,
                binding.registrarSection
        );

        // canScrollVertically(-1) is true only when the content is scrolled down from the top, so
        // the shadow appears once scrolling starts and goes away at the top.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.canScrollVertically(-1)) {
                    binding.shadowView.setVisibility(View.VISIBLE);
                } else binding.shadowView.setVisibility(View.GONE);
            }
        });
    }

    private void checkIntersections() {
        getIntersectionViews().checkIntersection();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onAccountTransferReady(List<CriteriaDetail> criteriaList) {
        // Clearing first means each call replaces the rows from the previous poll instead of
        // appending to them.
        binding.readyContainer.removeAllViews();
        for (CriteriaDetail criteria : criteriaList) {
            View view = getLayoutInflater()
                    .inflate(R.layout.view_transfer_issue_textview, null);

            BaseFormBinding formBinding = DataBindingUtil.bind(view);
            formBinding.setViewModel(new TransferCriteriaItem(view.getContext(), criteria, -1));
            binding.readyContainer.addView(view);
        }
        // The section is hidden when the list is empty, but its container has already been cleared
        // either way.
        binding.readySection.setVisibility(criteriaList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated leaves the overflow menu empty; the flag is changed
        // and the menu rebuilt in onOverflowVisibility.
        if (showOverflowMenu) {
            getMenuInflater().inflate(R.menu.activity_tranfer_to_torlelin_details_menu, menu);
        }
        return true;
    }

    @Override
    public void onEmptyCriteria() {
        finish();
    }

    @Subscribe
    public void onEventBusReceive(Event event) {
        // Any other event type is ignored.
        if (event.getType() == Event.ACCOUNT_TRANSFER) {
            finish();
        }
    }

    @Override
    public void onExportCSVLoad(final boolean start) {
        // The dialog calls are posted to the UI thread so they happen there whichever thread the
        // poller calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (start) {
                    showLoadingDialog(
                            getString(R.string.export_csv),
                            getString(R.string.we_are_exporting_your_list)
                    );
                } else hideLoadingDialog();
            }
        });
    }

    @Override
    public void onExportedFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri apkURI = FileProvider.getUriForFile(
                this,
                getApplicationContext()
                        .getPackageName() + ".provider", file);
        intent.setDataAndType(apkURI, "text/csv");
        // Without this grant, the app chosen to view the CSV could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.open_csv)));
    }

    @Override
    public void onGenericError(String err) {
        showErrorDialog(err);
        // Outstanding poller requests are cancelled after the error dialog is shown, so stale
        // results do not arrive behind it.
        viewModel.cancelRequests();
    }

    @Override
    public void onGenericErrorRetryable(String err) {
    }

    @Override
    public void onIssuesContainerVisible() {
        binding.scrollView.setVisibility(View.VISIBLE);
        // Brings the shadow above its siblings so it draws over the scroll view that has just been
        // made visible.
        binding.shadowView.bringToFront();
    }

    @Override
    public void onLoading(final boolean loading) {
        runOnUiThread(() -> setLoadingVisible(loading));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_export_csv:
                try {
                    URL url = new URL(ApiEnvironment.apiBaseUrl);
                    String host = url.getHost();
                    String transferUrl = "https://" + host + "/transfers/active/export";
                    viewModel.exportActiveTransfers(transferUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item_domain_list:
                startActivity(IntentFactory.intentForTransferDomainsList(
                        this,
                        -1,
                        "",
                        true
                ));
                break;
            case R.id.item_add_auth_codes:
                startActivity(IntentFactory.intentForAddMissingAuthCodes(this));
                break;
        }
        // Handled items still fall through to super, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOutstandingIssues(List<CriteriaDetail> criteriaList) {
        binding.outstandingContainer.removeAllViews();
        for (CriteriaDetail criteria : criteriaList) {
            View view = getLayoutInflater()
                    .inflate(R.layout.view_transfer_issue_textview, null);

            BaseFormBinding formBinding = DataBindingUtil.bind(view);
            formBinding.setViewModel(new TransferCriteriaItem(view.getContext(), criteria, -1));
            binding.outstandingContainer.addView(view);
        }
        binding.outstandingSection.setVisibility(criteriaList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onOverflowVisibility(boolean doShow) {
        // supportInvalidateOptionsMenu makes the system call onCreateOptionsMenu again, which
        // reads the new flag.
        showOverflowMenu = doShow;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onProcessing(int processingCount, int errorCount) {
        String domains = getResources().getQuantityString(
                R.plurals.numberOfDomains, processingCount, processingCount);

        // With a processingCount of 3, the plural text for three domains goes into
        // processing_domains_left and both views show; with 0 both are hidden, though the text is
        // still set. errorCount is not read here.
        int visibility = processingCount > 0 ? View.VISIBLE : View.GONE;
        binding.processingView.setVisibility(visibility);
        binding.processingSection.setVisibility(visibility);
        binding.processingText.setText(
                getString(R.string.processing_domains_left, domains));
    }

    @Override
    public void onRegistrarTransferReady(List<CriteriaDetail> criteriaList) {
        // Sums the quantities of all criteria, so quantities of 2 and 5 give 7. That total selects
        // the plural for both strings, and the domains text is the format argument of the second.
        int total = 0;
        for (CriteriaDetail criteria : criteriaList) {
            total += criteria.getQty();
        }

        String domains = getResources().getQuantityString(R.plurals.numberOfDomains, total, total);
        String transferMessage = getResources().getQuantityString(
                R.plurals.numberOfNamesToTransfer, total, domains);
        binding.registrarTransferLink.setText(transferMessage);
        // Hidden when the total is 0, even if the list holds criteria whose quantities are all
        // zero.
        binding.registrarSection.setVisibility(total == 0 ? View.GONE : View.VISIBLE);

        // Only the first criteria, serialised to JSON with the API Gson, goes to the summary
        // screen. With an empty list no new listener is set, so any listener from an earlier call
        // stays.
        if (!criteriaList.isEmpty()) {
            final String criteria = TorlelinApi.getGson().toJson(criteriaList.get(0));
            binding.registrarTransferLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(IntentFactory.intentForDomainsReadyTransferSummary(
                            ResolutionCenterActivity.this,
                            criteria,
                            -1
                    ));
                }
            });
        }
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_resolution_center;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // viewModel is only assigned in doOnCreated; the null check skips polling if that has not
        // run yet.
        if (viewModel != null) viewModel.startPolling();
    }

    @Override
    public void onShadowVisibilityChanged() {
        // The intersection check runs 200 ms after the shadow change rather than at once, on a
        // Handler bound to the current thread's looper.
        new Handler().postDelayed(() -> checkIntersections(), 200);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with startPolling in onResume, so no polling runs while the screen is not visible.
        viewModel.stopPolling();
    }

    @Override
    public void onTransferInProgress(List<CriteriaDetail> criteriaList) {
        binding.transferContainer.removeAllViews();
        for (CriteriaDetail criteria : criteriaList) {
            View view = getLayoutInflater()
                    .inflate(R.layout.view_transfer_issue_textview, null);

            BaseFormBinding formBinding = DataBindingUtil.bind(view);
            formBinding.setViewModel(new TransferCriteriaItem(view.getContext(), criteria, -1));
            binding.transferContainer.addView(view);
        }
        binding.transferSection.setVisibility(criteriaList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTransferIssuesRegistrar(List<RegistrarIssueModel> issues) {
        // Each registrar gets a header layout bound to its name, and that layout's own
        // issuesContainer gets one row per criteria, giving a two-level list.
        binding.registrarContainer.removeAllViews();
        for (RegistrarIssueModel item : issues) {
            View view = getLayoutInflater().inflate(
                    R.layout.view_transfer_registrar_issue_layout, null);

            final ListContainerBinding formBinding = DataBindingUtil.bind(view);
            formBinding.setItem(new IssuesAtRegistrarItem(this, item.getRegistrar()));
            for (CriteriaDetail criteria : item.getCriteriaDetail()) {
                View criteriaView = getLayoutInflater().inflate(
                        R.layout.view_transfer_issue_textview, null);
                BaseFormBinding criteriaBinding = DataBindingUtil.bind(criteriaView);
                criteriaBinding.setViewModel(
                        new TransferCriteriaItem(criteriaView.getContext(), criteria, -1));
                formBinding.issuesContainer.addView(criteriaView);
            }
            binding.registrarContainer.addView(view);
        }
        // Unlike the other lists, this toggles the container and not a section; registrarSection
        // is switched in onRegistrarTransferReady.
        binding.registrarContainer.setVisibility(issues.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
