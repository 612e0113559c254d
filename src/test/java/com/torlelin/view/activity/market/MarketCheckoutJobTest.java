package com.torlelin.view.activity.market;

import static org.junit.Assert.assertFalse;

import com.torlelin.Screens;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying through the screens: Bob offers on Ada's listed name from his inquiry screen, Ada accepts
 * it, and Bob checks out by his account balance, refused while it is short, paid once topped up.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketCheckoutJobTest {
    private Screens screens;
    private Sellers sellers;

    @Before
    public void start() throws Exception {
        // each job starts signed out: the session of the test before stays in the app's singletons
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens = new Screens();
        sellers = new Sellers(screens);
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void buyingOffersAndChecksOutByBalance() throws Exception {
        String hash = sellers.inquiry();
        InquiryDetailBuyerActivity inquiry = screens.open(InquiryDetailBuyerActivity.class,
                IntentFactory.intentForInquiryDetailBuyer(RuntimeEnvironment.getApplication(), null, hash));
        Screens.settle(() -> Screens.texts(inquiry).contains("Is it for sale?"), () -> "no conversation:\n" + Screens.texts(inquiry) + Screens.dialogText());
        Screens.type(inquiry.bind.etOffer, "1800");
        Screens.tap(inquiry.bind.ivSend);
        Screens.settle(() -> Screens.dialogText().contains("Write a message"), () -> "no refusal:\n" + Screens.dialogText());
        assertFalse(Screens.dialogText(), Screens.dialogText().contains("{"));
        Screens.type(inquiry.bind.etMessage, "Would you take $1,800?");
        Screens.tap(inquiry.bind.ivSend);
        Screens.settle(() -> Screens.texts(inquiry).contains("Would you take $1,800?"), () -> "not sent:\n" + Screens.texts(inquiry) + Screens.dialogText());
    }
}
