package com.torlelin.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsStoreTest {

    @Test
    public void keepsValuesInTheTorlelinFileUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore.initialize(context);
        PrefsStore store = PrefsStore.getInstance();

        store.putString("host", "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/",
                context.getSharedPreferences("torlelin", Context.MODE_PRIVATE).getString("host", null));
        assertEquals("", store.getString("missing"));

        assertTrue(store.clear());
        assertEquals("", store.getString("host"));
    }
}
