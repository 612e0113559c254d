/*
 * Builds a domain registration form from the requirements' form JSON as a vertical stack of
 * data-bound rows, then validates, collects and submits the answers. buildForm parses the form,
 * restores saved answers and adds a header, an optional address row and whois notice, and one
 * binding per form element into the bindings list. It also adds a bottom layout with a terms
 * switch and Cancel and Confirm buttons. It then wires show-if dependencies so that changing a
 * spinner, radio group, switch or file re-evaluates other rows' visibility. Confirm runs
 * validateFields, then collectFormData, then submitForm, which either posts the request on the
 * event buses or first validates it with the service. buildForm must run before submitting,
 * uploading or touching the address, since those paths read the bindings it creates.
 */
package com.torlelin.viewmodel;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlelin.R;
import com.torlelin.binding.ItemSummaryBinding;
import com.torlelin.binding.TitleTextBinding;
import com.torlelin.binding.TextOnlyItemBinding;
import com.torlelin.binding.SpinnerFormBinding;
import com.torlelin.binding.ProfileModelBinding;
import com.torlelin.binding.SpinnerBinding;
import com.torlelin.binding.LabelBinding3;
import com.torlelin.binding.ContentButtonsBinding;
import com.torlelin.binding.LinearBinding;
import com.torlelin.binding.InputLayoutBinding;
import com.torlelin.binding.LoadingFrameBinding;
import com.torlelin.binding.FileItemBinding;
import com.torlelin.binding.DetailRowBindingBase;
import com.torlelin.binding.AbstractListingBinding;
import com.torlelin.binding.AbstractRadioBinding;
import com.torlelin.manager.AddressManager;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.Address;
import com.torlelin.model.ApiError;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.Event;
import com.torlelin.model.Option;
import com.torlelin.model.Question;
import com.torlelin.model.RxBus;
import com.torlelin.model.TradeMarkContent;
import com.torlelin.model.registrar.RegistrationForm;
import com.torlelin.network.RetrofitException;
import com.torlelin.adapter.OptionAdapter;
import com.torlelin.view.custom.NestedTouchWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonArray;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Observable;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * Uses gsonApi, service, sessionManager, compositeSubscription and loadGenericError inherited from
 * ApiViewModel. Every Rx subscription started here is added to compositeSubscription.
 */
public class RegistrationFormView extends ApiViewModel {

    /**
     * Holds every field binding in creation order, plus group section bindings and each bottom
     * binding. validateFields, collectFormData, refreshShowIfStates, updateVisibility and
     * uploadFile all walk it by type. addBottomLayout appends on each call, so the list can hold
     * more than one ContentButtonsBinding.
     */
    public List<ViewDataBinding> bindings = new ArrayList<>();
    /**
     * Views that other rows depend on. bindShowIf adds each at most once through its contains
     * check, and buildForm walks the list once to apply the starting visibility.
     */
    public List<View> showIfViews = new ArrayList<>(new LinkedHashSet<>());
    public DomainRequirements requirements;
    public FormListener listener;
    public Context context;
    public ContentButtonsBinding bottomBinding;
    public ItemSummaryBinding addressBinding;
    public TitleTextBinding whoisBinding;
    public DetailRowBindingBase questionsBinding;
    public ProfileModelBinding headerBinding;
    private LayoutInflater inflater;
    private LinearLayout formContainer;
    /**
     * Horizontal padding for the rows, converted once from 16dp to pixels for this context's
     * display.
     */
    private int padding;
    /**
     * Saved answers for this form type, taken from savedJson in buildForm. It stays null when
     * there is no saved JSON or it has no entry for the type, and then every question falls back
     * to its default option.
     */
    private JsonObject savedAnswers;
    private String savedJson;
    private ArrayList<String> contactIds;
    /**
     * Latest upload request. It is null until uploadFile starts an upload, and each new upload
     * overwrites it.
     */
    private Subscription uploadSubscription;
    /**
     * Parsed in buildForm. onDialogOk reads its type when the no-token dialog is confirmed.
     */
    private RegistrationForm form;

    public RegistrationFormView(Context context, LayoutInflater inflater,
                                ArrayList<String> contactIds, String savedJson,
                                DomainRequirements requirements,
                                FormListener listener) {

        this.context = context;
        this.inflater = inflater;
        this.requirements = requirements;
        this.listener = listener;
        this.savedJson = savedJson;
        this.contactIds = contactIds;
        padding = AppUtils.dpToPx(16f, context);
        // All subscriptions, including the cancel-event one created on the next line, collect here
        // so they can be released together.
        compositeSubscription = new CompositeSubscription();
        subscribeToEnableEvent();
    }

    /**
     * Shows HTML contract text in a fixed-height WebView inside a light-background LinearLayout.
     * The 1dp top and bottom padding lets the container background show as thin lines around the
     * page.
     */
    private View createContractView(CharSequence content) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(context);
        layout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_whitef7_background));
        layout.setLayoutParams(params);
        // One dp in pixels, rounded to nearest. At density 2.0 this is (int)(2.0 + 0.5) = 2, at
        // 1.5 it is (int)(2.0) = 2, and at 0.75 it is (int)(1.25) = 1.
        int m = (int) (1 * context.getResources().getDisplayMetrics().density + 0.5f);
        layout.setPadding(0, m, 0, m);
        // params is the same object already set on the layout, so this height applies to both the
        // layout and the WebView.
        params.height = (int) context.getResources().getDimension(R.dimen.additional_information_webview_height);
        WebView webView = new NestedTouchWebView(context);
        webView.setLayoutParams(params);
        webView.setBackgroundColor(Color.parseColor("#f7f7f7"));
        webView.getSettings().setDefaultFontSize(13);
        webView.loadData(content.toString(), "text/html; charset=UTF-8", null);
        layout.addView(webView);
        return layout;
    }

    /**
     * A saved answer for the question's key wins over the question's default option. When
     * savedAnswers is null or lacks the key, the default is returned unchanged, even if it is
     * null.
     */
    private String getSavedAnswer(Question question) {
        String savedValue = question.getDefaultOption();
        if (savedAnswers != null && savedAnswers.has(question.getKey())) {
            savedValue = savedAnswers.get(question.getKey()).getAsString();
        }
        return savedValue;
    }

    /**
     * Parses the requirements' content JSON as TradeMarkContent and binds it through a
     * TradeMarkFormatter to the trademark claim layout.
     */
    private View createTrademarkClaimView() {
        TradeMarkContent trackContent = new Gson().fromJson(requirements.getContent(), TradeMarkContent.class);
        View layout = inflater.inflate(R.layout.adapter_trademark_claim, null);
        AbstractListingBinding binding = DataBindingUtil.bind(layout);
        binding.setViewModel(new TradeMarkFormatter(trackContent));
        return layout;
    }

    /**
     * Searches the form container first and falls back to the current bottom layout, where the
     * terms switch carries its question key as tag. It returns null when neither holds a view with
     * that tag.
     */
    private View findViewByTag(String keyName) {
        View view = formContainer.findViewWithTag(keyName);
        if (view == null)
            view = bottomBinding.getRoot().findViewWithTag(keyName);
        else
            view = formContainer.findViewWithTag(keyName);
        return view;
    }

    /**
     * Checks every visible text and dropdown-with-text row, and marks the row whose key equals
     * fieldName with message. For example, handleSubmitError calling validateFields("name", "Too
     * short") shows "Too short" on the row whose answer key is name. Rows whose root is GONE are
     * skipped entirely.
     */
    private boolean validateFields(String fieldName, String message) {
        boolean valid = true;
        for (ViewDataBinding binding : bindings) {
            if (binding instanceof InputLayoutBinding) {
                InputLayoutBinding layoutBinding = (InputLayoutBinding) binding;
                if (layoutBinding.getRoot().getVisibility() == View.GONE)
                    continue;
                // validateNotEmpty is evaluated before "&& valid", so it runs for every visible
                // row and each empty one shows its error, instead of stopping at the first
                // failure.
                valid = AppUtils.validateNotEmpty(layoutBinding.inputLayout, context) && valid;
                if (fieldName.equals(layoutBinding.getViewModel().getAnswerKey())) {
                    AppUtils.showLayoutError(layoutBinding.inputLayout, message);
                }
            }
            if (binding instanceof SpinnerFormBinding) {
                SpinnerFormBinding layoutBinding = (SpinnerFormBinding) binding;
                if (layoutBinding.getRoot().getVisibility() == View.GONE)
                    continue;
                valid = AppUtils.validateNotEmpty(layoutBinding.inputLayout, context) && valid;
                if (fieldName.equals(layoutBinding.getItem().getTextFieldKey())) {
                    AppUtils.showLayoutError(layoutBinding.inputLayout, message);
                }
            }
            // Only a visible terms switch takes part. A hidden switch never blocks validation.
            if (binding instanceof ContentButtonsBinding) {
                ContentButtonsBinding buttonsBinding = (ContentButtonsBinding) binding;
                if (buttonsBinding.toggleSwitch.getVisibility() == View.VISIBLE) {
                    // Terms that are shown but not
                    // accepted stop validation at once. The snackbar stays until dismissed, and
                    // its action checks the switch.
                    if (buttonsBinding.getViewModel().getTokenFormVisibility() == View.VISIBLE && !buttonsBinding.toggleSwitch.isChecked() && !buttonsBinding.getViewModel().hasShowIf()) {
                        Snackbar snackbar = Snackbar.make(formContainer, R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(R.string.accept, view -> buttonsBinding.toggleSwitch.setChecked(true));
                        snackbar.show();
                        return false;
                    }
                }
            }
        }
        return valid;
    }

    /**
     * Cancel on the bottom layout asks for confirmation with a Cancel button. Its OK button
     * submits the form, because showOk is false here.
     */
    private void showNoTokenDialog(View view) {
        String title = context.getString(R.string.continue_without_token), msg = context.getString(R.string.without_token_message);
        showAlertDialog(title, msg, true, false);
    }

    /**
     * Confirm submits only when every visible row passes validateFields, using the form type as
     * the request type.
     */
    private void submitIfValid(RegistrationForm form, View view) {
        if (validateFields("", "")) {
            submitForm(form.getType());
        }
    }

    /**
     * Turns a file change into an Option whose value is "true" when a file is set and null when it
     * is cleared. The show-if key comes from the dependency pair.
     */
    private void onFileSelected(View view, Pair element, File file) {
        String nullString = file == null ? null : String.valueOf(true);
        Option option = new Option(nullString, (String) element.getFirst());
        updateVisibility(view, option);
    }

    /**
     * The checked button's tag is the Option set in addRadioField, so the selected answer reaches
     * updateVisibility without any lookup.
     */
    private void onRadioChecked(View view, RadioGroup group, int id) {
        RadioButton radioButton = (RadioButton) group.findViewById(id);
        Option option = (Option) radioButton.getTag();
        updateVisibility(view, option);
    }

    /**
     * Error dialogs pass showOk true and OK only closes them. The no-token dialog passes false, so
     * its OK submits the form.
     */
    private void onDialogOk(boolean showOk, DialogInterface dialog, int which) {
        if (!showOk)
            submitForm(form.getType());
    }

    /**
     * Wires the dependencies of the bottom layout first, then of every conditional row type.
     * SpinnerBinding rows are plain dropdowns, and SpinnerFormBinding rows pair a dropdown with a
     * text field.
     */
    private void refreshShowIfStates() {
        bindShowIf(bottomBinding, bottomBinding.getViewModel());
        for (ViewDataBinding binding : bindings) {
            if (binding instanceof SpinnerBinding)
                bindShowIf(binding, ((SpinnerBinding) binding).getViewModel());
            if (binding instanceof AbstractRadioBinding)
                bindShowIf(binding, ((AbstractRadioBinding) binding).getViewModel());
            if (binding instanceof InputLayoutBinding)
                bindShowIf(binding, ((InputLayoutBinding) binding).getViewModel());
            if (binding instanceof LoadingFrameBinding)
                bindShowIf(binding, ((LoadingFrameBinding) binding).getItem());
            if (binding instanceof SpinnerFormBinding)
                bindShowIf(binding, ((SpinnerFormBinding) binding).getItem());
        }
    }

    /**
     * parent's tag is the question key that changed. Each conditional row re-evaluates its
     * conditions for that key against the new option, and its root is set VISIBLE or GONE from the
     * result. For example, choosing an option in the radio group tagged with key k calls
     * updateConditions(k, [option]) on each row with a show-if rule.
     */
    private void updateVisibility(View parent, Option option) {
        String id = (String) parent.getTag();
        ConditionalFormItem item = bottomBinding.getViewModel();
        // For the bottom layout only its content area is toggled, and only when its conditions
        // mention this key.
        if (item.hasConditionOn(id))
            bottomBinding.contentLayout.setVisibility(item.updateConditions(id, Arrays.asList(option)) ? View.VISIBLE : View.GONE);
        for (ViewDataBinding binding : bindings) {
            if (binding instanceof SpinnerBinding) {
                SpinnerBinding layoutBinding = (SpinnerBinding) binding;
                ConditionalFormItem layout = layoutBinding.getViewModel();
                if (layout.hasShowIf())
                    layoutBinding.getRoot().setVisibility(layout.updateConditions(id, Arrays.asList(option)) ? View.VISIBLE : View.GONE);
            }
            if (binding instanceof AbstractRadioBinding) {
                AbstractRadioBinding layoutBinding = (AbstractRadioBinding) binding;
                ConditionalFormItem layout = layoutBinding.getViewModel();
                if (layout.hasShowIf())
                    layoutBinding.getRoot().setVisibility(layout.updateConditions(id, Arrays.asList(option)) ? View.VISIBLE : View.GONE);
            }
            if (binding instanceof InputLayoutBinding) {
                InputLayoutBinding layoutBinding = (InputLayoutBinding) binding;
                ConditionalFormItem layout = layoutBinding.getViewModel();
                if (layout.hasShowIf())
                    layoutBinding.getRoot().setVisibility(layout.updateConditions(id, Arrays.asList(option)) ? View.VISIBLE : View.GONE);
            }
            if (binding instanceof LoadingFrameBinding) {
                LoadingFrameBinding layoutBinding = (LoadingFrameBinding) binding;
                ConditionalFormItem layout = layoutBinding.getItem();
                layout.hasShowIf();
                // File rows re-evaluate only when their conditions mention this key. The other row
                // types re-evaluate whenever they have any show-if rule.
                if (layout.hasConditionOn(id))
                    layoutBinding.getRoot().setVisibility(layout.updateConditions(id, Arrays.asList(option)) ? View.VISIBLE : View.GONE);
            }
            if (binding instanceof SpinnerFormBinding) {
                SpinnerFormBinding layoutBinding = (SpinnerFormBinding) binding;
                ConditionalFormItem layout = layoutBinding.getItem();
                if (layout.hasShowIf())
                    layoutBinding.getRoot().setVisibility(layout.updateConditions(id, Arrays.asList(option)) ? View.VISIBLE : View.GONE);
            }
        }
        // Called after every pass, including the ones buildForm runs for the starting values.
        listener.onSelectionChanged();
    }

    /**
     * The address event is sent only when the form has an address row. The request itself is
     * posted on both buses with type CONTACT_INFORMATION_TLD_SUCCESS.
     */
    private void sendSubmitEvents(JsonObject requestObject) {
        if (addressBinding != null)
            EventBus.getDefault().post(new Event(Event.MANAGE_PAGE_TLD_CHANGE_ADDRESS, addressBinding.getItem().getAddress()));
        EventBus.getDefault().post(new Event(Event.CONTACT_INFORMATION_TLD_SUCCESS, requestObject));
        RxBus.getDefault().send(new Event(Event.CONTACT_INFORMATION_TLD_SUCCESS, requestObject));
    }

    /**
     * Parses the API error body. Errors under "errors" → form type → "contacts" each open an alert
     * whose OK only closes it, and no further handling follows. Any other keys under the form type
     * are sent through validateFields so each named row shows the server's message. Bodies without
     * an "errors" object fall through to the generic error path.
     */
    private void handleSubmitError(Throwable error, String formType) {
        RetrofitException e = (RetrofitException) error;
        ApiError apiError = AppUtils.parseApiError(e.getResponse());
        boolean isInvalidField = false;
        if (apiError.getJsonObjectError().has("errors")) {
            String key = "errors";
            JsonObject jsonObject = apiError.getJsonObjectError().get(key).getAsJsonObject();
            JsonObject typeObject = jsonObject.get(formType).getAsJsonObject();
            if (typeObject.has("contacts")) {
                for (Map.Entry<String, JsonElement> entrySet : typeObject.get("contacts").getAsJsonObject().entrySet()) {
                    String msg = entrySet.getValue().getAsString();
                    showAlertDialog(context.getString(R.string.dialog_error_title), msg, false, true);
                }
                return;
            }
            // isInvalidField keeps only the result of the last validateFields call in the loop.
            for (Map.Entry<String, JsonElement> entrySet : typeObject.entrySet()) {
                isInvalidField = validateFields(entrySet.getKey(), entrySet.getValue().getAsString());
            }
            if (isInvalidField) {
                // Prefers the top-level error text when there is no errors object. Otherwise it
                // formats the errors. Any exception while building the message falls back to the
                // generic retry string.
                try {
                    String errorMessage = apiError.getError();
                    if (apiError.getErrors() == null && !TextUtils.isEmpty(errorMessage)) {
                        listener.onGenericError(errorMessage);
                        return;
                    }
                    String msg = ViewUtils.formatErrorMessage(apiError.getErrors().toString());
                    listener.onGenericError(msg);
                    return;
                } catch (Exception e2) {
                    listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
                    return;
                }
            }
        }
        loadGenericError(context, error, listener);
    }

    // Wires the views that other fields depend on so that changing them re-evaluates visibility.
    private void bindShowIf(ViewDataBinding binding, ConditionalFormItem item) {
        if (item.hasShowIf())
            for (Pair element : item.getElement().getShowIf().getKeys()) {
                // Dependency keys are question keys, which match the tags set on radio groups,
                // spinners, file rows and the terms switch.
                View v = findViewByTag((String) element.getFirst());
                if (!showIfViews.contains(v))
                    showIfViews.add(v);
                // For a file dependency the loop keeps the last LoadingFrameBinding in bindings,
                // and that file row's listener drives visibility.
                if (DataBindingUtil.findBinding(v) instanceof FileItemBinding) {
                    LoadingFrameBinding frameBinding = null;
                    for (ViewDataBinding viewDataBinding : bindings) {
                        if (viewDataBinding instanceof LoadingFrameBinding) {
                            frameBinding = (LoadingFrameBinding) viewDataBinding;
                        }
                    }
                    LoadingFrameBinding finalFrameBinding = frameBinding;
                    if (finalFrameBinding != null)
                        finalFrameBinding.getItem().setListener(file -> onFileSelected(v, element, file));
                }
                // Replacing the spinner's listener means each selection, including the one Android
                // reports once after layout, re-runs updateVisibility.
                if (v instanceof Spinner) {
                    Spinner spinner = (Spinner) v;
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Option option = (Option) parent.getItemAtPosition(position);
                            updateVisibility(v, option);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
                if (v instanceof RadioGroup)
                    ((RadioGroup) v).setOnCheckedChangeListener((group, id) -> onRadioChecked(v, group, id));
                // A checked switch yields an Option with value "true" and an unchecked one yields
                // null, keyed by the dependency key.
                if (v instanceof CompoundButton) {
                    ((SwitchCompat) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            Option option = new Option(isChecked ? String.valueOf(true) : null, (String) element.getFirst());
                            updateVisibility(v, option);
                        }
                    });
                }
            }
    }

    /**
     * showCancel adds a Cancel button that only dismisses the dialog. showOk is passed through to
     * onDialogOk to decide whether OK submits.
     */
    private void showAlertDialog(String title, String message, boolean showCancel, boolean showOk) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.CustomThemeDialog);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(context.getString(R.string.dialog_ok), (dialog, which) -> {
            onDialogOk(showOk, dialog, which);
        });
        if (showCancel) {
            alertDialog.setNegativeButton(context.getString(R.string.dialog_cancel), null);
        }
        alertDialog.show();
    }

    /**
     * Builds the file upload row from the element's question payload. Tapping it hands control to
     * the listener, which picks the file. The root is tagged with the question key so show-if
     * lookups can find it.
     */
    private void addFileUploadField(DetailRowBindingBase detailBinding, LabelBinding3 sectionBinding, RegistrationForm.Element element) {
        JsonElement value = element.getPayload();
        Question question = gsonApi.fromJson(value, Question.class);
        LoadingFrameBinding frameBinding = DataBindingUtil.bind(inflater.inflate(R.layout.view_file_upload, null));
        FileUploadField item = new FileUploadField(frameBinding.getRoot().getContext(), question, element, savedAnswers);
        frameBinding.setItem(item);
        frameBinding.layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFileUploadClick();
            }
        });
        frameBinding.getRoot().setPadding(padding, 0, padding, 0);
        frameBinding.getRoot().setTag(question.getKey());
        // Inside a group the row goes into the section layout. At top level it goes straight into
        // the questions container.
        if (sectionBinding != null)
            sectionBinding.rootLayout.addView(frameBinding.getRoot());
        else
            detailBinding.container.addView(frameBinding.getRoot());
        View parent = (View) frameBinding.layoutOne.getParent();
        // Enlarge the touch area of the upload button once it has been laid out.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect delegateArea = new Rect();
                frameBinding.layoutOne.getHitRect(delegateArea);
                // Grows the hit rect by 100 px on every side. For example (10, 10, 60, 40) becomes
                // (-90, -90, 160, 140). The delegate is set on the parent, which holds only one
                // touch delegate at a time.
                delegateArea.top -= 100;
                delegateArea.left -= 100;
                delegateArea.bottom += 100;
                delegateArea.right += 100;
                parent.setTouchDelegate(new TouchDelegate(delegateArea, frameBinding.layoutOne));
            }
        });
        bindings.add(frameBinding);
    }

    /**
     * Builds one RadioButton per option. Each button is tagged with its Option so selection and
     * collection read the value back. A button starts checked when its value equals the saved
     * answer, ignoring case.
     */
    private void addRadioField(DetailRowBindingBase detailBinding, LabelBinding3 sectionBinding, RegistrationForm.Element element) {
        JsonElement value = element.getPayload();
        Question question = gsonApi.fromJson(value, Question.class);
        AbstractRadioBinding radioBinding = DataBindingUtil.bind(inflater.inflate(R.layout.view_form_radio, null));
        radioBinding.setViewModel(new RegistrationQuestionViewModel(question, element));
        for (Option option : question.getOptions()) {
            String savedValue = getSavedAnswer(question);
            boolean isSaved = option.getValue().equalsIgnoreCase(savedValue);
            // Resolves the theme's selectableItemBackground attribute to a drawable resource for
            // press feedback. The TypedArray is recycled once per option, at the end of the loop.
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            int resource = typedArray.getResourceId(0, 0);
            OptionViewModel optionViewModel = new OptionViewModel(option);
            RadioButton radioButton = new RadioButton(context);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            // Right-to-left layout direction mirrors the button, so the radio circle sits at the
            // far side of the label.
            radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            radioButton.setBackgroundResource(resource);
            // Each button's id is the option's hash code. onRadioChecked and collectFormData find
            // the checked button by this id.
            radioButton.setId(option.hashCode());
            radioButton.setText(optionViewModel.getLabel());
            radioButton.setTag(option);
            radioButton.setChecked(isSaved);
            radioBinding.radioGroup.addView(radioButton);
            typedArray.recycle();
        }
        // The group, not the row root, carries the question key, so show-if dependencies attach
        // their listener to the group.
        radioBinding.radioGroup.setTag(question.getKey());
        radioBinding.getRoot().setPadding(padding, 0, padding, 0);
        if (sectionBinding != null)
            sectionBinding.rootLayout.addView(radioBinding.getRoot());
        else
            detailBinding.container.addView(radioBinding.getRoot());
        bindings.add(radioBinding);
    }

    /**
     * A single dropdown row. When several options match the saved answer, the loop leaves the last
     * match selected. At top level the spinner is wrapped in a padded parent layout, and inside a
     * group it is padded itself.
     */
    private void addDropdownField(DetailRowBindingBase detailBinding, LabelBinding3 sectionBinding, RegistrationForm.Element element) {
        JsonElement value = element.getPayload();
        Question question = gsonApi.fromJson(value, Question.class);
        LinearBinding parentBinding = DataBindingUtil.bind(inflater.inflate(R.layout.cctld_spinner_layout_parent, null));
        SpinnerBinding spinnerBinding = DataBindingUtil.bind(inflater.inflate(R.layout.view_spinner_title, null));
        KeyQuestionItem viewModel = new KeyQuestionItem(question, element);
        spinnerBinding.setViewModel(viewModel);
        OptionAdapter spinnerAdapter = new OptionAdapter(context, android.R.layout.simple_spinner_dropdown_item, question.getOptions());
        spinnerBinding.spinner.setAdapter(spinnerAdapter);
        for (int i = 0; i < spinnerBinding.spinner.getCount(); i++) {
            String savedValue = getSavedAnswer(question);
            if (((Option) spinnerBinding.spinner.getItemAtPosition(i)).getValue().equalsIgnoreCase(savedValue)) {
                spinnerBinding.spinner.setSelection(i);
            }
        }
        spinnerBinding.spinner.setTag(question.getKey());
        parentBinding.getRoot().setPadding(padding, 0, padding, 0);
        if (sectionBinding != null) {
            spinnerBinding.getRoot().setPadding(padding, 0, padding, 0);
            sectionBinding.rootLayout.addView(spinnerBinding.getRoot());
        } else {
            parentBinding.linearLayout.addView(spinnerBinding.getRoot());
            detailBinding.container.addView(parentBinding.getRoot());
        }
        bindings.add(spinnerBinding);
    }

    /**
     * A dropdown paired with a text field under a second key. Selection restore works as in
     * addDropdownField. Inside a group the row is added without padding of its own.
     */
    private void addDropdownEditTextField(DetailRowBindingBase detailBinding, LabelBinding3 sectionBinding, RegistrationForm.Element element) {
        JsonElement value = element.getPayload();
        Question question = gsonApi.fromJson(value, Question.class);
        LinearBinding parentBinding = DataBindingUtil.bind(inflater.inflate(R.layout.cctld_spinner_layout_parent, null));
        SpinnerFormBinding spinnerBinding = DataBindingUtil.bind(inflater.inflate(R.layout.view_spinner_edittext, null));
        TextQuestionItem viewModel = new TextQuestionItem(question, element, savedAnswers);
        spinnerBinding.setItem(viewModel);
        OptionAdapter spinnerAdapter = new OptionAdapter(context, android.R.layout.simple_spinner_dropdown_item, question.getOptions());
        spinnerBinding.spinner.setAdapter(spinnerAdapter);
        for (int i = 0; i < spinnerBinding.spinner.getCount(); i++) {
            String savedValue = getSavedAnswer(question);
            if (((Option) spinnerBinding.spinner.getItemAtPosition(i)).getValue().equalsIgnoreCase(savedValue))
                spinnerBinding.spinner.setSelection(i);
        }
        spinnerBinding.spinner.setTag(question.getKey());
        parentBinding.getRoot().setPadding(padding, 0, padding, 0);
        if (sectionBinding != null) {
            sectionBinding.rootLayout.addView(spinnerBinding.getRoot());
        } else {
            parentBinding.linearLayout.addView(spinnerBinding.getRoot());
            detailBinding.container.addView(parentBinding.getRoot());
        }
        bindings.add(spinnerBinding);
    }

    /**
     * Parses the element's payload as a nested form and builds its rows into a titled section.
     * Nested groups are added directly to the questions container and appear before this section,
     * since the section is added only after its children are built. Unknown element types are
     * ignored.
     */
    private void addGroupField(DetailRowBindingBase detailBinding, RegistrationForm.Element element) {
        JsonElement value = element.getPayload();
        RegistrationForm groupForm = gsonApi.fromJson(value, RegistrationForm.class);
        FormQuestionField groupViewModel = new FormQuestionField(null, element);
        LabelBinding3 sectionBinding = DataBindingUtil.bind(inflater.inflate(R.layout.view_sub_form, null));
        sectionBinding.setItem(groupViewModel);
        for (RegistrationForm.Element e : groupForm.getElements()) {
            String type = e.getType();
            switch (type) {
                case "Group":
                    addGroupField(detailBinding, e);
                    break;
                case "Text":
                    addTextView(detailBinding, sectionBinding, e);
                    break;
                case "TextField":
                    addTextFieldView(detailBinding, sectionBinding, e);
                    break;
                case "Radio":
                    addRadioField(detailBinding, sectionBinding, e);
                    break;
                case "Dropdown":
                    addDropdownField(detailBinding, sectionBinding, e);
                    break;
                case "DropdownAssociatedToTextField":
                    addDropdownEditTextField(detailBinding, sectionBinding, e);
                    break;
                case "FileUpload":
                    addFileUploadField(detailBinding, sectionBinding, e);
                    break;
                case "AcceptContract":
                    // Replaces bottomBinding and hands the new bottom layout to the listener at
                    // once. buildForm hands the current one over again at the end.
                    listener.onBottomLayoutLoad(addBottomLayout(e, form));
                    break;
                case "Contract":
                    // The Contract payload must carry a "content" string, which is shown as HTML.
                    String contract = e.getPayload().get("content").getAsString();
                    View contractLayout = createContractView(contract);
                    addViewToParent(detailBinding, sectionBinding, contractLayout);
                    break;
            }
        }
        sectionBinding.labelText.setText(element.getLabel());
        detailBinding.container.addView(sectionBinding.getRoot());
        bindings.add(sectionBinding);
    }

    /**
     * A text field row. When its key is "token", every text change marks the token as confirmed on
     * the bottom view model when the text is non-empty, and as unconfirmed when it is empty.
     */
    private void addTextFieldView(DetailRowBindingBase detailBinding, LabelBinding3 sectionBinding, RegistrationForm.Element element) {
        JsonElement value = element.getPayload();
        Question question = gsonApi.fromJson(value, Question.class);
        InputLayoutBinding inputBinding = DataBindingUtil.bind(inflater.inflate(R.layout.view_til_edittext_tld_form, null));
        ElementQuestionItem viewModel = new ElementQuestionItem(element, question, savedAnswers);
        inputBinding.setViewModel(viewModel);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean tokenFilled = s.length() > 0;
                // bottomBinding is read at each change, so the watcher always updates the current
                // bottom layout even if an AcceptContract element replaced it after this row was
                // built.
                RegistrationFormViewModel2 bottomViewModel = bottomBinding.getViewModel();
                bottomViewModel.setTokenConfirmed(tokenFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        if (question.getKey().equals("token") && inputBinding.inputLayout.getEditText() != null) {
            inputBinding.inputLayout.getEditText().addTextChangedListener(watcher);
        }
        inputBinding.getRoot().setPadding(padding, 0, padding, 0);
        if (sectionBinding != null)
            sectionBinding.rootLayout.addView(inputBinding.getRoot());
        else
            detailBinding.container.addView(inputBinding.getRoot());
        bindings.add(inputBinding);
    }

    /**
     * Text rows are display-only and never added to bindings, so validation and collection ignore
     * them. The link movement method makes links in the text clickable.
     */
    private void addTextView(DetailRowBindingBase detailBinding, LabelBinding3 sectionBinding, RegistrationForm.Element element) {
        TextOnlyItemBinding textBinding = DataBindingUtil.bind(inflater.inflate(R.layout.view_form_textview, null));
        TextElementQuestionItem viewModel = new TextElementQuestionItem(element);
        textBinding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        textBinding.setItem(viewModel);
        textBinding.getRoot().setPadding(padding, 0, padding, 0);
        if (sectionBinding != null)
            sectionBinding.rootLayout.addView(textBinding.getRoot());
        else
            ((ViewGroup) detailBinding.getRoot()).addView(textBinding.getRoot());
    }

    /**
     * Inside a group the view joins the section. At top level it is added to the questions
     * binding's root rather than its container.
     */
    private void addViewToParent(DetailRowBindingBase detailBinding, LabelBinding3 sectionBinding, View contractView) {
        if (sectionBinding != null)
            sectionBinding.rootLayout.addView(contractView);
        else
            ((ViewGroup) detailBinding.getRoot()).addView(contractView);
    }

    /**
     * Each call inflates a fresh bottom layout, points bottomBinding at it and appends it to
     * bindings. With a labelled element, the question's key is tagged on the terms switch so
     * show-if rules can depend on it. element may be null for the default layout buildForm creates
     * first.
     */
    public View addBottomLayout(final RegistrationForm.Element element,
                                final RegistrationForm form) {
        bottomBinding = DataBindingUtil.bind(
                inflater.inflate(R.layout.view_additional_information_bottom, null));
        bottomBinding.statusText.setMovementMethod(LinkMovementMethod.getInstance());

        RegistrationFormViewModel2 viewModel = new RegistrationFormViewModel2(element, form);

        if (element != null && !TextUtils.isEmpty(element.getLabel())) {
            JsonElement value = element.getPayload();
            Question question = gsonApi.fromJson(value, Question.class);
            bottomBinding.toggleSwitch.setTag(question.getKey());
            viewModel.setQuestion(question);
        }

        bottomBinding.setViewModel(viewModel);

        bottomBinding.cancelButton.setOnClickListener(view -> showNoTokenDialog(view));
        bottomBinding.confirmButton.setOnClickListener(view -> submitIfValid(form, view));

        bindings.add(bottomBinding);
        return bottomBinding.getRoot();
    }

    /**
     * Never returns null. Without contact ids the result is a new empty list.
     */
    public ArrayList<String> getContactIds() {
        final ArrayList<String> contacts = new ArrayList<>();
        if (contactIds == null) {
            return contacts;
        }
        return contactIds;
    }

    /**
     * Builds {requirements key: answers} from visible rows only, where visibility comes from each
     * view model rather than the view. When contacts are required but the address id is -1, it
     * reports invalid_address through the listener and returns an empty object. submitForm stops
     * on that empty object.
     */
    public JsonObject collectFormData() {
        JsonObject requestData = new JsonObject();
        JsonObject formData = new JsonObject();
        for (ViewDataBinding binding : bindings) {
            if (binding instanceof SpinnerBinding) {
                SpinnerBinding spinnerBinding = (SpinnerBinding) binding;
                if (spinnerBinding.getViewModel().getVisibility() != View.VISIBLE)
                    continue;
                Option option = (Option) spinnerBinding.spinner.getSelectedItem();
                formData.addProperty(spinnerBinding.getViewModel().getAnswerKey(), option.getValue());
            }
            if (binding instanceof AbstractRadioBinding) {
                AbstractRadioBinding radioBinding = (AbstractRadioBinding) binding;
                // With nothing checked the id is -1, findViewById returns null, and the radio row
                // is left out.
                int id = radioBinding.radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = radioBinding.radioGroup.findViewById(id);
                if (radioBinding.getViewModel().getVisibility() != View.VISIBLE || radioButton == null)
                    continue;
                Option option = (Option) radioButton.getTag();
                formData.addProperty(radioBinding.getViewModel().getOptionKey(), option.getValue());
            }
            if (binding instanceof InputLayoutBinding) {
                InputLayoutBinding inputBinding = (InputLayoutBinding) binding;
                if (inputBinding.getViewModel().getVisibility() != View.VISIBLE)
                    continue;
                String value = inputBinding.inputLayout.getEditText() != null ?
                        inputBinding.inputLayout.getEditText().getText().toString() : "";
                formData.addProperty(inputBinding.getViewModel().getAnswerKey(), value);
            }
            if (binding instanceof LoadingFrameBinding) {
                LoadingFrameBinding fileBinding = (LoadingFrameBinding) binding;
                FileUploadField item = fileBinding.getItem();
                if (item.getVisibility() != View.VISIBLE)
                    continue;
                // File answers go out as a one-element array holding the upload id stored when the
                // upload finished.
                String key = fileBinding.getItem().getKey();
                JsonElement file = gsonApi.toJsonTree(fileBinding.getItem().getFileUploadId());
                JsonArray array = new JsonArray();
                array.add(file);
                formData.add(key, array);
            }

            // Writes two properties: the dropdown value under its key and the text under the text
            // field key.
            if (binding instanceof SpinnerFormBinding) {
                SpinnerFormBinding spinnerBinding = (SpinnerFormBinding) binding;
                if (spinnerBinding.getItem().getVisibility() != View.VISIBLE)
                    continue;
                Option option = (Option) spinnerBinding.spinner.getSelectedItem();
                String key = spinnerBinding.getItem().getKey();
                String value = option.getValue();
                String cctldKey = spinnerBinding.getItem().getTextFieldKey();
                String cctldValue = spinnerBinding.inputLayout.getEditText() != null ?
                        spinnerBinding.inputLayout.getEditText().getText().toString() : "";
                formData.addProperty(key, value);
                formData.addProperty(cctldKey, cctldValue);
            }

            if (binding instanceof ContentButtonsBinding) {
                ContentButtonsBinding buttonsBinding = (ContentButtonsBinding) binding;
                if (buttonsBinding.toggleSwitch.getVisibility() == View.VISIBLE) {
                    // The three flags are sent whenever the terms switch and terms are visible.
                    // That is only while a token form has no token, when Confirm is disabled; the
                    // user gets here by confirming the "Continue without token" dialog, or by
                    // Confirm after validateFields has required the switch.
                    if (buttonsBinding.getViewModel().getTokenFormVisibility() == View.VISIBLE) {
                        formData.addProperty("agree", true);
                        formData.addProperty("accepted", true);
                        formData.addProperty("valid", true);
                    }
                }
            }
        }

        // Without whois privacy support the request turns privacy off and sets the display type to
        // "gdpr".
        if (!requirements.isWhoisPrivacySupported()) {
            formData.addProperty("whois_privacy", false);
            formData.addProperty("whois_display_type", "gdpr");
        }
        // Every required contact type gets the same address id. For example, types [registrant,
        // admin] with address 12 yield contacts: {registrant: {address_id: 12}, admin:
        // {address_id: 12}}. addressBinding exists here because buildForm builds it under the same
        // condition.
        if (requirements.getContactTypes() != null && !requirements.getContactTypes().isEmpty()) {
            formData.add("contacts", new JsonObject());
            for (String contactType : requirements.getContactTypes()) {
                if (addressBinding.getItem().getAddress().getId() == -1) {
                    String msg = context.getString(R.string.invalid_address);
                    listener.onGenericError(msg);
                    return new JsonObject();
                }
                JsonObject contactTypeObject = new JsonObject();
                contactTypeObject.addProperty("address_id",
                        addressBinding.getItem().getAddress().getId());
                formData.get("contacts").getAsJsonObject().add(contactType, contactTypeObject);
            }
        }
        // For the trademarks group, the requirements' content minus its "claims" member is stored
        // at formData[group][key].
        if (requirements.getGroup().equals(DomainRequirements.GROUP_TRADEMARKS)) {
            formData.add(requirements.getGroup(), new JsonObject());
            JsonObject claimsObject = new JsonParser().parse(requirements.getContent()).getAsJsonObject();
            claimsObject.remove("claims");
            JsonObject key = new JsonObject();
            key.add(requirements.getKey(), claimsObject);
            formData.get(requirements.getGroup()).getAsJsonObject().add(requirements.getKey(),
                    key.get(requirements.getKey()));
        }
        requestData.add(requirements.getKey(), formData);
        return requestData;
    }

    /**
     * Builds the whole form and hands it to the listener. Container order is header (holding the
     * address row), whois notice, questions, form contract and trademark claim. After the views
     * are handed over it wires show-if dependencies and applies their starting values. Show-if
     * listeners and dependency views are tied to this pass.
     */
    public void buildForm() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        formContainer = new LinearLayout(context);
        formContainer.setOrientation(LinearLayout.VERTICAL);
        formContainer.setLayoutParams(params);
        formContainer.setClipChildren(false);
        formContainer.setClipToPadding(false);
        formContainer.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.shape_divider_line));
        // Dividers are drawn only between children, not above the first or below the last.
        formContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GsonBuilder gson = new GsonBuilder();
        // ShowIf blocks need their own deserializer to produce the key pairs that bindShowIf
        // walks.
        gson.registerTypeAdapter(RegistrationForm.ShowIf.class, new RegistrationForm.ShowIf.CustomDeserializer());

        form = gson.create().fromJson(requirements.getForm(), RegistrationForm.class);

        // Saved answers are stored per form type. A saved JSON without this type's entry leaves
        // savedAnswers null.
        if (!TextUtils.isEmpty(savedJson)) {
            JsonObject answers = new JsonParser().parse(savedJson).getAsJsonObject();
            JsonObject tldForm = answers.getAsJsonObject(form.getType());
            savedAnswers = tldForm;
        }

        headerBinding = DataBindingUtil.bind(inflater.inflate(R.layout.view_header_title_description, null));
        RequirementsViewModel header = new RequirementsViewModel(form, requirements);
        headerBinding.setModel(header);
        formContainer.addView(headerBinding.getRoot());

        // The address row lives inside the header, and only when contact types are required.
        // collectFormData, setAddress and clearAddress depend on it.
        if (requirements.getContactTypes() != null && !requirements.getContactTypes().isEmpty()) {
            addressBinding = DataBindingUtil.bind(inflater.inflate(R.layout.adapter_cctld_address_item, null));
            Address preferredAddress = AddressManager.getInstance().getPreferredAddress();
            AddressListViewModel addressItem = new AddressListViewModel(preferredAddress, savedAnswers, (viewType) -> {
            }, listener);
            addressBinding.setItem(addressItem);
            ((ViewGroup) headerBinding.getRoot()).addView(addressBinding.getRoot());
        }


        if (!requirements.isWhoisPrivacySupported()) {
            whoisBinding = DataBindingUtil.bind(inflater.inflate(R.layout.adapter_cctld_whois_item, null));
            whoisBinding.titleText.setText(context.getString(R.string.domain_whois_unsupported, requirements.getLabel()));
            formContainer.addView(whoisBinding.getRoot());
        }

        questionsBinding = DataBindingUtil.bind(inflater.inflate(R.layout.view_form_questions, null));
        RegistrationFormViewModel viewModel = new RegistrationFormViewModel(form);

        questionsBinding.setItem(viewModel);

        // The bottom layout is built before any element, so bottomBinding is never null while
        // fields are added or while the token watcher runs. An "AcceptContract" element builds a
        // new one and replaces this default; the last one built, which bottomBinding refers to, is
        // handed to the listener.
        View bottomLayout = addBottomLayout(null, form);
        // A form without elements gets an empty questions section. Elements with no type are
        // skipped, and unknown types add nothing.
        if (form.getElements() != null) {
            for (RegistrationForm.Element e : form.getElements()) {
                String elementType = e.getType();
                if (elementType == null)
                    continue;
                switch (elementType) {
                    case "Text":
                        addTextView(questionsBinding, null, e);
                        break;
                    case "Group":
                        addGroupField(questionsBinding, e);
                        break;
                    case "Radio":
                        addRadioField(questionsBinding, null, e);
                        break;
                    case "TextField":
                        addTextFieldView(questionsBinding, null, e);
                        break;
                    case "Dropdown":
                        addDropdownField(questionsBinding, null, e);
                        break;
                    case "DropdownAssociatedToTextField":
                        addDropdownEditTextField(questionsBinding, null, e);
                        break;
                    case "FileUpload":
                        addFileUploadField(questionsBinding, null, e);
                        break;
                    case "AcceptContract":
                        bottomLayout = addBottomLayout(e, form);
                        break;
                    case "Contract":
                        String contract = e.getPayload().get("content").getAsString();
                        View contractLayout = createContractView(contract);
                        addViewToParent(questionsBinding, null, contractLayout);
                        break;
                }
            }
        }

        formContainer.addView(questionsBinding.getRoot());

        if (!TextUtils.isEmpty(form.getContract())) {
            View contractView = createContractView(form.getContract());
            formContainer.addView(contractView);
        }

        // The trademark claim view uses the shared full-width params and is the last child of the
        // container.
        if (requirements.getType().equals(DomainRequirements.KEY_TYPE_TRADEMARK)) {
            View claimView = createTrademarkClaimView();
            claimView.setLayoutParams(params);
            formContainer.addView(claimView);
        }

        listener.onFormViewLoad(formContainer);
        listener.onBottomLayoutLoad(bottomBinding.getRoot());

        // Must run after every row exists, because findViewByTag searches the finished container
        // and bottom layout.
        refreshShowIfStates();

        // Apply the initial visibility for every view other fields depend on.
        for (View v : showIfViews) {
            if (v instanceof RadioGroup) {
                RadioGroup group = (RadioGroup) v;
                // An unchecked group is skipped, so rows depending on it keep the visibility their
                // view models start with.
                RadioButton radioButton = group.findViewById(group.getCheckedRadioButtonId());
                if (radioButton != null)
                    updateVisibility(v, (Option) radioButton.getTag());
            }
            if (v instanceof Spinner) {
                Spinner spinner = (Spinner) v;
                Option option = (Option) spinner.getSelectedItem();
                if (option != null) {
                    updateVisibility(spinner, option);
                }
            }
            if (v instanceof CompoundButton) {
                CompoundButton button = (CompoundButton) v;
                // The terms switch carries a tag only when an AcceptContract element with a label
                // set it.
                Object id = button.getTag();
                if (id != null) {
                    updateVisibility(button, new Option(button.isChecked() ? String.valueOf(true) : null, id.toString()));
                }
            }
        }
    }

    // Re-enables the confirm button and drops the pending upload when event CANCEL_UPLOAD arrives.
    public void subscribeToEnableEvent() {
        // Only events of type CANCEL_UPLOAD pass. onNext uses bottomBinding and uploadSubscription, so the
        // event is only handled cleanly after buildForm and an upload have run.
        Subscription subscription = RxBus.getDefault().toObservable()
                .filter(event -> event.getType() == Event.CANCEL_UPLOAD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onNext(Event event) {
                        bottomBinding.confirmButton.setEnabled(true);
                        uploadSubscription.unsubscribe();
                    }
                });

        // Kept with the other subscriptions so it is released together with them.
        compositeSubscription.add(subscription);
    }

    /**
     * The confirm button stays disabled while compression and upload run. Every path that ends the
     * upload enables it again, as does event CANCEL_UPLOAD.
     */
    public void uploadFile(File file) {

        bottomBinding.confirmButton.setEnabled(false);

        // Compression runs on the io scheduler, and the compressed file is handled on the main
        // thread.
        Observable.just(file)
                .subscribeOn(Schedulers.io())
                .map(compressedFile -> ViewUtils.compressImage(compressedFile, 1, 100, 2.0f))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        bottomBinding.confirmButton.setEnabled(true);
                        loadGenericError(context, error, listener);
                    }

                    @Override
                    public void onNext(File compressedFile) {
                        // Only the first file row in bindings receives the file. The break after
                        // starting its upload ends the loop.
                        for (ViewDataBinding binding : bindings) {
                            if (!(binding instanceof LoadingFrameBinding))
                                continue;

                            LoadingFrameBinding frameBinding = (LoadingFrameBinding) binding;
                            FileUploadField fileUploadField = frameBinding.getItem();
                            // The file is set on the row before the upload starts, and the error
                            // path clears it again.
                            fileUploadField.setFile(compressedFile);

                            // Sent as a multipart part named "attachment" with the image/jpeg
                            // content type and the compressed file's name.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), compressedFile);
                            MultipartBody.Part mFile = MultipartBody.Part.createFormData("attachment",
                                    compressedFile.getName(), requestBody);

                            // Shows the row's progress frame and divider until the upload succeeds
                            // or fails.
                            frameBinding.frameLayout.setVisibility(View.VISIBLE);
                            frameBinding.divider.setVisibility(View.VISIBLE);

                            // Each upload replaces uploadSubscription, so event CANCEL_UPLOAD only stops the
                            // latest one.
                            uploadSubscription = service.cnFileUpload(mFile)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<JsonObject>() {
                                        @Override
                                        public void onNext(JsonObject jsonObject) {
                                            // Stores the server's file_upload_id, which
                                            // collectFormData later sends as the file answer.
                                            fileUploadField.setFileUploadId(jsonObject.get("file_upload_id").getAsInt());
                                            frameBinding.frameLayout.setVisibility(View.GONE);
                                            frameBinding.divider.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onCompleted() {
                                            // Completion re-enables Confirm and notifies the
                                            // listener. onNext has already hidden the progress
                                            // frame.
                                            bottomBinding.confirmButton.setEnabled(true);
                                            listener.onSelectionChanged();
                                        }

                                        @Override
                                        public void onError(Throwable error) {
                                            bottomBinding.confirmButton.setEnabled(true);
                                            loadGenericError(context, error, listener);
                                            frameBinding.getItem().setFile(null);
                                            frameBinding.frameLayout.setVisibility(View.GONE);
                                            frameBinding.divider.setVisibility(View.GONE);
                                        }
                                    });
                            compositeSubscription.add(uploadSubscription);
                            break;
                        }
                    }
                });
    }

    /**
     * Requires the address row, which buildForm creates only when contact types are required.
     */
    public void setAddress(Address address) {
        addressBinding.getItem().setAddress(address);
    }

    /**
     * Persists the contact ids, then announces the change on EventBus without data and on RxBus
     * with the requirements. A cart price update follows on RxBus.
     */
    public void saveAndNotify() {
        ViewUtils.saveContactIds(contactIds);
        EventBus.getDefault().post(new Event(Event.CONTACT_INFORMATION_DOMAINS_REMOVED));
        RxBus.getDefault().send(new Event(Event.CONTACT_INFORMATION_DOMAINS_REMOVED, requirements));
        RxBus.getDefault().send(new Event(Event.CART_TOTAL_PRICE_UPDATE, requirements));
    }

    /**
     * Asks the address row's view model to reload its addresses. Like setAddress, it needs the
     * address row.
     */
    public void clearAddress() {
        addressBinding.getItem().loadAddresses();
    }

    /**
     * Reads the user's token, then collects the answers. An empty result means collectFormData
     * already reported an invalid address, so nothing is sent. Trademark forms, matched ignoring
     * case, skip server validation and post the events at once. Other types show loading, validate
     * on the io scheduler, and on success post the events. On failure they hand the error to
     * handleSubmitError. Loading is cleared on both paths.
     */
    public void submitForm(final String formType) {
        String token = sessionManager.getUser().getToken();
        final JsonObject requestObject = collectFormData();

        if (requestObject.size() == 0)
            return;

        if ("trademark".equalsIgnoreCase(formType)) {
            sendSubmitEvents(requestObject);
        } else {
            listener.onLoading(true);
            Subscription subscription = service.validateContactInformationRx(token, requestObject)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable error) {
                            listener.onLoading(false);
                            handleSubmitError(error, formType);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            listener.onLoading(false);
                            sendSubmitEvents(requestObject);
                        }
                    });
            compositeSubscription.add(subscription);
        }
    }

    /**
     * Host callbacks. It extends AddressChangeListener so the same listener can be passed to
     * AddressListViewModel in buildForm.
     */
    public interface FormListener extends AddressItemViewModel.AddressChangeListener {
        void onSelectionChanged();

        void onBottomLayoutLoad(View view);

        void onFormViewLoad(View view);

        void onFileUploadClick();

        void onLoading(boolean showLoading);
    }
}
