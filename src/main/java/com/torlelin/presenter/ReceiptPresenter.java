/*
 * Builds receipt content for a view from an invoice fetched by id, and renders the receipt to a
 * JPEG for sharing. The content is the heading number, one inflated row per item, an optional
 * payment method row, the total, the completed date and an email banner choice. Every view
 * callback in loadInvoice runs from the Retrofit callback. isFromEmail suppresses purchase
 * tracking, the checkout event, the banner and confetti. isEmailReceipt suppresses only the
 * checkout event and is passed along with the date. shareReceipt draws the scroll view's full
 * content into a file in a directory that is wiped on each share, and hands a Uri to the view.
 */
package com.torlelin.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torlelin.R;
import com.torlelin.binding.AdapterReceiptDomainItemBinding;
import com.torlelin.binding.AdapterReceiptPaymentMethodBinding;
import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.Event;
import com.torlelin.model.Invoice;
import com.torlelin.model.InvoiceItem;
import com.torlelin.model.Payment;
import com.torlelin.model.PaymentProfile;
import com.torlelin.model.RxBus;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.email.EmailReceiptActivity;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.detail.InvoiceItemViewModel;
import com.torlelin.model.detail.PaymentViewModel2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptPresenter extends ApiViewModel {

    public interface ReceiptView {
        void onReceiptNumber(String receiptNumber);
        void onReceiptItems(List<View> itemsView);
        void onReceiptPaymentProfile(View paymentProfile);
        void onTotalLoad(String orderTotal);
        void onCompletedDate(String date, boolean isEmailReceipt);
        void onShowEmailBanner(boolean isEmailBanner, CharSequence descriptionBanner, String domainName, String emailAddress);
        void onConfettiLoad();
        void onReceiptShareLoad(Uri imageUri);
        void onGenericError(String error);
        void onManageButtonClick();
    }

    /**
     * This must be an Activity, because addPaymentProfile casts it.
     */
    private Context context;
    private LayoutInflater inflater;
    private boolean isEmailReceipt;
    private boolean isFromEmail;
    private ReceiptView view;

    public ReceiptPresenter(Context context, LayoutInflater inflater, boolean isEmailReceipt, boolean isFromEmail, ReceiptView view) {
        this.context = context;
        this.inflater = inflater;
        this.isEmailReceipt = isEmailReceipt;
        this.isFromEmail = isFromEmail;
        this.view = view;
    }

    /**
     * A null date gives an empty string, but the view is still called, so it always receives the
     * isEmailReceipt flag.
     */
    private void showCompletedDate(Date completedDate) {
        String dateFormatted = "";

        if (completedDate != null) {
            DateTimeFormatter formatter = AppUtils.getMonthDayYearFormatter();
            DateTime dateTime = new DateTime(completedDate);

            dateFormatted = dateTime.toString(formatter);
        }

        view.onCompletedDate(dateFormatted, isEmailReceipt);
    }

    /**
     * Rows are inflated without a parent and delivered together as one list. An empty item list
     * produces an empty list rather than no call.
     */
    private void addReceiptItems(List<InvoiceItem> receipts) {
        List<View> cachedViews = new ArrayList<>();

        for (InvoiceItem item : receipts) {
            AdapterReceiptDomainItemBinding dataBinding = DataBindingUtil.bind(inflater.inflate(R.layout.adapter_receipt_domain_item, null));
            InvoiceItemViewModel viewModel = new InvoiceItemViewModel(item, context);
            dataBinding.setItem(viewModel);
            cachedViews.add(dataBinding.getRoot());
        }

        view.onReceiptItems(cachedViews);
    }

    /**
     * numberTicket receives the invoice's item count from loadInvoice.
     */
    private void addPaymentProfile(Payment payment, PaymentProfile paymentProfile, int numberTicket) {
        AdapterReceiptPaymentMethodBinding dataBinding = DataBindingUtil.bind(inflater.inflate(R.layout.adapter_receipt_payment_method, null));
        PaymentViewModel2 viewModel = new PaymentViewModel2((Activity) context, payment, paymentProfile, numberTicket);
        dataBinding.setItem(viewModel);
        view.onReceiptPaymentProfile(dataBinding.getRoot());
    }

    private File getReceiptDirectory() {
        // The directory sits under the app's external files directory, which getExternalFilesDir
        // can resolve only while that storage is available.
        File fileDir = new File(context.getExternalFilesDir(null) + File.separator + "DomainApp");

        if (!fileDir.exists()) {
            fileDir.mkdir();
        } else {
            // An existing directory is deleted with its contents and then recreated, so only the
            // latest receipt image remains. The result of mkdir is not checked.
            deleteRecursively(fileDir);
            fileDir.mkdir();
        }

        return fileDir;
    }

    private Bitmap captureView(View view, int height, int width) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();

        // The background is drawn first so the view paints over it. With no background, white is
        // used, so areas the view leaves transparent come out white.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);

        return returnedBitmap;
    }

    private File saveReceiptImage(View anyView) {
        NestedScrollView view = (NestedScrollView) anyView;

        // The size comes from the first child, so the whole scrollable content is captured, not
        // just the visible part. For example, 1080x3000 content gives a 1080x3000 bitmap. The
        // argument must be a NestedScrollView with a laid-out child, because createBitmap throws
        // for a zero width or height.
        Bitmap bitmap = captureView(view, view.getChildAt(0).getHeight(), view.getChildAt(0).getWidth());

        final File dir = getReceiptDirectory();
        if (!dir.exists()) {
            dir.mkdir();
        }

        final File file = new File(dir, "receipt.jpg");
        try {
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG setting. The try-with-resources block closes the
                // stream even when compress fails.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            }
        } catch (Exception e) {
            // A write failure is only recorded, and the file is still returned, possibly empty or
            // incomplete.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return file;
    }

    public void loadInvoice(int invoiceId) {
        String token = sessionManager.getUser().getToken();
        service.invoice(token, invoiceId).enqueue(new Callback<Invoice>() {
            @Override
            public void onResponse(Call<Invoice> invoiceCall, Response<Invoice> response) {
                if (response.isSuccessful()) {
                    Invoice invoice = response.body();
                    // Purchases are tracked only for an in-app checkout, not when the receipt was
                    // opened from an email.
                    if (!isFromEmail) {
                        AnalyticsTracker.getInstance().trackPurchase(invoice);
                    }

                    view.onReceiptNumber(context.getString(R.string.receipt) + " #" + invoice.getId());

                    addReceiptItems(invoice.getItems());
                    // The payment method row is added only when both the profile and its token are
                    // present. Otherwise no payment row callback happens.
                    if (invoice.getPaymentProfile() != null && invoice.getPaymentProfile().getToken() != null) {
                        Invoice.PaymentProfile.Token token = invoice.getPaymentProfile().getToken();
                        // The payment type is copied onto the token before serialization so that
                        // it is carried into the JSON used below.
                        token.setPaymentType(invoice.getPaymentProfile().getPaymentType());

                        // round-trip the token through JSON to build the payment profile model
                        String json = TorlelinApi.getGson().toJson(token);
                        BaseProfilePayment baseProfilePayment = TorlelinApi.getGson().fromJson(json, BaseProfilePayment.class);
                        Payment payment = new Payment(baseProfilePayment, invoice.getPaymentProfile().getPaymentType());
                        PaymentProfile paymentProfile = new PaymentProfile(baseProfilePayment, invoice.getPaymentProfile().getBillingAddress(), invoice.getPaymentProfile().getPaymentType());

                        addPaymentProfile(payment, paymentProfile, invoice.getItems().size());
                    }

                    // The amount is in cents. For example, 1999 becomes 19.99 before the currency
                    // format from AppUtils is applied.
                    String totalLoad = AppUtils.getUsCurrencyFormat().format(invoice.getFinalAmount() / 100d);
                    view.onTotalLoad(totalLoad);
                    showCompletedDate(invoice.getCompletedDate());

                    if (!isFromEmail) {
                        if (!isEmailReceipt) {
                            // Checkout-finished is posted on EventBus only when this is not an
                            // email receipt.
                            EventBus.getDefault().post(new Event(Event.CHECKOUT_FINISHED));
                        }

                        // The banner logic is skipped entirely when the receipt is hosted by
                        // EmailReceiptActivity. Confetti still loads.
                        if (!(context instanceof EmailReceiptActivity)) {
                            // This is true only when the invoice has exactly one item. That item's
                            // domain name then drives the email address shown in the banner.
                            boolean domainsEqualTwo = invoice.getItems().size() == 1;
                            if (domainsEqualTwo) {
                                String domainName = invoice.getItems().get(0).getDomainName();
                                String emailAddress = ViewUtils.getEmailAddress(domainName, sessionManager.getUser().getFirstName());
                                String description = context.getString(R.string.email_receipt_banner_description, emailAddress);
                                CharSequence descriptionBanner = AppUtils.applyMediumFontSpans(context, description);

                                view.onShowEmailBanner(true, descriptionBanner, domainName, emailAddress);
                                AnalyticsTracker.getInstance().logEvent("email_banner_checkout", "display", "", "");
                            } else {
                                AnalyticsTracker.getInstance().logEvent("email_banner_checkout_multiple_domains", "display", "", "");
                                // With zero or several items the banner is turned off, and its
                                // text fields are passed as null.
                                view.onShowEmailBanner(false, null, null, null);
                            }
                        }
                        view.onConfettiLoad();
                    }
                } else {
                    // On a non-success response the view receives the HTTP message. Every other
                    // receipt callback is skipped.
                    view.onGenericError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Invoice> invoiceCall, Throwable throwable) {
                view.onGenericError(throwable.toString());
            }
        });
    }

    /**
     * Children are deleted first, because File.delete does not remove a directory that still has
     * contents.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }

        fileOrDirectory.delete();
    }

    public void shareReceipt(View anyView) {
        File cachePath = saveReceiptImage(anyView);

        Uri imageUri;
        // API 22 and above gets a content Uri from FileProvider. The authority is the package name
        // plus ".provider", and a provider with that authority must be registered, or
        // getUriForFile throws.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", cachePath);
        } else {
            // Only API 21 and below get a plain file Uri.
            imageUri = Uri.fromFile(cachePath);
        }

        view.onReceiptShareLoad(imageUri);
    }

    /**
     * The view is notified first, then event CHECKOUT_MANAGE is broadcast on RxBus.
     */
    public void onManageClick(View v) {
        view.onManageButtonClick();
        RxBus.getDefault().send(new Event(Event.CHECKOUT_MANAGE));
    }

}
