/*
 * Assigns an inquiry to one of several targets, with a quoted price and a commission.
 * TicketAssignPresenter, built with the seller hash from the intent, loads the targets and
 * performs the save, calling back through TicketAssignView. onTargetsLoad builds one checkable row
 * with a user spinner per target, kept in targetLayouts, and the rows behave as a radio group. The
 * action button reads the checked row and the two amount fields and hands them to the presenter.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.ScrollFormBinding;
import com.torlelin.binding.RadioSpinnerBinding;
import com.torlelin.adapter.OptionAdapter;
import com.torlelin.presenter.market.TicketAssignPresenter;
import com.torlelin.viewmodel.AssignmentTargetViewModel;
import com.torlelin.model.Option;
import com.torlelin.model.market.AssignmentTarget;
import com.torlelin.view.custom.CurrencyTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class AssignToBrokerActivity extends BaseActivityMarket<ScrollFormBinding> implements TicketAssignPresenter.TicketAssignView {

    private ScrollFormBinding binding;
    private TicketAssignPresenter viewModel;
    private String brokerId;
    /**
     * Rows for the currently loaded targets in display order; getSelectedTarget and the row click
     * handler both iterate this list.
     */
    private List<RadioSpinnerBinding> targetLayouts = new ArrayList<>();

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_assign_to_broker;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(binding.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(final ScrollFormBinding binding, Bundle savedInstanceState) {
        String sellerHash = getIntent().getStringExtra("inquiry_detail_seller_hash");
        brokerId = getIntent().getStringExtra("broker_id");
        this.binding = binding;

        EditText et = binding.inputEditText;
        // The commission input is formatted as currency while typing.
        et.addTextChangedListener(new CurrencyTextWatcher(et));

        viewModel = new TicketAssignPresenter(this, sellerHash, this);
        viewModel.loadTargets();

        this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioSpinnerBinding target = getSelectedTarget();
                // With no row checked the tap does nothing.
                if (target == null) return;

                // The spinner's option value is sent as the assign type only when the target has
                // target users; otherwise an empty string is sent.
                String assignType = target.getViewModel().hasTargetUsers() ? ((Option) target.spinner.getSelectedItem()).getValue() : "";
                String quotePrice = binding.editText.getText().toString();
                String commission = binding.inputEditText.getText().toString();
                String targetId = target.getViewModel().getPartnerId();
                viewModel.assignTarget(quotePrice, commission, assignType, targetId);
            }
        });
        setBottomLayoutElevation(binding.scrollView, binding.contentLayout);
    }

    @Override
    public void onTargetsLoad(List<AssignmentTarget> targets) {
        // Old rows and their bindings are dropped so a repeated load does not duplicate them.
        binding.summaryLayout.removeAllViews();
        targetLayouts.clear();
        for (AssignmentTarget target : targets) {
            View v = getLayoutInflater().inflate(R.layout.view_assignment_target, null);
            RadioSpinnerBinding bind = DataBindingUtil.bind(v);
            AssignmentTargetViewModel viewModel = new AssignmentTargetViewModel(v.getContext(), target);
            bind.setViewModel(viewModel);

            OptionAdapter adapter = new OptionAdapter(this, android.R.layout.simple_spinner_dropdown_item, target.getTargetUsersOptions());
            bind.spinner.setAdapter(adapter);

            for (int i = 0; i < target.getTargetUsersOptions().size(); i++) {
                // Preselects the option whose value equals brokerId ignoring case; with no match,
                // or a null brokerId, the spinner keeps its default selection.
                if (target.getTargetUsersOptions().get(i).getValue().equalsIgnoreCase(brokerId)) {
                    bind.spinner.setSelection(i);
                    break;
                }
            }

            bind.rlCheckable.setChecked(viewModel.isDefaultTarget());
            bind.rlCheckable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one target can be checked at a time
                    for (RadioSpinnerBinding targetBind : targetLayouts) {
                        boolean isEnabled = v.equals(targetBind.rlCheckable);
                        targetBind.rlCheckable.setChecked(isEnabled);
                        // The user container is visible only on the checked row, and only when
                        // that target has other users.
                        targetBind.rlContainer.setVisibility(isEnabled && targetBind.getViewModel().hasOtherUsers() ? View.VISIBLE : View.GONE);
                    }
                }
            });

            // The row joins targetLayouts before performClick below, so the click handler sees it.
            // If two targets are default, the later click unchecks the earlier one, leaving only
            // the last default checked.
            targetLayouts.add(bind);
            binding.summaryLayout.addView(v);

            if (bind.rlCheckable.isChecked()) {
                bind.rlCheckable.performClick();
            }

        }

        binding.summaryLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoading(boolean loading) {
        // Inline progress bar for loading targets; saving uses the dialog in onLoadingSave.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingSave(boolean loading) {
        if (loading) {
            showLoadingDialog(getString(R.string.saving), "");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    public void onGenericError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onGenericErrorRetryable(String errorMessage) {
    }

    private RadioSpinnerBinding getSelectedTarget() {
        // Returns the first checked row, or null when none is checked.
        for (RadioSpinnerBinding targetLayout : targetLayouts) {
            if (targetLayout.rlCheckable.isChecked()) return  targetLayout;
        }
        return null;
    }
}
