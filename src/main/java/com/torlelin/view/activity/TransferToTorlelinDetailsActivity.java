/*
 * Shows one transfer and keeps it current. The presenter is built in doOnCreated from the intent's
 * transfer id and job JSON, refreshes only while the activity is resumed, and pushes each piece of
 * state back through the TransferView callbacks. Counts and labels go straight into bound text
 * views. Each criteria group is rebuilt into its own row container: the registrar-ready group is
 * collapsed into one summed row, and registrar issues are nested one container per registrar. A
 * loading dialog and a share sheet serve the CSV export, and two progress indicators follow
 * loading and paging.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.binding.BaseFormBinding;
import com.torlelin.binding.DetailsInfoBinding;
import com.torlelin.binding.ListContainerBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.RegistrarIssueModel;
import com.torlelin.network.TorlelinApi;
import com.torlelin.presenter.TransferDetailsPresenter;
import com.torlelin.transfer.actions.IssuesAtRegistrarItem;
import com.torlelin.transfer.actions.TransferCriteriaItem;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * One transfer into the account ("transfer_id", with the job as JSON under "transfer_job"): its
 * state and start, how many domains are done, in progress or have issues, and the domains of each
 * group (as in the resolution center). It is refreshed while the screen is shown.
 */
public class TransferToTorlelinDetailsActivity extends BaseActivity implements TransferDetailsPresenter.TransferView {

    /**
     * Set in doOnCreated and read by the display callbacks, so those callbacks assume creation has
     * already run.
     */
    private DetailsInfoBinding binding;
    private TransferDetailsPresenter viewModel;
    /**
     * Kept so the ready-names row can pass it to the summary it opens; it is 0 when the intent has
     * no "transfer_id".
     */
    private int transferId;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfer_to_torlelin_details_activity;
    }

    @Override
    protected void doOnCreated() {
        binding = (DetailsInfoBinding) getDataBinding();
        transferId = getIntent().getIntExtra("transfer_id", 0);
        // The activity is passed twice, as context and as the view the presenter reports to; the
        // job is null if the "transfer_job" extra is missing.
        viewModel = new TransferDetailsPresenter(this, this, transferId,
                getIntent().getStringExtra("transfer_job"));
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing runs only between onResume and onPause, so a paused screen stops refreshing
        // and starts again on return.
        viewModel.startRefreshing();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.stopRefreshing();
    }

    /**
     * Clears the container before adding rows, so each refresh replaces the group instead of
     * appending to it; an empty list hides the container.
     */
    private void showCriteria(LinearLayout container, List<CriteriaDetail> criteriaList) {
        container.removeAllViews();
        addCriteria(container, criteriaList);
        container.setVisibility(criteriaList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** One row a criteria; the ready names' row (rowFour) leads to the names ready to pay for. */
    private void addCriteria(LinearLayout container, List<CriteriaDetail> criteriaList) {
        for (CriteriaDetail criteria : criteriaList) {
            View view = getLayoutInflater().inflate(R.layout.view_transfer_issue_textview, null);
            BaseFormBinding formBinding = DataBindingUtil.bind(view);
            // The identity check against rowFour picks the item type: only that container gets
            // ReadyCriteriaItem, which opens the ready-transfer summary. Every other container
            // gets a plain TransferCriteriaItem, including the nested registrar containers filled
            // by onTransferIssuesRegistrar.
            formBinding.setViewModel(container == binding.rowFour ? new ReadyCriteriaItem(criteria)
                    : new TransferCriteriaItem(view.getContext(), criteria, -1));
            container.addView(view);
        }
    }

    /**
     * The names of this transfer ready to transfer open their summary, as the resolution center's
     * "N domains to transfer" does; the issue screen has no case for them.
     */
    private class ReadyCriteriaItem extends TransferCriteriaItem {
        private final String criteria;

        ReadyCriteriaItem(CriteriaDetail criteria) {
            super(TransferToTorlelinDetailsActivity.this, criteria, -1);
            // Serialized once here, so the summary intent carries a JSON snapshot of this row's
            // criteria rather than the object.
            this.criteria = TorlelinApi.getGson().toJson(criteria);
        }

        @Override
        public void openDetails(View view) {
            startActivity(IntentFactory.intentForDomainsReadyTransferSummary(
                    TransferToTorlelinDetailsActivity.this, criteria, transferId));
        }
    }

    @Override
    public void onLoading(boolean isLoading) {
        binding.progressOne.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStatus(String status) {
        binding.subtitle.setText(status);
    }

    @Override
    public void onStartDate(String startDate) {
        binding.footer.setText(startDate);
    }

    @Override
    public void onDomainsCount(int domainsCount) {
        binding.value1.setText(String.valueOf(domainsCount));
    }

    @Override
    public void onIssues(int issues) {
        binding.value2.setText(String.valueOf(issues));
    }

    @Override
    public void onInProgress(int inProgress) {
        binding.value3.setText(String.valueOf(inProgress));
    }

    @Override
    public void onComplete(int complete) {
        binding.label3.setText(String.valueOf(complete));
    }

    @Override
    public void onTransferName(String transferName) {
        binding.title.setText(transferName);
    }

    @Override
    public void onOutstandingIssues(List<CriteriaDetail> issues) {
        showCriteria(binding.rowOne, issues);
    }

    @Override
    public void onTransferInProgress(List<CriteriaDetail> issues) {
        showCriteria(binding.rowTwo, issues);
    }

    @Override
    public void onAccountTransferReady(List<CriteriaDetail> issues) {
        showCriteria(binding.rowThree, issues);
    }

    @Override
    public void onRegistrarTransferReady(List<CriteriaDetail> issues) {
        // The ready names of all registrars take one row with their summed count, as in the
        // resolution center; the summary it opens lists them all.
        if (issues.size() > 1) {
            // The first entry is turned into a JSON tree so its other fields survive, its "qty" is
            // overwritten with the total, and it is read back as one CriteriaDetail. For example,
            // entries with qty 2, 5 and 1 become one row with qty 8 and the first entry's other
            // fields. A list of one or none passes through unchanged.
            JsonObject summed = TorlelinApi.getGson().toJsonTree(issues.get(0)).getAsJsonObject();
            int total = 0;
            for (CriteriaDetail criteria : issues) total += criteria.getQty();
            summed.addProperty("qty", total);
            issues = Collections.singletonList(TorlelinApi.getGson().fromJson(summed, CriteriaDetail.class));
        }
        showCriteria(binding.rowFour, issues);
    }

    @Override
    public void onTransferIssuesRegistrar(List<RegistrarIssueModel> issues) {
        // One row a registrar, its criteria rows inside, as in the resolution center.
        binding.rowFive.removeAllViews();
        for (RegistrarIssueModel item : issues) {
            View view = getLayoutInflater().inflate(R.layout.view_transfer_registrar_issue_layout, null);
            ListContainerBinding formBinding = DataBindingUtil.bind(view);
            formBinding.setItem(new IssuesAtRegistrarItem(this, item.getRegistrar()));
            addCriteria(formBinding.issuesContainer, item.getCriteriaDetail());
            binding.rowFive.addView(view);
        }
        binding.rowFive.setVisibility(issues.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Hiding the scroll view hides every group row at once, whatever each row's own visibility.
     */
    @Override
    public void onEmptyCriteria() {
        binding.scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onIssuesContainerVisible() {
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShadowVisibilityChanged() {
    }

    @Override
    public void onProcessing(int page, int totalPages) {
        // The second indicator stays while pages remain: page 2 of 5 shows it, page 5 of 5 hides
        // it.
        binding.progressTwo.setVisibility(page < totalPages ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onExportCSVLoad(boolean isLoading) {
        // The export blocks the screen with a dialog, which closes only when the presenter reports
        // false.
        if (isLoading) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onExportedFile(File file) {
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared with a path covering the exported file, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/csv");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the chosen app open the content URI; the chooser has no title.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, null));
    }

    @Override
    public void onOverflowVisibility(boolean isVisible) {
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
