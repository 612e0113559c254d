package com.torlelin.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.market.checkout.SseCheckoutResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.custom.MarketPaymentMethodLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A seller-opened sale: the seller opens it from the buyer's inquiry, the buyer sees it, the seller cancels it. */
@RunWith(RobolectricTestRunner.class)
public class SellerSaleTest {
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
    public void sellerOpensASaleTheBuyerSeesAndTheSellerCancels() throws Exception {
        String hash = sellers.inquiry();
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("ada@example.test", "secret123a");
        InquiryDetailSellerActivity detail = sellers.fromFolder("Sales inbox");
        Screens.tap(detail, "Checkout");
        InitiateCheckoutSellerActivity price = screens.next(detail, InitiateCheckoutSellerActivity.class);
        Screens.settle(() -> price.bind.submitButton.getVisibility() == View.VISIBLE, () -> "no fees:\n" + Screens.texts(price) + Screens.dialogText());
        // the expiry picker is the broker's: the seller sees no empty row for it
        assertFalse(price.bind.countrySpinner.isShown());
        Screens.type(price.bind.secondField, "200000");
        Screens.tap(price.bind.submitButton);
        InitiateCheckoutSellerPaymentMethodActivity methods = screens.next(price, InitiateCheckoutSellerPaymentMethodActivity.class);
        Screens.settle(() -> Screens.texts(methods).contains("PayPal (2.9%)"), () -> "no methods:\n" + Screens.texts(methods) + Screens.dialogText());
        assertTrue(Screens.texts(methods), Screens.texts(methods).contains("Card payments carry a 2.9% fee"));
        // the buyer may pay from the account balance (the first row): its switch shows the fees
        Screens.tap(((MarketPaymentMethodLayout) methods.bind.contentLayout.getChildAt(0)).bind.toggleSwitch);
        assertTrue(Screens.texts(methods), Screens.texts(methods).contains("Transaction fee\n$34.00\nPayout\n$1,966.00"));
        Screens.tap(methods, "Next");
        InitiateCheckoutSellerEmailMethodActivity email = screens.next(methods, InitiateCheckoutSellerEmailMethodActivity.class);
        Screens.tap(email, "Next");
        InitiateCheckoutSellerReceiptActivity receipt = screens.next(email, InitiateCheckoutSellerReceiptActivity.class);
        Screens.settle(() -> Screens.texts(receipt).contains("$2,000.00\nBob Buyer"), () -> "no receipt:\n" + Screens.texts(receipt));
        Screens.tap(receipt.bind.toggleSwitch);
        Screens.tap(receipt, "Checkout");
        Screens.settle(() -> String.valueOf(Screens.dialogText()).contains("Checkout sent"), () -> "not sent:\n" + Screens.texts(receipt) + Screens.dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        Screens.settle(receipt::isFinishing, () -> "receipt stays:\n" + Screens.texts(receipt));
        // the stand-in holds the sale at $2,000, due from the buyer
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        SseCheckoutResponse held = api.sseCheckout(SessionManager.getInstance().getUser().getToken(), hash).toBlocking().single();
        assertEquals(2000.0, held.getSseCheckout().getTotalAmount(), 0.001);
        assertEquals("payment", held.getSseCheckout().getTransactionState());
        assertTrue(held.getCheckoutMethods().getAccountBalance().isAvailable());
        assertFalse(held.getCheckoutMethods().getPaypal().isAvailable());

        // the buyer sees it on his inquiry
        InquiryDetailBuyerActivity bought = buyersInquiry(hash);
        Screens.settle(() -> Screens.texts(bought).contains("Awaiting for your payment"), () -> "no sale:\n" + Screens.texts(bought) + Screens.dialogText());
        assertTrue(Screens.texts(bought), Screens.texts(bought).contains("Buy now for $2,000.00\nAwaiting for your payment\nPlease complete checkout"));
        // the ways to pay that the seller allowed, as their icons: the balance, and the wire transfer that shares its row
        assertEquals(2, bought.bind.sseHeader.paymentMethodsLayout.getChildCount());
        Screens.assertShown(bought.bind.sseHeader.paymentMethodsLayout.getChildAt(0));

        // the seller cancels it
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("ada@example.test", "secret123a");
        InquiryDetailSellerActivity again = sellers.fromFolder("Sales inbox");
        Screens.settle(() -> Screens.texts(again).contains("Awaiting payment from the buyer"), () -> "no sale:\n" + Screens.texts(again));
        // the sale's card opens its transaction screen
        Screens.tap(again, "Awaiting payment from the buyer");
        SellerTransactionActivity sale = screens.next(again, SellerTransactionActivity.class);
        Screens.settle(() -> Screens.texts(sale).contains("Awaiting payment from the buyer\nOnce the buyer's funds"), () -> "no sale:\n" + Screens.texts(sale));
        // the sale's price, and what the seller is paid: the payout her ways to pay named, each under its label
        assertTrue(Screens.texts(sale), Screens.texts(sale).contains("Sales price\n$2,000.00\nTotal\n$1,966.00"));
        // nothing paid yet, and no shortage line outside the shortage state; the total opens the detail, due in dollars
        assertTrue(Screens.texts(sale), Screens.texts(sale).contains("Total\n$1,966.00\nCredit earnings\n$0.00\nFunds cleared\n$0.00\n") && !Screens.texts(sale).contains("Payment shortage"));
        Screens.tap(sale.bind.detailText);
        TransactionDetailsActivity due = screens.next(sale, TransactionDetailsActivity.class);
        assertTrue(Screens.texts(due), Screens.texts(due).contains("Amount due: $2,000.00"));
        Screens.tap(again, "Cancel transaction");
        CancelTransactionActivity cancel = screens.next(again, CancelTransactionActivity.class);
        assertTrue(Screens.texts(cancel), Screens.texts(cancel).contains("The buyer will no longer be able to pay for this sale."));
        Screens.tap(cancel.bind.switchView);
        Screens.tap(cancel, "Cancel");
        Screens.settle(cancel::isFinishing, () -> "not cancelled:\n" + Screens.texts(cancel) + Screens.dialogText());
        // the stand-in holds the sale cancelled and the quoted price withdrawn
        String token = SessionManager.getInstance().getUser().getToken();
        assertEquals("cancelled", api.sseTicket(token, hash).toBlocking().single().getState());
        assertNull(api.inquiryDetail(token, hash).toBlocking().single().getTicket().getQuoted());
        // the open inquiry refreshes: the sale is gone, a new one can be opened
        Screens.settle(() -> !Screens.texts(again).contains("Cancel transaction") && Screens.texts(again).contains("Checkout"), () -> "not refreshed:\n" + Screens.texts(again));
        InquiryDetailSellerActivity after = sellers.fromFolder("Sales inbox");
        Screens.settle(() -> Screens.texts(after).contains("Checkout"), () -> "still open:\n" + Screens.texts(after));
        assertFalse(Screens.texts(after), Screens.texts(after).contains("Transaction canceled") || Screens.texts(after).contains("Cancel transaction"));

        // the buyer's conversation ends with the cancel, and he is no longer asked to pay
        InquiryDetailBuyerActivity told = buyersInquiry(hash);
        Screens.settle(() -> Screens.texts(told).contains("Sale for $2,000.00 cancelled"), () -> "no cancel:\n" + Screens.texts(told) + Screens.dialogText());
        assertFalse(Screens.texts(told), Screens.texts(told).contains("Awaiting for your payment"));
    }

    /** Bob signed in again, on his inquiry {@code hash}. */
    private InquiryDetailBuyerActivity buyersInquiry(String hash) {
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("bob@example.test", "secret123b");
        return screens.open(InquiryDetailBuyerActivity.class,
                IntentFactory.intentForInquiryDetailBuyer(RuntimeEnvironment.getApplication(), null, hash));
    }

}
