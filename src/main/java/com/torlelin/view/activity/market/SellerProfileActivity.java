/*
 * Shows a seller's contact card and turns each contact row into an action. Two string extras are
 * handed to a BrokerContactPresenter, which is also bound to the layout. The presenter fills the
 * card through the name, phone, titlePosition, email and skype callbacks. Tapping the Skype or
 * phone row starts an external app from the text currently shown. Tapping the email row goes back
 * through the presenter, which answers with onContactSeller to open the contact screen.
 */
package com.torlelin.view.activity.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.binding.GridItemBinding;
import com.torlelin.presenter.market.BrokerContactPresenter;
import com.torlelin.manager.IntentFactory;

/**
 * Activity for showing the Seller Profile
 */
public class SellerProfileActivity extends BaseActivityMarket<GridItemBinding> implements
        BrokerContactPresenter.BrokerContactView{

    private GridItemBinding binding;
    private BrokerContactPresenter viewModel;

    @Override
    protected void doOnCreated(GridItemBinding binding, Bundle savedInstanceState) {
        //transition animation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //set activity enter and exit transitions
            getWindow().setEnterTransition(null);
            // One Fade is used for both enter and exit, and it skips the status and navigation bar
            // backgrounds so the system bars do not fade with the content.
            Fade fade = new Fade();
            fade.excludeTarget(android.R.id.statusBarBackground, true);
            fade.excludeTarget(android.R.id.navigationBarBackground, true);
            getWindow().setExitTransition(fade);
            getWindow().setEnterTransition(fade);
        }
        // getStringExtra returns null for a missing extra, and these values reach the presenter
        // unchecked.
        String bundle = getIntent().getStringExtra("inquiry_contact_bundle");
        String seller = getIntent().getStringExtra("seller_profile");
        this.binding = binding;
        // set the activity background color
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // init view model
        viewModel = new BrokerContactPresenter(seller, bundle, this, this);
        this.binding.setViewModel(viewModel);

        // call skype
        this.binding.layoutSkype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The URI is built from the Skype text on screen, so the handle "jdoe" gives
                    // "skype:jdoe?chat".
                    intent.setData(Uri.parse("skype:" + binding.textSkype.getText().toString() + "?chat"));
                    startActivity(intent);
                } catch (Exception e) { // no app can handle the skype uri
                    Toast.makeText(SellerProfileActivity.this, R.string.skype_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.binding.layoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plus is always prefixed, so the shown number must not start with one:
                // "15551234" gives "tel:+15551234". ACTION_DIAL only opens a dialer, through a
                // chooser, and places no call.
                String pnumber = "tel:+" + binding.textPhone.getText().toString();
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse(pnumber));
                Context context = view.getContext();
                context.startActivity(Intent.createChooser(callIntent, context.getString(R.string.make_a_call)));
            }
        });
        // contact seller
        this.binding.layoutEmail.setOnClickListener(this::onContactSellerClick);

    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_seller_profile;
    }

    /**
     * The presenter decides what to do and replies through onContactSeller.
     */
    private void onContactSellerClick(View view) {
        viewModel.contactSeller();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    @Override
    public void name(String name) {
            binding.textName.setText(name);
    }

    @Override
    public void phone(String phone) {
            binding.textPhone.setText(phone);
            // Each of these setters also shows its row, so the row becomes tappable only after the
            // presenter supplies a value.
            binding.layoutPhone.setVisibility(View.VISIBLE);
    }


    @Override
    public void onContactSeller(String bundle) {
        // The bundle comes from the presenter, not from this activity's extras.
        startActivity(IntentFactory.intentForContact(this, bundle));
    }

    @Override
    public void titlePosition(String title) {
            binding.textTitle.setText(title);
            binding.textTitle.setVisibility(View.VISIBLE);

    }

    @Override
    public void email(String email) {
            binding.textEmail.setText(email);
            binding.layoutEmail.setVisibility(View.VISIBLE);
    }

    @Override
    public void skype(String skype) {
            binding.textSkype.setText(skype);
            binding.layoutSkype.setVisibility(View.VISIBLE);
    }

}
