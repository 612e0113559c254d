package com.torlelin.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The seller's inquiries job: a buyer's inquiry found in the Sales inbox, opened and answered. */
@RunWith(RobolectricTestRunner.class)
public class SellerInquiryTest {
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
    public void sellerAnswersABuyersInquiryFromTheSalesInbox() throws Exception {
        sellers.seller("ada@example.test");
        sellers.own("ada@example.test", "adashop.com");
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        ValidateDomainsResponse.ValidateDomainResult priced = new ValidateDomainsResponse.ValidateDomainResult("adashop.com", "valid");
        priced.setPrice(1500.0);
        priced.setForSale(true);
        api.addMarketDomains(SessionManager.getInstance().getUser().getToken(), new AddDomainsMarketPayload(Collections.singletonList(priced), false)).toBlocking().single();
        // a buyer asks about it, as the app's inquiry screen sends it
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens.signUp("Bob", "Buyer", "bob@example.test", "secret123b");
        JsonObject ask = new JsonObject();
        ask.addProperty("domain", "adashop.com");
        ask.addProperty("name", "Bob Buyer");
        ask.addProperty("email", "bob@example.test");
        ask.addProperty("inquiry_notes", "Would you take 900?");
        api.dnsEndpoint(SessionManager.getInstance().getUser().getToken(), "inquiry_create", new DnsEndpointRequest(ask, "inquiry_create")).toBlocking().single();
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("ada@example.test", "secret123a");
        MainActivity market = screens.launcher();
        Screens.tap(market.findViewById(R.id.nav_market));
        Screens.settle(() -> Screens.texts(market).contains("Sales inbox"), () -> Screens.texts(market));
        Screens.tap(market, "Sales inbox");
        InquiryFolderDetailActivity inbox = screens.next(market, InquiryFolderDetailActivity.class);
        Screens.settle(() -> Screens.texts(inbox).contains("adashop.com"), () -> "inbox empty:\n" + Screens.texts(inbox) + Screens.dialogText());
        assertTrue(Screens.texts(inbox), Screens.texts(inbox).contains("Bob Buyer"));
        Screens.tap(inbox, "adashop.com");
        InquiryDetailSellerActivity detail = screens.next(inbox, InquiryDetailSellerActivity.class);
        // the buyer's message, the latest, waits for a reply
        Screens.settle(() -> Screens.texts(detail).contains("Would you take 900?"), () -> "not opened:\n" + Screens.texts(detail));
        assertTrue(Screens.texts(detail), Screens.texts(detail).contains("Bob Buyer"));
        // the error view stays hidden while nothing failed
        assertFalse(Screens.texts(detail), Screens.texts(detail).contains("Retry"));

        // the status, from the toolbar's menu
        menu(detail.bind.appBar.toolbar().getMenu(), "Change status");
        ActivityChangeStatus status = screens.next(detail, ActivityChangeStatus.class);
        Screens.type(status.bind.editText, "Waiting for Bob");
        Screens.tap(status.bind.submitButton);
        Screens.settle(status::isFinishing, () -> "status not saved:\n" + Screens.texts(status) + Screens.dialogText());
        Screens.settle(() -> Screens.texts(detail).contains("Awaiting response"), () -> "status not shown:\n" + Screens.texts(detail) + Screens.dialogText());

        // a note and a call log
        menu(detail.bind.appBar.toolbar().getMenu(), "Log a note");
        NoteActivity note = screens.next(detail, NoteActivity.class);
        Screens.type(note.bind.noteInput, "Bob seems serious");
        menu(note.bind.toolbar.toolbar().getMenu(), "Save");
        Screens.settle(note::isFinishing, () -> "note not saved:\n" + Screens.texts(note) + Screens.dialogText());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        menu(detail.bind.appBar.toolbar().getMenu(), "Log a call");
        LogPhoneCallActivity call = screens.next(detail, LogPhoneCallActivity.class);
        Screens.type(call.bind.etNote, "Called Bob about the price");
        menu(call.bind.appBar.toolbar().getMenu(), "Save");
        Screens.settle(call::isFinishing, () -> "call not logged:\n" + Screens.texts(call) + Screens.dialogText());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // the lawyer is asked
        menu(detail.bind.appBar.toolbar().getMenu(), "Ask a lawyer");
        ActivityAskLawyer lawyer = screens.next(detail, ActivityAskLawyer.class);
        Screens.type(lawyer.bind.etMessage, "Is this buyer genuine?");
        Screens.tap(lawyer.bind.btSave);
        Screens.settle(lawyer::isFinishing, () -> "lawyer not asked:\n" + Screens.texts(lawyer) + Screens.dialogText());
        assertNull(Screens.dialogText());

        // the reply: Reply to buyer, Send message, the template's body filled in
        Screens.tap(detail, "Reply to buyer");
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send message"));
        ContactActivity contact = screens.next(detail, ContactActivity.class);
        Screens.settle(() -> contact.bind.emailView.emailBind.emailBody.getText().toString().contains("adashop.com"),
                () -> "no template:\n" + Screens.texts(contact) + Screens.dialogText());
        assertEquals("Thank you for your message about adashop.com.", contact.bind.emailView.emailBind.emailBody.getText().toString());
        Screens.tap(contact.bind.primaryButton);
        Screens.settle(contact::isFinishing, () -> "not sent:\n" + Screens.texts(contact) + Screens.dialogText());
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());

        // the detail shows the reply as the latest message
        Screens.settle(() -> Screens.texts(detail).contains("Thank you for your message about adashop.com."), () -> "reply not shown:\n" + Screens.texts(detail));
        // the conversation: the lawyer's request among the logged steps, then the reply
        Screens.tap(detail, "Thank you for your message about adashop.com.");
        ConversationHistoryActivity history = screens.next(detail, ConversationHistoryActivity.class);
        Screens.settle(() -> Screens.texts(history).contains("Is this buyer genuine?"), () -> "no history:\n" + Screens.texts(history) + Screens.dialogText());
        assertTrue(Screens.texts(history), Screens.texts(history).contains("Thank you for your message about adashop.com."));
        // the stand-in holds each step
        String held = TorlelinApi.getInstance().createEndpoint().marketGeneric(SessionManager.getInstance().getUser().getToken(), "inquiries",
                new MarketQuery.Builder("inquiries").build()).toBlocking().single().getMarketResult("inquiries").toString();
        assertTrue(held, held.contains("\"status\":\"awaiting_response\"") && held.contains("Bob seems serious") && held.contains("Called Bob about the price"));
        assertTrue(held, held.contains("Is this buyer genuine?") && held.contains("Thank you for your message about adashop.com."));
    }

    /** Picks the toolbar menu's item {@code title} as a user would (the overflow's row). */
    private static void menu(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                assertTrue(title + " is hidden", item.isVisible() && item.isEnabled());
                ((MenuItemImpl) item).invoke();
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
