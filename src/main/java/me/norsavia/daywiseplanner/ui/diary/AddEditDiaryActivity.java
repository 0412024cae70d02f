/*
 * Edits one journal entry per day. The form is filled from an entry looked up by id or by the
 * selected day, and the menu's save action writes it back through AddEditDiaryViewModel. Lookups
 * are LiveData queries observed by the activity, and the observer that fires last sets the view
 * model's current entry and isEditing. saveEntry uses both of these to choose between update and
 * insert. The previous and next buttons move selectedDate by one day and start a fresh date
 * lookup, which replaces the query being observed. Mood and color are read from chip groups and
 * mapped to the ints 1..5 and to colorValues entries.
 */
package me.norsavia.daywiseplanner.ui.diary;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.DiaryEntry;

import unnamed.BaseActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

public class AddEditDiaryActivity extends BaseActivity {

    /**
     * Color values stored as an entry's label, in the same order as the color chips from none
     * through red; index 0, value 0, is the no-color choice. populateFields searches this array
     * for a stored label to pick its chip, so reordering it changes which chip a saved value
     * selects.
     */
    public static final int[] colorValues = {0, 0xFF6366F1, 0xFFEC4899, 0xFF10B981, 0xFFF59E0B, 0xFF8B5CF6, 0xFF14B8A6, 0xFFEF4444};

    public AddEditDiaryViewModel viewModel;
    /**
     * -1 means no id was passed, matching the getLongExtra default used in onCreate.
     */
    public long entryId = -1;
    /**
     * True when the form holds a loaded entry that a save should update rather than insert. The
     * lookups set it, and saveEntry resets it when it falls back to a new entry.
     */
    public boolean isEditing = false;
    /**
     * The day shown in the header, given to new entries and to date lookups.
     */
    public Date selectedDate;
    /** The entry query the form follows; stepping to another day stops following the last one. */
    public LiveData entrySource;

    public TextView dateText;
    public EditText titleInput;
    public EditText contentInput;
    public EditText highlightInput;
    public EditText gratitudeInput;
    public ChipGroup moodGroup;
    public ChipGroup colorGroup;
    public ImageButton previousDayButton;
    public ImageButton nextDayButton;

    /**
     * Color chosen in the color chips and kept as the value to save; 0 until a chip or a loaded
     * entry sets it.
     */
    public int colorLabel = 0;

    /**
     * Header format with weekday, month name, day and four-digit year in the device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_diary);

        viewModel = new ViewModelProvider(this).get(AddEditDiaryViewModel.class);

        Intent intent = getIntent();
        // Millis of the day to open on; -1, the default when the extra is absent, falls back to
        // the current time.
        long selectedDateMillis = intent.getLongExtra("selected_date", -1);
        if (selectedDateMillis != -1) {
            selectedDate = new Date(selectedDateMillis);
        } else {
            selectedDate = new Date();
        }

        dateText = findViewById(R.id.date_text);
        titleInput = findViewById(R.id.title_input);
        contentInput = findViewById(R.id.content_input);
        highlightInput = findViewById(R.id.highlight_input);
        gratitudeInput = findViewById(R.id.gratitude_input);
        moodGroup = findViewById(R.id.mood_group);
        colorGroup = findViewById(R.id.color_group);
        previousDayButton = findViewById(R.id.previous_day_button);
        nextDayButton = findViewById(R.id.next_day_button);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.add_journal_entry);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        // Neutral is checked up front, so a new entry saved without touching the mood chips gets
        // mood 3.
        Chip chipNeutral = findViewById(R.id.chip_neutral);
        if (chipNeutral != null) {
            chipNeutral.setChecked(true);
        }

        if (colorGroup != null) {
            colorGroup.setOnCheckedStateChangeListener((group, checkedIds) -> {
                // clearCheck empties the group and fires this listener with no ids. The early
                // return leaves colorLabel as it is, which is why loadEntryForDate resets it
                // itself.
                if (checkedIds.isEmpty()) return;
                int checkedId = checkedIds.get(0);

                if      (checkedId == R.id.chip_color_none)   colorLabel = colorValues[0];
                else if (checkedId == R.id.chip_color_indigo) colorLabel = colorValues[1];
                else if (checkedId == R.id.chip_color_pink)   colorLabel = colorValues[2];
                else if (checkedId == R.id.chip_color_green)  colorLabel = colorValues[3];
                else if (checkedId == R.id.chip_color_amber)  colorLabel = colorValues[4];
                else if (checkedId == R.id.chip_color_purple) colorLabel = colorValues[5];
                else if (checkedId == R.id.chip_color_teal)   colorLabel = colorValues[6];
                else if (checkedId == R.id.chip_color_red)    colorLabel = colorValues[7];
            });
        }

        // Steps back one calendar day. Calendar.add rolls over month and year, so the 1st of a
        // month moves to the last day of the previous month.
        previousDayButton.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            cal.setTime(selectedDate);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            selectedDate = cal.getTime();
            // The header is updated first, then a new lookup starts whose result refills or clears
            // the form for the new day.
            updateDateHeader();
            loadEntryForDate();
        });

        nextDayButton.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            cal.setTime(selectedDate);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            selectedDate = cal.getTime();
            updateDateHeader();
            loadEntryForDate();
        });

        // An entry id takes priority over the date. force_new only matters without an id: it skips
        // the date lookup, so the form stays blank with neutral mood and a save inserts for
        // selectedDate.
        entryId = intent.getLongExtra("entry_id", -1);
        boolean forceNew = intent.getBooleanExtra("force_new", false);

        if (entryId != -1) {
            isEditing = true;
            // The loaded entry is stored, so saving updates that same object, and its day is
            // the one shown and stepped from.
            entrySource = viewModel.getEntryById(entryId);
            entrySource.observe(this, entry -> {
                // A null result leaves the form untouched and does not set the current entry.
                if (entry != null) {
                    viewModel.setCurrentEntry((DiaryEntry) entry);
                    selectedDate = ((DiaryEntry) entry).getDate();
                    updateDateHeader();
                    populateFields((DiaryEntry) entry);
                }
            });
        } else if (!forceNew) {
            // Without an id or force_new, the form opens on whatever entry already exists for the
            // selected day.
            loadEntryForDate();
        }

        // Runs after loading is started; a loaded entry by id sets the header again.
        updateDateHeader();
    }

    /**
     * Each result resets the view model's current entry and isEditing from the new day alone. A
     * save after stepping therefore updates that day's entry or inserts one for it, and never
     * touches the entry of the day left behind.
     */
    private void loadEntryForDate() {
        if (entrySource != null) {
            entrySource.removeObservers(this);
        }
        entrySource = viewModel.getEntryByDate(selectedDate);
        entrySource.observe(this, entry -> {
            // The day's entry, when there is one, is the one a save updates.
            viewModel.setCurrentEntry((DiaryEntry) entry);
            isEditing = entry != null;
            if (entry != null) {
                populateFields((DiaryEntry) entry);
            } else {
                // When the day has no entry, every input is blanked and no mood chip stays
                // checked, so saving without picking a mood stores 3 from saveEntry's default.
                titleInput.setText("");
                contentInput.setText("");
                highlightInput.setText("");
                gratitudeInput.setText("");
                moodGroup.clearCheck();
                // Reset before clearCheck, because the color listener returns early on an empty
                // selection and would otherwise keep the previous day's color.
                colorLabel = 0;
                if (colorGroup != null) {
                    colorGroup.clearCheck();
                }
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_edit_diary, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the save action is handled here; other items go to the superclass.
        if (item.getItemId() == R.id.action_save) {
            saveEntry();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads and validates the form, builds or updates the entry and hands it to the view model,
     * then closes the screen.
     */
    private void saveEntry() {
        String title = titleInput.getText().toString().trim();
        String content = contentInput.getText().toString().trim();
        String highlight = highlightInput.getText().toString().trim();
        String gratitudeText = gratitudeInput.getText().toString().trim();

        // An entry needs a title or content after trimming; whitespace-only input counts as empty
        // and keeps the screen open.
        if (title.isEmpty() && content.isEmpty()) {
            Toast.makeText(this, R.string.entry_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // Gratitude text holds one item per line: the lines 'sun ', '' and ' tea' yield ['sun',
        // 'tea'], with the blank line dropped.
        List<String> gratitudeList = new ArrayList<>();
        if (!gratitudeText.isEmpty()) {
            String[] lines = gratitudeText.split("\n");
            for (String line : lines) {
                String trimmed = line.trim();
                if (!trimmed.isEmpty()) {
                    gratitudeList.add(trimmed);
                }
            }
        }

        DiaryEntry entry;
        // If editing but the entry has not loaded yet, a new entry is built and inserted.
        if (isEditing && viewModel.getCurrentEntry() != null) {
            entry = viewModel.getCurrentEntry();
            // Only the update path sets the title here, since the constructor sets it on a new
            // entry; the remaining fields are set below for both paths.
            entry.setTitle(title);
        } else {
            entry = new DiaryEntry(selectedDate, title);
            // Cleared so the final branch inserts this new object instead of updating it.
            isEditing = false;
        }
        
        entry.setContent(content);
        
        // With no chip checked this returns View.NO_ID, which matches none of the ids, so mood
        // stays 3.
        int checkedId = moodGroup.getCheckedChipId();
        int mood = 3;
        if      (checkedId == R.id.chip_amazing) mood = 5;
        else if (checkedId == R.id.chip_good)    mood = 4;
        else if (checkedId == R.id.chip_neutral) mood = 3;
        else if (checkedId == R.id.chip_bad)     mood = 2;
        else if (checkedId == R.id.chip_awful)   mood = 1;
        
        entry.setMood(mood);
        // An empty highlight and an empty gratitude list are stored as null, not as empty values.
        entry.setHighlight(highlight.isEmpty() ? null : highlight);
        entry.setGratitudeList(gratitudeList.isEmpty() ? null : gratitudeList);
        entry.setColorLabel(colorLabel);
        // On update, only updatedAt changes among the dates; the entry's own date is kept.
        entry.setUpdatedAt(new Date());

        if (isEditing) {
            viewModel.updateEntry(entry);
            Toast.makeText(this, R.string.entry_updated, Toast.LENGTH_SHORT).show();
        } else {
            viewModel.insertEntry(entry);
            Toast.makeText(this, R.string.entry_saved, Toast.LENGTH_SHORT).show();
        }

        // The write runs on a background thread, so it may still be in progress when the activity
        // closes.
        finish();
    }

    /**
     * Fills the form from an entry; an entry without gratitude items clears the gratitude field.
     */
    public final void populateFields(DiaryEntry entry) {
        titleInput.setText(entry.getTitle());
        contentInput.setText(entry.getContent());
        highlightInput.setText(entry.getHighlight());
        
        List<String> gratitudeList = entry.getGratitudeList();
        gratitudeInput.setText("");
        if (gratitudeList != null && !gratitudeList.isEmpty()) {
            // Items are joined with newlines, the inverse of the split in saveEntry, so ['sun',
            // 'tea'] shows as two lines.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < gratitudeList.size(); i++) {
                sb.append(gratitudeList.get(i));
                if (i < gratitudeList.size() - 1) {
                    sb.append("\n");
                }
            }
            gratitudeInput.setText(sb.toString());
        }
        
        // Moods outside 1..5 fall back to the neutral chip.
        int moodChipId = R.id.chip_neutral;
        switch (entry.getMood()) {
            case 5: moodChipId = R.id.chip_amazing; break;
            case 4: moodChipId = R.id.chip_good;    break;
            case 3: moodChipId = R.id.chip_neutral; break;
            case 2: moodChipId = R.id.chip_bad;     break;
            case 1: moodChipId = R.id.chip_awful;   break;
        }
        moodGroup.check(moodChipId);

        colorLabel = entry.getColorLabel();
        if (colorGroup != null) {
            int colorChipId = R.id.chip_color_none;
            // Linear search for the stored label; the index picks the chip in array order. A label
            // not found in colorValues leaves the none chip to be checked.
            for (int i = 0; i < colorValues.length; i++) {
                if (colorValues[i] == colorLabel) {
                    switch (i) {
                        case 0: colorChipId = R.id.chip_color_none; break;
                        case 1: colorChipId = R.id.chip_color_indigo; break;
                        case 2: colorChipId = R.id.chip_color_pink; break;
                        case 3: colorChipId = R.id.chip_color_green; break;
                        case 4: colorChipId = R.id.chip_color_amber; break;
                        case 5: colorChipId = R.id.chip_color_purple; break;
                        case 6: colorChipId = R.id.chip_color_teal; break;
                        case 7: colorChipId = R.id.chip_color_red; break;
                    }
                    break;
                }
            }
            colorGroup.check(colorChipId);
        }
    }

    public final void updateDateHeader() {
        dateText.setText(dateFormat.format(selectedDate));
        
        // Compares year and day of year with now in the default time zone, so the next button is
        // disabled and dimmed to 30% opacity exactly when the shown day is today.
        Calendar today = Calendar.getInstance();
        Calendar selCal = Calendar.getInstance();
        selCal.setTime(selectedDate);
        boolean isToday = today.get(Calendar.YEAR) == selCal.get(Calendar.YEAR) &&
                         today.get(Calendar.DAY_OF_YEAR) == selCal.get(Calendar.DAY_OF_YEAR);
        nextDayButton.setEnabled(!isToday);
        nextDayButton.setAlpha(isToday ? 0.3f : 1.0f);
    }
}
