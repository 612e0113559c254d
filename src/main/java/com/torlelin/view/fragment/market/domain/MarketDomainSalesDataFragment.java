/*
 * Shows sales, traffic and notes data for one market domain by writing into a
 * ProfileDetailsBinding each value that a DomainDetailPresenter reports through the
 * DomainDetailView callbacks. doOnCreated has to run first: it reads the domain from the
 * "market_domain" argument, keeps the binding, builds the presenter and wires four panels to
 * presenter actions. The binding stays null until then, so a callback that came earlier would
 * fail. A panel tap only asks the presenter to act, and navigation happens in the on...Click
 * callbacks, which start the matching activity. onDestroy unsubscribes the presenter.
 */
package com.torlelin.view.fragment.market.domain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ProfileDetailsBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.market2.DomainDetailPresenter;
import com.torlelin.view.fragment.market.BaseFragmentMarket;

public class MarketDomainSalesDataFragment extends BaseFragmentMarket<ProfileDetailsBinding> implements DomainDetailPresenter.DomainDetailView {

    /**
     * Set in doOnCreated; every view callback writes into it, so none of them may run before that.
     */
    private ProfileDetailsBinding binding;
    /**
     * Created in doOnCreated; onDestroy calls it unguarded, so it relies on doOnCreated having
     * run.
     */
    private DomainDetailPresenter viewModel;

    @Override
    public void onAddedToMarket(CharSequence addedToMarket) {
        binding.titleOne.setText(addedToMarket);
    }

    @Override
    public void onAdt(CharSequence avgDailyTraffic) {
        binding.titleTwo.setText(avgDailyTraffic);
    }

    @Override
    public void onAmr(CharSequence avgMonthlyRevenue) {
        binding.titleThree.setText(avgMonthlyRevenue);
    }

    @Override
    public void onBrandable(CharSequence brandable) {
        binding.titleFour.setText(brandable);
    }

    @Override
    public void onCategory(CharSequence category) {
        binding.titleFive.setText(category);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the presenter's subscriptions so later results no longer reach this fragment's
        // views.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onDomainDataLoaded() {
        // These two rows are made visible only once the presenter reports that the domain data has
        // loaded.
        binding.firstRow.setVisibility(View.VISIBLE);
        binding.seventhRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEstibotLoad(CharSequence price, CharSequence value, boolean parking, CharSequence expires, boolean isOwner) {
        // The owner-only row is set to GONE for non-owners, so it is hidden again even if an
        // earlier call showed it.
        binding.secondRow.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        // The price and value rows are only ever shown, never hidden, so an empty price on a later
        // call leaves the earlier row and text in place.
        if (!TextUtils.isEmpty(price)) {
            binding.fifthRow.setVisibility(View.VISIBLE);
            binding.titleSixteen.setText(price);
        }
        if (!TextUtils.isEmpty(value)) {
            binding.thirdRow.setVisibility(View.VISIBLE);
            binding.titleEleven.setText(value);
        }
        // The expires text goes into this row only when parking is true; otherwise this argument
        // is ignored here, and onExpires fills a separate field.
        if (parking) {
            binding.fourthRow.setVisibility(View.VISIBLE);
            binding.titleSix.setText(expires);
        }
    }

    @Override
    public void onExpires(CharSequence expires) {
        binding.titleSeven.setText(expires);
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
        // Keeps the text before the first dot, so "example.com" gives "example". The domain must
        // contain a dot: without one, indexOf returns -1 and substring throws.
        String titleNine = getString(R.string.google_for, domain.substring(0, domain.indexOf(".")));
        String titleEight = getString(R.string.google_for, domain);
        binding.titleNine.setText(titleNine);
        // This label shows the domain prefix but searches the name argument, while title eight
        // both shows and searches the full domain.
        binding.titleNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.webSearch(getBaseActivity(), name);
            }
        });
        binding.titleEight.setText(titleEight);
        binding.titleEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.webSearch(getBaseActivity(), domain);
            }
        });
    }

    @Override
    public void onInquiryHistoryClick(String fromDomain) {
        startActivity(IntentFactory.intentForInquiriesHistory(getBaseActivity(), fromDomain));
    }

    @Override
    public void onInquiryHistoryCount(String count) {
        // sixthRow is shared by the inquiry count, last quoted price and price history count, so
        // any one of them makes it visible.
        binding.sixthRow.setVisibility(View.VISIBLE);
        binding.firstPanel.setVisibility(View.VISIBLE);
        binding.titleTen.setText(count);
    }

    @Override
    public void onLastQuotedPrice(String lastQuoted) {
        // fourthPanel is shared with onPriceHistoryCount, so either callback shows the panel that
        // opens price history.
        binding.sixthRow.setVisibility(View.VISIBLE);
        binding.fourthPanel.setVisibility(View.VISIBLE);
        binding.titleTwelve.setText(lastQuoted);
        binding.titleTwelve.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLegalNotes(String legalNotes, boolean isOwner) {
        // Non-owners get the panel set to GONE, but its text is still filled.
        binding.secondPanel.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        binding.titleFourteen.setText(legalNotes);
    }

    @Override
    public void onLegalNotesClick(String domain) {
        startActivity(IntentFactory.intentForLegalNotes(getBaseActivity(), domain, ""));
    }

    @Override
    public void onNotes(String notes, boolean isOwner) {
        // Shown whatever isOwner is, unlike the legal notes panel.
        binding.thirdPanel.setVisibility(View.VISIBLE);
        binding.titleFifteen.setText(notes);
    }

    @Override
    public void onNotesClick(String domain, String marketType) {
        startActivity(IntentFactory.intentForMarketDomainNote(getBaseActivity(), domain, marketType));
    }

    @Override
    public void onPortfolio(CharSequence portfolio) {
        binding.titleSeventeen.setText(portfolio);
    }

    @Override
    public void onPriceHistoryClick(int marketId) {
        startActivity(IntentFactory.intentForPriceHistory(getBaseActivity(), marketId));
    }

    @Override
    public void onPriceHistoryCount(String count) {
        binding.sixthRow.setVisibility(View.VISIBLE);
        binding.fourthPanel.setVisibility(View.VISIBLE);
        binding.titleEighteen.setText(count);
    }

    @Override
    public void onRegistrar(CharSequence registrar) {
        binding.titleNineteen.setText(registrar);
    }

    @Override
    public void onRevRank(CharSequence revRank) {
        binding.titleTwenty.setText(revRank);
    }

    @Override
    public void onTotalRankedNames(CharSequence totalRankedNames) {
        binding.titleTwentyOne.setText(totalRankedNames);
    }

    @Override
    public void onTrafficRank(CharSequence trafficRank) {
        binding.titleTwentyTwo.setText(trafficRank);
    }

    @Override
    protected void doOnCreated(ProfileDetailsBinding binding, Bundle savedInstanceState) {
        // Needs arguments holding "market_domain". If the key is absent, getString yields null and
        // that null is passed to the presenter.
        String domain = getArguments().getString("market_domain");
        this.binding = binding;
        viewModel = new DomainDetailPresenter(domain, getBaseActivity(), this);

        // Each panel tap only forwards to the presenter; the presenter's click callbacks above
        // then start the activity.
        this.binding.firstPanel.setOnClickListener(this::onInquiryHistoryButtonClick);
        this.binding.fourthPanel.setOnClickListener(this::onPriceHistoryButtonClick);
        this.binding.secondPanel.setOnClickListener(this::onLegalNotesButtonClick);
        this.binding.thirdPanel.setOnClickListener(this::onNotesButtonClick);
    }

    /**
     * The View parameter is unused; it is there so the method fits View.OnClickListener as a
     * method reference.
     */
    private void onInquiryHistoryButtonClick(View view) {
        viewModel.openInquiryHistory();
    }

    private void onPriceHistoryButtonClick(View view) {
        viewModel.openPriceHistory();
    }

    private void onLegalNotesButtonClick(View view) {
        viewModel.openLegalNotes();
    }

    private void onNotesButtonClick(View view) {
        viewModel.openNotes();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_market_domain_sales_data;
    }

    @Override
    protected void setUpToolbar() {
        // Empty
    }
}
