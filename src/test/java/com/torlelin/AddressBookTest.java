/*
 * Robolectric tests of the address book, reached from More through account settings, with
 * addresses added, edited and removed through the forms. Fields are found by the hint a user
 * reads, not by id. List rows are checked only after scrolling them into view, since a
 * RecyclerView lays out just what shows. Every outcome on screen is also checked against the
 * addresses the server returns, fetched synchronously through TorlelinApi. A new Screens is built
 * before each test and closed after it.
 */
package com.torlelin;

import static com.torlelin.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.torlelin.model.Address;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.AccountSettingsActivity;
import com.torlelin.view.activity.AddAddressActivity;
import com.torlelin.view.activity.AddressBookActivity;
import com.torlelin.view.activity.CountriesActivity;
import com.torlelin.view.activity.EditAddressActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The address book through its screens: More → account settings → addresses; two addresses added
 * through the form, one edited (each field back where it was typed), one removed.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private Screens screens;

    @Before
    public void start() throws Exception {
        screens = new Screens();
    }

    @After
    public void stop() {
        screens.close();
    }

    @Test
    public void twoAddedOneEditedOneRemoved() {
        MainActivity main = screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        tap(main.findViewById(R.id.nav_more));
        tap(main.findViewById(R.id.rlSettings));
        AccountSettingsActivity settings = screens.next(main, AccountSettingsActivity.class);
        tap(settings, settings.getString(R.string.address_book));
        AddressBookActivity book = screens.next(settings, AddressBookActivity.class);

        // no error before one, and no button without its word
        settle(() -> texts(book).contains(book.getString(R.string.you_don_t_have_any_address_nprofile_setup_yet)), () -> texts(book));
        assertFalse(texts(book), texts(book).contains("Retry"));
        // A visible Button with no text would be an unlabeled control.
        assertEquals(0, blankButtons(book.getWindow().getDecorView()));
        add(book, "Ada Lovelace", "1 St James's Square", "London", "Greater London", "SW1Y 4JH", "2079460000");
        settle(() -> texts(book).contains("1 St James's Square"), () -> texts(book)); // the second comes through the foot
        add(book, "Charles Babbage", "5 Devonshire Street", "Marylebone", "Middlesex", "W1W 5DT", "2079460001");
        RecyclerView rows = list(book.getWindow().getDecorView());
        // Both rows must exist in the adapter before they are scrolled to and read.
        settle(() -> rows.getAdapter().getItemCount() == 2, () -> texts(book));
        // The row shows the picked country's name, the account's e-mail, and the phone as "+44"
        // joined to the typed digits.
        assertTrue(texts(rows), scrollTo(rows, "Ada Lovelace\n1 St James's Square\nLondon, Greater London\nUnited Kingdom\nada@example.test\n+442079460000"));
        assertTrue(texts(rows), scrollTo(rows, "Charles Babbage\n5 Devonshire Street\nMarylebone, Middlesex"));

        assertFalse(texts(book), texts(book).contains("Retry"));
        assertEquals(0, blankButtons(book.getWindow().getDecorView()));
        EditAddressActivity edit = editRow(book, rows, "Charles Babbage");
        // The edit form opens filled with the stored values.
        assertEquals("Charles Babbage", ((android.widget.TextView) field(edit, R.string.name)).getText().toString());
        type(field(edit, R.string.address_street), "12 Dorset Street");
        tap(edit, "Save");
        settle(edit::isFinishing, () -> texts(edit));
        settle(() -> scrollTo(rows, "Charles Babbage\n12 Dorset Street\nMarylebone, Middlesex"), () -> texts(book));
        // Only the street changed; the county and postcode must survive the save unchanged.
        Address edited = stored("Charles Babbage");
        assertEquals("12 Dorset Street", edited.getStreet1());
        assertEquals("Middlesex", edited.getSp());
        assertEquals("W1W 5DT", edited.getPc());

        EditAddressActivity remove = editRow(book, rows, "Ada Lovelace");
        // Delete is a menu item on the edit screen, not on the row.
        assertTrue(shadowOf(remove).clickMenuItem(R.id.item_delete));
        settle(remove::isFinishing, () -> texts(remove));
        settle(() -> rows.getAdapter().getItemCount() == 1, () -> texts(book));
        // The server must drop the address as well as the list.
        assertEquals(1, addresses().size());
        assertEquals("Charles Babbage", addresses().get(0).getName());
    }

    /** A country typed by hand, not picked, is refused with the form's message, and nothing is saved. */
    @Test
    public void aTypedCountryIsRefused() {
        MainActivity main = screens.signUp("Ada", "Lovelace", "ada@example.test", "secret123");
        tap(main.findViewById(R.id.nav_more));
        tap(main.findViewById(R.id.rlSettings));
        AccountSettingsActivity settings = screens.next(main, AccountSettingsActivity.class);
        tap(settings, settings.getString(R.string.address_book));
        AddressBookActivity book = screens.next(settings, AddressBookActivity.class);
        settle(() -> texts(book).contains(book.getString(R.string.add_new_address)), () -> texts(book));
        tap(book, book.getString(R.string.add_new_address));
        AddAddressActivity form = screens.next(book, AddAddressActivity.class);
        type(field(form, R.string.name), "Ada Lovelace");
        type(field(form, R.string.address_street), "1 St James's Square");
        type(field(form, R.string.address_city), "London");
        type(field(form, R.string.address_state), "Greater London");
        type(field(form, R.string.address_zip_code), "SW1Y 4JH");
        // The country is typed into the field instead of picked from the countries list.
        type(field(form, R.string.address_country), "United Kingdom");
        type(field(form, R.string.phone), "+442079460000");
        tap(form, "Save");
        settle(() -> dialogText() != null, () -> texts(form));
        assertTrue(dialogText(), dialogText().contains(form.getString(R.string.alert_invalid_fields)));
        // The form stays open and the server holds nothing, so the refusal happens before anything
        // is sent.
        assertFalse(form.isFinishing());
        assertTrue(addresses().isEmpty());
    }

    /**
     * The form through the address book's "new address" button (the empty view's action, then the
     * foot's once the book holds an address: it reads that once, and no "Use this"), the country
     * from its picker.
     */
    private void add(AddressBookActivity book, String name, String street, String city, String state, String zip, String phone) {
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts the matches:
        // "x\nAdd new address\n" splits into two pieces, one match.
        assertEquals(texts(book), 1, texts(book).split(book.getString(R.string.add_new_address), -1).length - 1);
        assertFalse(texts(book), texts(book).contains(book.getString(R.string.use_this)));
        tap(book, book.getString(R.string.add_new_address));
        AddAddressActivity form = screens.next(book, AddAddressActivity.class);
        assertTrue(texts(form), texts(form).startsWith("Add new address\n"));
        type(field(form, R.string.name), name);
        type(field(form, R.string.address_street), street);
        type(field(form, R.string.address_city), city);
        type(field(form, R.string.address_state), state);
        type(field(form, R.string.address_zip_code), zip);
        tap(field(form, R.string.address_country));
        screens.next(form, CountriesActivity.class);
        // what the picker's row posts (its rows are the checkout helper's AdapterCountryBinding)
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.torlelin.model.Event(com.torlelin.model.Event.COUNTRY_SELECTED,
                new com.torlelin.model.CountryInfo("United Kingdom", "GB", "GBR", "", com.torlelin.manager.CountryCodes.getDialCode("GB"))));
        // The phone field gaining the dial code shows the form took the country.
        settle(() -> ((android.widget.TextView) field(form, R.string.phone)).getText().toString().startsWith("+44"), () -> texts(form));
        // The typed number replaces the field's text, so the prefix is typed again.
        type(field(form, R.string.phone), "+44" + phone);
        tap(form, "Save");
        settle(form::isFinishing, () -> texts(form));
    }

    private EditAddressActivity editRow(AddressBookActivity book, RecyclerView rows, String name) {
        assertTrue(scrollTo(rows, name));
        View row = withText(rows, name);
        while (row.getParent() != rows) row = (View) row.getParent();
        tap(((ViewGroup) row).getChildAt(0));
        // The row's first child opens a popup menu, whose content is either the ListView or a
        // container holding it first.
        View menu = shadowOf(book.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView items = (android.widget.ListView) (menu instanceof android.widget.ListView ? menu : ((ViewGroup) menu).getChildAt(0));
        int position = 0;
        while (!texts(items.getChildAt(position)).contains("Edit address")) position++;
        items.performItemClick(items.getChildAt(position), position, 0);
        // Lets the click's queued work start the edit screen before next looks for it.
        idle();
        return screens.next(book, EditAddressActivity.class);
    }

    /** The buttons that show and have no word. */
    private static int blankButtons(View view) {
        // A hidden view hides its whole subtree, so nothing under it is counted.
        if (view.getVisibility() != View.VISIBLE) return 0;
        int n = view instanceof android.widget.Button && ((android.widget.Button) view).getText().length() == 0 ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += blankButtons(((ViewGroup) view).getChildAt(i));
        return n;
    }

    /** Scrolls the list, as a user would, until it shows {@code text}. */
    private static boolean scrollTo(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // The list scrolls one position at a time and idles so rows are laid out before their
            // text is read. It returns at the first match, and an empty adapter gives false.
            rows.scrollToPosition(i);
            idle();
            if (texts(rows).contains(text)) return true;
        }
        return false;
    }

    private static RecyclerView list(View view) {
        // An invisible RecyclerView is skipped, but its children are still searched.
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The form's input under the label a user reads. */
    private static View field(android.app.Activity form, int label) {
        View found = labelled(form.getWindow().getDecorView(), form.getString(label));
        // The failure names the label and dumps the screen's text, so a renamed hint shows up at
        // once.
        if (found == null) throw new AssertionError("no field labelled " + form.getString(label) + " on:\n" + texts(form));
        return found;
    }

    private static View labelled(View view, String label) {
        // Only a TextInputLayout's hint is matched, and its EditText is returned, not the layout.
        if (view instanceof TextInputLayout && label.contentEquals(((TextInputLayout) view).getHint())) return ((TextInputLayout) view).getEditText();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private Address stored(String name) {
        // Returns the first stored address with this name, or fails the test if there is none.
        for (Address a : addresses()) if (name.equals(a.getName())) return a;
        throw new AssertionError("the stand-in holds no address of " + name);
    }

    private List<Address> addresses() {
        try {
            // execute blocks until the server replies, and an IOException fails the test so
            // callers need no throws.
            return TorlelinApi.getInstance().createEndpoint().addresses().execute().body().getAddresses();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
