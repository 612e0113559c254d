/*
 * Sorts one list of transfer criteria into the groups the issues screen shows, and exports active
 * transfers to a CSV file. showCriteria runs every filter over the same list and pushes each group
 * to the IssuesView. It then adds registrar groups built from the distinct entities of critical or
 * actionable items, and finally sends visibility updates. exportActiveTransfers asks the API for
 * the CSV, takes the file name from the Content-Disposition header and streams the body into an
 * app-specific export directory that is emptied before each save. Results and failures both reach
 * the view, failures through loadGenericError.
 */
package com.torlelin.presenter;

import android.text.TextUtils;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.RegistrarIssueModel;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferIssuesPresenter extends ApiViewModel {

    /**
     * Receives every callback; it is set once in the constructor and is also used from the network
     * callbacks.
     */
    public IssuesView view;

    public TransferIssuesPresenter(IssuesView view) {
        this.view = view;
    }

    public interface IssuesView extends BaseView {

        void onOutstandingIssues(List<CriteriaDetail> issues);

        void onTransferInProgress(List<CriteriaDetail> issues);

        void onAccountTransferReady(List<CriteriaDetail> issues);

        void onRegistrarTransferReady(List<CriteriaDetail> issues);

        void onTransferIssuesRegistrar(List<RegistrarIssueModel> issues);

        void onEmptyCriteria();

        void onIssuesContainerVisible();

        void onShadowVisibilityChanged();

        void onProcessing(int page, int totalPages);

        void onExportCSVLoad(boolean isLoading);

        void onExportedFile(File file);

        void onOverflowVisibility(boolean isVisible);
    }

    /**
     * Groups are not exclusive: an incoming submitted account_transfer that is also critical and
     * has no valid entity appears both as outstanding and as account ready.
     */
    public void showCriteria(List<CriteriaDetail> data) {
        // An empty list still runs every step below, so after onEmptyCriteria the view also gets
        // empty groups.
        if (data.isEmpty()) view.onEmptyCriteria();

        // Outstanding issues
        List<CriteriaDetail> criteriaList = filterOutstandingIssues(data);
        view.onOutstandingIssues(criteriaList);

        // Transfers in Progress
        List<CriteriaDetail> criteriaDetails = filterInfo(data);
        view.onTransferInProgress(criteriaDetails);

        // Account Ready
        List<CriteriaDetail> accountTransfers = filterAccountTransfers(data);
        view.onAccountTransferReady(accountTransfers);

        // Registrar Ready
        List<CriteriaDetail> registrarReady = filterRegistrarReady(data);
        view.onRegistrarTransferReady(registrarReady);

        // Transfer from registrar
        List<RegistrarIssueModel> registrarList = new ArrayList<>();
        // collectEntities removes exact duplicates only, but filterByEntity compares ignoring
        // case, so entities "RegA" and "rega" become two groups that each hold the items of both.
        // The set gives no stable group order.
        for (String entity : collectEntities(data)) {
            registrarList.add(new RegistrarIssueModel(entity, filterByEntity(data, entity)));
        }
        view.onTransferIssuesRegistrar(registrarList);

        // True only when account transfers are the sole non-empty group; the view receives the
        // negation, so overflow is hidden in just that case.
        boolean showOverflow = (criteriaList.isEmpty() && criteriaDetails.isEmpty() && registrarReady.isEmpty() && registrarList.isEmpty()) && !accountTransfers.isEmpty();

        view.onIssuesContainerVisible();
        view.onShadowVisibilityChanged();
        view.onOverflowVisibility(!showOverflow);

    }

    public void exportActiveTransfers(String csvCriteria) {
        view.onExportCSVLoad(true);
        // The token is read when the export starts, not when the presenter is built.
        String authToken = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.getInstance().getEndpointInterface().exportCSV(csvCriteria, authToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.onExportCSVLoad(false);
                if (response.isSuccessful()) {
                    // Get file name, quoted or not
                    Pattern pattern = Pattern.compile("filename=\"?([^\";]+)\"?");
                    String disposition = response.raw().header("Content-Disposition");
                    // A missing header is matched as an empty string, so find fails and the error
                    // path runs instead of dereferencing null.
                    Matcher matcher = pattern.matcher(disposition == null ? "" : disposition);
                    if (!matcher.find()) {
                        loadGenericError(null, call.request().toString(), new IllegalStateException("Export file name missing"), view);
                        return;
                    }

                    // Save the CSV into the export directory
                    File file = saveResponseFile(response.body(), matcher.group(1));
                    // Null means the copy failed, and the view then gets an IOException-based
                    // error instead of a file.
                    if (file == null) {
                        loadGenericError(null, call.request().toString(), new IOException("Export file could not be saved"), view);
                        return;
                    }
                    view.onExportedFile(file);
                } else {
                    loadGenericError(response, call.request().toString(), view);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                view.onExportCSVLoad(false);

                loadGenericError(null, call.request().toString(), error, view);
            }
        });
    }

    /**
     * Copies the body in 4096-byte chunks into a file in the export directory and returns that
     * file, or null if opening or writing failed. A FileNotFoundException also prints its stack
     * trace, while other IOExceptions stay silent.
     */
    private File saveResponseFile(ResponseBody body, String nameCSV) {

        InputStream inputStream = null;
        OutputStream outputStream = null;
        File destinationFile = null;
        try {

            File fileExportDir = getExportDirectory();
            // Keep only the last path segment so the name cannot leave the export directory
            nameCSV = new File(nameCSV.replace(":", "-")).getName();
            destinationFile = new File(fileExportDir, nameCSV);

            byte[] fileReader = new byte[4096];

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(destinationFile);
            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            destinationFile = null;

        } catch (IOException e) {
            destinationFile = null;
        } finally {
            // Closing runs after both success and failure; an IOException while closing is
            // swallowed, and the returned file stays as set above.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
            }
        }

        return destinationFile;
    }

    /**
     * Returns the Torlelin folder under the app's external files directory. An existing folder is
     * deleted with all its contents and then recreated, so each export removes the files of
     * earlier exports.
     */
    private File getExportDirectory() {
        File file = new File(TorlelinApplication.getContext().getExternalFilesDir(null) + File.separator + "Torlelin");
        if (!file.exists()) {
            file.mkdir();
        } else {
            deleteRecursively(file);
            file.mkdir();
        }
        return file;
    }

    /**
     * Children are deleted before their directory because File.delete removes only empty
     * directories; failed deletes are not reported.
     */
    void deleteRecursively(File file) {
        if (file.isDirectory())
            for (File child : file.listFiles())
                deleteRecursively(child);
        file.delete();
    }

    /**
     * Outstanding: critical or actionable items of type transfer or account_transfer whose entity
     * is empty or contains "@".
     */
    private List<CriteriaDetail> filterOutstandingIssues(List<CriteriaDetail> criteria) {

        List<CriteriaDetail> list = new ArrayList<>();

        for (CriteriaDetail temp : criteria) {
            boolean isTransferType = "transfer".equalsIgnoreCase(temp.getType()) || "account_transfer".equalsIgnoreCase(temp.getType());
            if (isCritical(temp) && !hasValidEntity(temp) && isTransferType)
                list.add(temp);
        }

        return list;
    }

    /**
     * Account ready: type account_transfer, criteria submitted and direction in, each compared
     * ignoring case; category is not checked.
     */
    private List<CriteriaDetail> filterAccountTransfers(List<CriteriaDetail> criteria) {

        boolean isAccountTransfer;
        boolean submittedCriteria;
        boolean incomingTransfer;

        List<CriteriaDetail> list = new ArrayList<>();

        for (CriteriaDetail temp : criteria) {

            isAccountTransfer = "account_transfer".equalsIgnoreCase(temp.getType());
            submittedCriteria = "submitted".equalsIgnoreCase(temp.getCriteria());
            incomingTransfer = !TextUtils.isEmpty(temp.getDirection()) && "in".equalsIgnoreCase(temp.getDirection());

            if (isAccountTransfer && submittedCriteria && incomingTransfer)
                list.add(temp);
        }

        return list;
    }

    /**
     * Registrar ready: type transfer with category ready; entity and criteria are not checked.
     */
    private List<CriteriaDetail> filterRegistrarReady(List<CriteriaDetail> criteria) {

        List<CriteriaDetail> list = new ArrayList<>();

        for (CriteriaDetail temp : criteria) {
            if ("transfer".equalsIgnoreCase(temp.getType()) && "ready".equalsIgnoreCase(temp.getCategory()))
                list.add(temp);
        }

        return list;
    }

    private List<CriteriaDetail> filterByEntity(List<CriteriaDetail> criteria, String entity) {

        List<CriteriaDetail> list = new ArrayList<>();

        for (CriteriaDetail temp : criteria) {
            if (isCritical(temp) && hasValidEntity(temp) && temp.getEntity().equalsIgnoreCase(entity)) {
                list.add(temp);
            }
        }

        return list;
    }


    private HashSet<String> collectEntities(List<CriteriaDetail> criteria) {
        HashSet<String> result = new HashSet<>();

        for (CriteriaDetail temp : criteria) {
            if (isCritical(temp) && hasValidEntity(temp))
                result.add(temp.getEntity());

        }

        return result;
    }

    /**
     * Every item with category info, whatever its type.
     */
    private List<CriteriaDetail> filterInfo(List<CriteriaDetail> criteria) {

        List<CriteriaDetail> list = new ArrayList<>();

        for (CriteriaDetail temp : criteria) {
            if (temp.getCategory().equalsIgnoreCase("info"))
                list.add(temp);
        }

        return list;
    }

    /**
     * An entity counts only if it is non-empty and has no "@". Items with such an entity go to
     * registrar groups, and the others go to outstanding issues.
     */
    private boolean hasValidEntity(CriteriaDetail criteria) {
        return (!TextUtils.isEmpty(criteria.getEntity()) && !criteria.getEntity().contains("@"));
    }

    /**
     * Critical and actionable are treated alike by the registrar and outstanding filters.
     */
    private boolean isCritical(CriteriaDetail criteria) {
        return criteria.getCategory().equalsIgnoreCase("critical") ||
                criteria.getCategory().equalsIgnoreCase("actionable");
    }

}
