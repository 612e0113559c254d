package com.torlelin.cart;

import static com.torlelin.Screens.*;
import static org.junit.Assert.*;

import com.torlelin.R;
import com.torlelin.Screens;
import android.content.Intent;
import android.widget.SeekBar;

import com.torlelin.view.activity.FilterDomainsActivity;
import com.torlelin.view.activity.OrderByActivity;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.activity.registrar.SearchDomainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DomainSearchTest {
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
    public void searchWithAFilter() {
        screens.server.registerElsewhere("takenshop.net", "Other Registrar");
        MainActivity main = screens.launcher();
        tap(main.findViewById(R.id.nav_search));
        tap(main.findViewById(R.id.search));
        SearchDomainActivity search = screens.next(main, SearchDomainActivity.class);
        type(search.findViewById(R.id.etSearch), "takenshop.net");
        // each row's price comes as its check answers
        settle(() -> texts(search).contains("takenshop.io\n$39.99") && texts(search).contains("takenshop.net\nThis name is already registered\ntakenshop.com\n$12.99"), () -> texts(search));

        tap(search.findViewById(R.id.ibFilter));
        FilterDomainsActivity filter = screens.next(search, FilterDomainsActivity.class);
        first(filter.getWindow().getDecorView(), SeekBar.class).setProgress(20); // a maximum price of $20
        tap(filter, "Sort by");
        Intent toSort = startedBy(filter, OrderByActivity.class);
        OrderByActivity sort = screens.open(OrderByActivity.class, toSort);
        tap(sort, "Price: High to low");
        returnResult(sort, filter, toSort);
        assertTrue(texts(filter), texts(filter).contains("Sort by\nPrice: High to low\n"));
        tap(filter, "Apply");
        assertTrue(filter.isFinishing());
        // the dearest first, once each row's price has come
        settle(() -> {
            String sorted = texts(search);
            return sorted.indexOf("takenshop.me\n$19.99") >= 0 && sorted.indexOf("takenshop.me\n$19.99") < sorted.indexOf("takenshop.app\n$14.99")
                    && sorted.indexOf("takenshop.app\n$14.99") < sorted.indexOf("takenshop.com\n$12.99")
                    && sorted.indexOf("takenshop.com\n$12.99") < sorted.indexOf("takenshop.org\n$11.99");
        }, () -> texts(search));
        assertFalse(texts(search), texts(search).contains("takenshop.io"));
        assertFalse(texts(search), texts(search).contains("takenshop.co\n"));
    }
}
