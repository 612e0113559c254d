/*
 * Lets the user pick a country from every ISO country code known to Java's Locale. Each code
 * becomes a CountryInfo with its display name in the default locale, ISO3 code and dial code. It
 * is flagged featured when it is one of four fixed codes or the device locale's country, and
 * checked when it matches the country extra. The sorted list goes to a CountryAdapter in a
 * RecyclerView whose layout manager shows the fast scroller only when the rows overflow the
 * screen. A COUNTRY_SELECTED event received while registered closes the screen.
 */
package com.torlelin.view.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.binding.FastScrollListBinding;
import com.torlelin.adapter.CountryAdapter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.CountryCodes;
import com.torlelin.model.CountryInfo;
import com.torlelin.model.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CountriesActivity extends BaseActivity {
    private FastScrollListBinding binding;
    /**
     * May hold a code twice, when the device country is already one of the four, or an empty
     * string for a locale without a country; the featured check is unaffected either way.
     */
    private List<String> featuredCountries = new ArrayList<>();
    private String country;
    private boolean showDialCode;

    @Override
    protected void doOnCreated() {
        binding = (FastScrollListBinding) getDataBinding();

        country = getIntent().getStringExtra("country");
        // Defaults to false when the extra is missing and is passed to the adapter unchanged.
        showDialCode = getIntent().getBooleanExtra("country_show_dial_code", false);

        List<CountryInfo> countries = new ArrayList<>();
        String userCountry = AppUtils.getLocale(this).getCountry();
        featuredCountries.addAll(Arrays.asList(new String[]{"CN", "CA", "GB", "US"}));
        featuredCountries.add(userCountry);

        String[] locales = Locale.getISOCountries();
        for (String localeString : locales) {
            Locale locale = new Locale("", localeString);
            CountryInfo ci = new CountryInfo(locale.getDisplayCountry(Locale.getDefault()),
                    locale.getCountry(),
                    locale.getISO3Country(),
                    "", CountryCodes.getDialCode(locale.getCountry()));

            // Exact, case-sensitive match, whereas the checked test below ignores case.
            if (featuredCountries.contains(ci.getCountryCode())) {
                ci.setFeatured(true);
            }
            // A null or empty country extra leaves every entry unchecked; ISO codes are unique, so
            // at most one entry can be checked.
            if (!TextUtils.isEmpty(country) && ci.getCountryCode().equalsIgnoreCase(country)){
                ci.setChecked(true);
            }
            countries.add(ci);
        }
        // Checked country first, then featured ones, then the rest by name
        Collections.sort(countries, new Comparator<CountryInfo>() {
            @Override
            public int compare(CountryInfo lhs, CountryInfo rhs) {
                // Example with checked FR, featured US and plain DE: FR sorts before US and US
                // before DE. Featured entries compare equal to each other, and Collections.sort is
                // stable, so they keep the order Locale.getISOCountries gave them rather than name
                // order.
                if (lhs.isChecked()) {
                    if (rhs.isChecked()) {
                        return 0;
                    }
                    return -1;
                }
                if (rhs.isChecked()) {
                    if (lhs.isChecked()) {

                        return 0;
                    }
                    return 1;
                }
                if (lhs.isFeatured()) {

                    if (rhs.isFeatured()) {

                        return 0;
                    }
                    return -1;
                }
                if (rhs.isFeatured()) {
                    if (lhs.isFeatured()) {

                        return 0;
                    }
                    return 1;

                }
                // Reached only when neither side is checked or featured. String.compareTo orders
                // by UTF-16 char values, not locale collation, so a name starting with an accented
                // letter sorts after every name starting with A to Z.
                if (lhs.isFeatured())
                    return -1;
                else if (rhs.isFeatured())
                    return 1;
                else
                    return lhs.getName().compareTo(rhs.getName());
            }
        });
        CountryAdapter adapter = new CountryAdapter(countries, showDialCode);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Visibility is recomputed on every layout pass, after the base class has placed
                // the rows.
                super.onLayoutChildren(recycler, state);
                // The fast scroller is only shown when the list does not fit on screen
                switch (findFirstVisibleItemPosition()) {
                    // No visible row, as with an empty list, so the scroller is hidden.
                    case RecyclerView.NO_POSITION:
                        binding.fastScroller.setVisibility(View.GONE);
                        break;
                    case 0:
                        // Holds the number of visible rows. Example: 250 countries with rows 0 to
                        // 11 visible gives 12, and 250 > 12 shows the scroller. Any first visible
                        // position other than 0 leaves the visibility as it was.
                        int lastPosition = findLastVisibleItemPosition() - findFirstVisibleItemPosition()
                                + 1;
                        binding.fastScroller.setVisibility(adapter.getItemCount() > lastPosition ? View.VISIBLE
                                : View.GONE);
                }
            }
        };
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
        binding.fastScroller.setRecyclerView(binding.listView);
        binding.fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller_fast_scroller,
                R.id.fastscroller_bubble,
                R.id.fastscroller_handle);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_countries;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the conditional registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventBusReceive(Event event) {
        int type = event.getType();
        // Type COUNTRY_SELECTED closes the picker.
        if (type == Event.COUNTRY_SELECTED) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
