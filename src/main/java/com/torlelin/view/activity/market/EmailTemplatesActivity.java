/*
 * Shows the email templates from EmailTemplatesPresenter under section headers and returns the
 * tapped one. A tap sends the template on RxBus as EMAIL_TEMPLATE_SELECTED and closes the screen.
 * The "current_email_template" extra seeds the presenter, and loadTemplates sends the lists to
 * onTemplates, which joins them and wraps the adapter with headers.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.adapter.market.EmailTemplateAdapter;
import com.torlelin.adapter.SectionHeaderAdapter;
import com.torlelin.binding.ToolbarRecyclerBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.presenter.market.EmailTemplatesPresenter;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.EmailTemplate;

import java.util.ArrayList;
import java.util.List;

public class EmailTemplatesActivity extends BaseActivityMarket<ToolbarRecyclerBinding> implements EmailTemplatesPresenter.TemplatesView {

    private EmailTemplatesPresenter viewModel;
    private EmailTemplateAdapter adapter;

    private ToolbarRecyclerBinding binding;

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(final ToolbarRecyclerBinding binding, Bundle savedInstanceState) {
        String bundle = getIntent().getStringExtra("current_email_template");
        this.binding = binding;
        viewModel = new EmailTemplatesPresenter(this, bundle, this);
        // The adapter starts empty, and onTemplates fills it. The click listener stays on this
        // adapter even after it is wrapped.
        adapter = new EmailTemplateAdapter(new ArrayList<>(), new EmailTemplateAdapter.TemplateClickListener() {
            @Override
            public void onItemClick(EmailTemplate emailTemplate) {
                // Event EMAIL_TEMPLATE_SELECTED is what DismissInquiryActivity waits for. The chosen template rides
                // along as data, and this screen then closes.
                RxBus.getDefault().send(new Event(Event.EMAIL_TEMPLATE_SELECTED, emailTemplate));
                finish();
            }
        });
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(adapter);
        viewModel.loadTemplates();
     }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_email_templates;
    }

    @Override
    public void onLoading(boolean isLoading) {
        // Only the progress bar reports loading, so the list stays usable meanwhile.
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's subscriptions, so a late onTemplates can't touch this screen after
        // it is destroyed.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onTemplates(EmailTemplate.Defaults emailTemplates) {

        // The order is general, then cordiality, then custom. Header positions below are offsets
        // into this joined list.
        List<EmailTemplate> templates = new ArrayList<>();
        templates.addAll(emailTemplates.getGeneral());
        templates.addAll(emailTemplates.getCordiality());
        templates.addAll(emailTemplates.getCustom());

        List<SectionHeaderAdapter.HeaderItem> secs = new ArrayList<>();
        secs.add(new SectionHeaderAdapter.HeaderItem(0, AppUtils.styleText(this, getString(R.string.standard))));
        // The Standard header always sits at 0 and Cordiality at the general count. Both are added
        // even when empty, so with no general templates both headers sit at 0.
        secs.add(new SectionHeaderAdapter.HeaderItem(emailTemplates.getGeneral().size(), AppUtils.styleText(this, getString(R.string.cordiality))));
        if(!emailTemplates.getCustom().isEmpty()) {
            // Custom starts after general plus cordiality. For example, with 3 general and 2
            // cordiality templates the headers land at 0, 3 and 5.
            int startValue = emailTemplates.getGeneral().size() + emailTemplates.getCordiality().size();
            secs.add(new SectionHeaderAdapter.HeaderItem(startValue, AppUtils.styleText(this, getString(R.string.custom))));
        }

        adapter.clearItems();
        adapter.addAllItems(templates);

        SectionHeaderAdapter.HeaderItem[] headerItemArr;
        headerItemArr = new SectionHeaderAdapter.HeaderItem[secs.size()];
        // Wraps the filled adapter and replaces it on the RecyclerView. Item clicks still go
        // through the original adapter's listener.
        SectionHeaderAdapter sectionAdapter = new SectionHeaderAdapter(this, R.layout.adapter_email_template_header, R.id.section_text, adapter);
        sectionAdapter.setHeaders(secs.toArray(headerItemArr));
        binding.recyclerView.setAdapter(sectionAdapter);
        // The list is made visible once the sectioned adapter is in place.
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

}
