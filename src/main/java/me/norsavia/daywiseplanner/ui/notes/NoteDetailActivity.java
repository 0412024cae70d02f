/*
 * Shows one note by its id, observes it live through NotesViewModel and hands the toolbar menu's
 * actions to the view model. The id is read right after the view model is made; without it the
 * screen closes before any view is looked up or any query starts. Menu actions work on the last
 * note the LiveData delivered, and so the view model always gets the whole current note rather
 * than just its id.
 */
package me.norsavia.daywiseplanner.ui.notes;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Note;

import unnamed.BaseActivity;
import unnamed.NotesViewModel;
import unnamed.UiObserver;

/**
 * Read-only view of one note ("note_id" extra); UiObserver kind 7 binds it and closes the screen
 * when the note is gone. The menu pins, favourites and deletes it.
 */
public class NoteDetailActivity extends BaseActivity {

    public NotesViewModel viewModel;
    public LiveData<Note> note;
    /**
     * -1 means no id; getLongExtra returns it when the extra is absent.
     */
    public long noteId = -1;

    public MaterialCardView headerCard;
    public TextView pinIcon;
    public TextView favoriteIcon;
    public TextView titleView;
    public TextView contentView;
    public MaterialCardView dateCard;
    public TextView dateView;
    public MaterialCardView updatedCard;
    public TextView updatedView;
    public TextView createdView;
    public TextView updatedTextView;

    /**
     * Full month name, day and year; the second pattern adds a 12-hour clock with an AM/PM marker.
     * Both use the device locale as it was when the activity was created.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MMM d, yyyy h:mm a", Locale.getDefault());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_detail);

        viewModel = new ViewModelProvider(this).get(NotesViewModel.class);
        noteId = getIntent().getLongExtra("note_id", -1);
        // finish() does not end onCreate, so the return is what keeps the views and the query from
        // being set up with -1.
        if (noteId == -1) {
            finish();
            return;
        }

        headerCard = findViewById(R.id.header_card);
        pinIcon = findViewById(R.id.pin_icon);
        favoriteIcon = findViewById(R.id.favorite_icon);
        titleView = findViewById(R.id.title_view);
        contentView = findViewById(R.id.content_view);
        dateCard = findViewById(R.id.date_card);
        dateView = findViewById(R.id.date_view);
        updatedCard = findViewById(R.id.updated_card);
        updatedView = findViewById(R.id.updated_view);
        createdView = findViewById(R.id.created_view);
        updatedTextView = findViewById(R.id.updated_text_view);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is the toolbar set just above, and its up arrow reaches
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.note_detail_title);

        // LiveData holds nothing until the query answers and delivers to an observer only once the
        // activity is started, so every view above is in place for the first value.
        note = viewModel.getNoteById(noteId);
        note.observe(this, new UiObserver(7, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_note_detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up closes this screen instead of starting a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // The note shown is the last one the query delivered; before it arrives there is nothing
        // to act on.
        Note current = note.getValue();
        if (current == null) {
            // Before the first value arrives, pin, favourite and delete are not handled here.
            return super.onOptionsItemSelected(item);
        }
        if (id == R.id.action_pin) {
            viewModel.togglePinned(current);
        } else if (id == R.id.action_favorite) {
            viewModel.toggleFavorite(current);
        } else if (id == R.id.action_delete) {
            viewModel.delete(current);
        } else {
            return super.onOptionsItemSelected(item);
        }
        // true tells the framework the item was handled.
        return true;
    }
}
