/*
 * Builds the inquiry form from two local option lists and a presenter that loads market
 * information and prefills the buyer's contact through onEmail, onName and onPhone. On submit the
 * offer and email must be non-empty, and the selected spinner positions become the codes of the
 * chosen lead source and assignment method before createInquiry is called. onLoadCompleted enables
 * the submit button. A created inquiry opens on the seller's detail screen while this form closes.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.util.Pair;

import com.torlelin.R;
import com.torlelin.binding.FormInputBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.AssignmentInquiry;
import com.torlelin.model.market.LeadSource;
import com.torlelin.presenter.market.InquiryCreatePresenter;
import com.torlelin.view.custom.CurrencyTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates an inquiry for a domain of the market ("domain_name") on behalf of a buyer: offer,
 * where the lead came from, who handles it, and the buyer's contact (prefilled from
 * "inquiry_contact_bundle" when given). The new inquiry opens once created.
 */
public class NewInquiryActivity extends BaseActivityMarket<FormInputBinding> implements InquiryCreatePresenter.InquiryCreateView {

    /** Where the lead came from, and who handles the inquiry: (label, code) pairs. */
    private List<Pair> sources;
    /**
     * Same shape as sources but typed, so its codes are read without String.valueOf.
     */
    private List<Pair<String, String>> methods;

    private InquiryCreatePresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_new_inquiry;
    }

    @Override
    protected void doOnCreated(FormInputBinding binding, Bundle savedInstanceState) {
        binding.engGZoneInput.addTextChangedListener(new CurrencyTextWatcher(binding.engGZoneInput));
        // the inquiry is created for the domain the screen was opened for, which the Domain field shows
        binding.engGVmwareKeyInput.setText(getIntent().getStringExtra("domain_name"));
        // Both lists are filled before the spinners are built from their labels, so spinner
        // position i maps to list entry i.
        sources = LeadSource.getSources(this);
        methods = AssignmentInquiry.getMethods(this);
        List<String> sourceLabels = new ArrayList<>();
        // sources holds raw Pairs, so each label is turned into text with String.valueOf.
        for (Pair source : sources) sourceLabels.add(String.valueOf(source.first));
        List<String> methodLabels = new ArrayList<>();
        for (Pair<String, String> method : methods) methodLabels.add(method.first);
        binding.envInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sourceLabels));
        binding.expInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, methodLabels));
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        viewModel = new InquiryCreatePresenter(this, getIntent().getStringExtra("domain_name"),
                getIntent().getStringExtra("inquiry_contact_bundle"), this);
        // Called last, once the spinners and the submit listener are in place.
        viewModel.loadMarketInfo();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    private void onSubmitClick(View view) {
        // The non-short-circuit | runs both checks even when the first fails, so both fields are
        // validated on a single tap.
        if (!AppUtils.validateEditTextNotEmpty(bind.engGZoneInput, this)
                | !AppUtils.validateEditTextNotEmpty(bind.engGInput, this)) {
            return;
        }
        // Math.max(0, …) turns -1, meaning no selection, into the first entry; for example,
        // nothing picked sends the first lead source's code.
        viewModel.createInquiry(bind.engGZoneInput.getText().toString(),
                String.valueOf(sources.get(Math.max(0, bind.envInput.getSelectedItemPosition())).second),
                methods.get(Math.max(0, bind.expInput.getSelectedItemPosition())).second,
                bind.engGVmwareInput.getText().toString(),
                bind.engGInput.getText().toString(),
                bind.sixthInput.getText().toString(),
                bind.engGVmwareSecretInput.getText().toString());
    }

    @Override
    public void onEmail(String email) {
        bind.engGInput.setText(email);
    }

    @Override
    public void onName(String name) {
        bind.engGVmwareInput.setText(name);
    }

    @Override
    public void onPhone(String phone) {
        bind.sixthInput.setText(phone);
    }

    @Override
    public void onLoading(boolean state) {
        bind.progressBar.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadCompleted() {
        bind.submitButton.setEnabled(true);
    }

    @Override
    public void onLoadingCreateInquiry(boolean state) {
        if (state) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onResult(String contact, String domain) {
        // Finishing after starting the detail screen means back goes past this form rather than
        // returning to it.
        startActivity(IntentFactory.intentForInquiryDetailSeller(this, contact, domain));
        finish();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
