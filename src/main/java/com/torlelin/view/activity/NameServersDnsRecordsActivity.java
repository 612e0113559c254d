/*
 * Edits the name server setup and DNS records of the domain named in the "class_caller_id" extra.
 * DnsPresenter drives the screen. A bottom sheet picks one of three name server types (0, 1 or 2),
 * and onNameServerTypeChanged shows the matching section and asks the presenter to load that
 * type's data. Load callbacks fill three lists: records in listOne, market servers in listTwo and
 * editable custom servers in listThree. Record edits, removals and template picks arrive as
 * EventBus events, registered in onStart and unregistered in onDestroy. Save passes the custom
 * server list to the presenter, and onDnsUpdateFinish closes the screen.
 */
package com.torlelin.view.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlelin.R;
import com.torlelin.adapter.DnsRecordAdapter;
import com.torlelin.adapter.DnsServerNameAdapter;
import com.torlelin.adapter.recycler.SimpleNameServerAdapter;
import com.torlelin.binding.MultiListBinding;
import com.torlelin.binding.ThreeImageRelativeBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.DnsRecords;
import com.torlelin.model.DnsServerName;
import com.torlelin.model.Event;
import com.torlelin.presenter.DnsPresenter;
import com.torlelin.view.custom.SimpleItemDecorator;
import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.fragment.DnsTemplatesDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NameServersDnsRecordsActivity extends BaseIntersectableActivity implements DnsPresenter.DnsView {

    private MultiListBinding binding;
    private ThreeImageRelativeBinding bindBottom;
    private BottomSheetDialog bottomSheetDialog;
    private DnsPresenter viewModel;
    /**
     * Holds the editable custom name servers shown in listThree. Its rows are what gets saved.
     */
    private DnsServerNameAdapter addNewDnsNameServerItemAdapter;
    /**
     * Holds the DNS records shown in listOne.
     */
    private DnsRecordAdapter dnsRecordItemsAdapter;
    /**
     * Holds the market name server strings shown in listTwo.
     */
    private SimpleNameServerAdapter marketSimpleNameServerAdapter;
    /**
     * Set only by onTemplateClick, and dismissed when a template position event arrives.
     */
    private DnsTemplatesDialogFragment dialogFragment;
    /**
     * Largest height listThree has reached so far, starting at 0. It is used as the list's minimum
     * height, so the list never shrinks back.
     */
    private int lastListHeight = 0;

    private void showBottomSheet(View v) {
        bottomSheetDialog.show();
    }

    /**
     * Gives the presenter the current custom server rows after each load and after each change the
     * adapter reports, so the presenter sees every edit.
     */
    private void checkNameServerChanges() {
        viewModel.onNameserversChanged(addNewDnsNameServerItemAdapter.getItems());
    }

    /**
     * Only ever grows. Heights of 300, then 200, then 400 leave the minimum at 300, 300 and then
     * 400. Runs after every global layout pass of listThree.
     */
    private void setUpAddNewServerListHeight() {
        if (lastListHeight < binding.listThree.getHeight()) {
            lastListHeight = binding.listThree.getHeight();
            binding.listThree.setMinimumHeight(lastListHeight);
        }
    }

    /**
     * Each flag controls one section on the screen (sectionSix, sectionFive, sectionFour) and one
     * sheet image (imageThree, imageTwo, imageOne). Sections use GONE, while sheet images use
     * INVISIBLE so they keep their space. sectionTwo is tagged "sticky" only while the top form
     * shows. Every caller passes exactly one true.
     */
    private void setUpFormsVisibility(boolean topForm, boolean middleForm, boolean footerForm) {
        binding.sectionSix.setVisibility(topForm ? View.VISIBLE : View.GONE);
        binding.sectionTwo.setTag(topForm ? "sticky" : "");
        binding.sectionFive.setVisibility(middleForm ? View.VISIBLE : View.GONE);
        binding.sectionFour.setVisibility(footerForm ? View.VISIBLE : View.GONE);
        bindBottom.imageThree.setVisibility(topForm ? View.VISIBLE : View.INVISIBLE);
        bindBottom.imageTwo.setVisibility(middleForm ? View.VISIBLE : View.INVISIBLE);
        bindBottom.imageOne.setVisibility(footerForm ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void doOnCreated() {
        String domainName = getIntent().getStringExtra("class_caller_id");
        binding = (MultiListBinding) getDataBinding();
        viewModel = new DnsPresenter(this, domainName, this);
        binding.setDetailModel(viewModel);
        bottomSheetDialog = new BottomSheetDialog(this);
        // The sheet layout is inflated with no parent and becomes the sheet's content at the end
        // of setup.
        bindBottom = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_bottom_sheet_dns_settings, null, false);
        binding.footer.setOnClickListener((View.OnClickListener)((v) -> showBottomSheet(v)));
        dnsRecordItemsAdapter = new DnsRecordAdapter(new ArrayList(), viewModel.getDomainName(),
                viewModel.getRecordsJson(), this);
        marketSimpleNameServerAdapter = new SimpleNameServerAdapter(new ArrayList<String>());
        // The callback runs checkNameServerChanges each time this adapter reports a change to its
        // rows.
        addNewDnsNameServerItemAdapter = new DnsServerNameAdapter(new ArrayList<DnsServerName>(), () -> {
            checkNameServerChanges();
        });
        binding.listThree.setLayoutManager(new LinearLayoutManager(NameServersDnsRecordsActivity.this));
        // With nested scrolling off, this list does not scroll on its own inside the page's scroll
        // container.
        binding.listThree.setNestedScrollingEnabled(false);
        int spaceHeightPx = AppUtils.dpToPx(10f, NameServersDnsRecordsActivity.this);
        binding.listThree.addItemDecoration(new SimpleItemDecorator(spaceHeightPx, 0));
        binding.listThree.setAdapter(addNewDnsNameServerItemAdapter);
        // The listener stays registered for the activity's lifetime and fires after every layout
        // pass.
        binding.listThree.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            setUpAddNewServerListHeight();
        });

        binding.listOne.setLayoutManager(new LinearLayoutManager(NameServersDnsRecordsActivity.this));
        binding.listOne.setNestedScrollingEnabled(false);
        binding.listOne.setAdapter(dnsRecordItemsAdapter);

        binding.listTwo.setLayoutManager(new LinearLayoutManager(NameServersDnsRecordsActivity.this));
        binding.listTwo.setAdapter(marketSimpleNameServerAdapter);

        // Called after all three adapters are attached, so any load callback it triggers finds
        // them in place.
        viewModel.initialize();
        binding.secondButton.setOnClickListener(new SmartButton.OnSingleClickListener(true) {
            @Override
            public void onOneClick(View v) {
                // Saves the rows currently held in the custom server adapter. onGenericError
                // re-enables this button after a failure.
                viewModel.saveDnsChanges(addNewDnsNameServerItemAdapter.getItems());
            }
        });

        // Sheet rows map to types: layoutThree to 0, layoutTwo to 1 and layoutOne to 2. These
        // match the images that setUpFormsVisibility shows for each type. The sheet closes after
        // each pick.
        bindBottom.layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setNameserverType(0);
                bottomSheetDialog.dismiss();
            }
        });
        bindBottom.layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setNameserverType(1);
                bottomSheetDialog.dismiss();
            }
        });
        bindBottom.layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setNameserverType(2);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(bindBottom.getRoot());
        setBottomLayoutElevation(binding.stickyScroll, binding.sectionOne);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_name_servers_dns_records;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_domain_information_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_info) {
            startActivity(IntentFactory.intentForNameServerInfo(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGenericErrorRetryable(String error) {
    }

    @Override
    public void onGenericError(String error) {
        // Re-enables save before showing the error, so the user can try again.
        binding.secondButton.setEnabled(true);
        showErrorDialog(error);
    }

    @Override
    public void onLoading(boolean loading) {
        if (loading) {
            // The loading dialog is shown with an empty message.
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onSaveButtonVisibilityChange(boolean show) {
        // sectionOne is removed entirely (GONE) when hidden, not just made invisible.
        binding.sectionOne.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDnsRecordsLoad(List<DnsRecords> records) {
        dnsRecordItemsAdapter.clear();
        dnsRecordItemsAdapter.addAll(records);
    }

    /**
     * Same refresh as onDnsRecordsLoad, plus a short toast confirming the update.
     */
    @Override
    public void onDnsRecordsAddNew(List<DnsRecords> records) {
        dnsRecordItemsAdapter.clear();
        dnsRecordItemsAdapter.addAll(records);
        Toast.makeText(this, R.string.records_updated, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServersLoad(List<String> serverNames) {
    }

    @Override
    public void onAddCustomServersLoad(List<DnsServerName> serverNames) {
        addNewDnsNameServerItemAdapter.clear();
        addNewDnsNameServerItemAdapter.addAll(serverNames);
        // After the rows are replaced, the presenter gets the new list, just as it does after a
        // user edit.
        checkNameServerChanges();
    }

    @Override
    public void onMarketServersLoad(List<String> marketAset) {
        marketSimpleNameServerAdapter.clear();
        marketSimpleNameServerAdapter.addAll(marketAset);
    }

    @Override
    public void onDnsUpdateFinish() {
        finish();
    }

    @Override
    public void onNameServerTypeChanged(int type) {
        // Type 1 shows the middle section and loads system and market servers. Type 2 shows the
        // footer form and loads custom servers. Any other value, including 0, loads system servers
        // and DNS records and shows the top section. The keyboard is hidden for type 1 and the
        // default case, but not for type 2.
        binding.titleText.setText(viewModel.getNameserverTypeTitle());
        switch (type) {
            case 1:
                setUpFormsVisibility(false, true, false);
                viewModel.loadSystemServers();
                viewModel.loadMarketServers();
                AppUtils.hideKeyboard(binding.sectionThree, this);
                break;
            case 2:
                setUpFormsVisibility(false, false, true);
                viewModel.loadCustomServers();
                break;
            default:
                viewModel.loadSystemServers();
                viewModel.loadDnsRecords();
                setUpFormsVisibility(true, false, false);
                AppUtils.hideKeyboard(binding.getRoot(), this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, and EventBus throws when an
        // already registered subscriber registers again, so the check is needed. Unregistering
        // happens only in onDestroy, so events still arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        // Payloads by type: DNS_RECORD_CONFIGURATION carries a DnsRecords, DNS_RECORD_REMOVE an Integer record id and DNS_TEMPLATE_SELECTED_POSITION an Integer
        // template position. A null Integer for DNS_TEMPLATE_SELECTED_POSITION throws on unboxing.
        if (Event.DNS_RECORD_CONFIGURATION == event.getType()) {
            DnsRecords object = (DnsRecords)event.getData();
            viewModel.updateRecord(object);
        }
        if (Event.DNS_RECORD_REMOVE == event.getType()) {
            Integer id = (Integer)event.getData();
            viewModel.removeRecord(id);
        }
        if (Event.DNS_TEMPLATE_SELECTED_POSITION == event.getType()) {
            int position = (Integer)event.getData();
            viewModel.applyTemplate(this, position);
            // dialogFragment is set only in onTemplateClick, so a type DNS_TEMPLATE_SELECTED_POSITION event before any
            // template click throws here.
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onTemplateClick() {
        // Each click creates a new fragment and replaces the field, so the dismiss for type DNS_TEMPLATE_SELECTED_POSITION
        // targets the latest one.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("templates", viewModel.getTemplateLabels());
        dialogFragment = new DnsTemplatesDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomThemeDialog);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter subscriptions are dropped first, then this activity stops receiving EventBus
        // events.
        viewModel.unsubscribeAll();
        EventBus.getDefault().unregister(this);
    }
}
