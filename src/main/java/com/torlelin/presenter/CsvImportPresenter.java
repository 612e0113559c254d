/*
 * Collects domain entries either from a picked CSV file or from pasted text and keeps them,
 * normalized, in domainNames, which every later step reads. A file import runs on the io scheduler
 * and reports progress as a percentage of the file's lines. When the path cannot be opened
 * directly, it copies the content URI into the cache and imports that copy. fetchPricing sends the
 * first token of each entry to the pricing endpoint. It then matches the priced domains back to
 * the entries, which supply their second token. openDomainsList instead builds JSON from the
 * entries alone. Each subscription is added to compositeSubscription.
 */
package com.torlelin.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.model.DomainsTransfer;
import com.torlelin.model.TransferPricingRequest;
import com.torlelin.model.TransferToTorlelinPricingResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.TransferToTorlelinActivity;
import com.torlelin.viewmodel.ApiViewModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;

/**
 * Builds a domain list from a CSV file or pasted text, prices it, and stores the result as JSON in
 * TransferToTorlelinActivity.DOMAINS_JSON for the next screen.
 */
public class CsvImportPresenter extends ApiViewModel {

    CsvImportView view;

    private Context context;
    private String domainsText;
    /**
     * Normalized entries shared by the file import, fetchPricing, saveDomainsJson and
     * getDomainNames. A file import replaces the whole list; fetchPricing with non-empty text
     * clears and refills it.
     */
    List<String> domainNames = new ArrayList<>();
    /**
     * Domains from the latest pricing response; fetchPricing overwrites it.
     */
    List<DomainsTransfer> transferDomains = new ArrayList<>();

    public CsvImportPresenter(Context context, String domainsText, String key, CsvImportView view) {
        this.context = context;
        this.domainsText = domainsText;
        this.view = view;
        this.domainNames = new ArrayList<>();
        // Set here so that every subscription made by this presenter can be added to the inherited
        // composite.
        this.compositeSubscription = new CompositeSubscription();

        // A non-empty key replaces the domainsText argument with the value stored in dataHolder
        // under that key; an empty or null key keeps the argument.
        if (!TextUtils.isEmpty(key))
            this.domainsText = (String) dataHolder.get(key);

    }

    /**
     * Shows the import progress dialog first. An intent with no data URI ends in onGenericError;
     * otherwise the URI's path is read as a file.
     */
    public void handleImportIntent(Intent intent) {
        view.onLoadingImport(true,
                context.getString(R.string.csv_import),
                context.getString(R.string.we_re_adding_your_domains_to_the_list));

        if (intent.getData() == null) {
            view.onGenericError(context.getString(R.string.file_error));
            return;
        }

        // The intent is passed along so the fallback can reopen the same URI through the content
        // resolver.
        importCsvFile(intent, intent.getData().getPath());
    }

    private void importCsvFile(Intent intent, final String path) {
        Subscription subscribe = Observable.just(path)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        FileReader in;
                        FileReader inLines;
                        // Entries collect in a local list and are assigned to the field only after
                        // the whole file has been read, so a read that throws keeps the earlier
                        // list.
                        List<String> domainNames = new ArrayList<>();
                        try {
                            in = new FileReader(path);
                            // The second reader on the same path is consumed by countLines before
                            // the main loop runs, giving the total that turns progress into a
                            // percentage.
                            inLines = new FileReader(path);
                        } catch (FileNotFoundException e) {
                            // the path is not directly readable, copy the content into the cache first
                            copyUriToCache(intent, context);
                            // The cache copy continues the import in a fresh importCsvFile call,
                            // so this attempt ends here.
                            return;
                        }

                        try {
                            // read the data
                            BufferedReader br = new BufferedReader(in);
                            String line;
                            int processedLines = 0;
                            int totalLines = countLines(inLines);
                            while ((line = br.readLine()) != null) {
                                if (!TextUtils.isEmpty(line)) {
                                    domainNames.add(AppUtils.normalizeEntry(line));
                                    // Only non-empty lines advance the count, but the total
                                    // includes blank lines. For example, 3 entries in a 4-line
                                    // file report 25, 50 and 75. The view callbacks here run on
                                    // the io thread, because this chain has no observeOn.
                                    view.onLoadingProgress(++processedLines * 100 / totalLines);
                                }
                            }
                            CsvImportPresenter.this.domainNames = domainNames;

                            view.onLoadingImport(false, null, null);
                            // The empty string is the value onDomainsLoad receives when the file
                            // held no non-empty lines.
                            showDomains(domainNames, "");
                        } catch (Exception e) {
                            view.onLoadingImport(false, null, null);
                            view.onGenericError(e.getMessage());
                        } finally {
                            try {
                                in.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for errors thrown out of the doOnNext step; exceptions caught
                        // inside it are reported there instead.
                        view.onLoadingImport(false, null, null);
                        view.onGenericError(e.getMessage());
                    }

                    @Override
                    public void onNext(String intent) {

                    }
                });

        compositeSubscription.add(subscribe);
    }

    private void copyUriToCache(Intent intent, Context context) {
        // With no subscribeOn, the copy runs on the calling thread, which is the io thread when
        // reached from importCsvFile.
        Subscription subscribe = Observable.just(intent)
                .doOnNext(new Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {
                        try {
                            InputStream is = context.getContentResolver().openInputStream(intent.getData());

                            if (is != null) {
                                // Always the same cache file name, so each copy truncates and
                                // overwrites the previous one.
                                File outFile = new File(context.getCacheDir(), "cacheFile.csv");
                                OutputStream os = null;
                                try {
                                    os = new FileOutputStream(outFile);
                                    // Copies the stream in 4096-byte chunks until read returns -1
                                    // at end of stream.
                                    byte buffer[] = new byte[4096];
                                    int len;
                                    while ((len = is.read(buffer)) != -1) {
                                        os.write(buffer, 0, len);
                                    }
                                    os.flush();
                                } finally {
                                    try {
                                        if (os != null)
                                            os.close();
                                    } finally {
                                        is.close();
                                    }
                                }

                                // The copy is an ordinary file path, so FileReader can open it on
                                // the second pass.
                                importCsvFile(null, outFile.getPath());
                            }

                        } catch (Exception e) {
                            view.onGenericError(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }).subscribe(new Subscriber<Intent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Intent intent) {

                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * An empty list sends domainsJson unchanged. More than 20 entries send only the count, so 21
     * entries give onCollapsedDomains(21). Otherwise the entries are joined with newlines, so
     * three entries become "a\nb\nc".
     */
    private void showDomains(List<String> domainNames, String domainsJson) {
        if (domainNames.isEmpty()) {
            view.onDomainsLoad(domainsJson);
            return;
        }

        // more than 20 domains are collapsed
        if (domainNames.size() > 20)
            view.onCollapsedDomains(domainNames.size());
        else {
            String domains = TextUtils.join("\n", domainNames);
            view.onDomainsLoad(domains);
        }
    }

    /**
     * Reads to the end and returns the number of lines read; any exception while reading returns
     * -1. Closing the LineNumberReader also closes the FileReader passed in.
     */
    private static int countLines(FileReader is) throws IOException {
        LineNumberReader lnr = null;
        try {
            lnr = new LineNumberReader(is);
            while (lnr.readLine() != null) ;
            return lnr.getLineNumber();
        } catch (Exception ex) {
            return -1;
        } finally {
            if (lnr != null)
                lnr.close();
        }
    }

    /**
     * Each entry becomes a Domain whose text is its cleaned first token, a comma and space, then
     * its second token: first token X with second token Y gives "X, Y".
     */
    private String buildDomainsJson(final List<String> domainNames) {
        List<Domain> domains = new ArrayList<>();
        for (String entry : domainNames) {

            String name = AppUtils.cleanFirstToken(entry);
            String space = AppUtils.getSecondToken(entry);

            domains.add(new Domain(name + ", " + space));
        }
        return TorlelinApi.getGson().toJson(domains);
    }

    public void openDomainsList() {
        // Saving and both view calls happen inside doOnNext on the io thread; only an error thrown
        // there reaches onError.
        view.onLoading(true);

        Subscription subscribe = Observable.just("")
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        CsvImportPresenter.this.saveDomainsJson();
                        view.onLoading(false);
                        view.onOpenDomainsList();
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });

        compositeSubscription.add(subscribe);
    }

    /**
     * Writes the static field read by TransferToTorlelinActivity, replacing any JSON that
     * fetchPricing stored there.
     */
    public void saveDomainsJson() {
        TransferToTorlelinActivity.DOMAINS_JSON = this.buildDomainsJson(
                domainNames);
    }

    public void fetchPricing(String domainsText) {
        // An unauthenticated session stops before the loading indicator is turned on or any
        // request is made.
        if (!SessionManager.getInstance().isAuthenticated()) {
            view.onInvalidUserSession();
            return;
        }
        view.onLoading(true);
        final String token = SessionManager.getInstance().refreshUser().getToken();

        // Captured by the first map step and by onNext, so the view receives the same name list
        // that was sent for pricing.
        final List<String> names = new ArrayList<>();
        Subscription subscribe = Observable.just(domainsText)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, List<String>>() {
                    @Override
                    public List<String> call(String s) {
                        // Empty text leaves domainNames as it was, so entries from an earlier file
                        // import are the ones priced.
                        if (!TextUtils.isEmpty(domainsText)) {
                            domainNames.clear();
                            // Splits on newline only, skipping blank lines, and normalizes each
                            // entry the same way the file import does.
                            for (String name : domainsText.split("\n")) {
                                if (!TextUtils.isEmpty(name)) {
                                    domainNames.add(AppUtils.normalizeEntry(name));
                                }
                            }
                        }

                        for (String domain : domainNames) {
                            // Only the cleaned first token of each entry is sent to the pricing
                            // endpoint.
                            names.add(AppUtils.cleanFirstToken(domain));
                        }
                        return names;
                    }
                })
                .flatMap(new Func1<List<String>, Observable<TransferToTorlelinPricingResponse>>() {
                    @Override
                    public Observable<TransferToTorlelinPricingResponse> call(List<String> strings) {
                        return service.transferPricingRx(token, new TransferPricingRequest(
                                "domain_transfer", strings));
                    }
                })
                .map(new Func1<TransferToTorlelinPricingResponse, String>() {
                    @Override
                    public String call(TransferToTorlelinPricingResponse response) {
                        // Runs on the io thread before observeOn, so DOMAINS_JSON is already set
                        // when the view receives the information text.
                        transferDomains = response.getTransferDomains();
                        TransferToTorlelinActivity.DOMAINS_JSON = buildTransferJson(domainNames, transferDomains);
                        return response.getInformation();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(String information) {
                        view.onAdditionalInformation(information, names);
                        view.onLoading(false);
                    }

                });

        compositeSubscription.add(subscribe);
    }

    public List<String> getDomainNames() {
        return domainNames;
    }

    /**
     * For each priced domain, the first entry whose cleaned first token matches it
     * case-insensitively supplies the second token. Priced domains with no matching entry are left
     * out, and the output follows the order of the pricing response.
     */
    String buildTransferJson(final List<String> domainNames, final List<DomainsTransfer> transferDomains) {
        List<DomainTransferTorlelin> domainsJsonList = new ArrayList<>();
        for (DomainsTransfer transferDomain : transferDomains) {
            for (String fullDomain : domainNames) {
                String name = AppUtils.cleanFirstToken(fullDomain);
                if (transferDomain.getDomain().equalsIgnoreCase(name)) {
                    String space = AppUtils.getSecondToken(fullDomain);
                    domainsJsonList.add(new DomainTransferTorlelin(transferDomain, space));
                    break;
                }
            }
        }

        return TorlelinApi.getGson().toJson(domainsJsonList);
    }

    /**
     * Only non-empty text is pushed back to the view.
     */
    public void restoreDomainsText() {
        if (!TextUtils.isEmpty(domainsText))
            view.onDomainsLoad(domainsText);
    }

    public void importFromSource(boolean deeplink) {
        // Without READ_EXTERNAL_STORAGE granted, only the permission request callback runs; the
        // import choice waits for a later call.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            view.onRequestReadStoragePermission();
            return;
        }

        if (deeplink) {
            view.onImportFromDeeplink();
        } else {
            view.onImportCSV();
        }
    }

    /**
     * Only forwards the click to the view.
     */
    public void continueClick() {
        view.onContinueClick();
    }

    public interface CsvImportView extends BaseView {

        void onLoading(boolean on);
        void onDomainsLoad(String domains);
        void onOpenDomainsList();
        void onImportFromDeeplink();
        void onImportCSV();
        void onRequestReadStoragePermission();
        void onLoadingImport(boolean on, String title, String description);
        void onLoadingProgress(int progress);
        void onCollapsedDomains(int size);
        void onAdditionalInformation(String information, List<String> domainNames);
        void onInvalidUserSession();
        void onContinueClick();

    }
}
