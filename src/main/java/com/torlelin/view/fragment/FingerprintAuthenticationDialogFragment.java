/*
 * Runs a user verification dialog with two stages, fingerprint (mode 0) and password (mode 1).
 * onResume rewires both dialog buttons, and on its first run it creates a FingerprintViewModel
 * with this fragment as the callback and starts listening. The view model reports back through the
 * Callback methods: onFingerprintSession picks the starting stage, and updateStage swaps layouts
 * and button roles. Results go to a SessionVerifiable, taken from the target fragment or else the
 * activity. A successful verify forwards the response, and any other dismissal reports an empty
 * string with a null flag.
 */
package com.torlelin.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.manager.FormUtils;
import com.torlelin.manager.SessionVerifiable;

import com.torlelin.binding.FingerprintBinding2;
import com.torlelin.viewmodel.FingerprintViewModel;
/**
 * This fragment creates a dialog to enter FINGERPRINT or PASSWORD.
 */

public class FingerprintAuthenticationDialogFragment extends AppCompatDialogFragment implements TextView.OnEditorActionListener, FingerprintViewModel.Callback {

    /**
     * Created only on the first onResume. Because the instance is retained, it survives rotation
     * and listening is not started a second time.
     */
    private FingerprintViewModel viewModel;

    /**
     * Fetched again on every onResume, because a recreated dialog has new button views.
     * updateStage relabels them when the password stage begins.
     */
    private Button positiveButton;
    private Button negativeButton;

    private EditText mPassword;

    private FingerprintBinding2 binding;

    /**
     * Decides what each button does. In stage 0 positive cancels and negative switches to the
     * password stage. In stage 1 positive verifies and negative cancels.
     */
    private int mode; //0 fingerprint stage, 1 password stage

    private Animation shakeAnim;

    private SessionVerifiable sessionVerifiable;

    //Set when the dialog is dismissed after a successful verification, so onDismiss() doesn't report an empty result
    private boolean dismissFromButton = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A target fragment, when set, takes precedence over the activity. Whichever is used must
        // implement SessionVerifiable, or the cast throws ClassCastException.
        if (getTargetFragment() != null) {
            sessionVerifiable = (SessionVerifiable) getTargetFragment();
        } else {
            sessionVerifiable = (SessionVerifiable) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once and reused for every fingerprint error shake.
        shakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        //Avoid dismiss when rotate the screen
        setRetainInstance(true);
    }

    /**
     * Stops fingerprint listening and releases the view model subscriptions.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopFingerprint();
        viewModel.unsubscribeAll();
    }

    /**
     * At first the positive button is labelled cancel and the negative button use-password, which
     * fits the fingerprint stage. The no-op listeners only make AlertDialog create the buttons.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //The button listeners are replaced in onResume()
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomThemeDialog)
                .setTitle(getString(R.string.verify_user))
                .setPositiveButton(R.string.dialog_cancel, (d, i) -> { })
                .setNegativeButton(R.string.use_password,(d, i) -> { });

        // The password container starts hidden, so the fingerprint layout shows until
        // onFingerprintSession picks the stage.
        binding = DataBindingUtil.bind(getActivity().getLayoutInflater().inflate(R.layout.fingerprint_dialog_container, null));
        binding.passwordContainer.setVisibility(View.GONE);
        mPassword = binding.passwordInput;
        mPassword.setOnEditorActionListener(this);
        builder.setView(binding.getRoot());
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The cancel buttons, the back key or an outside tap all land here with the flag unset.
        // The host then receives "" with a null success value.
        if (!dismissFromButton){
            //Return empty string
            sessionVerifiable.onSessionResult("", null);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the GO keyboard action submits. Returning true consumes it, and any other action
        // falls through to default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            verifyPassword();
            return true;
        }
        return false;
    }

    @Override
    public void onFingerprintError(CharSequence error) {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_fingerprint_error);
        }else{
            drawable = AppCompatResources.getDrawable(getActivity(),R.drawable.ic_fingerprint_error);
        }
        binding.fingerprintIcon.setImageDrawable(drawable);
        binding.statusText.setText(error);
        // Shakes the icon each time an error arrives, after the error icon and text are shown.
        binding.fingerprintIcon.startAnimation(shakeAnim);
        binding.fingerprintIcon.setAnimation(shakeAnim);
    }

    @Override
    public void onFingerprintSession(boolean hasFingerprinter) {
        // For example, hasFingerprinter false gives mode 1. No listening is resumed, and
        // updateStage shows the password layout and stops the sensor.
        mode = (hasFingerprinter) ? 0 : 1; //If doesn't have fingerprint enrolled, show password window
        //Resume fingerprint listening when available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasFingerprinter) {
                // Resumed only on API 23 and above, the level that introduced the platform
                // fingerprint API.
                viewModel.resumeListening();
            }
        }

        updateStage();
    }

    @Override
    public void onFingerprintSuccess() {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_fingerprint_success);
        }else{
            drawable = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_fingerprint_success);
        }
        binding.fingerprintIcon.setImageDrawable(drawable);
        binding.statusText.setText(R.string.fingerprint_recognized);
    }

    /**
     * Shows the error on the password field in the password stage, otherwise as a toast.
     */
    @Override
    public void onGenericError(String messsage) {
        // In the password stage the message appears inline on the password layout. In the
        // fingerprint stage, which has no such field, it shows as a long toast.
        if (mode == 1){
            binding.passwordLayout.setErrorEnabled(true);
            binding.passwordLayout.setError(messsage);
        }else {
            Toast.makeText(getDialog().getContext(), messsage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGenericErrorRetryable(String error) {
    }

    @Override
    public void onLoading(boolean loading){
        // Shows the progress bar while the view model is working and hides it otherwise.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        final AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            // Replacing the listeners through getButton stops AlertDialog from dismissing on every
            // click, so each click can depend on mode.
            positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            negativeButton = d.getButton(Dialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Negative button: cancels in the password stage and switches to it from the
                    // fingerprint stage.
                    if (mode == 1){
                        d.dismiss();
                    }else{
                        goToManualPassword();
                    }
                }
            });
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positive button: cancels in the fingerprint stage and submits the password
                    // in the password stage.
                    if (mode == 0){
                        d.dismiss();
                    }else{
                        verifyPassword();
                    }
                }
            });

            //Create the view model and start listening only once
            if (viewModel == null) {
                // Passing this as the callback routes all view model events to the Callback
                // methods here.
                viewModel = new FingerprintViewModel(getActivity(), this);
                viewModel.startListening();
            } else if (mode == 1) {
                //Restore the password stage on a recreated dialog
                updateStage();
            }
        }
    }

    /**
     * Switch to the password stage
     */
    private void goToManualPassword(){
        mode = 1;
        updateStage();
    }

    @Override
    public void onUsePassword() {
        goToManualPassword();
    }

    @Override
    public void onVerifyResult(String jsonResponse, boolean isSucceed) {
        // The flag is set before dismissing, so onDismiss skips its empty report and the host gets
        // exactly one result. A failed check keeps the dialog open and still forwards the response
        // with false.
        if (isSucceed){
            dismissFromButton = true;
            getDialog().dismiss();
        }
        sessionVerifiable.onSessionResult(jsonResponse, isSucceed);
    }

    private void stopFingerprint(){
        // Guarded to API 23 and above, like resumeListening.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewModel.stopListening();
        }
    }

    /**
     * Show the correspondent stage layout based on this.mode
     */
    private void updateStage() {
        switch (mode) {

            case 0: //Fingerprint stage
                binding.fingerprintContainer.setVisibility(View.VISIBLE);
                binding.passwordContainer.setVisibility(View.GONE);
                break;

            case 1: //Password stage
                // The buttons take their password-stage roles, OK to verify and Cancel to close,
                // and invalidate redraws them with the new labels.
                positiveButton.setText(R.string.dialog_ok);
                positiveButton.invalidate();
                negativeButton.setText(R.string.dialog_cancel);
                negativeButton.invalidate();
                binding.fingerprintContainer.setVisibility(View.GONE);
                binding.passwordContainer.setVisibility(View.VISIBLE);
                // The keyboard opens 300 ms after the password container becomes visible.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //Show the keyboard
                        FormUtils.showKeyboard(mPassword);
                    }
                }, 300);
                // Fingerprint listening stops once the user is on the password stage, so the
                // sensor no longer reports.
                stopFingerprint();
                break;
        }
    }

    /**
     * Validates the password input.
     */
    private boolean validate() {
        // Delegates to FormUtils with the password layout. Verification proceeds only when this
        // returns true.
        return FormUtils.validateInput(binding.passwordLayout, getDialog().getContext());
    }

    /**
     * Verify the field data
     */
    private void verifyPassword() {
        if (validate()) {
            // Sends the typed password to the view model. The outcome comes back through
            // onVerifyResult, and errors come back through onGenericError.
            viewModel.verify(mPassword.getText().toString());
        }
    }

}
