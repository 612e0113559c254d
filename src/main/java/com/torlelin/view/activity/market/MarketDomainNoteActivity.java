/*
 * Edits and saves the note for one domain: the presenter is created with the note and domain name
 * from the intent and hands the note back through onNote. Save from the menu first checks that the
 * input is not empty, then passes the text to the presenter, whose onLoading and onResult
 * callbacks drive a saving dialog and, on success, a toast, a refresh event on the app bus and
 * closing the screen.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.binding.NoteBinding;
import com.torlelin.presenter.market.DomainNotesPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;

public class MarketDomainNoteActivity extends BaseActivityMarket<NoteBinding> implements DomainNotesPresenter.NotesView {

    private NoteBinding binding;
    private DomainNotesPresenter viewModel;

    /**
     * Delegates the empty check to AppUtils, which is also given the activity; save is skipped
     * when it returns false.
     */
    private boolean validate() {
        return AppUtils.validateEditTextNotEmpty(binding.noteInput, this);
    }

    @Override
    protected void loadToolbar() {
        bind.toolbar.setTitle(getString(R.string.notes));
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_note_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }


    @Override
    public void onGenericError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onGenericErrorRetryable(String errorString) {
    }

    @Override
    public void onLoading(boolean enable) {
        if (enable) {
            showLoadingDialog(getString(R.string.saving), "");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onNote(String note) {
        binding.noteInput.setText(note);
        // Places the cursor after the last character so editing continues at the end of the loaded
        // note.
        binding.noteInput.setSelection(binding.noteInput.getText().length());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Save is ignored for blank input; every item, saved or not, then also reaches the base
        // handler.
        if (menuItem.getItemId() == R.id.item_save) {
            boolean isValidated = validate();
            if (isValidated) {
                viewModel.saveNotes(binding.noteInput.getText().toString());
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResult(boolean result) {
        // A false result leaves the editor open with its text intact.
        if (result) {
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            // Tell subscribers that the note was saved
            RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN_REFRESH));
            finish();
        }
    }

    @Override
    protected void doOnCreated(NoteBinding binding, Bundle savedInstanceState) {
        String notes = getIntent().getStringExtra("notes");
        String domainName = getIntent().getStringExtra("domain_name");
        this.binding = binding;
        viewModel = new DomainNotesPresenter(this, notes, domainName, this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_note;
    }
}
