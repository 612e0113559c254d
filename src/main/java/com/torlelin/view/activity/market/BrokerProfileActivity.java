/*
 * Shows the broker's contact card. BrokerContactPresenter2 reads the profile JSON and calls name,
 * titlePosition, phone, email and skype, each filling a label and, except name, revealing its row.
 * The phone row dials. The email row goes through the presenter to onContactBroker and the contact
 * screen. The skype row opens a skype: chat URI.
 */
package com.torlelin.view.activity.market;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.binding.ToolbarRelativeBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.market.BrokerContactPresenter2;

/**
 * The profile of the broker handling an inquiry ("broker_profile", as JSON): name, position,
 * phone, email and skype, like SellerProfileActivity for the seller. The email row contacts the
 * broker with the inquiry's contact bundle ("inquiry_contact_bundle").
 */
public class BrokerProfileActivity extends BaseActivityMarket<ToolbarRelativeBinding> implements
        BrokerContactPresenter2.BrokerContactView {

    private BrokerContactPresenter2 viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_broker_profile;
    }

    @Override
    protected void doOnCreated(ToolbarRelativeBinding binding, Bundle savedInstanceState) {
        viewModel = new BrokerContactPresenter2(getIntent().getStringExtra("broker_profile"),
                getIntent().getStringExtra("inquiry_contact_bundle"), this, this);
        // The binding also gets the presenter as its detail view model, for layout expressions.
        binding.setDetailViewModel(viewModel);
        binding.firstRow.setOnClickListener(view -> {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // The number is read from the shown label with "+" prefixed, so the label must hold it
            // without a leading plus; for example, 15551234567 dials tel:+15551234567.
            callIntent.setData(Uri.parse("tel:+" + binding.labelThree.getText().toString()));
            startActivity(Intent.createChooser(callIntent, getString(R.string.make_a_call)));
        });
        binding.secondRow.setOnClickListener(view -> viewModel.contactBroker());
        binding.thirdRow.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The id comes from labelFive, which skype() fills when it also makes this row
                // visible.
                intent.setData(Uri.parse("skype:" + binding.labelFive.getText().toString() + "?chat"));
                startActivity(intent);
            } catch (Exception e) { // no app can handle the skype uri
                Toast.makeText(this, R.string.skype_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    public void onContactBroker(String bundleKey) {
        startActivity(IntentFactory.intentForContact(this, bundleKey));
    }

    @Override
    public void name(String name) {
        bind.labelTwo.setText(name);
    }

    @Override
    public void titlePosition(String position) {
        bind.labelFour.setText(position);
        // Each of these rows becomes visible only when its callback runs, so fields the presenter
        // never reports keep the layout's state.
        bind.labelFour.setVisibility(View.VISIBLE);
    }

    @Override
    public void phone(String phone) {
        bind.labelThree.setText(phone);
        bind.firstRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void email(String email) {
        bind.labelOne.setText(email);
        bind.secondRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void skype(String skype) {
        bind.labelFive.setText(skype);
        bind.thirdRow.setVisibility(View.VISIBLE);
    }
}
