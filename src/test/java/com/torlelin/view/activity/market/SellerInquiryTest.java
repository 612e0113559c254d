package com.torlelin.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.DeepLinkDispatcherActivity;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.fragment.market.inquiry.DomainDataSellerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
        MainActivity market = sellers.market();
        Screens.tap(market, "Sales inbox");
        InquiryFolderDetailActivity inbox = screens.next(market, InquiryFolderDetailActivity.class);
        Screens.settle(() -> Screens.texts(inbox).contains("adashop.com"), () -> "inbox empty:\n" + Screens.texts(inbox) + Screens.dialogText());
        // the row names the buyer and his country
        assertTrue(Screens.texts(inbox), Screens.texts(inbox).contains("Bob Buyer \u2022 United States \u2022 "));
        // the search field finds the inquiry by part of its name, and says so when nothing matches
        Screens.type(inbox.bind.searchBar.searchBarBind.etSearch, "canoe");
        Screens.settle(() -> Screens.texts(inbox).contains("Your search didn't match any result"), () -> "no empty search:\n" + Screens.texts(inbox));
        Screens.type(inbox.bind.searchBar.searchBarBind.etSearch, "shop");
        Screens.settle(() -> Screens.texts(inbox).contains("adashop.com") && !Screens.texts(inbox).contains("didn't match"), () -> "not found:\n" + Screens.texts(inbox));
        // filtered by its status, the first row opens by a finger on its name
        sellers.filterByStatus(inbox, "New");
        Sellers.touch(inbox.bind.rvInquiries.getChildAt(0).findViewById(R.id.tvDomain));
        InquiryDetailSellerActivity detail = screens.next(inbox, InquiryDetailSellerActivity.class);
        // the buyer's message, the latest, waits for a reply
        Screens.settle(() -> Screens.texts(detail).contains("Would you take 900?"), () -> "not opened:\n" + Screens.texts(detail));
        assertTrue(Screens.texts(detail), Screens.texts(detail).contains("Bob Buyer"));
        assertEquals("New", detail.bind.statusText.getText().toString());
        // Bob made no offer, and the detail says so
        assertTrue(Screens.texts(detail), Screens.texts(detail).contains("Buyer offer\nNo offer"));
        // the domain's inquiry history, from its row
        assertTrue(Screens.texts(detail), Screens.texts(detail).contains("Inquiry history\n1"));
        Screens.tap(detail, "Inquiry history");
        InquiriesHistoryActivity inquiries = screens.next(detail, InquiriesHistoryActivity.class);
        Screens.settle(() -> Screens.texts(inquiries).contains("Assigned to Ada lovelace"), () -> "no inquiries:\n" + Screens.texts(inquiries) + Screens.dialogText());
        // the header, right under the status line, opens the contact sheet; the FAB floats over the page and opens its menu
        assertEquals(detail.bind.statusText.getBottom(), detail.bind.contactLayout.getTop());
        Screens.tap(detail.bind.contactLayout);
        assertTrue(Screens.dialogText(), Screens.dialogText().contains("Counter offer"));
        ShadowDialog.getLatestDialog().dismiss();
        Screens.tap(detail.bind.fabContainer.fab);
        assertTrue(Screens.texts(detail), Screens.texts(detail).contains("Flag inquiry"));
        Screens.tap(detail.bind.fabContainer.fab);
        // the error view stays hidden while nothing failed
        assertFalse(Screens.texts(detail), Screens.texts(detail).contains("Retry"));

        // the status, from the toolbar's menu
        menu(detail.bind.appBar.toolbar().getMenu(), "Change status");
        ActivityChangeStatus status = screens.next(detail, ActivityChangeStatus.class);
        Screens.type(status.bind.editText, "Waiting for Bob");
        Screens.tap(status.bind.submitButton);
        Screens.settle(status::isFinishing, () -> "status not saved:\n" + Screens.texts(status) + Screens.dialogText());
        Screens.settle(() -> Screens.texts(detail).contains("Awaiting response"), () -> "status not shown:\n" + Screens.texts(detail) + Screens.dialogText());
        // the reload fills the Domain data tab: each value beside its label, and no blank line
        Screens.tap(detail, "Domain data");
        View data = detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DomainDataSellerFragment).findFirst().get().getView();
        assertEquals("Registrar\nTorlelin Registrar\n", Screens.texts((View) Screens.withText(data, "Registrar").getParent()));
        assertEquals("Average daily traffic\n0.0 visits per day\n", Screens.texts((View) Screens.withText(data, "Average daily traffic").getParent()));
        assertNull(Screens.texts(data), blank(data));
        Screens.tap(detail, "Inquiry");

        // a note and a call log
        menu(detail.bind.appBar.toolbar().getMenu(), "Log a note");
        NoteActivity note = screens.next(detail, NoteActivity.class);
        Screens.type(note.bind.noteInput, "Bob seems serious");
        menu(note.bind.toolbar.toolbar().getMenu(), "Save");
        Screens.settle(note::isFinishing, () -> "note not saved:\n" + Screens.texts(note) + Screens.dialogText());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // the inquiry counts the note, and its Notes screen shows it
        Screens.settle(() -> Screens.texts(detail).contains("Notes\n1"), () -> "note not counted:\n" + Screens.texts(detail));
        Screens.tap(detail, "Notes");
        NotesActivity notes = screens.next(detail, NotesActivity.class);
        assertTrue(Screens.texts(notes), Screens.texts(notes).contains("Bob seems serious"));
        menu(detail.bind.appBar.toolbar().getMenu(), "Log a call");
        LogPhoneCallActivity call = screens.next(detail, LogPhoneCallActivity.class);
        Screens.type(call.bind.etNote, "Called Bob about the price");
        menu(call.bind.appBar.toolbar().getMenu(), "Save");
        Screens.settle(call::isFinishing, () -> "call not logged:\n" + Screens.texts(call) + Screens.dialogText());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // a reminder, from the FAB's menu: the inquiry shows it, and the menu offers to remove it
        Screens.tap(detail.bind.fabContainer.fab);
        Screens.tap(detail, "Set reminder");
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.settle(() -> detail.bind.reminderIndicator.isShown() && "Remove reminder".contentEquals(detail.bind.fabMenu.reminderLabel.getText()),
                () -> "no reminder:\n" + Screens.texts(detail) + Screens.dialogText());

        // the lawyer is asked
        menu(detail.bind.appBar.toolbar().getMenu(), "Ask a lawyer");
        ActivityAskLawyer lawyer = screens.next(detail, ActivityAskLawyer.class);
        Screens.type(lawyer.bind.etMessage, "Is this buyer genuine?");
        Screens.tap(lawyer.bind.btSave);
        Screens.settle(lawyer::isFinishing, () -> "lawyer not asked:\n" + Screens.texts(lawyer) + Screens.dialogText());
        assertNull(Screens.dialogText());

        // the reply: Reply to buyer, Counter offer, the template's body filled in, the price typed (cents, from the right)
        Screens.tap(detail, "Reply to buyer");
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Counter offer"));
        ContactActivity contact = screens.next(detail, ContactActivity.class);
        Screens.settle(() -> contact.bind.emailView.emailBind.emailBody.getText().toString().contains("adashop.com"),
                () -> "no template:\n" + Screens.texts(contact) + Screens.dialogText());
        assertTrue(Screens.texts(contact), Screens.texts(contact).contains("Thank you for your offer on adashop.com."));
        // another template, picked from the list beside Email template, fills the e-mail; then the counter offer's again
        template(contact, "Thanks for your interest", "Thank you for your interest in adashop.com. The asking price is");
        template(contact, "Counter offer", "Thank you for your offer on adashop.com.");
        assertFalse(Screens.texts(contact), Screens.texts(contact).contains("Buyer's current offer"));
        // the reminder set above, deleted from the reply's reminder dialog, goes with the reply
        Screens.tap(contact.bind.avatarImage);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        Screens.type(contact.bind.emailInput, "120000");
        Screens.settle(() -> contact.bind.emailView.emailBind.emailBody.getText().toString().contains("$1,200"),
                () -> "the template keeps the list price:\n" + Screens.texts(contact));
        Screens.tap(contact.bind.primaryButton);
        Screens.settle(contact::isFinishing, () -> "not sent:\n" + Screens.texts(contact) + Screens.dialogText());
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());

        // the detail shows the reply as the latest message, and the inquiry's status in words
        Screens.settle(() -> Screens.texts(detail).contains("Thank you for your offer on adashop.com. I can accept $1,200."), () -> "reply not shown:\n" + Screens.texts(detail));
        Screens.settle(() -> Screens.texts(detail).contains("Counter sent"), () -> "status not shown:\n" + Screens.texts(detail));
        Screens.settle(() -> !detail.bind.reminderIndicator.isShown() && "Set reminder".contentEquals(detail.bind.fabMenu.reminderLabel.getText()),
                () -> "reminder kept:\n" + Screens.texts(detail) + Screens.dialogText());
        // the conversation: the lawyer's request among the logged steps, the status's comment, the reply, the price countered
        // the latest message's row names both parties as they signed up
        Screens.tap(detail, "Ada Lovelace \u25b8 Bob Buyer");
        ConversationHistoryActivity history = screens.next(detail, ConversationHistoryActivity.class);
        Screens.settle(() -> scrolled(history).contains("Is this buyer genuine?"), () -> "no history:\n" + scrolled(history) + Screens.dialogText());
        String conversation = scrolled(history);
        assertTrue(conversation, conversation.contains("Thank you for your offer on adashop.com.") && conversation.contains("Waiting for Bob"));
        assertTrue(conversation, conversation.contains("Quoted price\n$1,200.00"));
        assertFalse(conversation, conversation.contains("[") || conversation.contains("Unsupported"));
        // the stand-in holds each step
        String held = TorlelinApi.getInstance().createEndpoint().marketGeneric(SessionManager.getInstance().getUser().getToken(), "inquiries",
                new MarketQuery.Builder("inquiries").build()).toBlocking().single().getMarketResult("inquiries").toString();
        assertTrue(held, held.contains("\"status\":\"seller-counter-offer\"") && held.contains("\"quoted\":1200.0"));
        assertTrue(held, held.contains("Bob seems serious") && held.contains("Called Bob about the price"));
        assertTrue(held, held.contains("\"reminders\":[]"));
        assertTrue(held, held.contains("Is this buyer genuine?") && held.contains("Thank you for your offer on adashop.com."));
        // one Back leaves the inquiry: no tags overlay stands open
        detail.onBackPressed();
        assertTrue(detail.isFinishing());

        // a link to an inquiry the account does not hold shows the app's error, and no empty buttons
        DeepLinkDispatcherActivity link = screens.open(DeepLinkDispatcherActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://domains.example/account/market/sell/inquiries/inbox/5f2c9a7e1b")).setClass(RuntimeEnvironment.getApplication(), DeepLinkDispatcherActivity.class));
        InquiryDetailSellerActivity other = screens.next(link, InquiryDetailSellerActivity.class);
        Screens.settle(() -> Screens.texts(other).contains("Inquiry not found"), () -> "no error:\n" + Screens.texts(other) + Screens.dialogText());
        assertNull(Screens.texts(other), wordless(other.getWindow().getDecorView()));

        // the seller dismisses the inquiry, reopened from the inbox, from the FAB's menu: archived, as the Dismiss screen offers first
        Screens.tap(inbox, "adashop.com");
        InquiryDetailSellerActivity reopened = screens.next(inbox, InquiryDetailSellerActivity.class);
        Screens.settle(() -> Screens.texts(reopened).contains("Bob Buyer"), () -> "not opened:\n" + Screens.texts(reopened));
        Screens.tap(reopened.bind.fabContainer.fab);
        Screens.tap(reopened, "Dismiss");
        DismissInquiryActivity dismiss = screens.next(reopened, DismissInquiryActivity.class);
        Screens.tap(dismiss.bind.firstButton);
        Screens.settle(dismiss::isFinishing, () -> "not dismissed:\n" + Screens.texts(dismiss) + Screens.dialogText());
        String archived = TorlelinApi.getInstance().createEndpoint().marketGeneric(SessionManager.getInstance().getUser().getToken(), "inquiries",
                new MarketQuery.Builder("inquiries").build()).toBlocking().single().getMarketResult("inquiries").toString();
        assertTrue(archived, archived.contains("\"status\":\"not_completed\"") && archived.contains("\"folder\":\"archived\""));
        // opened again, its status reads in words
        InquiryDetailSellerActivity ended = screens.open(InquiryDetailSellerActivity.class, reopened.getIntent());
        Screens.settle(() -> Screens.texts(ended).contains("Bob Buyer"), () -> "not opened:\n" + Screens.texts(ended));
        assertEquals("Not completed", ended.bind.statusText.getText().toString());
    }

    @Test
    public void aFlaggedInquiryReopensFlaggedAndUnflags() throws Exception {
        sellers.inquiry();
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("ada@example.test", "secret123a");
        InquiryDetailSellerActivity detail = sellers.fromFolder("Sales inbox");
        Screens.tap(detail.bind.fabContainer.fab);
        Screens.tap(detail, "Flag inquiry");
        Screens.settle(() -> detail.bind.flagIndicator.isShown(), () -> "not flagged:\n" + Screens.texts(detail) + Screens.dialogText());
        detail.finish();
        // reopened from the Flagged folder, the inquiry shows its flag, and its menu offers to clear it
        InquiryDetailSellerActivity flagged = sellers.fromFolder("Flagged");
        Screens.settle(() -> flagged.bind.flagIndicator.isShown(), () -> "no flag:\n" + Screens.texts(flagged));
        Screens.assertShown(flagged.bind.flagIndicator);
        Screens.tap(flagged.bind.fabContainer.fab);
        Screens.tap(flagged, "Unflag inquiry");
        Screens.settle(() -> !flagged.bind.flagIndicator.isShown() && "Flag inquiry".contentEquals(flagged.bind.fabMenu.flagLabel.getText()),
                () -> "still flagged:\n" + Screens.texts(flagged) + Screens.dialogText());
        // the Flagged folder no longer holds it
        assertFalse(Screens.texts(sellers.market()).contains("Flagged"));
    }

    /** The FAB menu's round Dismiss button opens the Dismiss screen, as its label does. */
    @Test
    public void theRoundDismissButtonOpensDismiss() throws Exception {
        sellers.inquiry();
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("ada@example.test", "secret123a");
        InquiryDetailSellerActivity detail = sellers.fromFolder("Sales inbox");
        Screens.tap(detail.bind.fabContainer.fab);
        Screens.tap(detail.bind.fabMenu.dismissFab);
        screens.next(detail, DismissInquiryActivity.class);
    }

    /** The buyer's profile, from the inquiry's buyer row: the row of his other inquiries by e-mail opens them. */
    @Test
    public void theBuyersOtherInquiriesByEmailOpenFromHisProfile() throws Exception {
        sellers.inquiry("adastore.com");
        sellers.ask("adastore.com", 2000);
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("ada@example.test", "secret123a");
        InquiryDetailSellerActivity detail = sellers.fromFolder("Sales inbox");
        Screens.tap(detail.findViewById(R.id.llBuyerInfo));
        BuyerProfileActivity profile = screens.next(detail, BuyerProfileActivity.class);
        Screens.settle(() -> "1".contentEquals(profile.bind.countText.getText()), () -> "no count:\n" + Screens.texts(profile) + Screens.dialogText());
        Screens.tap(profile, "Inquiries by email");
        InquiryFolderDetailActivity others = screens.next(profile, InquiryFolderDetailActivity.class);
        Screens.settle(() -> Screens.texts(others).contains("adastore.com"), () -> "no other inquiry:\n" + Screens.texts(others) + Screens.dialogText());
        assertTrue(Screens.texts(others), Screens.texts(others).contains("Inquiries by email (1)") && !Screens.texts(others).contains("adashop.com"));
    }

    /** The conversation, reloaded by the seller's reply, replies to the buyer by the name the inquiry holds now (set from her other device); a screen tall enough for the whole talk keeps the reply line in view. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void theReloadedConversationRepliesToTheBuyerByHisNewName() throws Exception {
        String hash = sellers.inquiry();
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("ada@example.test", "secret123a");
        InquiryDetailSellerActivity detail = sellers.fromFolder("Sales inbox");
        Screens.tap(detail, "Bob Buyer \u25b8 Ada Lovelace");
        ConversationHistoryActivity history = screens.next(detail, ConversationHistoryActivity.class);
        Screens.settle(() -> Screens.texts(history).contains("Reply to Bob Buyer (Buyer)"), () -> "no reply line:\n" + Screens.texts(history) + Screens.dialogText());
        // meanwhile Ada renames the buyer on her other device, as the app's contact form sends it
        JsonObject rename = new JsonObject();
        rename.addProperty("ticket_hash", hash);
        rename.add("update", new JsonObject());
        rename.getAsJsonObject("update").addProperty("name", "Robert Buyer");
        TorlelinApi.getInstance().createEndpoint().dnsEndpoint(SessionManager.getInstance().getUser().getToken(), "inquiry_update",
                new DnsEndpointRequest(rename, "inquiry_update")).toBlocking().single();
        // the reply line, Send message, the message as the template fills it, sent
        Screens.tap(history, "Reply to Bob Buyer (Buyer)");
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send message"));
        ContactActivity contact = screens.next(history, ContactActivity.class);
        Screens.settle(() -> contact.bind.emailView.emailBind.emailBody.getText().toString().contains("adashop.com"),
                () -> "no template:\n" + Screens.texts(contact) + Screens.dialogText());
        Screens.tap(contact.bind.primaryButton);
        Screens.settle(contact::isFinishing, () -> "not sent:\n" + Screens.texts(contact) + Screens.dialogText());
        Screens.settle(() -> Screens.texts(history).contains("Thank you for your message about adashop.com."), () -> "not reloaded:\n" + Screens.texts(history) + Screens.dialogText());
        Screens.settle(() -> Screens.texts(history).contains("Reply to Robert Buyer (Buyer)"), () -> "the old name:\n" + Screens.texts(history) + Screens.dialogText());
    }

    /** A counter offer above the buy-it-now price: the app asks to raise it, Update sets the listing's price to the quote, and the reply goes. */
    @Test
    public void aQuoteAboveTheBuyItNowPriceRaisesItAndTheReplyGoes() throws Exception {
        sellers.seller("ada@example.test");
        sellers.own("ada@example.test", "adashop.com");
        ValidateDomainsResponse.ValidateDomainResult priced = new ValidateDomainsResponse.ValidateDomainResult("adashop.com", "valid");
        priced.setPrice(1500.0);
        priced.setForSale(true);
        TorlelinApi.getInstance().createEndpoint().addMarketDomains(SessionManager.getInstance().getUser().getToken(),
                new AddDomainsMarketPayload(Collections.singletonList(priced), false)).toBlocking().single();
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        screens.signUp("Bob", "Buyer", "bob@example.test", "secret123b");
        sellers.ask("adashop.com", 90000);
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        sellers.logIn("ada@example.test", "secret123a");
        InquiryDetailSellerActivity detail = sellers.fromFolder("Sales inbox");
        Screens.tap(detail, "Reply to buyer");
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Counter offer"));
        ContactActivity contact = screens.next(detail, ContactActivity.class);
        Screens.settle(() -> contact.bind.emailView.emailBind.emailBody.getText().toString().contains("adashop.com"),
                () -> "no template:\n" + Screens.texts(contact) + Screens.dialogText());
        Screens.type(contact.bind.emailInput, "200000");
        Screens.settle(() -> contact.bind.emailView.emailBind.emailBody.getText().toString().contains("$2,000"), () -> "no quote:\n" + Screens.texts(contact));
        Screens.tap(contact.bind.primaryButton);
        Intent toBin = Screens.startedBy(contact, UpdateBinPriceActivity.class);
        UpdateBinPriceActivity bin = screens.open(UpdateBinPriceActivity.class, toBin);
        assertTrue(Screens.texts(bin), Screens.texts(bin).contains("Update the buy it now price?"));
        Screens.tap(bin.bind.positiveButton);
        Screens.returnResult(bin, contact, toBin);
        Screens.settle(contact::isFinishing, () -> "not sent:\n" + Screens.texts(contact) + Screens.dialogText());
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
        String listed = TorlelinApi.getInstance().createEndpoint().marketGeneric(SessionManager.getInstance().getUser().getToken(), "market_domains",
                new MarketQuery.Builder("market_domains").build()).toBlocking().single().getMarketResult("market_domains").toString();
        assertTrue(listed, listed.contains("\"list_price\":2000.0"));
    }

    /** Select beside Email template, the template's row: the e-mail's body holds {@code body}. */
    private void template(ContactActivity contact, String title, String body) {
        Screens.tap(contact, "Select");
        EmailTemplatesActivity templates = screens.next(contact, EmailTemplatesActivity.class);
        Screens.settle(() -> Screens.texts(templates).contains(title), () -> "no templates:\n" + Screens.texts(templates) + Screens.dialogText());
        Screens.tap(templates, title);
        Screens.settle(() -> templates.isFinishing() && contact.bind.emailView.emailBind.emailBody.getText().toString().contains(body),
                () -> "template not picked:\n" + Screens.texts(contact) + Screens.dialogText());
    }

    /** What the conversation shows, its list scrolled from the first message to the last. */
    private static String scrolled(ConversationHistoryActivity history) {
        StringBuilder seen = new StringBuilder();
        RecyclerView list = history.bind.recyclerView;
        for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getItemCount(); k++) {
            list.scrollToPosition(k);
            Screens.idle();
            seen.append(Screens.texts(history));
        }
        return seen.length() == 0 ? Screens.texts(history) : seen.toString();
    }

    /** A button that shows and has no word, or null. */
    private static View wordless(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof Button && ((Button) view).getText().length() == 0) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = wordless(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A line that shows with no word: an empty TextView with a height and no label beside it in its row, or null. */
    private static View blank(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).length() == 0 && view.getHeight() > 0
                && !(view.getParent() instanceof LinearLayout && ((LinearLayout) view.getParent()).getOrientation() == LinearLayout.HORIZONTAL
                && Screens.texts((View) view.getParent()).length() > 0)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = blank(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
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
