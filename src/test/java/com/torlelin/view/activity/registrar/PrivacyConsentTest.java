package com.torlelin.view.activity.registrar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tealium.library.ConsentManager;
import com.torlelin.R;
import com.torlelin.binding.ToggleRowBinding;
import com.torlelin.manager.TorlelinApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Privacy consent level screen (ActivityPrivacyConsentLevel with ConsentPresenter): the categories are listed,
 * the one switched on is saved as the user's consent, and the screen closes with OK.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Test
    public void theCategorySwitchedOnIsSavedAsConsent() {
        ConsentManager consent = TorlelinApplication.tealium.getConsentManager();
        assertEquals(ConsentManager.UNKNOWN, consent.getUserConsentStatus());
        ActivityPrivacyConsentLevel screen = Robolectric.buildActivity(ActivityPrivacyConsentLevel.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = screen.findViewById(R.id.container);
        ToggleRowBinding analytics = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            ToggleRowBinding row = DataBindingUtil.getBinding(container.getChildAt(i));
            if ("Analytics".equals(row.title.getText().toString())) analytics = row;
        }
        assertNotNull("no Analytics row among " + container.getChildCount(), analytics);
        assertTrue(!analytics.switchCategory.isChecked());
        analytics.row.performClick();
        screen.findViewById(R.id.actionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(ConsentManager.CONSENTED, consent.getUserConsentStatus());
        assertArrayEquals(new String[]{"analytics"}, consent.getUserConsentCategories());
    }
}
