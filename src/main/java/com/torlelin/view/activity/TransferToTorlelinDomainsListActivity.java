/*
 * Lists the transfer domains. Creating a TransferDomainsLoader with this activity as listener
 * starts loading, and the loader answers through onDomainsLoad, onEmpty or onGenericError. The
 * adapter gets this activity as its RemoveListener. onEmpty returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.torlelin.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.adapter.DomainTransferAdapter2;
import com.torlelin.binding.ToolbarRecyclerBinding;
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.presenter.TransferDomainsLoader;
import com.torlelin.view.activity.market.BaseActivityMarket;

import java.util.List;

/**
 * Lists the domains chosen for transfer to Torlelin; each can be removed, and the screen closes
 * once the last one is gone.
 */
public class TransferToTorlelinDomainsListActivity extends BaseActivityMarket<ToolbarRecyclerBinding>
        implements TransferDomainsLoader.OnDomainsLoadListener, DomainTransferAdapter2.RemoveListener {

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_email_templates;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(ToolbarRecyclerBinding binding, Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The loader is not kept in a field; its results arrive only through the listener
        // callbacks.
        new TransferDomainsLoader(this);
    }

    @Override
    public void onDomainsLoad(List<DomainTransferTorlelin> domains) {
        bind.progressBar.setVisibility(View.GONE);
        // Each load sets a new adapter, replacing any earlier one; the spinner is hidden only on
        // this path.
        bind.recyclerView.setAdapter(new DomainTransferAdapter2(this, domains, this));
    }

    @Override
    public void onEmpty() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
