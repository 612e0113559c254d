/*
 * Builds a security-question form and saves it back to the account defaults. Questions come either
 * from the account's saved defaults, prefilled with their answers, or from a static questions.json
 * on the API host, with empty answers. Each question becomes an inflated InputLayoutBinding kept
 * in bindings and handed to the view, followed by an adapter of sorted calling codes. Saving
 * fetches the defaults again, writes the alternate contact, then collects the question text and
 * typed answer from every binding. loadSecurityQuestions must run before saving, since the save
 * reads only what the loads put into bindings.
 */
package com.torlelin.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.adapter.PhoneCodeAdapter;
import com.torlelin.binding.InputLayoutBinding;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.ApiEnvironment;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.AccountDefaults;
import com.torlelin.model.AccountDefaultsResponse;
import com.torlelin.model.ApiError;
import com.torlelin.model.SecurityQuestion;
import com.torlelin.model.WhoisQuestion;
import com.torlelin.model.WhoisRegisterQuestionResponse;
import com.torlelin.network.TorlelinApi;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecurityQuestionsViewModel extends ApiViewModel {

    private SecurityQuestionsView listener;
    /**
     * Picks the question source. loadAccountDefaults sets it to false when the saved defaults hold
     * no questions, so later loads go to the static file.
     */
    private boolean useAccountDefaults;
    /**
     * Holds the first entry of the last successful defaults response. Saving overwrites parts of
     * it and sends it back whole.
     */
    private AccountDefaults accountDefaults;
    private LayoutInflater inflater;

    /**
     * Holds one binding per question, in display order. Nothing in this class clears it, so each
     * successful load appends more fields and saving sends all of them.
     */
    private List<ViewDataBinding> bindings = new ArrayList<>();

    public SecurityQuestionsViewModel(LayoutInflater inflater, boolean useAccountDefaults, SecurityQuestionsView listener) {
        this.inflater = inflater;
        this.useAccountDefaults = useAccountDefaults;
        this.listener = listener;
    }

    public void onSaveButtonClick(View v){
        listener.onSaveClick();
    }

    public void saveAlternateContact(int alternateVoiceCallingCode, String alternateVoice, String alternateEmail) {

        // The defaults are fetched again here, whatever an earlier load stored, so the save starts
        // from the server's current first entry.
        Call<AccountDefaultsResponse> load = TorlelinApi.getInstance().createEndpoint().accountDefaults();
        load.enqueue(new Callback<AccountDefaultsResponse>() {
            @Override
            public void onFailure(Call<AccountDefaultsResponse> call, Throwable t) {
                // Failures are reported to AppLogger with the request description before the
                // generic error reaches the view.
                AppLogger.reportError(SecurityQuestionsViewModel.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, listener);
            }

            @Override
            public void onResponse(Call<AccountDefaultsResponse> call, Response<AccountDefaultsResponse> response) {

                if (response.isSuccessful()) {
                    // An empty defaults list ends the save with onSaveWhoisResponse(false) and no
                    // error message. Otherwise only the first entry is updated.
                    if (response.body().getDefaults().isEmpty()) {
                        listener.onSaveWhoisResponse(false);
                        return;
                    }
                    accountDefaults = response.body().getDefaults().get(0);
                    accountDefaults.setAlternateVoiceCallingCode(alternateVoiceCallingCode);
                    accountDefaults.setAlternateVoice(alternateVoice);
                    accountDefaults.setAlternateEmail(alternateEmail);
                    saveSecurityQuestions();
                } else {
                    loadGenericError(response, call.request().toString(), listener);
                }
            }
        });
    }

    /**
     * Runs only after accountDefaults is set. Question text comes from each field's view model and
     * the answer from its EditText.
     */
    private void saveSecurityQuestions() {

        List<SecurityQuestion> securityQuestions = new ArrayList<>();

        for (ViewDataBinding binding : bindings) {
            InputLayoutBinding questionAnswerBinding = (InputLayoutBinding) binding;
            StaticQuestionItem model = (StaticQuestionItem) questionAnswerBinding.getViewModel();
            // The casts to InputLayoutBinding and StaticQuestionItem hold for bindings made by the
            // load methods. The answer is whatever text the field holds at save time, possibly
            // empty.
            securityQuestions.add(new SecurityQuestion(model.getLabelText(), questionAnswerBinding.editText.getText().toString()));
        }

        // The new list replaces the saved questions entirely. It is sent along with the alternate
        // contact set earlier, in one update call keyed by the entry's id.
        accountDefaults.setSecurityQuestions(securityQuestions);

        String token = SessionManager.getInstance().refreshUser().getToken();
        Call<AccountDefaults> updateDefaults = TorlelinApi.getInstance().createEndpoint().updateAccountDefaults(token, accountDefaults.getId(), accountDefaults);
        updateDefaults.enqueue(new Callback<AccountDefaults>() {
            @Override
            public void onFailure(Call<AccountDefaults> call, Throwable t) {
                listener.onSaveWhoisResponse(false);
                listener.onGenericError(t.toString());
            }

            @Override
            public void onResponse(Call<AccountDefaults> call, Response<AccountDefaults> response) {
                if (response.isSuccessful()) {
                    listener.onSaveWhoisResponse(true);
                } else {
                    listener.onSaveWhoisResponse(false);
                    ApiError apiError = AppUtils.parseApiError(response);

                    // If the error body cannot be parsed or formatted, any exception falls back to
                    // the HTTP status message, so the view always gets some text after the false
                    // result.
                    try {
                        String genericError = ViewUtils.formatErrorMessage(apiError.getErrors().toString());
                        listener.onGenericError(genericError);
                    } catch (Exception e) {
                        listener.onGenericError(response.message());
                    }
                }
            }
        });

    }

    public void loadAccountDefaults() {
        Call<AccountDefaultsResponse> load = TorlelinApi.getInstance().createEndpoint().accountDefaults();
        load.enqueue(new Callback<AccountDefaultsResponse>() {
            @Override
            public void onFailure(Call<AccountDefaultsResponse> call, Throwable t) {
                AppLogger.reportError(SecurityQuestionsViewModel.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, listener);
            }

            @Override
            public void onResponse(Call<AccountDefaultsResponse> call, Response<AccountDefaultsResponse> response) {

                if (response.isSuccessful()) {

                    // An empty defaults list ends loading silently: no views, codes or error reach
                    // the listener.
                    if (response.body().getDefaults().isEmpty()) {
                        return;
                    }

                    accountDefaults = response.body().getDefaults().get(0);

                    if (accountDefaults.getSecurityQuestions() != null && !accountDefaults.getSecurityQuestions().isEmpty()) {

                        for (SecurityQuestion question : accountDefaults.getSecurityQuestions()) {
                            // Each question gets its own inflated field. Inflating with a null
                            // parent leaves placement to the view's onSecurityQuestionsLoad, which
                            // receives the roots in server order.
                            InputLayoutBinding questionAnswerBinding = (InputLayoutBinding) DataBindingUtil.bind(inflater.inflate(R.layout.view_til_edittext_tld_form, null));
                            // Saved answers are prefilled, so saving unchanged fields sends the
                            // same answers back.
                            StaticQuestionItem questionViewModel = new StaticQuestionItem(question.getQuestionText(), question.getAnswerText());
                            questionAnswerBinding.setViewModel(questionViewModel);
                            bindings.add(questionAnswerBinding);
                            listener.onSecurityQuestionsLoad(questionAnswerBinding.getRoot());
                        }
                        String[] countryCodesPairs = TorlelinApplication.getContext().getResources().getStringArray(R.array.countryCodes);

                        List<Integer> countryCodesList = new ArrayList<>();

                        for (String pair : countryCodesPairs) {
                            /// Each entry starts with the calling code, separated by a comma
                            String[] parts = pair.split(",");

                            // The leading field must parse as an integer, or Integer.valueOf
                            // throws NumberFormatException.
                            countryCodesList.add(Integer.valueOf(parts[0].trim()));
                        }


                        // The LinkedHashSet drops repeated codes and the sort orders them
                        // ascending. For example, leading fields 44, 1, 1 become [44, 1], then [1,
                        // 44].
                        List<Integer> countryCodes = new ArrayList<>(new LinkedHashSet<>(countryCodesList));
                        Collections.sort(countryCodes);

                        PhoneCodeAdapter adapter = new PhoneCodeAdapter(inflater.getContext(), android.R.layout.simple_spinner_dropdown_item, countryCodes);
                        listener.onCountryCodeLoad(adapter);
                        // The alternate phone and email are pushed only on this path; the
                        // static-question path leaves those fields untouched.
                        listener.onPhoneLoad(accountDefaults.getAlternateVoice());
                        listener.onEmailLoad(accountDefaults.getAlternateEmail());

                    } else {
                        // The flag flips before loadSecurityQuestions is called, so that call
                        // routes to loadWhoisQuestions instead of fetching the defaults again.
                        useAccountDefaults = false;
                        loadSecurityQuestions();
                    }
                } else {
                    loadGenericError(response, call.request().toString(), listener);
                }
            }
        });

    }

    /**
     * Loads the security questions from the account defaults or from the whois questions, depending on useAccountDefaults
     */
    public void loadSecurityQuestions() {
        if (useAccountDefaults) {
            loadAccountDefaults();
        } else {
            loadWhoisQuestions();
        }
    }

    public void loadWhoisQuestions() {
        String token = SessionManager.getInstance().refreshUser().getToken();

        String hostName = "";
        try {
            // The scheme, host and port of the API base URL are reused; its path is dropped.
            URL url = new URL(ApiEnvironment.apiBaseUrl);
            hostName = url.getProtocol() + "://" + url.getAuthority();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String url = hostName + "/static/assets/data/questions.json";

        // The questions file is fetched by its full URL, with the session token taken from
        // refreshUser() at call time.
        Call<WhoisRegisterQuestionResponse> call = TorlelinApi.getInstance().createEndpoint().whoisRegisterQuestions(url, token);
        call.enqueue(new Callback<WhoisRegisterQuestionResponse>() {
            @Override
            public void onFailure(Call<WhoisRegisterQuestionResponse> call, Throwable t) {
                AppLogger.reportError(SecurityQuestionsViewModel.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, listener);
            }

            @Override
            public void onResponse(Call<WhoisRegisterQuestionResponse> call, Response<WhoisRegisterQuestionResponse> response) {
                if (response.isSuccessful()) {

                    for (WhoisQuestion question : response.body().getQuestions()) {
                        InputLayoutBinding questionAnswerBinding = (InputLayoutBinding) DataBindingUtil.bind(inflater.inflate(R.layout.view_til_edittext_tld_form, null));
                        // Static questions start with an empty answer for the user to fill in.
                        StaticQuestionItem questionViewModel = new StaticQuestionItem(question.getQuestion(), "");
                        questionAnswerBinding.setViewModel(questionViewModel);
                        bindings.add(questionAnswerBinding);
                        listener.onSecurityQuestionsLoad(questionAnswerBinding.getRoot());
                    }

                    // Calling codes are built exactly as in loadAccountDefaults: the leading
                    // integer of each entry, with duplicates removed and the rest sorted
                    // ascending.
                    String[] countryCodesPairs = TorlelinApplication.getContext().getResources().getStringArray(R.array.countryCodes);

                    List<Integer> countryCodesList = new ArrayList<>();

                    for (String pair : countryCodesPairs) {
                        /// Each entry starts with the calling code, separated by a comma
                        String[] parts = pair.split(",");

                        countryCodesList.add(Integer.valueOf(parts[0].trim()));
                    }


                    List<Integer> countryCodes = new ArrayList<>(new LinkedHashSet<>(countryCodesList));
                    Collections.sort(countryCodes);

                    PhoneCodeAdapter adapter = new PhoneCodeAdapter(inflater.getContext(), android.R.layout.simple_spinner_dropdown_item, countryCodes);
                    listener.onCountryCodeLoad(adapter);


                } else {
                    loadGenericError(response, call.request().toString(), listener);
                }
            }
        });
    }

    public interface SecurityQuestionsView extends BaseView {
        /**
         * Redeclared from BaseView. It receives both formatted API errors and the Throwable text
         * of a failed save.
         */
        @Override
        void onGenericError(String errorMessage);
        void onSecurityQuestionsLoad(View questionView);
        /**
         * Reports the final outcome of saveAlternateContact, which is true only after the update
         * call succeeds.
         */
        void onSaveWhoisResponse(boolean success);
        void onSaveClick();

        void onCountryCodeLoad(ArrayAdapter adapter);

        void onPhoneLoad(String alternateVoice);

        void onEmailLoad(String alternateEmail);
    }
}
