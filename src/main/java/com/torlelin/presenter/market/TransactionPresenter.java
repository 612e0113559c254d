/*
 * Drives a domain-sale transaction screen from a server transaction snapshot. The constructor
 * parses the transaction and contact JSON and subscribes to bus updates; each update replaces the
 * snapshot and reruns refreshTransaction. refreshTransaction splits the snapshot into independent
 * Rx pipelines that push status messages, titles, buttons, prices, fees and payout totals to the
 * TransactionView. Button setup records each action string in a field, and the perform methods
 * later route that field through handleAction, which either fires a server event via triggerEvent
 * or asks the view to navigate. transferStatus and accountId are set only by refreshTransaction's
 * pipelines, so actions that read them need a refresh to have emitted first.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonPrimitive;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.checkout.InitiateCheckout;
import com.torlelin.model.market.checkout.TransactionDetail;
import com.torlelin.model.market.inquiry.CancelTransactionPayload;
import com.torlelin.model.market.sse.Breakdown;
import com.torlelin.model.market.sse.DomainTransferStatus;
import com.torlelin.model.market.sse.PayoutSchedule;
import com.torlelin.model.market.sse.SseContentButton;
import com.torlelin.model.market.sse.SseState;
import com.torlelin.model.market.sse.SseStateInfo;
import com.torlelin.model.market.sse.SseStateInfoGroup;
import com.torlelin.model.market.sse.SseTransaction;
import com.torlelin.model.market.sse.TriggerEvent;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

import rx.schedulers.Schedulers;
import rx.functions.Action1;

public class TransactionPresenter extends ApiViewModel {

    private SseTransaction transaction;
    /**
     * applyContentButton stores an action string per button slot, and the perform methods read it.
     * These fields are not cleared on refresh, so a slot keeps its last action until a new button
     * for it arrives.
     */
    private String cancelAction;
    private String secondaryAction;
    private String brokerageShortageAction;
    private String refreshAction;
    private String readyRefreshAction;
    private String contactBundleJson;
    private String buyerAccount;
    /**
     * The seller account id, set by the payouts pipeline. It is 0 until that pipeline has run.
     */
    private int accountId;
    /**
     * The first domain transfer status from the last refresh. It is null until one has emitted.
     */
    private DomainTransferStatus transferStatus;
    /**
     * The sum of seller payouts, reset at the start of each refresh.
     */
    private double transactionTotal = 0.0;
    private Context context;
    private TransactionView view;
    private Double price;
    private ContactBundle contacts;

    public TransactionPresenter(
            Context context, String transactionJson, String contactBundle, String buyerAccount,
            Double price, TransactionView view
    ) {
        this.context = context;
        transaction = gsonApi.fromJson(transactionJson, SseTransaction.class);
        // The raw contact JSON is kept so the restart action can parse a fresh ContactBundle.
        // contacts holds the parsed copy that supplies the viewer.
        contactBundleJson = contactBundle;
        this.buyerAccount = buyerAccount;
        this.price = price;
        this.view = view;
        contacts = gsonApi.fromJson(contactBundle, ContactBundle.class);
        compositeSubscription = new CompositeSubscription();

        // Only the bus subscription starts here; nothing reaches the view until refreshTransaction
        // runs.
        subscribeToTransactionUpdates();
    }

    /**
     * Picks the valid or invalid auth-code string; both are formatted with the registrar name or
     * its fallback.
     */
    private String authCodeMessage(boolean isValid, DomainTransferStatus status) {
        final String registrar = getRegistrarName(status.getCurrentRegistrar());

        return isValid
                ? context.getString(R.string.valid_auth_code, registrar)
                : context.getString(R.string.invalid_auth_code, registrar);
    }

    /**
     * Follows the auth-code message pattern, picking the unlocked or locked string with the
     * registrar name.
     */
    private String lockingMessage(boolean isUnlocked, DomainTransferStatus status) {
        final String registrar = getRegistrarName(status.getCurrentRegistrar());

        return isUnlocked
                ? context.getString(R.string.unlocked_domain, registrar)
                : context.getString(R.string.locked_domain, registrar);
    }

    /**
     * The status argument is unused; only the approval flag picks the string.
     */
    private String foaMessage(boolean isApproved, @SuppressWarnings("UnusedParameters") DomainTransferStatus status) {
        return isApproved
                ? context.getString(R.string.foa_approved)
                : context.getString(R.string.foa_pending);
    }

    private String getRegistrarName(String registrarName) {
        // Null and empty registrar names both fall back to the unknown-registrar string.
        return TextUtils.isEmpty(registrarName) ? context.getString(R.string.unknown_registrar) : registrarName;
    }

    /**
     * Builds one multi-line text of transaction facts, each line a centered underlined span. The
     * status, date and transfer-type lines are skipped when their value is null or empty. The
     * registrar and lock lines read transferStatus, so a status from refreshTransaction is needed
     * first.
     */
    private CharSequence buildTransactionDetailText(TransactionDetail transaction) {
        List<CharSequence> detailItems = new ArrayList<>();
        // Captured once, so every relative time below is measured from the same moment.
        final BaseDateTime now = new DateTime();

        detailItems.add(
                AppUtils.getCenteredUnderlineSpannable(
                        context,
                        context.getString(
                                R.string.transaction_id_formatted,
                                String.valueOf(transaction.getTransactionId())
                        )
                )
        );

        if (!TextUtils.isEmpty(transaction.getStatus())) {
            // Only the seller's title from the status's state group is shown.
            final SseState sseState = new SseState(transaction.getStatus(), context);

            detailItems.add(
                    AppUtils.getCenteredUnderlineSpannable(
                            context,
                            context.getString(
                                    R.string.status_formatted,
                                    sseState.getStateInfoGroup().getSeller().getTitle()
                            )
                    )
            );
        }

        // Started, last activity and due date each become a relative time from now. A null date
        // drops its line.
        if (transaction.getStarded() != null) {
            final BaseDateTime started = new DateTime(transaction.getStarded());
            String lastActivity = AppUtils.getRelativeTime(now.getMillis(), started.getMillis());

            detailItems.add(
                    AppUtils.getCenteredUnderlineSpannable(
                            context,
                            context.getString(R.string.started_on_formatted, lastActivity)
                    )
            );
        }

        if (transaction.getLastActivity() != null) {
            final BaseDateTime activity = new DateTime(transaction.getLastActivity());
            final String lastActivity = AppUtils.getRelativeTime(now.getMillis(), activity.getMillis());

            detailItems.add(
                    AppUtils.getCenteredUnderlineSpannable(
                            context,
                            context.getString(R.string.last_activity_formatted, lastActivity)
                    )
            );
        }

        if (transaction.getDueDate() != null) {
            final BaseDateTime dueD = new DateTime(transaction.getDueDate());
            final String dueDate = AppUtils.getRelativeTime(now.getMillis(), dueD.getMillis());

            detailItems.add(
                    AppUtils.getCenteredUnderlineSpannable(
                            context,
                            context.getString(R.string.due_date_formatted, dueDate)
                    )
            );
        }

        if (!TextUtils.isEmpty(transaction.getTransferType())) {
            detailItems.add(
                    AppUtils.getCenteredUnderlineSpannable(
                            context,
                            context.getString(R.string.transfer_type_formatted, transaction.getTransferType())
                    )
            );
        }

        detailItems.add(
                AppUtils.getCenteredUnderlineSpannable(
                        context,
                        context.getString(
                                R.string.current_registrar_formatted,
                                getRegistrarName(transferStatus.getCurrentRegistrar())
                        )
                )
        );

        // Uses the same rule as the locking message: anything other than client_locked reads as
        // unlocked.
        final String lockStatus = isNotClientLocked(transferStatus.getLockStatus())
                ? context.getString(R.string.unlocked)
                : context.getString(R.string.locked);

        detailItems.add(
                AppUtils.getCenteredUnderlineSpannable(
                        context,
                        context.getString(R.string.domain_status_formatted, lockStatus)
                )
        );

        CharSequence allText = "";

        for (CharSequence charSequence : detailItems) {
            // Each line gets a trailing newline, so three items give item1, newline, item2,
            // newline, item3, newline. Trimming the final newline is always possible, because the
            // id, registrar and lock lines are always added.
            allText = TextUtils.concat(allText, charSequence, "\n");
        }

        //excluding the last line break
        allText = allText.subSequence(0, allText.length() - 1);

        return allText;
    }

    private boolean isTrue(Boolean authCode) {
        // Null-safe unboxing: null and false both give false.
        return authCode != null && authCode;
    }

    private void subscribeToTransactionUpdates() {
        // The predicate passes only event type INQUIRY_SSE. Its data is cast to SseTransaction, replaces
        // the current transaction, and triggers a full refresh.
        final Subscription subscription = RxBus.getDefault().toObservable()
                .filter(event -> {
                    return Event.INQUIRY_SSE == event.getType();
                }).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Event, SseTransaction>() {
                    @SuppressWarnings("all")
                    @Override
                    public SseTransaction call(Event event) {
                        // Every INQUIRY_SSE event must carry an SseTransaction as its data, or
                        // this cast throws ClassCastException.
                        return (SseTransaction) event.getData();
                    }
                })
                .subscribe(new Subscriber<SseTransaction>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SseTransaction rTransaction) {
                        // The new snapshot must be stored before refreshTransaction runs, because
                        // every refresh pipeline starts from this field.
                        transaction = rTransaction;
                        refreshTransaction();
                    }
                });
        compositeSubscription.add(subscription);
    }

    private boolean isNotClientLocked(String lockStatus) {
        // Case-insensitive. Any other value, including null, counts as unlocked.
        return !"client_locked".equalsIgnoreCase(lockStatus);
    }

    private boolean isFoaApproved(String foaStatus) {
        // Case-insensitive. Null or any other value counts as not approved.
        return "approved".equalsIgnoreCase(foaStatus);
    }

    private Boolean isSellerPayout(PayoutSchedule.Payouts payouts) {
        // Compares against accountId, which the payouts pipeline sets just before this filter
        // runs.
        return payouts.getAccountId() == accountId;
    }

    private void addPayoutAmount(PayoutSchedule.Payouts payouts) {
        transactionTotal += payouts.getAmount();
    }

    private void acceptShortage() {
        final TriggerEvent triggerEvent = new TriggerEvent("accept_payment_shortage");

        // The shortage amount sent is the transaction's current payment due.
        triggerEvent.setPayload("shortage_amount", new JsonPrimitive(transaction.getPaymentDue()));
        triggerEvent(triggerEvent);
    }

    private void acceptShortageBrokerage() {
        final TriggerEvent triggerEvent = new TriggerEvent("accept_payment_shortage_brokerage");

        triggerEvent.setPayload("shortage_amount", new JsonPrimitive(transaction.getPaymentDue()));
        triggerEvent(triggerEvent);
    }

    private void handleAction(String action) {
        //action would be the primary / secondary / neutral onClick
        //if we have the "resendCheckoutLink" action, the trigger for resending
        // the checkout link is event = resend_checkout_email
        switch (action) {
            case SseState.CONTENT_ACTION_RESEND_CHECKOUT_LINK:
                // Resending the checkout link is a server event with no payload beyond its name.
                resendCheckoutEmail();
                break;
            case SseState.CONTENT_ACTION_ACCEPT_PAYMENT_SHORTAGE:
                acceptShortage();
                break;
            case SseState.CONTENT_ACTION_ACCEPT_PAYMENT_SHORTAGE_BROKERAGE:
                acceptShortageBrokerage();
                break;
            case SseState.CONTENT_ACTION_RESTART_TRANSACTION:
                // A new checkout is built from the original contacts, the domain of
                // transferStatus, accountId passed through AppUtils.encode, and the starting
                // price. It needs both transferStatus and accountId from a prior refresh.
                final ContactBundle contactBundle = gsonApi.fromJson(contactBundleJson, ContactBundle.class);
                final String buyerAccount_id = AppUtils.encode(String.valueOf(accountId));
                final InitiateCheckout initiateCheckout = new InitiateCheckout(transferStatus.getDomain(), buyerAccount, buyerAccount_id, contactBundle, price);

                view.onRestartTransaction(gsonApi.toJson(initiateCheckout));
                break;
            case SseState.CONTENT_ACTION_CANCEL_TRANSACTION:
                final CancelTransactionPayload transactionPayload = new CancelTransactionPayload(transaction);
                // Cancel hands the view a CancelTransactionPayload JSON built from the current
                // snapshot instead of contacting the server here.
                view.onCancelTransaction(gsonApi.toJson(transactionPayload));
                break;
            case SseState.CONTENT_ACTION_REFRESH_TRANSFER:
            case SseState.CONTENT_ACTION_REFRESH_TRANSFER_READY:
                // Both refresh actions post event INQUIRY_UPDATE and show the refreshing state without calling
                // the server here.
                RxBus.getDefault().send(new Event(Event.INQUIRY_UPDATE));
                view.onRefresh(true);
                break;
            case SseState.CONTENT_ACTION_CONTACT_SUPPORT:
                view.onContactCustomerSupport();
                break;
            default:
                break; //do nothing
        }
    }

    private void applyContentButton(SseContentButton contentButton) {
        // Maps each server action to a button slot and stores it in that slot's field. Resend,
        // restart and contact support share the read button and secondaryAction; accept-shortage
        // and cancel share the neutral button and cancelAction. Within one button list the last
        // such action wins, and actions not listed here get no button.
        switch (contentButton.getAction()) {
            case SseState.CONTENT_ACTION_RESEND_CHECKOUT_LINK:
                secondaryAction = contentButton.getAction();
                view.onReadButton(contentButton.getLabel());
                break;
            case SseState.CONTENT_ACTION_ACCEPT_PAYMENT_SHORTAGE:
                cancelAction = contentButton.getAction();
                view.onNeutralButton(contentButton.getLabel(), contentButton.getColor());
                break;
            case SseState.CONTENT_ACTION_ACCEPT_PAYMENT_SHORTAGE_BROKERAGE:
                brokerageShortageAction = contentButton.getAction();
                view.onSecondNeutralButton(contentButton.getLabel(), contentButton.getColor());
                break;
            case SseState.CONTENT_ACTION_RESTART_TRANSACTION:
                secondaryAction = contentButton.getAction();
                view.onReadButton(contentButton.getLabel());
                break;
            case SseState.CONTENT_ACTION_CANCEL_TRANSACTION:
                cancelAction = contentButton.getAction();
                view.onNeutralButton(contentButton.getLabel(), contentButton.getColor());
                break;
            case SseState.CONTENT_ACTION_REFRESH_TRANSFER_READY:
                readyRefreshAction = contentButton.getAction();
                view.onGreenButton(contentButton.getLabel());
                break;
            case SseState.CONTENT_ACTION_REFRESH_TRANSFER:
                refreshAction = contentButton.getAction();
                view.onYellowButton(contentButton.getLabel());
                break;
            case SseState.CONTENT_ACTION_CONTACT_SUPPORT:
                secondaryAction = contentButton.getAction();
                view.onReadButton(contentButton.getLabel());
                break;
        }
    }

    private void resendCheckoutEmail() {
        // Sends the event name only; triggerEvent adds the token and the transaction id.
        triggerEvent(new TriggerEvent("resend_checkout_email"));
    }

    /**
     * Sends an event for the current transaction with the session token. Success and error both
     * clear the loading state. Completion posts event INQUIRY_UPDATE.
     */
    private void triggerEvent(TriggerEvent triggerEvent) {
        view.onLoading(true);

        // Uses the current snapshot's id, so the event goes to whichever transaction was loaded
        // last.
        final String token = sessionManager.getUser().getToken();
        final int transactionId = transaction.getTransactionId();
        // The call runs on the io scheduler, and results are observed on the main thread, where
        // the view is touched.
        final Subscription subscription = service.eventTrigger(token, transactionId, triggerEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        RxBus.getDefault().send(new Event(Event.INQUIRY_UPDATE));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        // loadGenericError, inherited from ApiViewModel, reports the failure
                        // through the view.
                        loadGenericError(context, e, view);
                    }

                    @Override
                    @SuppressWarnings("all")
                    public void onNext(Object object) {
                        view.onLoading(false);
                        // onNext, not onCompleted, shows the done message. A call that completes
                        // without emitting still posts the update but shows no message.
                        view.onActionResultSuccess(context.getString(R.string.done));
                    }
                });
        compositeSubscription.add(subscription);
    }

    public void performReadyAction() {
        // Runs the action stored for the green refresh-ready button. Like the other perform
        // methods, it needs that button to have been applied.
        handleAction(readyRefreshAction);
    }

    public void refreshTransaction() {
        // Turns off the refreshing state that the refresh actions turned on with onRefresh(true).
        view.onRefresh(false);
        //reset the transaction total, since we are refreshing
        transactionTotal = 0.0;

        // Every pipeline below starts from the same snapshot, subscribes on the io scheduler and
        // then observes on the main thread, so the steps after observeOn and the subscribers run
        // on the main thread. The pipelines are independent, and none waits on another.
        final Subscription statusSubscription = Observable.just(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(SseTransaction::getDomainTransferStatus)
                .filter(statuses -> statuses != null)
                .flatMap(statuses -> Observable.from(statuses))
                .first()
                .subscribe(new Subscriber<DomainTransferStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DomainTransferStatus rTransferStatus) {
                        transferStatus = rTransferStatus;
                        // A null auth-code flag counts as invalid.
                        final boolean authCode = isTrue(rTransferStatus.getAuthCode());
                        final boolean foa = isFoaApproved(rTransferStatus.getFoaStatus());
                        final boolean unlocked = isNotClientLocked(rTransferStatus.getLockStatus());
                        //now all auth code, foa, locking are warning messages
                        int numberOfWarnings = 0;

                        // Each failed check adds one warning: a valid auth code, a pending FOA and
                        // a locked domain give 2.
                        numberOfWarnings += !authCode ? 1 : 0;
                        numberOfWarnings += !foa ? 1 : 0;
                        numberOfWarnings += !unlocked ? 1 : 0;
                        view.onAuthCode(authCode, authCodeMessage(authCode, rTransferStatus));
                        view.onAuthorizeTransferFoa(foa, foaMessage(foa, rTransferStatus));
                        view.onDomainLocking(unlocked, lockingMessage(unlocked, rTransferStatus));
                        final boolean thereAreWarnings = numberOfWarnings > 0;
                        // Formatted with the warning count and 3, the number of checks. The
                        // message is built even when there are no warnings.
                        final String warningMessage = context.getString(
                                R.string.items_require_your_attention,
                                numberOfWarnings,
                                3
                        );

                        view.onWarning(thereAreWarnings, warningMessage);
                    }
                });

        final Subscription stateSubscription = Observable.just(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<SseTransaction, SseStateInfoGroup>() {
                    @Override
                    public SseStateInfoGroup call(SseTransaction sseTransaction) {
                        // The state info depends on the viewer from the contact bundle, but only
                        // its seller part is read below.
                        final SseState state = new SseState(sseTransaction.getState(), context);
                        state.setViewer(contacts.getViewer());
                        return state.getStateInfoGroup();
                    }
                })
                .subscribe(new Subscriber<SseStateInfoGroup>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SseStateInfoGroup sseStateInfoGroup) {
                        // The title, the subtitle and the transfer-manager flag come from the
                        // seller state info; the flag is a case-insensitive content-type match.
                        final SseStateInfo stateInfo = sseStateInfoGroup.getSeller();

                        view.onTitle(stateInfo.getTitle());
                        view.onSubtitle(stateInfo.getDescription());
                        view.onTransferManager(SseState.CONTENT_TYPE_TRANSFER_MANAGER.equalsIgnoreCase(stateInfo.getContentType()));

                        // Transfer-failed and no-content states show the transaction detail text.
                        // buildTransactionDetailText reads transferStatus, which must already be
                        // non-null here.
                        if (SseState.CONTENT_TYPE_TRANSFER_FAILED.equalsIgnoreCase(stateInfo.getContentType())
                                || SseState.CONTENT_TYPE_NO_CONTENT.equalsIgnoreCase(stateInfo.getContentType())) {
                            final TransactionDetail transactionDetail = new TransactionDetail(transaction, context);

                            view.onNoContent(buildTransactionDetailText(transactionDetail));
                        }

                        // Buttons are applied in list order, so later buttons overwrite earlier
                        // ones that share a slot.
                        for (SseContentButton sseContentButton : stateInfo.getButtonList()) {
                            applyContentButton(sseContentButton);
                        }
                    }
                });

        // Payment schedules are flattened into their breakdown items. Principal items go to the
        // sales price here, and all others go to the fees list below.
        final Subscription salesPrice = Observable.just(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(sseTransaction -> {
                    return Observable.from(sseTransaction.getPaymentSchedule());
                }) //since we have a list of payment schedules
                .flatMap(paymentSchedules -> {
                    return Observable.from(paymentSchedules.getBreakdown());
                }) //since we have a breakdown of the payment schedule
                .filter(breakdown -> {
                    // Each principal line item emits its own formatted amount, so with several
                    // items the view ends up showing the last one.
                    return Breakdown.PRINCIPAL.equalsIgnoreCase(breakdown.getLineItemName());
                })
                .map(breakdown -> {
                    return AppUtils.getUsCurrencyFormat().format(breakdown.getAmount());
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        view.onSalesPrice(s);
                    }
                });

        // Items are collected here and handed to the view in onCompleted. toList emits once even
        // when there are no items, so an empty list still reaches onFeesBreakdown.
        final List<Breakdown> breakdowns = new ArrayList<>();
        final Subscription feesBreakdown = Observable.just(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(sseTransaction -> {
                    return Observable.from(sseTransaction.getPaymentSchedule());
                }) //since we have a list of payment schedules
                .flatMap(paymentSchedules -> {
                    return Observable.from(paymentSchedules.getBreakdown());
                }) //since we have a breakdown of the payment schedule
                .filter(breakdown -> {
                    // The exact complement of the principal filter above, so every breakdown item
                    // lands in one of the two pipelines.
                    return !Breakdown.PRINCIPAL.equalsIgnoreCase(breakdown.getLineItemName());
                })
                .toList() //since we have an entire list breakdown items
                .subscribe(new Subscriber<List<Breakdown>>() {
                    @Override
                    public void onCompleted() {
                        view.onFeesBreakdown(breakdowns);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Breakdown> newBreakdowns) {
                        breakdowns.addAll(newBreakdowns);
                    }
                });

        // Funds cleared to date and payout to date are each formatted in US currency and sent once
        // per refresh.
        final Subscription fundsSubscription = Observable.just(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(sseTransaction -> {
                    return AppUtils.getUsCurrencyFormat().format(sseTransaction.getPaymentAmountToDateCleared());
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        view.onFunds(s);
                    }
                });

        final Subscription creditSubscription = Observable.just(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(sseTransaction -> {
                    return AppUtils.getUsCurrencyFormat().format(sseTransaction.getPayoutToDate());
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        view.onCreditEarnings(s);
                    }
                });

        final Subscription shortageSubscription = Observable.just(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(sseTransaction -> {
                    // The shortage is shown only while the state is payment shortage; otherwise
                    // nothing is emitted.
                    return SseState.PAYMENT_SHORTAGE.equalsIgnoreCase(sseTransaction.getState());
                })
                .map(sseTransaction -> {
                    return AppUtils.getUsCurrencyFormat().format(sseTransaction.getPaymentDue());
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        view.onShortage(s);
                    }
                });

        final Subscription payouts = Observable.just(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<SseTransaction>() {
                    @Override
                    public void call(final SseTransaction sseTransaction) {
                        //get the accountId of the seller
                        TransactionPresenter.this.accountId = Observable.just(sseTransaction)
                                .subscribeOn(Schedulers.io())
                                .flatMap(sseTransaction2 -> {
                                    // Reads user roles from the outer sseTransaction, which is the
                                    // same object as sseTransaction2.
                                    return Observable.from(sseTransaction.getUserRoles());
                                })
                                .filter(rUserRoles -> {
                                    return "seller".equalsIgnoreCase(rUserRoles.getRole());
                                })
                                .map(rUserRoles -> {
                                    return rUserRoles.getAccountId();
                                })
                                .toBlocking()
                                .single();
                    }
                })
                .flatMap(sseTransaction -> {
                    return Observable.from(sseTransaction.getPayoutSchedule());
                })
                .flatMap(payoutSchedule -> {
                    return Observable.from(payoutSchedule.getPayouts());
                })
                .filter(this::isSellerPayout)
                .doOnNext(this::addPayoutAmount)
                .subscribe(new Subscriber<PayoutSchedule.Payouts>() {

                    @Override
                    public void onCompleted() {
                        // The total is formatted only after every payout has passed through, so
                        // the view receives one final sum.
                        final String total = AppUtils.getUsCurrencyFormat().format(transactionTotal);
                        view.onTransactionTotal(total);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    @SuppressWarnings("all")
                    public void onNext(PayoutSchedule.Payouts payouts) {
                    }
                });

        // All eight refresh subscriptions join the shared compositeSubscription alongside the bus
        // and trigger subscriptions.
        compositeSubscription.add(stateSubscription);
        compositeSubscription.add(salesPrice);
        compositeSubscription.add(feesBreakdown);
        compositeSubscription.add(fundsSubscription);
        compositeSubscription.add(creditSubscription);
        compositeSubscription.add(statusSubscription);
        compositeSubscription.add(shortageSubscription);
        compositeSubscription.add(payouts);
    }

    public void performCancelAction() {
        // The neutral button may hold either accept-shortage or cancel, whichever was applied
        // last.
        handleAction(cancelAction);
    }

    public void performSecondaryAction() {
        // The read button may hold resend, restart or contact support.
        handleAction(secondaryAction);
    }

    public void resendFoa() {
        final TriggerEvent triggerEvent = new TriggerEvent("resend_foa");
        // Uses the domain from transferStatus, so a refresh must have set it first.
        triggerEvent.setDomain(transferStatus.getDomain());
        triggerEvent(triggerEvent);
    }

    public void performBrokerageAction() {
        handleAction(brokerageShortageAction);
    }

    /**
     * Sends the new auth code for the domain of transferStatus. Completion posts INQUIRY_UPDATE
     * through triggerEvent.
     */
    public void updateAuthCode(String authCode) {
        final TriggerEvent triggerEvent = new TriggerEvent("authcode_update");

        triggerEvent.setDomain(transferStatus.getDomain());
        triggerEvent.setAuth(authCode);
        triggerEvent(triggerEvent);
    }

    public void openTransactionDetail() {
        // Serializes a fresh TransactionDetail of the current snapshot for the view to pass on.
        final TransactionDetail transactionDetail = new TransactionDetail(transaction, context);

        view.onTransactionDetailClick(gsonApi.toJson(transactionDetail));
    }

    public void performRefreshAction() {
        // The yellow refresh button's action posts INQUIRY_UPDATE and shows the refreshing state
        // through handleAction.
        handleAction(refreshAction);
    }

    /**
     * Callbacks the presenter pushes to the screen. Button callbacks receive labels from the
     * server's content buttons, and the two neutral ones also receive its color value.
     */
    public interface TransactionView extends BaseView {
        void onCancelTransaction(String transactionJson);

        void onNoContent(CharSequence textFormatted);

        void onTitle(String title);

        void onSubtitle(String subtitle);

        void onTransactionTotal(String transactionTotal);

        void onSalesPrice(String salesPrice);

        void onFeesBreakdown(List<Breakdown> breakdowns);

        void onFunds(String funds);

        void onCreditEarnings(String earnings);

        void onShortage(String shortage);

        void onLoading(boolean isLoading);

        void onActionResultSuccess(String message);

        void onNeutralButton(String text, int backgroundColorResId);

        void onGreenButton(String buttonText);

        void onYellowButton(String buttonText);

        void onRefresh(boolean isRefreshing);

        void onReadButton(String text);

        void onSecondNeutralButton(String text, int backgroundColorResId);

        void onWarning(boolean isWarning, String warningMessage);

        void onAuthCode(boolean isValid, String message);

        void onAuthorizeTransferFoa(boolean isApproved, String message);

        void onDomainLocking(boolean isUnlocked, String message);

        void onRestartTransaction(String newTransactionJson);

        void onTransactionDetailClick(String copyData);

        void onContactCustomerSupport();

        void onTransferManager(boolean isTransferManager);
    }
}
