/*
 * Runs the fee and price step of a checkout started from an inquiry. The constructor parses the
 * InitiateCheckout JSON, copies the fields it needs and listens on the RxBus for sent checkouts;
 * loadSseFees then fetches the fees, which getCommissionAmount, getCommissionLabel and the broker
 * path of submitCheckout rely on. When the viewer value is 4, the view also gets expiry-date
 * choices and commission settings, and submitCheckout validates a commission and the expiry days
 * before calling onNextClick.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.checkout.InitiateCheckout;
import com.torlelin.model.market.checkout.SseFees;
import com.torlelin.model.market.inquiry.PickerDate;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class SseFeesPresenter extends ApiViewModel {
    private SseFeesView view;
    private Context context;
    /**
     * Kept whole for the seller avatar and for the contact bundle that submitCheckout passes on.
     */
    private InitiateCheckout checkout;
    private Double amount;
    private String domainName;
    private String contactHash;
    private String buyerAvatar;
    /**
     * Set on the io thread inside the map step of loadSseFees, before the JSON copy reaches
     * onNext; null until then.
     */
    private SseFees fees;
    private int viewer;
    /**
     * Set in onNext of loadSseFees; until it is non-empty, the non-broker path of submitCheckout
     * sends nothing.
     */
    private String feesJson;

    public SseFeesPresenter(Context context, String inquiry, SseFeesView view) {
        this.context = context;
        checkout = gsonApi.fromJson(inquiry, InitiateCheckout.class);
        contactHash = checkout.getContactBundle().getHash();
        buyerAvatar = checkout.getBuyerAvatar();
        amount = checkout.getAmount();
        domainName = checkout.getDomainName();
        viewer = checkout.getContactBundle().getViewer();
        this.view = view;
        compositeSubscription = new CompositeSubscription();
        // Only bus events of type INQUIRY_CHECKOUT_SENT reach the view, which is told the checkout was sent. Errors
        // and completion are ignored.
        Subscription s = RxBus.getDefault().toObservable()
                .filter(item -> Event.INQUIRY_CHECKOUT_SENT == item.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Event event) {
                        view.onCheckoutSent();
                    }
                });
        compositeSubscription.add(s);
    }

    private boolean isBrokerViewer() {
        return viewer == 4;
    }

    public String getSellerAvatar() {
        return checkout.getSellerAvatar();
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public void setExpireDate(LocalDate localDate) {
        view.onExpireDateChange(localDate);
    }

    public void setExpireDateFromPicker(int year, int monthOfYear, int dayOfMonth) {
        final int MONTH_OFFSET = 1;
        // monthOfYear arrives zero-based and Joda months run 1 to 12, so it is shifted by one.
        LocalDate date = new LocalDate(year, monthOfYear + MONTH_OFFSET, dayOfMonth);
        view.onExpireDateChange(date);
    }

    public String getDomainName() {
        return domainName;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCommissionAmount(String inputAmount) {
        // Returns an empty string until loadSseFees has stored the fees.
        if (fees == null) return "";
        double amount = CurrencyTextWatcher.getValueInDollars(inputAmount);
        // The commission is the amount times the rate, raised to the minimum if lower: with a
        // parsed amount of 1000, a rate of 0.1 and a minimum that converts to 150, the 100 becomes
        // 150 and the result is "150.00".
        double commission = amount * fees.getCommissionRate();
        Double minCommission = CurrencyTextWatcher.toDollar(fees.getCommissionMinAmount());
        commission = commission >= minCommission ? commission : minCommission;
        // Formatted with Locale.US so the decimal separator is always a dot, whatever the device
        // locale.
        return String.format(Locale.US, "%.2f", AppUtils.roundDouble(commission, 2));
    }

    public String getCommissionLabel(String amount, String commission) {
        if (fees == null) return "";
        Currency currency = Currency.getInstance(Locale.US);
        Double minCommission = CurrencyTextWatcher.toDollar(fees.getCommissionMinAmount());
        Double amountVal = CurrencyTextWatcher.getValueInDollars(amount);
        Double commissionVal = CurrencyTextWatcher.getValueInDollars(commission);


        if (amountVal > minCommission && commissionVal.longValue() > 0L) {
            double comm = amountVal / commissionVal * 100;
            return context.getString(R.string.brokerage_commission, AppUtils.roundDouble(comm, 2) + "%");

        } else {

            // Reached when the amount is at most the minimum, or when the commission is below 1
            // once truncated to a whole number; the label then shows the minimum commission,
            // formatted in US dollars with the app locale.
            String commissionMin = context.getString(R.string.minimum_commission,
                    CurrencyTextWatcher.formatText(String.valueOf(fees.getCommissionMinAmount()), currency, AppUtils.getLocale(context)));
            return context.getString(R.string.brokerage_commission, commissionMin);
        }

    }



    public void loadSseFees() {
        // The loading state is cleared both on completion and on error.
        view.onLoadingSseFees(true);
        Subscription s = service.sseFees(sessionManager.getUser().getToken(), contactHash)
                .subscribeOn(Schedulers.io())
                .map(sseFees -> {
                    fees = sseFees;
                    return gsonApi.toJson(sseFees);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.onLoadingSseFees(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingSseFees(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(String s) {
                        feesJson = s;
                        // The fees JSON is stored for every viewer, but the view gets the expiry
                        // choices only when the viewer value is 4.
                        if (!isBrokerViewer()) return;
                        // Three fixed expiries of 7, 10 and 15 days from today come first, then a
                        // pick-date entry that starts at today.
                        List<PickerDate> dateList = new ArrayList<>();
                        LocalDate today = new LocalDate();
                        String days7 = context.getString(R.string.count_days, 7);
                        String days10 = context.getString(R.string.count_days, 10);
                        String days15 = context.getString(R.string.count_days, 15);
                        dateList.add(new PickerDate(days7, today.plusDays(7)));
                        dateList.add(new PickerDate(days10, today.plusDays(10)));
                        dateList.add(new PickerDate(days15, today.plusDays(15)));
                        dateList.add(new PickerDate(context.getString(R.string.pick_date), today));
                        view.onBrokerViewer(dateList, "", fees.getCommissionRate(), fees.getCommissionMinAmount());
                    }
                });
        compositeSubscription.add(s);
    }

    public void submitCheckout(String inputAmount, String inputCommission, PickerDate pickerDate) {
        Double priceValue = CurrencyTextWatcher.getValueInDollars(inputAmount);
        // A price of 0 or less is rejected with onInvalidPrice before any commission check.
        if (priceValue > 0) {
            if (isBrokerViewer()) {
                Double commission = CurrencyTextWatcher.getValueInDollars(inputCommission);
                // The commission must be at least the minimum from the fees, so this path needs
                // loadSseFees to have stored them.
                if (commission >= CurrencyTextWatcher.toDollar(fees.getCommissionMinAmount())) {
                    // Expiry is the whole-day count from today to the picked date: the 10-day
                    // entry gives 10, and the pick-date entry left at today gives 0.
                    int expiresDays = Days.daysBetween(new LocalDate(), pickerDate.getDate()).getDays();
                    view.onNextClick(feesJson, priceValue, commission*100, expiresDays, contactHash, gsonApi.toJson(checkout.getContactBundle()));
                } else {
                    view.onInvalidCommission(context.getString(R.string.alert_invalid_field));
                }
            } else {
                if(!TextUtils.isEmpty(feesJson)) {
                    // The non-broker path passes a null commission and -1 expiry days, and does
                    // nothing while feesJson is still empty.
                    view.onNextClick(feesJson, priceValue, null, -1, contactHash, gsonApi.toJson(checkout.getContactBundle()));
                }
            }
        } else {
            view.onInvalidPrice(context.getString(R.string.invalid_price, inputAmount));
        }
    }

    public interface SseFeesView extends BaseView {
        void onNextClick(String fees, Double price, Double commission,
                         int expiresDays, String checkoutHash, String contactBundle);

        void onInvalidPrice(String message);

        void onLoadingSseFees(boolean isLoading);

        void onBrokerViewer(List<PickerDate> dateList, String buyerHash, double rate, int minCommission);

        void onExpireDateChange(LocalDate localDate);

        void onInvalidCommission(String message);

        void onCheckoutSent();
    }


}
