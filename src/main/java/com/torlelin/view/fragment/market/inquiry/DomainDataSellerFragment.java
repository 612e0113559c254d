/*
 * Shows summary data for the domain of a seller inquiry by writing into a SummaryBinding each
 * value that a DomainDataPresenter reports through its Listener callbacks. doOnCreated reads the
 * domain from "inquiry_detail_seller_domain", keeps the binding and creates the presenter. Every
 * callback writes into that binding, so it must be set first. The only click handlers are the two
 * search labels set in onGoogleName. onDestroy unsubscribes the presenter.
 */
package com.torlelin.view.fragment.market.inquiry;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.SummaryBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.inquiry.presenter.DomainDataPresenter;
import com.torlelin.view.fragment.market.BaseFragmentMarket;

public class DomainDataSellerFragment extends BaseFragmentMarket<SummaryBinding> implements DomainDataPresenter.Listener {

    private SummaryBinding binding;
    /**
     * Created in doOnCreated and unsubscribed in onDestroy without a null check.
     */
    private DomainDataPresenter viewModel;

    @Override
    public void onAddedToMarket(String addedToMarket) {
        binding.valueOne.setText(addedToMarket);
    }

    @Override
    public void onAdt(CharSequence adt) {
        binding.valueTwo.setText(adt);
    }

    @Override
    public void onAmr(CharSequence amr) {
        binding.valueThree.setText(amr);
    }

    @Override
    public void onBrandable(String brandable) {
        binding.valueFour.setText(brandable);
    }

    @Override
    public void onCategory(String category) {
        binding.valueFive.setText(category);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        viewModel.unsubscribeAll();
    }

    @Override
    public void onDomainDataLoaded() {
        // Only rowFour depends on this signal; rowThree waits for onParkingMetricsLoaded instead.
        binding.rowFour.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEstibotLoad(CharSequence price, CharSequence value, boolean parking, CharSequence expires, boolean isOwner) {
        // The owner-only row is set to GONE for non-owners on every call, so an earlier show is
        // undone.
        binding.rowFive.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        // The price, value and parking rows are only ever shown, so empty values on a later call
        // keep the earlier rows and text.
        if (!TextUtils.isEmpty(price)) {
            binding.rowTwo.setVisibility(View.VISIBLE);
            binding.valueEleven.setText(price);
        }
        if (!TextUtils.isEmpty(value)) {
            binding.rowSix.setVisibility(View.VISIBLE);
            binding.valueTen.setText(value);
        }
        // The expires text lands in rowOne only when parking is true; onExpires fills valueSeven
        // separately.
        if (parking) {
            binding.rowOne.setVisibility(View.VISIBLE);
            binding.valueSix.setText(expires);
        }
    }

    @Override
    public void onExpires(String expires) {
        binding.valueSeven.setText(expires);
    }

    @Override
    public void onGenericError(String message) {
        getBaseActivity().showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }

    @Override
    public void onGoogleName(final String name, final String domain) {
        // Takes the part before the first dot ("example.com" gives "example"). A domain with no
        // dot makes indexOf return -1, and substring throws.
        String valueNine = getString(R.string.google_for, domain.substring(0, domain.indexOf(".")));
        String valueEight = getString(R.string.google_for, domain);
        binding.valueNine.setText(valueNine);
        // Tapping this label searches the name argument, not the shortened domain that it
        // displays.
        binding.valueNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.webSearch(getBaseActivity(), name);
            }
        });
        binding.valueEight.setText(valueEight);
        binding.valueEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.webSearch(getBaseActivity(), domain);
            }
        });
    }

    @Override
    public void onParkingMetricsLoaded() {
        binding.rowThree.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPortfolio(String portfolio) {
        binding.valueTwelve.setText(portfolio);
    }

    @Override
    public void onRegistrar(String registrar) {
        // The registrar field is made visible only when a registrar value arrives.
        binding.valueThirteen.setVisibility(View.VISIBLE);
        binding.valueThirteen.setText(registrar);
    }

    @Override
    public void onRevRank(String revRank) {
        binding.valueFourteen.setText(revRank);
    }

    @Override
    public void onTotalRankedNames(String totalRankedNames) {
        binding.valueFifteen.setText(totalRankedNames);
    }

    @Override
    public void onTrafficRank(String trafficRank) {
        binding.valueSixteen.setText(trafficRank);
    }

    @Override
    protected void doOnCreated(SummaryBinding binding, Bundle savedInstanceState) {
        // Needs an arguments bundle; a missing key hands a null domain to the presenter.
        String domain = getArguments().getString("inquiry_detail_seller_domain");
        this.binding = binding;
        viewModel = new DomainDataPresenter(domain, getBaseActivity(), this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_domain_data_seller;
    }

    @Override
    protected void setUpToolbar() {
        // Empty
    }
}
