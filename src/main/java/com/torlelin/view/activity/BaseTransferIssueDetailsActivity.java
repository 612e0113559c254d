/*
 * Shows the details of one domain-transfer issue. The intent supplies a JSON criteria record and a
 * transfer id, and the criteria string picks which presenter drives the screen. The presenter
 * reports back through the TransferView callbacks, which fill the adapter's header (icon, title,
 * text), reveal and label the three buttons, toggle the loading indicators and list the affected
 * domains. Button clicks and menu items go to the presenter, and the adapter can ask for a delayed
 * reload that calls the presenter's loadDomains again. The screen closes when the domain list
 * comes back empty or an action succeeds.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.adapter.IssueAdapter;
import com.torlelin.binding.ButtonRecyclerBinding;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.network.TorlelinApi;
import com.torlelin.presenter.AlreadyPendingTransferViewModel;
import com.torlelin.presenter.CancelledCriteria;
import com.torlelin.presenter.DeclinedFoaPresenter;
import com.torlelin.presenter.DomainInvalidViewModel;
import com.torlelin.presenter.ExpiredFoaPresenter;
import com.torlelin.presenter.FoaLaterCriteriaItem;
import com.torlelin.presenter.InvalidAuthCodePresenter;
import com.torlelin.presenter.LockedTransferPresenter;
import com.torlelin.presenter.MissingFoaPresenter;
import com.torlelin.presenter.NoAuthCodePresenter;
import com.torlelin.presenter.PendingTransferPresenter;
import com.torlelin.presenter.RegistrarNotFoundState;
import com.torlelin.presenter.ReleaseReadyPresenter;
import com.torlelin.presenter.RejectedTransferRow;
import com.torlelin.presenter.TooYoungCriteria;
import com.torlelin.presenter.TransferIssueItem;
import com.torlelin.presenter.TransferListCriteria;
import com.torlelin.presenter.TransferPresenter;
import com.torlelin.presenter.UnregisteredDomainsDialog;
import com.torlelin.presenter.UnsupportedTldPresenter;

import java.util.ArrayList;
import java.util.List;

public class BaseTransferIssueDetailsActivity extends BaseIntersectableActivity implements TransferPresenter.TransferView {

    ButtonRecyclerBinding binding;
    TransferPresenter viewModel;
    IssueAdapter adapter;

    /**
     * This is the adapter's reload callback, passed in doOnCreated. It defers reload by 150 ms on
     * a Handler bound to the calling thread's looper.
     */
    private void scheduleReload() {
        new Handler().postDelayed(this::reload, 150);
    }

    /**
     * The secondary button goes to onSecondaryAction, the primary button to notifyFormChanged and
     * the tertiary button to onPrimaryAction. The wiring is in doOnCreated.
     */
    private void onRedButtonClick(View view) {
        viewModel.onSecondaryAction();
    }

    private void onGreenButtonClick(View view) {
        viewModel.notifyFormChanged();
    }


    // Picks the presenter that handles the given transfer issue criteria
    private TransferPresenter getViewModel(CriteriaDetail criteria, int id) {

        TransferPresenter viewModel;
        // The criteria string must match a case exactly, case included. Any value not listed falls
        // to TransferIssueItem, and a null string makes the switch throw NullPointerException.
        // Every presenter gets the transfer id, the criteria and this activity twice.
        switch (criteria.getCriteria()) {
            case "already_pending_transfer":
                viewModel = new AlreadyPendingTransferViewModel(id, criteria, this, this);
                break;
            case "no_foa":
                viewModel = new MissingFoaPresenter(id, criteria, this, this);
                break;
            case "domain_invalid":
                viewModel = new DomainInvalidViewModel(id, criteria, this, this);
                break;
            case "domain_unregistered":
                viewModel = new UnregisteredDomainsDialog(id, criteria, this, this);
                break;
            case "foa_declined":
                viewModel = new DeclinedFoaPresenter(id, criteria, this, this);
                break;
            case "foa_expired":
                viewModel = new ExpiredFoaPresenter(id,criteria, this, this);
                break;
            case "transfer_locked":
                viewModel = new LockedTransferPresenter(id, criteria, this, this);
                break;
            case "registrant_not_found":
                viewModel = new RegistrarNotFoundState(id, criteria, this, this);
                break;
            case "too_young":
                viewModel = new TooYoungCriteria(id, criteria, this, this);
                break;
            case "invalid_auth":
                viewModel = new InvalidAuthCodePresenter(id, criteria, this, this);
                break;
            case "foa_later":
                viewModel = new FoaLaterCriteriaItem(id, criteria, this, this);
                break;
            case "registrar_rejected":
                viewModel = new RejectedTransferRow(id, criteria, this, this);
                break;
            case "release_ready":
                viewModel = new ReleaseReadyPresenter(id, criteria, this, this);
                break;
            case "pending_transfer":
                viewModel = new PendingTransferPresenter(id, criteria, this, this);
                break;
            case "no_auth":
                viewModel = new NoAuthCodePresenter(id, criteria, this, this);
                break;
            case "tld_not_supported":
                viewModel = new UnsupportedTldPresenter(id, criteria, this, this);
                break;
            case "cancelled":
                viewModel = new CancelledCriteria(id, criteria, this, this);
                break;
            case "completed":
                viewModel = new TransferListCriteria(id, criteria, this, this);
                break;
            default:
                viewModel = new TransferIssueItem(id, criteria, this, this);
        }
        return viewModel;
    }


    private void onYellowButtonClick(View view) {
        viewModel.onPrimaryAction();
    }

    private void reload() {
        viewModel.loadDomains();
    }


    /**
     * Runs the intersection check from BaseIntersectableActivity. onDomainsList schedules it 200
     * ms after filling the list.
     */
    private void checkIntersections() {
        getIntersectionViews().checkIntersection();
    }

    private void setLoadingVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void doOnCreated() {

        // The extra must hold a JSON CriteriaDetail for the Gson parse below. The transfer id
        // falls back to -1 when the extra is absent.
        String intentExtraDialog = getIntent().getStringExtra("criteria_issue");
        int transferId = getIntent().getIntExtra("transfer_id", -1);

        binding = (ButtonRecyclerBinding) getDataBinding();

        CriteriaDetail criteria = TorlelinApi.getGson().fromJson(intentExtraDialog, CriteriaDetail.class);


        // The adapter starts with the criteria string and an empty list, and takes scheduleReload
        // as its reload callback.
        adapter = new IssueAdapter(this, criteria.getCriteria(), new ArrayList<>(), this::scheduleReload);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // The presenter exists only from here on. getIconRes below and every button and menu
        // handler read it.
        viewModel = getViewModel(criteria, transferId);


        binding.secondaryButton.setOnClickListener(this::onRedButtonClick);
        binding.primaryButton.setOnClickListener(this::onGreenButtonClick);
        binding.tertiaryButton.setOnClickListener(this::onYellowButtonClick);


        // The header icon is resolved from the drawable resource id that the chosen presenter
        // reports.
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(this, viewModel.getIconRes());
        adapter.setHeaderIcon(drawable);

        // Registers the coordinator, toolbar, list and content layout as the views the
        // intersection checks work on.
        setupIntersectionViews(binding.coordinator, binding.toolbar.toolbar(), binding.recyclerView, binding.contentLayout);
    }


    /**
     * Shows the presenter's message as a short toast, then closes the screen.
     */
    @Override
    public void onActionSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_transfer_issue_detail, menu);
        return true;
    }

    /**
     * An empty list closes the screen and leaves the adapter untouched. Otherwise the adapter is
     * rebuilt with the placeholder at position 0 and the domains after it. Two domains give three
     * items, so each domain sits one position after its index in the list.
     */
    @Override
    public void onDomainsList(List<String> domains) {
        if (domains.isEmpty()) {
            finish();
            return;
        }
        this.adapter.clear();
        // placeholder item that occupies the header row
        this.adapter.add(0, "header_hack");
        this.adapter.addAll(domains);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // The intersection check waits 200 ms, so it runs after the list has been filled and made
        // visible.
        new Handler().postDelayed(this::checkIntersections, 200);

    }

    @Override
    public void onGenericError(String body) {
        showErrorDialog(body);
    }

    @Override
    public void onGenericErrorRetryable(String body) {

    }

    @Override
    public void onHeaderDescription(CharSequence text) {
        adapter.setHeaderText(text);
    }

    /**
     * The toggle is wrapped in runOnUiThread, so the presenter may call this from any thread.
     * onLoadingDialog has no such wrapper.
     */
    @Override
    public void onLoading(boolean isLoading) {
        this.runOnUiThread(() -> {
            setLoadingVisible(isLoading);
        });


    }

    /**
     * Shows or hides a loading dialog with an empty message, separate from the inline progress
     * bar.
     */
    @Override
    public void onLoadingDialog(boolean isLoading){
        if(isLoading){
            showLoadingDialog("");
        }else{
            hideLoadingDialog();
        }
    }

    /**
     * Each button description call both reveals and labels its button. The green, red and yellow
     * names map to the primary, secondary and tertiary buttons.
     */
    @Override
    public void greenButtonDescription(String text) {
        binding.primaryButton.setVisibility(View.VISIBLE);
        binding.primaryButton.setText(text);
    }

    /**
     * Reads binding, so it depends on doOnCreated having assigned it. The title starts empty, and
     * onToolbarTitle sets it later.
     */
    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }


    /**
     * Cancel opens the presenter's dialog and is consumed here. Share sends the presenter's
     * domainNames, one per line, as plain text through a chooser titled with the header title.
     * That branch, like any other item, returns the result of super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_cancel) {
            viewModel.showCancelDialog();
            return true;
        } else if (item.getItemId() == R.id.menu_share) {
            String shareMessage = TextUtils.join("\n", viewModel.domainNames);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            sendIntent.setType("text/plain");
            String title = adapter.getHeaderTitle();
            startActivity(Intent.createChooser(sendIntent, title));
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is guarded against null. Cancel visibility follows isCancelVisible() and
        // share visibility follows isShareVisible().
        if(menu != null){
            menu.findItem(R.id.menu_cancel).setVisible(viewModel.isCancelVisible());
            menu.findItem(R.id.menu_share).setVisible(viewModel.isShareVisible());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onTitle(String title) {
        adapter.setHeaderTitle(title);
    }

    /**
     * The action bar may be absent, so the title is set only when it exists.
     */
    @Override
    public void onToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }


    @Override
    public void redButtonDescription(String text) {
        binding.secondaryButton.setVisibility(View.VISIBLE);
        binding.secondaryButton.setText(text);
    }

    @Override
    public void yellowButtonDescription(String text) {
        binding.tertiaryButton.setVisibility(View.VISIBLE);
        binding.tertiaryButton.setText(text);

    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfer_issue_detail;
    }


}
