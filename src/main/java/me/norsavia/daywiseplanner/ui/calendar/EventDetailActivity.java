/*
 * Shows one event read-only and opens AddEditEventActivity to edit it. An "event_id" extra is
 * required; without it the activity finishes at once. onCreate binds the cards and text views,
 * sets up the toolbar and edit button, and observes the event from EventDetailViewModel through a
 * UiObserver of kind 4. onResume observes the event again.
 */
package me.norsavia.daywiseplanner.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;

import unnamed.BaseActivity;
import unnamed.UiObserver;

public class EventDetailActivity extends BaseActivity {

    public EventDetailViewModel viewModel;

    public MaterialCardView headerCard;
    public Chip statusChip;
    public TextView titleView;
    public TextView locationView;
    public MaterialCardView dateCard;
    public TextView dateView;
    public MaterialCardView timeCard;
    public MaterialCardView reminderCard;
    public TextView reminderView;
    public MaterialCardView notesCard;
    public TextView notesView;
    public MaterialCardView attachmentCard;
    public TextView attachmentView;
    public ExtendedFloatingActionButton editButton;

    public long eventId = -1;
    /**
     * Full day and month names, for example a day name followed by month, day and year.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault());
    /**
     * Twelve-hour time without a leading zero, for example 9:05 PM.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);

        viewModel = new ViewModelProvider(this).get(EventDetailViewModel.class);

        eventId = getIntent().getLongExtra("event_id", -1);
        if (eventId == -1) {
            // The return keeps the rest of setup from running for a finishing activity.
            finish();
            return;
        }

        initViews();
        setupToolbar();
        setupListeners();
        observeViewModel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        viewModel.getEventById(eventId).observe(this, new UiObserver(4, this));
    }

    private void initViews() {
        headerCard = findViewById(R.id.header_card);
        statusChip = findViewById(R.id.status_chip);
        titleView = findViewById(R.id.title_view);
        locationView = findViewById(R.id.location_view);
        dateCard = findViewById(R.id.date_card);
        dateView = findViewById(R.id.date_view);
        timeCard = findViewById(R.id.time_card);
        reminderCard = findViewById(R.id.reminder_card);
        reminderView = findViewById(R.id.reminder_view);
        notesCard = findViewById(R.id.notes_card);
        notesView = findViewById(R.id.notes_view);
        attachmentCard = findViewById(R.id.attachment_card);
        attachmentView = findViewById(R.id.attachment_view);
        editButton = findViewById(R.id.btn_edit);
    }

    private void setupToolbar() {
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Event");
        }
        // Clicking the toolbar's navigation icon acts as a back press.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupListeners() {
        editButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddEditEventActivity.class);
            // Passing the id makes AddEditEventActivity open in edit mode, since it treats any id
            // other than -1 as editing.
            intent.putExtra("event_id", eventId);
            startActivity(intent);
        });
    }

    private void observeViewModel() {
        viewModel.getEventById(eventId).observe(this, new UiObserver(4, this));
    }
}
