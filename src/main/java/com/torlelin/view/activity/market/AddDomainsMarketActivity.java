/*
 * Lets the user pick domains from a paged, searchable list and collect them as chips before
 * submitting them for validation. DomainSelectionPresenter holds the domain data and selection
 * state and reports back through the DomainSelectionView callbacks, while this activity wires the
 * ChipsInput, the RecyclerView adapter and the buttons to it. Tapping a row toggles it in the
 * presenter and mirrors it as a chip, and removing a chip unchecks the matching row. In select-all
 * mode a single grouped chip whose info is "all" stands for the whole selection. Scrolling near
 * the end of the list asks the presenter for the next page, guarded by the loading flag.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pchmn.materialchips.ChipsInput;
import com.pchmn.materialchips.model.ChipInterface;
import com.torlelin.R;
import com.torlelin.binding.ChipsFragmentBinding;
import com.torlelin.adapter.market.DomainChipAdapter;
import com.torlelin.presenter.market.DomainSelectionPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.DomainChip;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddDomainsMarketActivity extends BaseActivityMarket<ChipsFragmentBinding> implements DomainSelectionPresenter.DomainSelectionView,
        DomainChipAdapter.ChipClickListener {

    private ChipsFragmentBinding binding;
    private DomainSelectionPresenter viewModel;
    private DomainChipAdapter adapter;
    /**
     * Snapshot of the layout manager's child count, item count and first visible position,
     * refreshed on each downward scroll for the paging check.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * True while a next-page request may be issued; it is cleared when one is sent and set again
     * only when onDomains delivers data, so a burst of scroll events triggers a single request.
     */
    private boolean loading = true;
    private LinearLayoutManager layoutManager;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_add_domains_market;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(binding.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(final ChipsFragmentBinding binding, Bundle savedInstanceState) {
        this.binding = binding;
        viewModel = new DomainSelectionPresenter(this, this);
        adapter = new DomainChipAdapter(new ArrayList<>(), this);
        layoutManager = new LinearLayoutManager(this);
        this.binding.chipsList.setLayoutManager(layoutManager);

        this.binding.chipsList.setAdapter(adapter);

        this.binding.primaryButton.setClickable(false);

        this.binding.chipsInput.addChipsListener(new ChipsInput.ChipsListener() {
            @Override
            public void onChipAdded(ChipInterface chip, int newSize) {
                binding.primaryButton.setClickable(true);
                binding.primaryButton.setBackground(ContextCompat.getDrawable(AddDomainsMarketActivity.this, R.drawable.touch_feedback_primary_button_green));
            }

            @Override
            public void onChipRemoved(ChipInterface chip, int newSize) {
                // Removing the grouped "all" chip, or the last remaining chip, clears the whole
                // selection through the presenter instead of unchecking one row.
                if ("all".equalsIgnoreCase(chip.getInfo()) || binding.chipsInput.getSelectedChipList().size() == 0) {
                    viewModel.deselectAll();
                } else {
                    int index = adapter.getPosition((DomainChip) chip);
                    // A chip not found among the adapter's current items has no row to update, so
                    // nothing else happens.
                    if (index == -1) return;
                    ((DomainChip) chip).setChecked(false);
                    adapter.updateItem(index, (DomainChip) chip);
                }
            }

            @Override
            public void onTextChanged(CharSequence text) {
                // The query is lowercased before it reaches the presenter.
                viewModel.setSearchQuery(text.toString().toLowerCase());
            }
        });

        this.binding.chipsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The right container gets elevation 30 while more rows lie below and none once
                // the bottom is reached; the divider shows only after the list has moved off its
                // top.
                ViewCompat.setElevation(binding.rightContainer, recyclerView.canScrollVertically(1) ? 30  : 0);
                binding.divider.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);

                if (dy != 0) {
                    AppUtils.hideKeyboard(binding.getRoot(), AddDomainsMarketActivity.this);
                }

                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // Request the next page when close to the end of the list
                    if (loading) {
                        // Worked example: with 5 rows on screen, first visible position 36 and 50
                        // items, 36 + 5 = 41 is at least 50 - 10 = 40, so the next page is
                        // requested.
                        if ( (visibleItemCount + pastVisibleItems) >= totalItemCount - 10) {
                            // Cleared before the call so later scroll events do not request the
                            // same page again.
                            loading = false;
                            viewModel.loadNextPage();
                        }
                    }
                }
            }
        });

        binding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays unclickable until onDomains runs, so repeated taps cannot start
                // overlapping select-all toggles.
                binding.subtitleView.setClickable(false);
                viewModel.toggleSelectAll();
            }
        });

        binding.primaryButton.setOnClickListener(this::onSubmitClick);
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The SEARCH_FRAGMENT event goes out on RxBus at once and on EventBus 100 ms
                // later, posted through the button's message queue after finish() has been
                // requested.
                RxBus.getDefault().send(new Event(Event.SEARCH_FRAGMENT));
                binding.secondaryButton.postDelayed(() -> {
                    EventBus.getDefault().post(new Event(Event.SEARCH_FRAGMENT));
                }, 100);
            }
        });

        // Initial list load; the results arrive through onDomains.
        viewModel.loadDomains(false, false);
    }

    @Override
    public void onAllDomainsSelected(boolean show, int totalItems, boolean isSelectedAll) {
        binding.subtitleView.setText(isSelectedAll ? R.string.deselect_all : R.string.select_all);

        if (!show) return;

        String text = getResources().getQuantityString(R.plurals.numberOfDomains, totalItems, totalItems);
        ChipInterface groupedChip = null;

        for (ChipInterface chip : binding.chipsInput.getSelectedChipList()) {
            if ("all".equalsIgnoreCase(chip.getInfo())) {
                groupedChip = chip;
                break;
            }
        }

        // An existing grouped chip is renamed in place and dropped when the total is zero;
        // otherwise the selected chips are cleared and a fresh grouped chip is built. Both
        // branches remove the chip with id -1.
        if (groupedChip != null) {
            ((DomainChip) groupedChip).setName(text);
            if (totalItems == 0) {
                binding.chipsInput.removeChipByInfo("all");
            }
            binding.chipsInput.removeChipById(-1);
        } else {
            binding.chipsInput.getSelectedChipList().clear();
            binding.chipsInput.removeChipById(-1);
            DomainChip allChip = new DomainChip(text, false);
            allChip.setInfo("all");
            // The new grouped chip is added 100 ms later; delay emits on a background scheduler,
            // so observeOn moves the addChip call back to the main thread.
            Observable.just(allChip)
                    .delay(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DomainChip>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(DomainChip chip) {
                            binding.chipsInput.addChip(allChip);
                        }
                    });
        }
    }

    @Override
    public void onDeselectAll() {
        binding.subtitleView.setText(R.string.select_all);
        binding.chipsInput.removeChipByInfo("all");
        binding.chipsInput.getSelectedChipList().clear();
        binding.chipsInput.removeChipById(-1);
        binding.primaryButton.setClickable(false);
        binding.primaryButton.setBackground(ContextCompat.getDrawable(AddDomainsMarketActivity.this, R.color.content_disabled));
    }

    @Override
    public void onDomainsValidate(String domains, boolean toRequest) {
        if (toRequest) {
            startActivity(IntentFactory.intentForDomainsConflict(this, domains, false));
        } else {
            startActivity(IntentFactory.intentForSetPriceList(this, domains, false));
        }
    }

    @Override
    public void onAddDomainsFinished() {
        finish();
    }

    @Override
    public void onAllDomainsAdded() {
        // Hides the list side and the bottom bar and shows the left container instead.
        binding.rightContainer.setVisibility(View.GONE);
        binding.bottomContainer.setVisibility(View.GONE);
        binding.leftContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDomains(List<DomainChip> data) {
        loading = true;
        adapter.clearItems();
        adapter.addItems(data);

        binding.subtitleView.setClickable(true);
        binding.bottomContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNextPage(boolean loading) {
        // Footer spinner shown while a next page is loading.
        binding.loadingFrame.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoading(boolean loading) {
        if (loading) {
            // Blocking dialog shown while the presenter checks the selection.
            showLoadingDialog(getString(R.string.checking), "");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onInitLoading(boolean loading) {
        // emptyLayout is the view shown during the initial load.
        binding.emptyLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmptySearch(boolean visible) {
        binding.titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGenericError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onGenericErrorRetryable(String errorMessage) {
    }

    private void onSubmitClick(View v) {
        viewModel.validateDomains();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter subscriptions are released when the screen is destroyed.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onItemClick(DomainChip model, int position) {
        // The row's checked state is flipped first so the presenter and the chip logic below see
        // the new value.
        model.setChecked(!model.isChecked());
        viewModel.toggleDomain(model, position);
        // In select-all mode the grouped chip already covers the selection, and unchecking with no
        // chips selected leaves nothing to remove, so the chip input is left alone.
        if (viewModel.isSelectAll() || (!model.isChecked() && binding.chipsInput.getSelectedChipList().size() == 0)) {
            return;
        }
        if (model.isChecked()) {
            // Adding the chip fires onChipAdded, which makes the submit button clickable and
            // green.
            binding.chipsInput.addChip(model);
        } else {
            binding.chipsInput.removeChipById(model.getId());
        }
    }
}
