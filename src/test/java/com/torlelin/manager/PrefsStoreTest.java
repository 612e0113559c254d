package com.torlelin.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void keepsValuesUntilCleared() {
        PrefsStore store = PrefsStore.getInstance();

        store.putString("host", "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", store.getString("host"));
        assertEquals("", store.getString("missing"));

        assertTrue(store.clear());
        assertEquals("", store.getString("host"));
    }
}
