/*
 * Lets the user pick a registration period for one domain. The domain is fetched from DataHolder
 * using the class_caller_id argument, and a YearsPresenter built with the same id loads the
 * pricing options into an adapter that starts empty. Choosing a row posts a
 * REGISTRATION_YEAR_SELECTED event on the default EventBus. Because this fragment is itself
 * subscribed between onStart and onDismiss, receiving that event closes it.
 */
package com.torlelin.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.adapter.PricingAdapter;
import com.torlelin.binding.RecyclerBinding2;
import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainPricingEvent;
import com.torlelin.model.Event;
import com.torlelin.model.Pricing;
import com.torlelin.viewmodel.YearsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegistrationYearsDialogFragment extends DialogFragment implements YearsPresenter.YearsListener {

    private RecyclerBinding2 binding;
    private PricingAdapter adapter;
    private YearsPresenter viewModel;
    private String callerId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Bundle arguments = getArguments();
        callerId = arguments.getString("class_caller_id");

        // Loaded once here; domain.getId() in the click lambda below is read only when a row is
        // chosen.
        final Domain domain = (Domain) DataHolder.INSTANCE.load(callerId);

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomThemeDialog);
        builder.setTitle(R.string.registration_years);

        final View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_registration_years, null);
        binding = DataBindingUtil.bind(inflate);

        // A selection posts event type REGISTRATION_YEAR_SELECTED with the domain id and chosen pricing. This fragment also
        // receives type REGISTRATION_YEAR_SELECTED and closes itself in onEventBusReceive.
        adapter = new PricingAdapter(new ArrayList<>(), (pricing) -> {
            EventBus.getDefault().post(new Event(Event.REGISTRATION_YEAR_SELECTED, new DomainPricingEvent(domain.getId(), pricing)));
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // Results come back through onRegistrationYearsLoad, the only YearsListener method shown.
        viewModel = new YearsPresenter(callerId, this);
        viewModel.loadYears();

        builder.setView(inflate);

        // Create dialog from builder
        return builder.create();
    }

    @Override
    public void onRegistrationYearsLoad(List<Pricing> years, int defaultYears) {
        adapter.addAllItems(years);
        // defaultYears is used directly as an adapter position; for example, a value of 2 scrolls
        // to the third pricing row. The scroll is posted on the RecyclerView to run 200 ms after
        // the items are added.
        binding.recyclerView.postDelayed(() -> scrollToPosition(defaultYears), 200);
    }

    private void scrollToPosition(int defaultYears) {
        binding.recyclerView.smoothScrollToPosition(defaultYears);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pairs with the register call in onStart, so a dismissed dialog stops reacting to bus
        // events.
        EventBus.getDefault().unregister(RegistrationYearsDialogFragment.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once in a fragment's life, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(RegistrationYearsDialogFragment.this)) {
            EventBus.getDefault().register(RegistrationYearsDialogFragment.this);
        }
    }

    @Subscribe
    public void onEventBusReceive(Event event) {
        // Only type REGISTRATION_YEAR_SELECTED is handled. Every other event posted on the default bus is ignored.
        switch (event.getType()) {
            case Event.REGISTRATION_YEAR_SELECTED:
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same breadcrumb and screen_view logging as BaseFragment, under the runtime class's
        // simple name.
        String tag = this.getClass().getSimpleName();
        AppLogger.addBreadcrumb(tag);
        AnalyticsTracker.getInstance().trackSelectContent(tag, "screen_view");
    }
}
