/*
 * Hands the intent's note type, existing text, inquiry hash and domain to a NotesPresenter, which
 * answers through the NotesView callbacks: onNote fills the input, onLoading shows or hides a
 * saving dialog and onResult closes the screen. Saving starts only from the menu's save item.
 * loadToolbar reads the presenter's label, so it depends on doOnCreated having set viewModel.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.binding.NoteBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.presenter.market.NotesPresenter;

/**
 * Writes one note of an inquiry: the customer's, the inquiry's, the domain's, or a new log note
 * ("type_notes" 0 to 3). The existing note comes under "note", the inquiry under
 * "inquiry_detail_seller_hash" and the domain under "inquiry_detail_seller_domain".
 */
public class NoteActivity extends BaseActivityMarket<NoteBinding> implements NotesPresenter.NotesView {

    private NotesPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_note;
    }

    @Override
    protected void doOnCreated(NoteBinding binding, Bundle savedInstanceState) {
        // Without a "type_notes" extra the type falls back to 3, the new log note; the activity
        // passes itself both as the first argument and as the view.
        viewModel = new NotesPresenter(this, getIntent().getIntExtra("type_notes", 3),
                getIntent().getStringExtra("note"), getIntent().getStringExtra("inquiry_detail_seller_hash"),
                getIntent().getStringExtra("inquiry_detail_seller_domain"), this);
    }

    @Override
    protected void loadToolbar() {
        bind.toolbar.setTitle(viewModel.getNoteLabel());
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_note_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The && short-circuits, so the emptiness check runs only for the save item, and saveNote
        // never receives empty text.
        if (menuItem.getItemId() == R.id.item_save && AppUtils.validateEditTextNotEmpty(bind.noteInput, this)) {
            viewModel.saveNote(bind.noteInput.getText().toString());
        }
        // Always handing on to super keeps the base handling, such as the up arrow, for every
        // item, including after a save has started.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing the presenter here ends its subscriptions along with the screen.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onNote(String note) {
        bind.noteInput.setText(note);
        // Moves the cursor past the last character, so a 12-character note gets selection 12 and
        // typing appends to it.
        bind.noteInput.setSelection(bind.noteInput.getText().length());
    }

    @Override
    public void onResult(boolean status) {
        // A false status leaves the screen open with the typed text kept, so the user can save
        // again.
        if (status) {
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            // the inquiry and its Notes screen load the saved note again, as after a logged call
            RxBus.getDefault().send(new Event(Event.INQUIRY_ADDED_NOTE));
            // The result is set before finish so that the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLoading(boolean state) {
        if (state) showLoadingDialog(getString(R.string.saving), "");
        else hideLoadingDialog();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
