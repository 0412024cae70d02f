/*
 * Form for creating a calendar event or editing an existing one; the presence of an "event_id"
 * extra selects which. Start and end times live in two Calendar fields that are seeded from an
 * optional "selected_date" extra, saved across rotation and shown in four text views by
 * updateDateTimeViews. Row clicks, the all-day chip and the ViewModel's event, save and delete
 * results go to shared listener and observer objects that receive this activity and a kind number.
 * restored marks a recreated form whose event had already loaded before recreation.
 */
package me.norsavia.daywiseplanner.ui.calendar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;

import unnamed.BaseActivity;
import unnamed.EventFormCheckedListener;
import unnamed.EventFormClickListener;
import unnamed.EventFormObserver;

public class AddEditEventActivity extends BaseActivity {

    public AddEditEventViewModel viewModel;

    public TextInputLayout titleLayout;
    public TextInputEditText titleInput;
    public TextInputEditText notesInput;
    public TextInputEditText locationInput;
    public TextView dateStartView;
    public TextView timeStartView;
    public TextView dateEndView;
    public TextView timeEndView;
    public Chip allDayChip;
    public Chip reminderChip;
    public MaterialButton saveButton;
    public MaterialButton deleteButton;

    /**
     * Both start as the current time, and both are mutable, shared with the listener objects.
     */
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault());
    /**
     * Twelve-hour time with a leading zero and an AM/PM marker, for example 09:05 PM.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    /**
     * -1 means a new event; it matches the default passed to getLongExtra.
     */
    public long eventId = -1;
    public boolean isEditing = false;
    /** A form restored after its event had loaded keeps its edits; the event fills it no more. */
    public boolean restored = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_event);

        viewModel = new ViewModelProvider(this).get(AddEditEventViewModel.class);

        eventId = getIntent().getLongExtra("event_id", -1);
        isEditing = eventId != -1;

        // A tapped slot or the selected day arrives as "selected_date" in epoch milliseconds.
        long dateMillis = getIntent().getLongExtra("selected_date", -1);
        if (dateMillis != -1) {
            // Both calendars start at the same instant so the next step can derive the end from
            // the start.
            startCalendar.setTimeInMillis(dateMillis);
            endCalendar.setTimeInMillis(dateMillis);
        }
        // The end is always one hour after the start, for example 10:00 to 11:00; with no extra it
        // is now to now plus one hour.
        endCalendar.add(Calendar.HOUR_OF_DAY, 1);
        // Picked dates and times outlive a rotation.
        if (savedInstanceState != null) {
            // This comes after the defaults, so values saved before rotation override them.
            startCalendar.setTimeInMillis(savedInstanceState.getLong("start"));
            endCalendar.setTimeInMillis(savedInstanceState.getLong("end"));
        }
        // The ViewModel outlives rotation, so a non-null event value here means the event had
        // loaded before the activity was recreated.
        restored = savedInstanceState != null && viewModel.getEvent().getValue() != null;

        // Setup toolbar
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(isEditing ? R.string.edit_event : R.string.add_event);
        }

        initViews();
        setupListeners();
        observeViewModel();
        if (isEditing) {
            // Called again after every rotation; the ViewModel drops its previous query before
            // observing the new one.
            viewModel.loadEvent(eventId);
        }

        updateDateTimeViews();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as epoch milliseconds under the keys onCreate reads back.
        outState.putLong("start", startCalendar.getTimeInMillis());
        outState.putLong("end", endCalendar.getTimeInMillis());
    }

    private void initViews() {
        titleLayout = findViewById(R.id.til_title);
        titleInput = findViewById(R.id.et_title);
        notesInput = findViewById(R.id.et_notes);
        locationInput = findViewById(R.id.et_location);
        dateStartView = findViewById(R.id.tv_date_start);
        timeStartView = findViewById(R.id.tv_time_start);
        dateEndView = findViewById(R.id.tv_date_end);
        timeEndView = findViewById(R.id.tv_time_end);
        allDayChip = findViewById(R.id.chip_all_day);
        reminderChip = findViewById(R.id.chip_reminder);
        saveButton = findViewById(R.id.btn_save);
        deleteButton = findViewById(R.id.btn_delete);

        // Delete appears only in edit mode, since a new event has no stored row yet.
        deleteButton.setVisibility(isEditing ? View.VISIBLE : View.GONE);
    }

    private void setupListeners() {
        // Kinds 0 to 3 go to the start date, start time, end date and end time rows; 4 is save and
        // 5 is delete.
        findViewById(R.id.layout_start_date).setOnClickListener(new EventFormClickListener(this, 0));
        findViewById(R.id.layout_start_time).setOnClickListener(new EventFormClickListener(this, 1));
        findViewById(R.id.layout_end_date).setOnClickListener(new EventFormClickListener(this, 2));
        findViewById(R.id.layout_end_time).setOnClickListener(new EventFormClickListener(this, 3));
        allDayChip.setOnCheckedChangeListener(new EventFormCheckedListener(this, 0));
        saveButton.setOnClickListener(new EventFormClickListener(this, 4));
        deleteButton.setOnClickListener(new EventFormClickListener(this, 5));
    }

    public final void updateDateTimeViews() {
        dateStartView.setText(dateFormat.format(startCalendar.getTime()));
        timeStartView.setText(timeFormat.format(startCalendar.getTime()));
        dateEndView.setText(dateFormat.format(endCalendar.getTime()));
        timeEndView.setText(timeFormat.format(endCalendar.getTime()));
    }

    private void observeViewModel() {
        // Kinds 0, 1 and 2 tell one observer class which of the three results it is handling.
        viewModel.getEvent().observe(this, new EventFormObserver(this, 0));
        viewModel.getSaveResult().observe(this, new EventFormObserver(this, 1));
        viewModel.getDeleteResult().observe(this, new EventFormObserver(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
