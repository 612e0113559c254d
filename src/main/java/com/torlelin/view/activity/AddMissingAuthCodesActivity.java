/*
 * Builds a small form in code: a text view for the presenter's list of problem domains, a
 * multi-line input, a save button and a progress bar. The save button rejects blank input and
 * otherwise hands the text to AuthUpdatePresenter. The presenter reports back through the
 * AuthUpdateView methods. Each of those methods moves its view change onto the main thread.
 * Success sets RESULT_OK and closes the screen.
 */
package com.torlelin.view.activity;

import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import com.torlelin.R;
import com.torlelin.presenter.AuthUpdatePresenter;

import java.util.ArrayList;

/**
 * Lets the user give the missing or wrong auth codes of transfers into the account: one
 * "domain auth-code" pair a line. The presenter lists the domains in question and sends the
 * codes; the screen closes once they are updated. It has no layout of its own, so its few views
 * are built here.
 */
public class AddMissingAuthCodesActivity extends BaseActivity implements AuthUpdatePresenter.AuthUpdateView {

    private AuthUpdatePresenter viewModel;
    private TextView issuesText;
    private EditText codesInput;
    private ProgressBar progress;

    @Override
    protected int layoutToInflate() {
        // No layout resource; the view tree is built in doOnCreated and set with setContentView.
        return 0;
    }

    @Override
    protected void doOnCreated() {
        // 16 dp in pixels, truncated by the cast; at density 2.0 this gives 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        issuesText = new TextView(this);
        // Stays hidden until the presenter reports domains with issues.
        issuesText.setVisibility(View.GONE);
        codesInput = new EditText(this);
        codesInput.setHint(R.string.auth_codes_hint);
        // Multi-line text input, so each domain and code pair can sit on its own line.
        codesInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        codesInput.setMinLines(5);
        Button saveButton = new Button(this);
        saveButton.setText(R.string.save);
        progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        root.addView(issuesText);
        // Only the input gets explicit full-width params.
        root.addView(codesInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(saveButton);
        root.addView(progress);
        setContentView(root);

        viewModel = new AuthUpdatePresenter(this, this);
        saveButton.setOnClickListener(view -> {
            String codes = codesInput.getText().toString();
            // Trimming means whitespace-only input is also rejected, though the text is sent
            // untrimmed.
            if (TextUtils.isEmpty(codes.trim())) {
                codesInput.setError(getString(R.string.alert_empty_field));
                return;
            }
            // The first argument is always a new empty list; all of the user's input travels in
            // the text.
            viewModel.updateAuthCodes(new ArrayList<>(), codes);
        });
    }

    @Override
    protected void initToolbar() {
        // The null check keeps this from throwing when the screen has no action bar.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDomainsWithIssues(SpannableString issues) {
        runOnUiThread(() -> {
            issuesText.setText(issues);
            issuesText.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onLoadingAuth(boolean loading) {
        runOnUiThread(() -> progress.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onSuccessUpdate() {
        runOnUiThread(() -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onGenericError(String message) {
        runOnUiThread(() -> showErrorDialog(message));
    }
}
