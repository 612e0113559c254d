/*
 * Asks the user to confirm their identity, first through the system biometric prompt and otherwise
 * by typing a password, and reports the outcome to a SessionResultListener. A BiometricPresenter
 * decides whether a biometric session is possible and performs the password check, calling back
 * into this fragment through the BiometricView methods. The field mode drives everything: 0 is the
 * biometric stage and 1 the password stage, and updateStage, the button handlers and error display
 * all branch on it. A biometric success reads the stored password and sends it through the same
 * presenter check as a typed one. Any dismissal not preceded by a successful check reports an
 * empty message and a null result.
 */
package com.torlelin.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.biometric.BiometricPrompt;
import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.InputFieldBinding4;
import com.torlelin.cart.presenter.BiometricPresenter;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.SessionResultListener;
import com.torlelin.manager.pref.EncryptedPrefs;
import com.torlelin.view.activity.BaseActivity;

import java.util.concurrent.Executor;

public class BiometricAuthenticationDialogFragment extends AppCompatDialogFragment implements TextView.OnEditorActionListener, BiometricPresenter.BiometricView {

    private InputFieldBinding4 binding;
    private Button positiveButton;
    private Button negativeButton;
    private BiometricPresenter viewModel;
    private EditText mPassword;
    /**
     * Receives every outcome; resolved in onAttach from the target fragment or the host activity.
     */
    private SessionResultListener sessionVerifiable;
    /**
     * 0 means the biometric stage and 1 the password stage; it stays 0 until onBiometricSession or
     * a switch to password entry sets it.
     */
    private int mode;
    /**
     * Set only in onVerifyResult after a successful check, so cancel clicks, back presses and
     * prompt errors all reach the reporting branch in onDismiss.
     */
    private boolean dismissFromButton = false;

    private Handler handler = new Handler();
    /**
     * Runs BiometricPrompt callbacks by posting them to handler, which is bound to the looper of
     * the thread that created the fragment, so the callbacks can touch the dialog and its views.
     */
    private Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A target fragment takes priority over the host activity; whichever is used must
        // implement SessionResultListener or the cast throws ClassCastException.
        if (getTargetFragment() != null) {
            sessionVerifiable = (SessionResultListener) getTargetFragment();
        } else {
            sessionVerifiable = (SessionResultListener) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        // Retaining the instance keeps viewModel and mode across configuration changes, which lets
        // onResume skip starting a second biometric session.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // These labels are only the initial ones: in the biometric stage the positive button
        // cancels and the negative one switches to password entry, and updateStage relabels both
        // for the password stage. The empty listeners are replaced in onResume.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.verify_user))
                .setPositiveButton(R.string.dialog_cancel, (dialog, which) -> {
                })
                .setNegativeButton(R.string.use_password, (dialog, which) -> {
                });

        final View inflate = getActivity().getLayoutInflater().inflate(R.layout.fingerprint_dialog_container, null);
        binding = DataBindingUtil.bind(inflate);
        // The password form starts hidden; updateStage reveals it once mode becomes 1.
        binding.passwordContainer.setVisibility(View.GONE);

        mPassword = binding.password;
        mPassword.setOnEditorActionListener(this);

        alertDialogBuilder.setView(binding.getRoot());

        // Create dialog from builder
        return alertDialogBuilder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // if it's not dismissed from the button, it might have been dismissed from the BackPress or the Error, so in both cases invalidate sessionVerifiable.
        if (!dismissFromButton) {
            // The empty message and null result tell the listener that no verification took place.
            sessionVerifiable.onSessionResult("", null);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Go action submits the same way as the OK button; returning true consumes
        // the event.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            verifyPassword();
            return true;
        }
        return false;
    }

    @Override
    public void onGenericError(String error) {
        // In the password stage the error shows inline under the field; in the biometric stage
        // there is no field, so a toast is used.
        if (mode == 1) {
            binding.passwordLayout.setErrorEnabled(true);
            binding.passwordLayout.setError(error);
        } else {
            Toast.makeText(getDialog().getContext(), error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLoading(boolean isLoading) {
        // Requires the host activity to be a BaseActivity; both its loading dialog and the inline
        // progress bar follow isLoading.
        if (isLoading) {
            ((BaseActivity) getActivity()).showLoadingDialog("");
        } else {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }

        binding.progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The buttons exist only once the dialog is shown, so listeners are attached here. Setting
        // a listener directly on each button replaces the AlertDialog handler that would otherwise
        // dismiss the dialog on every click.
        final AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
            negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the password stage this button reads Cancel and closes the dialog; in the
                    // biometric stage it switches to password entry.
                    if (mode == 1) {
                        dialog.dismiss();
                    } else {
                        goToManualPassword();
                    }
                }
            });

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the biometric stage this button reads Cancel and closes the dialog; in
                    // the password stage it reads OK and submits.
                    if (mode == 0) {
                        dialog.dismiss();
                    } else {
                        verifyPassword();
                    }
                }
            });

            // The presenter and its biometric session start only on the first resume. Later
            // resumes of the retained instance in the password stage call updateStage again to
            // relabel the buttons of the newly fetched dialog.
            if (viewModel == null) {
                viewModel = new BiometricPresenter(getActivity(), this);
                viewModel.startBiometricSession();
            } else if (mode == 1) {
                updateStage();
            }
        }
    }

    @Override
    public void onBiometricSession(boolean useBiometricSession) {

        // For example, useBiometricSession false gives mode 1 and goes straight to the password
        // form; true gives mode 0 and, on API 23 or higher, the system prompt.
        mode = !useBiometricSession ? 1 : 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (useBiometricSession) {
                showBiometricPrompt();
            }
        }
        updateStage();
    }

    public void onUsePassword() {
        goToManualPassword();
    }

    @Override
    public void onVerifyResult(String message, boolean verify) {

        if (verify) {
            // The flag is set before dismiss so that onDismiss does not also report an empty
            // result. The listener then receives the message and result whether or not the check
            // passed.
            dismissFromButton = true;
            getDialog().dismiss();
        }
        sessionVerifiable.onSessionResult(message, verify);
    }

    private void verifyPassword() {
        if (validate())
            viewModel.verifyPassword(mPassword.getText().toString());
    }

    private void goToManualPassword() {
        mode = 1;
        updateStage();
    }

    private void showBiometricPrompt() {

        // The dialog is hidden, not dismissed, while the system prompt is up. It is shown again
        // only when the flow falls back to password entry.
        getDialog().hide();


        final BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(getString(R.string.verify_user));
        builder.setSubtitle(getString(R.string.biometric_user_identification));
        builder.setNegativeButtonText(getString(R.string.use_uni_password_instead));

        final BiometricPrompt.PromptInfo promptInfo = builder.build();

        final BiometricPrompt biometricPrompt = new BiometricPrompt(BiometricAuthenticationDialogFragment.this, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode,
                                                      @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);

                        // ERROR_NEGATIVE_BUTTON comes from the prompt's use-password button:
                        // switch to the password stage and bring the hidden dialog back. Any other
                        // error closes the fragment, which onDismiss reports as an empty, null
                        // result.
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            onUsePassword();
                            getDialog().show();
                        } else {
                            dismiss();
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            @NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);

                        result.getCryptoObject();


                        // Reads the password saved under the current user's email from encrypted
                        // preferences; if none is stored, the case is logged and the flow falls
                        // back to manual entry.
                        final String password = EncryptedPrefs.getString2(SessionManager.getInstance().refreshUser().getEmail(), getContext(), null);
                        if (password == null) {
                            AppLogger.reportError("initFingerprint", new Throwable(), "invalid pwd finger");

                            onUsePassword();
                            getDialog().show();
                            return;
                        }

                        // The stored password goes through the same presenter check as a typed one
                        // and ends in onVerifyResult.
                        viewModel.verifyPassword(password);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A rejected biometric does not end the prompt and the user can retry, so
                        // only a short toast is shown.
                        super.onAuthenticationFailed();
                        Toast.makeText(getActivity(),
                                "Authentication failed", Toast.LENGTH_SHORT)
                                .show();
                    }

                });

        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    public void onGenericErrorRetryable(String error) {

    }

    private void updateStage() {
        // Any mode other than 0 or 1 leaves the layout untouched.
        switch (mode) {
            case 0:
                binding.fingerprintContainer.setVisibility(View.VISIBLE);
                binding.passwordContainer.setVisibility(View.GONE);
                break;
            case 1:
                // The buttons are relabeled OK and Cancel to match what their mode 1 handlers set
                // in onResume do.
                positiveButton.setText(R.string.dialog_ok);
                positiveButton.invalidate();
                negativeButton.setText(R.string.dialog_cancel);
                negativeButton.invalidate();
                binding.fingerprintContainer.setVisibility(View.GONE);
                binding.passwordContainer.setVisibility(View.VISIBLE);

                // The keyboard is requested 300 ms later through a new Handler on the current
                // thread's looper, after the password container has been made visible.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showKeyboard(mPassword);
                    }
                }, 300);
                break;
        }
    }

    private boolean validate() {
        // verifyPassword sends the text to the presenter only when this check on passwordLayout
        // returns true.
        return AppUtils.validateNotEmpty(binding.passwordLayout, getDialog().getContext());
    }
}
