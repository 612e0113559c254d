/*
 * Lists portfolios and moves the domains given in the "domains_ids" extra into the portfolio the
 * user taps. PortfolioPresenter gets that string and this activity as its view, and reports back
 * through onLoading, onPortfoliosLoad and onGenericError. A tap calls movePortfolio with the
 * portfolio's label and id, and onMoveSuccess then announces the move and closes the screen. The
 * add button opens a dialog that creates a new portfolio through the same presenter.
 */
package com.torlelin.view.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.util.Pair;

import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.adapter.PortfolioMoveAdapter;
import com.torlelin.binding.RecyclerListBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.Portfolio;
import com.torlelin.model.RxBus;
import com.torlelin.presenter.PortfolioPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoveToPortfolioActivity extends BaseActivity implements PortfolioPresenter.PortfolioView,
        PortfolioMoveAdapter.OnPortfolioClickListener {

    private RecyclerListBinding binding;
    private PortfolioPresenter viewModel;
    private PortfolioMoveAdapter adapter;

    @Override
    protected void doOnCreated() {
        String domainList = getIntent().getStringExtra("domains_ids");
        binding = (RecyclerListBinding) getDataBinding();
        viewModel = new PortfolioPresenter(domainList, this);
        // The adapter starts empty and is filled only by onPortfoliosLoad. This activity is also
        // its item click listener.
        adapter = new PortfolioMoveAdapter(new ArrayList(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Loading starts after the adapter is attached, so onPortfoliosLoad always has a list to
        // fill.
        viewModel.loadPortfolios();
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    /**
     * Both buttons are given null listeners at build time. The positive button's real handler is
     * attached in onShow so that it can keep the dialog open on invalid input.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.create_portfolio);
        View view = getLayoutInflater().inflate(R.layout.view_til_edittext,null);
        builder.setView(view);
        final TextInputLayout textInputLayout = view.findViewById(R.id.til);
        textInputLayout.setHint(getString(R.string.portfolio));
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.dialog_create, null);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton only returns the button once the dialog is shown. Setting a listener
                // here replaces the default handler, which would close the dialog on every press.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String value = textInputLayout.getEditText().getText().toString();
                        // Empty text keeps the dialog open and puts an error on the field. Any
                        // other text, including spaces only, is passed to createPortfolio, and the
                        // dialog closes.
                        if(!value.isEmpty()){
                            viewModel.createPortfolio(value);
                            dialog.dismiss();
                        }else{
                            textInputLayout.setError(getString(R.string.alert_empty_field));
                        }
                    }
                });
            }
        });
        dialog.show();
        AppUtils.toggleKeyboard(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_move_to_portfolios;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onLoading(boolean isLoading) {
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGenericErrorRetryable(String error) {

    }

    @Override
    public void onGenericError(String error) {
        showErrorDialog(error);
    }

    @Override
    public void onPortfoliosLoad(List<Portfolio> portfolios) {
        // Clearing first makes each load replace the rows instead of appending to them. The list
        // container becomes visible only once a load arrives.
        adapter.clear();
        adapter.addAll(portfolios);
        binding.listContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(Portfolio portfolio) {
        viewModel.movePortfolio(portfolio.getLabel(), portfolio.getId());
    }

    @Override
    public void onMoveSuccess(String label, int id) {

        // The raw Pair holds the label first and the id second, so subscribers must cast both
        // values.
        Pair pair = Pair.create(label, id);
        // The same event type DOMAINS_MOVED_PORTFOLIO goes out on both buses, so subscribers on either one see the move
        // before this screen finishes.
        EventBus.getDefault().post(new Event(Event.DOMAINS_MOVED_PORTFOLIO, pair));
        RxBus.getDefault().send(new Event(Event.DOMAINS_MOVED_PORTFOLIO, pair));
        finish();
    }
}
