/*
 * Loads the supported domain extensions and lets the user tick some of them. Extensions whose
 * description appears in the comma-separated filter text start out checked and are sorted to the
 * front. The loaded list is kept so it can be searched by keyword, read back as checked items or
 * reset, and the view is told about each load and reset.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.listener.BaseView;
import com.torlelin.model.Extension;
import com.torlelin.model.SupportedTLDs;
import com.torlelin.network.TorlelinApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

public class ExtensionFilterViewModel extends ApiViewModel {

    private String filterText;
    private Callback2 callback;
    private List<Extension> extensions = new ArrayList<>();
    private Context context;

    public ExtensionFilterViewModel(Context context,String filterText, Callback2 callback) {
        this.filterText = filterText;
        this.callback = callback;
        this.context = context;
    }

    private void checkMatchingExtension(Extension m) {
        // The filter text is split on commas, ignoring the spaces around them: "com , net" gives
        // "com" and "net". Matching ignores case and only ever sets checked to true.
        for (String text : Arrays.asList(filterText.split("\\s*,\\s*"))) {
            if (m.getDescription().equalsIgnoreCase(text)) {
                m.setChecked(true);
                break;
            }
        }
    }

    private Extension checkExtension(Extension m) {
        checkMatchingExtension(m);
        return m;
    }

    /**
     * Each query is lowercased, while the description is compared as it is. An extension is added
     * once, on its first matching query, and the list keeps the loaded order.
     */
    public List<Extension> filterByKeywords(String[] mQueries) {
        List<Extension> matchedExtensions = new ArrayList<>();
        for (Extension tld : extensions) {
            String description = tld.getDescription();
            for (int i=0;i<mQueries.length;i++){
                if (description.contains(mQueries[i].toLowerCase())){
                    matchedExtensions.add(tld);
                    break;
                }
            }
        }
        return matchedExtensions;
    }

    public List<Extension>getExtensions(){
        return extensions;
    }


    public ArrayList<Extension> getCheckedExtensions() {
        ArrayList<Extension>checked = new ArrayList<>();
        for (Extension m:extensions){
            if (m.isChecked()) checked.add(m);
        }
        return checked;
    }

    public void onApplyClick(View view){
        callback.onApply();
    }

    public void loadExtensions() {
        callback.onLoadingChange(true);
        // Each supported TLD goes through ExtensionSelectAction to be pre-checked, and the whole
        // list is then sorted so that checked extensions come first.
        TorlelinApi.getInstance().createEndpoint().extensions().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<SupportedTLDs, Observable<Extension>>() {
            @Override
            public Observable<Extension> call(SupportedTLDs supportedTLDs) {
                return Observable.from(supportedTLDs.getAvailableTlds());
            }
        }).map(new ExtensionSelectAction(this))
                // list ordered by select state
                .toSortedList((m1, m2) -> m2.isChecked() && !m1.isChecked() ? 1
                        : !m2.isChecked() && m1.isChecked() ? -1 : 0).subscribe(new Subscriber<List<Extension>>() {
            @Override
            public void onNext(List<Extension> mExtensions) {
                extensions = mExtensions;
                boolean hasNoFilter = TextUtils.isEmpty(filterText);
                // The visibility passed with the list is VISIBLE only when no filter text was
                // given.
                int visibility = hasNoFilter ? View.VISIBLE : View.GONE;
                callback.onExtensionsLoad(mExtensions,visibility);
            }

            @Override
            public void onCompleted() {
                callback.onLoadingChange(false);
            }

            @Override
            public void onError(Throwable e) {
                callback.onLoadingChange(false);
                // An error ends loading and takes the shared error path; onCompleted is not called
                // after it.
                loadGenericError(context,e,callback);
            }
        });
    }

    /**
     * Unchecks every loaded extension and reloads the same list with the same visibility rule used
     * when loading.
     */
    public void resetChecked() {
        for (Extension extension:extensions){
            if (extension.isChecked()) extension.setChecked(false);
        }
        boolean hasNoFilter = TextUtils.isEmpty(filterText);
        int visibility = hasNoFilter ? View.VISIBLE : View.GONE;
        callback.onExtensionsLoad(extensions,visibility);
        callback.onReset();
    }

    public  Extension selectExtension(Extension mExtension) {
        checkExtension(mExtension);
        return mExtension;
    }

    public interface Callback2 extends BaseView {
        void onExtensionsLoad(List<Extension> mExtensions, int visibility);

        void onLoadingChange(boolean loading);

        void onReset();

        void onApply();
    }

}
