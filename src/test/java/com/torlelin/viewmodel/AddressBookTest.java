package com.torlelin.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Address;
import com.torlelin.model.CountryInfo;
import com.torlelin.model.SignUpRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The address book: an address saved through the add-address form (AddressFormViewModel, as
 * AddAddressActivity passes its fields) is listed by the address book's view model
 * (AddressSelectionViewModel) with the fields where they belong; an address the server refuses is not
 * listed and the form reports the error.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private static final String EMAIL = "ada@example.test";
    private ApiServer server;
    private Context context;
    private String error;
    private String saved;
    private boolean done;
    private List<Address> listed;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        PrefsStore.getInstance().putString("host", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        TorlelinApi.getInstance().createEndpoint()
                .signUpRx(new SignUpRequest(true, "Ada", "Lovelace", EMAIL, EMAIL, "secret123")).toBlocking().single();
        new AuthViewModel(context, new AuthViewModel.AuthListener() {
            @Override public void onGenericError(String message) { error = message; done = true; }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onUser(String email, String avatarUrl) { }
            @Override public void onTwoStep(String phone, String email, String password, boolean canActivate) { done = true; }
            @Override public void onFingerprintAvailable(boolean available) { }
            @Override public void onAuthenticated(String username, String password) { done = true; }
            @Override public void onNeedSmsValidation() { done = true; }
        }).login(EMAIL, "secret123", false, null, null);
        await(() -> done);
        assertNotNull(error, SessionManager.getInstance().getUser());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void savedAddressIsListedInTheAddressBook() {
        // AddAddressActivity's order: name, email, city, street address, zip code, state, phone
        save("Ada Lovelace", "office@adashop.test", "London", "1 St James's Square", "SW1Y 4JH", "Greater London", "2079460000");
        assertEquals(error, "New address added", saved);

        List<Address> book = list();
        assertEquals(1, book.size());
        Address a = book.get(0);
        assertEquals("Ada Lovelace", a.getName());
        assertEquals("office@adashop.test", a.getEmail());
        assertEquals("1 St James's Square", a.getStreet1());
        assertEquals("London", a.getCity());
        assertEquals("GB", a.getCc());
    }

    @Test
    public void addressWithABadEmailIsRefusedAndNotListed() {
        save("Ada Lovelace", "not-an-email", "London", "1 St James's Square", "SW1Y 4JH", "Greater London", "2079460000");
        assertNull(saved);
        assertTrue(String.valueOf(error), error != null && error.contains("e-mail"));
        assertEquals(0, list().size());
    }

    private void save(String name, String email, String city, String street, String zip, String state, String phone) {
        error = null;
        AddressFormViewModel form = new AddressFormViewModel(context, false, null, new AddressFormViewModel.Callback2() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onAddClick(String message) { }
            @Override public void onName(String n) { }
            @Override public void onSaveAddress(String message) { saved = message; }
            @Override public void onCountrySelected(String text) { }
            @Override public void onLocationReceived(String country, String st, String c, String zipCode) { }
            @Override public void onPhoneCodeSelected(String phoneCode) { }
            @Override public void onEmail(String e) { }
            @Override public void onLoading(boolean b) { }
            @Override public void onRequestUserLocationPermission() { }
        });
        form.setCountry(new CountryInfo("United Kingdom", "GB", "GBR", "826", "+44"));
        form.saveAddress(name, email, city, street, zip, state, phone);
        await(() -> saved != null || error != null);
    }

    private List<Address> list() {
        listed = null;
        new AddressSelectionViewModel(context, null, new AddressSelectionViewModel.ViewListener() {
            @Override public void onGenericError(String message) { error = message; }
            @Override public void onLoadChange(boolean loading) { }
            @Override public void onAddClick() { }
            @Override public void onContinueClick() { }
            @Override public void onUnverifiedAddressSelected(int id, String email) { }
            @Override public void onAddressesLoad(List<Address> addresses) { listed = addresses; }
            @Override public void onEmptyAddressList(boolean empty) { }
            @Override public void onSnackBarMessage(String message) { }
        }).loadAddresses();
        await(() -> listed != null);
        assertNotNull(error, listed);
        return listed;
    }

    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
