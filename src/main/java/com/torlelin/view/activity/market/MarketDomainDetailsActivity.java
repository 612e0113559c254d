/*
 * Shows one market domain's details: a presenter built in doOnCreated pushes prices, the domain
 * text and tag views back through the view callbacks, which fill the header texts, a tag strip
 * inside a dim overlay and a tabbed pager of sales pages. Menu items are forwarded to the
 * presenter, which answers with callbacks that open inquiry or whois screens, run a web search, or
 * ask for removal. Removal goes through a confirm dialog, then the presenter's deleteDomain, a
 * loading dialog, and on success a toast and finish. The overlay's open state is the visibility of
 * frameContainer, shared by the banner click, the overlay click and the back key.
 */
package com.torlelin.view.activity.market;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torlelin.R;
import com.torlelin.binding.TabbedPagerBinding;
import com.torlelin.adapter.market.SalesPagerAdapter;
import com.torlelin.presenter.market.DomainDetailPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;

import java.util.List;

public class MarketDomainDetailsActivity extends BaseActivityMarket<TabbedPagerBinding> implements DomainDetailPresenter.DomainDetailView {

    private TabbedPagerBinding binding;
    private DomainDetailPresenter viewModel;

    private Animation fadeIn;
    private Animation fadeOut;

    /**
     * Bound to the overlay itself, so a tap on the dimmed area goes through onBackPressed, where
     * closeTags hides the overlay instead of leaving the screen.
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onRemoveConfirmed(DialogInterface dialogInterface, int i) {
        viewModel.deleteDomain();
    }

    /**
     * Animates the status bar over 150 ms toward the overlay tint when the overlay opens and back
     * to the normal background when it closes.
     */
    private void changeStatusBarColor(boolean enable) {
        if (enable) {
            AppUtils.animateStatusBarColor(this, R.color.background, R.color.tooltip_background, 150);
        } else {
            AppUtils.animateStatusBarColor(this,  R.color.tooltip_background, R.color.background, 150);
        }
    }
    /**
     * Returns true only when the overlay was visible and has now been hidden with the fade-out,
     * which lets onBackPressed consume the key; otherwise it changes nothing and returns false.
     */
    private boolean closeTags() {
        boolean enable = binding.frameContainer.getVisibility() == View.VISIBLE;
        if (enable) {
            binding.frameContainer.setVisibility(View.GONE);
            tagsAnimation(false);
            return true;
        }
        return false;
    }

    /**
     * Skips the animation when the view already sits at its end state: fully opaque when showing,
     * fully transparent when hiding. Otherwise it scales both axes between 0.5 and 1 and fades
     * alpha between 0 and 1 together, with an overshoot so showing briefly grows past full size.
     * An alpha in between, such as 0.4 mid-animation, does not trigger the skip, so the animation
     * restarts from its fixed start values.
     */
    private void startScaleAnimation(View v, boolean enable) {
        if (v.getAlpha() == 1.0F && enable
                || v.getAlpha() == 0.0F && !enable) {
            return;
        }
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, View.SCALE_X, enable ? 0.5F : 1.0F, enable ? 1.0F : 0.5F);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, View.SCALE_Y, enable ? 0.5F : 1.0F, enable ? 1.0F : 0.5F);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, View.ALPHA, enable ? 0.0F : 1.0F, enable ? 1.0F : 0.0F);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.play(scaleY).with(scaleX).with(alpha);
        animatorSet.start();
    }

    private void tagsAnimation(boolean enable) {
        // The view animation only fades; callers set the overlay's visibility themselves before
        // calling this.
        binding.frameContainer.startAnimation(enable ? fadeIn : fadeOut);
        changeStatusBarColor(enable);
    }

    @Override
    public void onDomainListPrice(String domainListPrice) {
        binding.subtitleText.setText(domainListPrice);
    }

    @Override
    public void onFloorPrice(String floorPrice) {
        binding.titleText.setText(floorPrice);
        // Enable empty layout
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMinOffer(String minOffer) {
        binding.footerText.setText(minOffer);
        // Enable empty layout
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarketDomain(String marketDomain) {
        binding.detailText.setText(marketDomain);
    }

    /**
     * Replaces all tag views with the given list. The banner that opens the overlay is clickable
     * only when there are tags, and if the banner is visible it pops in for a non-empty list or
     * shrinks and fades out for an empty one.
     */
    @Override
    public void onFlags(List<View> views) {
        binding.infoLayout.removeAllViews();
        for (View v : views) {
            binding.infoLayout.addView(v);
        }
        binding.infoLayout.invalidate();
        binding.bannerImage.setClickable(!views.isEmpty());
        if (binding.bannerImage.getVisibility() == View.VISIBLE) {
            startScaleAnimation(binding.bannerImage, !views.isEmpty());
        }
    }

    @Override
    public void onLoadingExtraContent(boolean enable) {
        // INVISIBLE rather than GONE keeps the pager frame's space in the layout while it is
        // hidden.
        binding.pagerFrame.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onNewInquiry(String domainName) {
        startActivity(IntentFactory.intentForNewInquiry(this, domainName));
    }

    @Override
    public void onRemoveDomain(String domainName) {
        showConfirmDialog(domainName);
    }

    @Override
    public void onLoadingRemove(boolean enable) {
        if (enable) {
            showLoadingDialog(getString(R.string.removing), "");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onSearchGoogle(String domainName) {
        AppUtils.webSearch(this, domainName);
    }

    @Override
    public void onWhois(String domainName) {
        startActivity(IntentFactory.intentForDomainWhois(this, domainName));
    }

    @Override
    public void onGenericError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onDomainRemove(boolean result) {
        if (result) {
            Toast.makeText(this, R.string.removed, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the tags overlay when it is open; otherwise it leaves the screen.
        if (closeTags()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_market_domain_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each known item only delegates to the presenter, and the outcome comes back through a
        // view callback; every item, known or not, still falls through to the base handling.
        switch (menuItem.getItemId()) {
            case R.id.item_remove: {
                viewModel.removeDomain();
                break;
            }
            case R.id.new_inquiry: {
                viewModel.newInquiry();
                break;
            }
            case R.id.item_whois: {
                viewModel.whois();
                break;
            }
            case R.id.search_google: {
                viewModel.searchGoogle();
                break;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void doOnCreated(TabbedPagerBinding binding, Bundle savedInstanceState) {
        // The list position defaults to -1 when the extra is absent; both values go straight to
        // the presenter.
        String marketDomain = getIntent().getStringExtra("market_domain");
        int marketDomainListPosition = getIntent().getIntExtra("market_domain_list_position", -1);
        this.binding = binding;
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        viewModel = new DomainDetailPresenter(this, marketDomain, marketDomainListPosition, this);

        // The presenter has to exist before the adapter, since the adapter takes the presenter's
        // lowercase form of the domain.
        this.binding.viewPager.setAdapter(new SalesPagerAdapter(getSupportFragmentManager(), viewModel.getLowercaseDomain(), marketDomain, this));
        this.binding.tabs.setupWithViewPager(this.binding.viewPager);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        this.binding.viewPager.setOffscreenPageLimit(3);
        // Raises the divider above its siblings in drawing order so the pager and tabs do not
        // cover it.
        this.binding.divider.bringToFront();
        this.binding.frameContainer.setOnClickListener(this::onBackButtonClick);
        this.binding.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the overlay. The tag strip is placed so its right edge ends at the
                // banner's horizontal centre: with the banner at x 600 in its parent, 48 wide, and
                // the strip 300 wide, x becomes 600 - 300 + 24 = 324. Its top is set to the
                // banner's vertical centre taken in screen coordinates.
                boolean isVisible = binding.frameContainer.getVisibility() == View.VISIBLE;
                int[] location = new int[]{0, 0};
                binding.bannerImage.getLocationOnScreen(location);
                binding.infoLayout.setX(binding.bannerImage.getX() - binding.infoLayout.getWidth() + (binding.bannerImage.getWidth() / 2));
                binding.infoLayout.setY(location[1] + (binding.bannerImage.getHeight() / 2));
                binding.frameContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                tagsAnimation(!isVisible);
            }
        });

        // Starts the load whose results arrive through the callbacks above.
        viewModel.loadExtraContent();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_market_domain_detail;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onGenericErrorRetryable(String errorString) {
    }

    /**
     * The domain name appears in the message with medium-font spans; only the positive button
     * acts, and cancel just dismisses.
     */
    public void showConfirmDialog(String domainName) {
        CharSequence message = AppUtils.applyMediumFontSpans(this, getString(com.torlelin.R.string.remove_market_message, domainName));
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(com.torlelin.R.string.remove_domain);
        builder.setMessage(message);
        builder.setPositiveButton(this.getString(com.torlelin.R.string.dialog_remove), (dialogInterface, i) -> {
            onRemoveConfirmed(dialogInterface, i);
        });
        builder.setNegativeButton(this.getString(com.torlelin.R.string.dialog_cancel), null);

        builder.show();
    }
}
