package com.torlelin.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.registrar.ActivityVerifyLink;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.custom.MarketPaymentMethodLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Buying through the screens: Bob, who asked about two of Ada's listed names, sorts his inbox by
 * his offers, offers on one from his inquiry and archives the other, Ada accepts the offer from
 * her Sales inbox, and Bob, back at the inquiry from his Buying page, checks out: while
 * his balance is short only a wire transfer is offered (taken to its review), once topped up the
 * balance pays and the stand-in holds the sale as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketCheckoutJobTest {
    private Screens screens;
    private Sellers sellers;

    @Before
    public void start() throws Exception {
        screens = new Screens();
        sellers = new Sellers(screens);
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void buyingOffersAndChecksOutByBalance() throws Exception {
        String hash = sellers.inquiry("adastore.com");
        sellers.ask("adastore.com", 2500);
        // Bob's address book holds the contact the checkout asks for
        TorlelinApi.getInstance().createEndpoint().addAddress(SessionManager.getInstance().getUser().getToken(), new Address("Bob Buyer",
                "bob@example.test", "London", "1 St James's Square", "GB", "SW1Y 4JH", "London", 44, "2079460000")).execute();
        // the Market tab shows to an account set up for the market
        marketSetup("bob@example.test");
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("bob@example.test", "secret123b");
        InquiryFolderDetailBuyerActivity asked = buyersFolder("Inbox", "adashop.com");
        // his inbox follows the order he picks: by his offers, $25 on adastore.com above $15 on adashop.com, asked first
        Screens.settle(() -> Screens.texts(asked).indexOf("adashop.com\n") >= 0 && Screens.texts(asked).indexOf("adashop.com\n") < Screens.texts(asked).indexOf("adastore.com\n"), () -> seen(asked));
        sortBy(asked, "Offer: High to low", "adastore.com", "adashop.com");
        Screens.tap(asked, "adashop.com");
        InquiryDetailBuyerActivity inquiry = screens.next(asked, InquiryDetailBuyerActivity.class);
        Screens.settle(() -> Screens.texts(inquiry).contains("Is it for sale?"), () -> "no conversation:\n" + seen(inquiry));
        // both accounts keep the names they signed up with after their market setup
        assertTrue(seen(inquiry), Screens.texts(inquiry).contains("Bob Buyer \u25b8 Ada Lovelace"));
        Screens.type(inquiry.bind.etOffer, "1800");
        Screens.tap(inquiry.bind.ivSend);
        Screens.settle(() -> String.valueOf(Screens.dialogText()).contains("Write a message"), () -> "no refusal:\n" + Screens.dialogText());
        assertFalse(Screens.dialogText(), Screens.dialogText().contains("{"));
        ShadowDialog.getLatestDialog().dismiss();
        Screens.type(inquiry.bind.etMessage, "Would you take $1,800?");
        Screens.tap(inquiry.bind.ivSend);
        Screens.settle(() -> Screens.texts(inquiry).contains("Would you take $1,800?"), () -> "not sent:\n" + seen(inquiry));
        // he archives his inquiry about adastore.com from its menu, once asked: it leaves his Inbox for Archived, and the stand-in holds it archived
        inquiry.finish();
        Screens.tap(asked, "adastore.com");
        InquiryDetailBuyerActivity other = screens.next(asked, InquiryDetailBuyerActivity.class);
        Screens.settle(() -> other.bind.toolbarView.toolbar().getMenu().findItem(R.id.item_archive) != null, () -> "no menu:\n" + seen(other));
        MenuItem archive = other.bind.toolbarView.toolbar().getMenu().findItem(R.id.item_archive);
        assertTrue(archive.isVisible() && "Archive".contentEquals(archive.getTitle()));
        ((MenuItemImpl) archive).invoke();
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("Are you sure you want to archive this inquiry?"));
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(other::isFinishing, () -> "not archived:\n" + seen(other));
        assertFalse(Screens.texts(buyersFolder("Inbox", "adashop.com")).contains("adastore.com"));
        buyersFolder("Archived", "adastore.com");
        assertTrue(TorlelinApi.getInstance().createEndpoint().marketGeneric(SessionManager.getInstance().getUser().getToken(), "buyer_inquiries",
                new MarketQuery.Builder("buyer_inquiries").build()).toBlocking().single().getMarketResult("buyer_inquiries").toString().contains("\"buyer_archived\":true"));

        // Ada accepts the offer from her Sales inbox
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("ada@example.test", "secret123a");
        MainActivity market = screens.launcher();
        Screens.tap(market.findViewById(R.id.nav_market));
        Screens.settle(() -> Screens.texts(market).contains("Sales inbox"), () -> seen(market));
        Screens.tap(market, "Sales inbox");
        InquiryFolderDetailActivity inbox = screens.next(market, InquiryFolderDetailActivity.class);
        Screens.settle(() -> Screens.texts(inbox).contains("adashop.com"), () -> "inbox empty:\n" + seen(inbox));
        Screens.tap(inbox, "adashop.com");
        InquiryDetailSellerActivity detail = screens.next(inbox, InquiryDetailSellerActivity.class);
        Screens.settle(() -> Screens.texts(detail).contains("Checkout"), () -> "no checkout:\n" + seen(detail));
        Screens.tap(detail, "Checkout");
        InitiateCheckoutSellerActivity sale = screens.next(detail, InitiateCheckoutSellerActivity.class);
        // the price field fills from the right, as cents
        Screens.type(sale.bind.secondField, "180000");
        Screens.tap(sale.bind.submitButton);
        InitiateCheckoutSellerPaymentMethodActivity methods = screens.next(sale, InitiateCheckoutSellerPaymentMethodActivity.class);
        Screens.settle(() -> methods.bind.primaryButton.isEnabled(), () -> "no payment method:\n" + seen(methods));
        // the buyer may pay by wire transfer or from his balance (the first row), whose switch shows what the seller is told
        // the sale pays her: $1,800 less the transaction fee (2.9% of the first $1,000, 0.5% above)
        Screens.tap(((MarketPaymentMethodLayout) methods.bind.contentLayout.getChildAt(0)).bind.toggleSwitch);
        assertTrue(seen(methods), Screens.texts(methods).contains("Transaction fee\n$33.00\nPayout\n$1,767.00"));
        Screens.tap(methods.bind.primaryButton);
        InitiateCheckoutSellerEmailMethodActivity mail = screens.next(methods, InitiateCheckoutSellerEmailMethodActivity.class);
        Screens.tap(mail.bind.actionButton);
        InitiateCheckoutSellerReceiptActivity receipt = screens.next(mail, InitiateCheckoutSellerReceiptActivity.class);
        Screens.tap(receipt.bind.toggleSwitch);
        Screens.tap(receipt.bind.actionButton);
        Screens.settle(() -> String.valueOf(Screens.dialogText()).contains("Checkout sent"), () -> "no sale:\n" + seen(receipt));

        // Bob comes back to his inquiry through his Buying page and checks out
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        InquiryDetailBuyerActivity paying = buyersInquiry("bob@example.test", "secret123b");
        Screens.settle(() -> Screens.texts(paying).contains("Buy now for $1,800.00"), () -> "not accepted:\n" + seen(paying));
        Screens.tap(paying, "Buy now for $1,800.00");
        InitiateCheckoutBuyerActivity checkout = screens.next(paying, InitiateCheckoutBuyerActivity.class);
        Screens.settle(() -> Screens.texts(checkout).contains("$1,800.00"), () -> "no checkout:\n" + seen(checkout));
        Screens.tap(checkout.bind.actionButton);
        ContactInformationMarketActivity contact = screens.next(checkout, ContactInformationMarketActivity.class);
        Screens.settle(() -> contact.bind.button.isEnabled() && Screens.texts(contact).contains("Bob Buyer"), () -> "no contact:\n" + seen(contact));
        Screens.tap(contact.bind.button);
        PaymentMethodsMarketActivity payment = screens.next(contact, PaymentMethodsMarketActivity.class);
        // while the balance is short of the price the app does not offer it; a wire transfer it does
        Screens.settle(() -> Screens.texts(payment).contains("Wire transfer"), () -> "no payment methods:\n" + seen(payment));
        assertFalse(Screens.texts(payment), Screens.texts(payment).contains("Account balance"));
        Screens.tap(payment, "Wire transfer");
        Screens.tap(payment.bind.tertiaryButton);
        WireTransferActivity wire = screens.next(payment, WireTransferActivity.class);
        Screens.type(wire.bind.etCardholder, "Barclays");
        Screens.type(wire.bind.etCards, "Bob Buyer");
        Screens.tap(wire.bind.relativeLayout);
        Screens.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.tap(wire.bind.button);
        // the transfer's date goes on to the review in the payment's JSON
        ReviewOrderMarketActivity wireReview = screens.next(wire, ReviewOrderMarketActivity.class);
        Screens.settle(() -> Screens.texts(wireReview).contains("Wire transfer"), () -> "no wire review:\n" + seen(wireReview));
        wireReview.finish();
        wire.finish();
        payment.finish();

        // topped up, the balance pays
        screens.server.creditBalance("bob@example.test", 180_000);
        Screens.tap(contact.bind.button);
        PaymentMethodsMarketActivity again = screens.next(contact, PaymentMethodsMarketActivity.class);
        Screens.settle(() -> Screens.texts(again).contains("Account balance"), () -> "no balance:\n" + seen(again));
        Screens.tap(again, "Account balance");
        Screens.tap(again.bind.tertiaryButton);
        ReviewOrderMarketActivity review = screens.next(again, ReviewOrderMarketActivity.class);
        Screens.settle(() -> Screens.texts(review).contains("Account balance") && Screens.texts(review).contains("$1,800.00"), () -> "no review:\n" + seen(review));
        assertTrue(seen(review), Screens.texts(review).contains("Purchase price\n$1,800.00") && Screens.texts(review).contains("Total\n$1,800.00"));
        Screens.tap(review.bind.toggle);
        Screens.tap(review.bind.actionButton);
        Screens.settle(review::isFinishing, () -> "not paid:\n" + seen(review));
        assertEquals("paid", TorlelinApi.getInstance().createEndpoint().sseCheckout(SessionManager.getInstance().getUser().getToken(), hash)
                .toBlocking().single().getSseCheckout().getCheckoutState());
        // the sale paid the seller the payout her checkout named
        assertEquals(1767.0, TorlelinApi.getInstance().createEndpoint().sseTicket(SessionManager.getInstance().getUser().getToken(), hash)
                .toBlocking().single().getPayoutToDate(), 0.001);
        // the bought inquiry stays in Bob's folders, under Purchased
        buyersFolder("Purchased", "adashop.com");
    }

    /** Log in, then the Market tab, Buying, Inbox, the row of adashop.com. */
    private InquiryDetailBuyerActivity buyersInquiry(String email, String password) {
        sellers.logIn(email, password);
        InquiryFolderDetailBuyerActivity inbox = buyersFolder("Inbox", "adashop.com");
        Screens.tap(inbox, "adashop.com");
        return screens.next(inbox, InquiryDetailBuyerActivity.class);
    }

    /** The Market tab, Buying, the folder, which holds the row of {@code domain}. */
    private InquiryFolderDetailBuyerActivity buyersFolder(String folder, String domain) {
        MainActivity main = screens.launcher();
        Screens.tap(main.findViewById(R.id.nav_market));
        Screens.settle(() -> Screens.texts(main).contains("Buying"), () -> seen(main));
        Screens.tap(main, "Buying");
        Screens.settle(() -> Screens.texts(main).contains(folder), () -> seen(main));
        // the Buying page's row: the Selling page, beside it, has an Archived folder of its own
        Screens.tap(Screens.withText((View) main.findViewById(R.id.ivInbox).getParent().getParent(), folder));
        InquiryFolderDetailBuyerActivity found = screens.next(main, InquiryFolderDetailBuyerActivity.class);
        Screens.settle(() -> Screens.texts(found).contains(domain), () -> "no inquiries:\n" + seen(found));
        return found;
    }

    /** Sort by, the row that reads {@code order}: the picker closes, and the folder names the order and lists {@code first} above {@code second}. */
    private void sortBy(InquiryFolderDetailBuyerActivity inbox, String order, String first, String second) {
        Screens.tap(inbox, "Sort by");
        Intent toPicker = Screens.startedBy(inbox, OrderByMarketBuyerActivity.class);
        OrderByMarketBuyerActivity picker = screens.open(OrderByMarketBuyerActivity.class, toPicker);
        Screens.tap(picker, order);
        Screens.returnResult(picker, inbox, toPicker);
        Screens.settle(() -> Screens.texts(inbox).contains(order + "\n") && Screens.texts(inbox).indexOf(first + "\n") >= 0
                && Screens.texts(inbox).indexOf(first + "\n") < Screens.texts(inbox).indexOf(second + "\n"), () -> "not sorted by " + order + ":\n" + seen(inbox));
    }

    /** The signed-in account's market setup, as {@link Sellers#seller} goes: the mailed link, Skip, public info, preview, terms. */
    private void marketSetup(String email) {
        MainActivity main = screens.open(MainActivity.class, new Intent("market").setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tap(Sellers.marketTab(main).bind.marketView.bind.actionButton);
        UnverifiedEmailActivity unverified = screens.next(main, UnverifiedEmailActivity.class);
        String text = screens.server.lastMessageTo(email, "email_verification").text;
        screens.open(ActivityVerifyLink.class, new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.indexOf("http")).trim()))
                .setClass(main, ActivityVerifyLink.class));
        unverified.onResume();
        Screens.settle(unverified::isFinishing, () -> "not verified:\n" + seen(unverified));
        Screens.tap(Sellers.marketTab(main).bind.marketView.bind.actionButton);
        MarketSetupActivity setup = screens.next(main, MarketSetupActivity.class);
        Screens.tap(setup, "Skip");
        PublicInfoActivity info = screens.next(setup, PublicInfoActivity.class);
        Screens.type(info.bind.secondInput, email);
        Screens.tap(info.bind.actionButton);
        MarketPreviewActivity preview = screens.next(info, MarketPreviewActivity.class);
        Screens.tap(preview.bind.submitButton);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(preview::isFinishing, () -> "setup did not finish:\n" + seen(preview));
    }

    private static String seen(Activity activity) {
        return Screens.texts(activity) + "\n" + Screens.dialogText();
    }
}
