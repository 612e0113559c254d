package com.torlelin.manage;

import static com.torlelin.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;

import com.torlelin.R;
import com.torlelin.Screens;
import com.torlelin.model.Address;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.AcceptChangeRegistrantActivity;
import com.torlelin.view.activity.CheckoutContactInformationAddressesActivity;
import com.torlelin.view.activity.ContactInformationWhoisPrivacyEnableActivity;
import com.torlelin.view.activity.DomainContactInformationActivity;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account password asked before a registrant change is accepted: refused when empty or wrong. */
@RunWith(RobolectricTestRunner.class)
public class PasswordCheckTest {
    private Screens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    @Test
    public void thePasswordCheckRefusesAWrongPasswordAndTakesTheRightOne() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        // a second contact address, confirmed from the link its mail carries
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        Address grace = api.addAddress(Owner.token(), new Address("Grace Hopper", "grace@adashop.test",
                "Arlington", "2 Navy Yard", "US", "22202", "VA", 1, "7035550100")).execute().body();
        api.verificationEmail(grace.getId()).toBlocking().single();
        HttpURLConnection link = (HttpURLConnection) new URL(screens.server.apiUrl() + "addresses/verify/"
                + screens.server.lastMessageTo("grace@adashop.test").code).openConnection();
        assertEquals(200, link.getResponseCode());
        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        int id = Owner.regDomainId(details);
        settle(() -> texts(details).contains("Using Privacy Link"), () -> texts(details));
        tap(details, "Contact information");
        ContactInformationWhoisPrivacyEnableActivity privacy = screens.next(details, ContactInformationWhoisPrivacyEnableActivity.class);
        tap(privacy, "Change registrant info");
        DomainContactInformationActivity contacts = screens.next(privacy, DomainContactInformationActivity.class);
        tap(contacts, "Registrant");
        CheckoutContactInformationAddressesActivity picker = screens.next(contacts, CheckoutContactInformationAddressesActivity.class);
        tap(picker, "Grace Hopper");
        tap(picker, "Use this");
        settle(() -> {
            endAnimations(contacts.getWindow().getDecorView());
            return texts(contacts).contains("Grace Hopper");
        }, () -> "Contacts show:\n" + texts(contacts));
        tap(contacts, "Save");
        Intent toAccept = startedBy(contacts, AcceptChangeRegistrantActivity.class);
        AcceptChangeRegistrantActivity accept = screens.open(AcceptChangeRegistrantActivity.class, toAccept);
        tap(accept.findViewById(R.id.switchTerms));
        tap(accept, "Verify");
        View check = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(withText(check, "OK"));
        assertTrue(texts(check), texts(check).contains("This field is required"));

        type(field(check), "wrong-password1");
        tap(withText(check, "OK"));
        settle(() -> texts(check).contains("Check your credentials"), () -> texts(check));

        type(field(check), "secret123");
        tap(withText(check, "OK"));
        returnResult(accept, contacts, toAccept);
        settle(() -> "Grace Hopper".equals(registrant(id)), () -> texts(contacts) + dialogText());
    }

    private static String registrant(int id) {
        try {
            return Owner.held(id).getContacts().getContactList().stream().filter(c -> "registrant".equalsIgnoreCase(c.getTypeLabelDescription()))
                    .findFirst().get().getAddress().getName();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs each view animation to its end, as the frames drawn over its duration would. */
    private static void endAnimations(View view) {
        Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded()) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            animation.getTransformation(now, new Transformation());
            animation.getTransformation(now + animation.computeDurationHint() + 1, new Transformation());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) endAnimations(((ViewGroup) view).getChildAt(i));
    }

    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
