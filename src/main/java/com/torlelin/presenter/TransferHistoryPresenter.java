/*
 * Parses a JSON array of transfer jobs once in the constructor. loadHistory then hands that list
 * to the view and signals an empty history when it holds no jobs.
 */
package com.torlelin.presenter;

import com.google.gson.reflect.TypeToken;
import com.torlelin.model.TransferJob;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TransferHistoryPresenter {
    private List<TransferJob> history = new ArrayList<>();
    private TransferHistoryView view;

    public TransferHistoryPresenter(String json, TransferHistoryView view) {
        this.view = view;

        // The TypeToken keeps the List<TransferJob> element type, so Gson builds TransferJob
        // objects rather than maps.
        Type type = new TypeToken<List<TransferJob>>() {
        }.getType();

        history = TorlelinApi.getGson().fromJson(json, type);
    }

    public void loadHistory() {
        view.onHistoryItemsLoad(history);

        if (history.isEmpty()) {
            view.onEmptyHistory();
        }
    }

    public interface TransferHistoryView {
        void onHistoryItemsLoad(List<TransferJob> history);

        void onEmptyHistory();
    }
}
