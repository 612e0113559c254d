/*
 * Drives one domain row in a search result list. Its getters turn the Domain's availability,
 * checked and in-cart flags into visibilities, a styled name, a price and a message. A popup menu
 * offers tracking, an inquiry page and a WHOIS view, and a check click toggles cart membership.
 * priceText also writes to the Domain: it marks unavailable or in-cart domains checked and fills
 * in a zero price, so the visibilities that read the checked flag depend on it having run. Changes
 * reach bound views through notifyPropertyChanged with numeric property ids.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.model.Domain;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;

import java.net.IDN;

public class DomainItemMenuViewModel extends ApiViewModel {

    public interface DomainMenuListener {
        void onDomainSelected(Domain domain);
    }

    private Context context;
    private Domain domain;
    private DomainMenuListener listener;

    public DomainItemMenuViewModel(Domain domain, Context context, DomainMenuListener listener) {
        this.domain = domain;
        this.context = context;
        this.listener = listener;
    }

    public int infoVisibility() {
        // Info shows only for an available domain that is checked and not yet in the cart.
        return !AppUtils.isDomainUnavailable(domain) && !domain.isAddedToCart() && domain.isChecked() ? View.VISIBLE : View.GONE;
    }

    public int cartVisibility() {
        return domain.isAddedToCart() ? View.VISIBLE : View.GONE;
    }

    public int uncheckedVisibility() {
        return !domain.isChecked() ? View.VISIBLE : View.GONE;
    }

    public String priceText() {
        // Branch order matters: unavailability and cart membership are tested before any price
        // data, and both force the checked flag on.
        if (AppUtils.isDomainUnavailable(domain)) {
            domain.setChecked(true);
            return "";
        } else if (domain.isAddedToCart()) {
            domain.setChecked(true);
            // Notifies bound views of a property change by id, so they rebind after the checked
            // flag changes.
            notifyPropertyChanged(22);
            return "";
        } else if (domain.getDisplayCode() == null) {
            return "";

        } else if (domain.getCreatePrice() == null) {
            // A missing create price is replaced by zero in USD so the formatting below has
            // values; the Domain keeps these defaults afterward.
            domain.setCreatePrice(0);
            domain.setDisplayCreatePrice(0);
            domain.setDisplayCode("USD");
        }

        // Prices are stored in hundredths: a display create price of 1299 formats as 12.99 in the
        // domain's display currency.
        Double amount = Double.valueOf(domain.getDisplayCreatePrice());

        return AppUtils.getCurrencyFormat(domain.getDisplayCode()).format(amount / 100.0);
    }

    public SpannableString nameText() {
        // IDN.toUnicode turns ASCII-encoded internationalized labels back into Unicode for
        // display; plain ASCII ids pass through unchanged.
        String name = IDN.toUnicode(domain.getId());
        SpannableString spannableString = new SpannableString(name);

        // Without an SLD the row shows a placeholder instead of the name.
        if (domain.getSld() == null) {
            return SpannableString.valueOf("???");
        }

        TypefaceSpan fontTypeface = new TypefaceSpan(context, "Roboto-Medium.ttf");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));
        ForegroundColorSpan foregroundColorSpanDark = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));
        ForegroundColorSpan foregroundColorSpanRegistered = AppUtils.isDomainUnavailable(domain) ? foregroundColorSpanDark : foregroundColorSpan;

        // Styling starts at the first dot. For "example.org" the index is 7, so ".org" gets the
        // medium font and color; a name with no dot is returned unstyled.
        int beginIndex = name.indexOf(".");

        if (beginIndex < 0) return spannableString;

        int lastIndex = spannableString.length();

        spannableString.setSpan(fontTypeface, beginIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpanRegistered, beginIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public int priceColor() {
        return AppUtils.isDomainUnavailable(domain) ? ContextCompat.getColor(context, R.color.content) : ContextCompat.getColor(context, R.color.content);
    }

    public int unsupportedVisibility() {
        return AppUtils.isDomainUnavailable(domain) ? View.VISIBLE : View.GONE;
    }

    public int checkVisibility() {
        return domain.isChecked() && !AppUtils.isDomainUnavailable(domain) ? View.VISIBLE : View.GONE;
    }

    public String availabilityMessage() {
        // All three messages are built on every call, and the TLD message has the domain's TLD
        // formatted into it.
        String unsupportedMessage = context.getString(R.string.tld_currently_unsupported, domain.getTld());
        String registeredMessage = context.getString(R.string.domain_item_already_registered);
        String unknownMessage = context.getString(R.string.this_name_has_errors);

        String availability = domain.getAvailability();
        // Domain.TAKEN maps to the registered message and "unsupported" to the TLD message; any
        // other value gets the errors message.
        switch (availability) {
            case Domain.TAKEN:
                return registeredMessage;
            case "unsupported":
                return unsupportedMessage;
            default:
                return unknownMessage;
        }
    }

    public int registeredVisibility() {
        return AppUtils.isDomainUnavailable(domain) ? View.VISIBLE : View.GONE;
    }

    public void showMenu(View v) {
        // The menu is anchored to the tapped view and uses that view's context, while the actions
        // below start activities with the stored context.
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.inflate(R.menu.domain_item_menu);
        popup.setOnMenuItemClickListener(item -> onMenuItemClick(item));
        popup.show();
    }

    private boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_tracker:
                // Tracking is sent as event ADD_TO_TRACKER on RxBus, carrying the domain id.
                RxBus.getDefault().send(new Event(Event.ADD_TO_TRACKER, domain.getId()));
                break;
            case R.id.item_inquire:
                Intent inquiry = new Intent(Intent.ACTION_VIEW);
                // Opens the inquiry page in any app that handles web links, with the domain id
                // filled into the query.
                inquiry.setData(Uri.parse(String.format("https://domains.example/buy-domains?domain=%1$s", domain.getId())));
                context.startActivity(inquiry);
                break;
            case R.id.item_whois:
                context.startActivity(IntentFactory.intentForDomainWhois(context, domain.getId()));
                break;
        }
        return false;
    }

    public void onCheckClick(View view) {
        // With the cart disabled, clicks do nothing.
        if (!AppUtils.cartEnabled) {
            return;
        }

        if (!AppUtils.isDomainUnavailable(domain) && domain.isChecked()) {
            // The listener hears about the domain before its cart flag flips, so it sees the old
            // state.
            listener.onDomainSelected(domain);

            // The flag is inverted: a domain not in the cart becomes added, and one already in it
            // is removed.
            boolean hasError = !domain.isAddedToCart();

            domain.setAddedToCart(hasError);

            // These ids are notified so that bindings reading the changed flags can refresh.
            notifyPropertyChanged(20);
            notifyPropertyChanged(6);
            notifyPropertyChanged(30);
        }
    }
}
