/*
 * Shows one journal entry read-only. The id from the intent drives a LiveData lookup, and
 * bindEntry renders every non-null emitted entry into text views and cards. The content,
 * highlight, gratitude and mood cards are hidden when that part is empty or the mood is outside
 * 1..5. The floating edit button opens AddEditDiaryActivity with the same id, and any new emission
 * from the lookup redraws the screen.
 */
package me.norsavia.daywiseplanner.ui.diary;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.DiaryEntry;

import unnamed.BaseActivity;
import androidx.lifecycle.ViewModelProvider;

public class DiaryDetailActivity extends BaseActivity {

    public DiaryDetailViewModel viewModel;
    /**
     * -1 means no id; onCreate closes the screen in that case before touching any view.
     */
    public long entryId = -1;

    public TextView dayNameText;
    public TextView dateText;
    public TextView titleText;
    public TextView contentText;
    public MaterialCardView contentCard;
    public TextView highlightText;
    public MaterialCardView highlightCard;
    public TextView gratitudeText;
    public MaterialCardView gratitudeCard;
    public LinearLayout gratitudeContainer;
    public TextView moodText;
    public MaterialCardView moodCard;
    public ExtendedFloatingActionButton editButton;

    /**
     * Weekday name alone, shown above the month-day-year line from the next format.
     */
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_detail);

        viewModel = new ViewModelProvider(this).get(DiaryDetailViewModel.class);

        entryId = getIntent().getLongExtra("entry_id", -1);
        // Without an id there is nothing to look up; returning right after finish skips the view
        // setup and the observer.
        if (entryId == -1) {
            finish();
            return;
        }

        dayNameText = findViewById(R.id.day_name_text);
        dateText = findViewById(R.id.date_text);
        titleText = findViewById(R.id.title_text);
        contentText = findViewById(R.id.content_text);
        contentCard = findViewById(R.id.content_card);
        highlightText = findViewById(R.id.highlight_text);
        highlightCard = findViewById(R.id.highlight_card);
        gratitudeText = findViewById(R.id.gratitude_text);
        gratitudeCard = findViewById(R.id.gratitude_card);
        moodText = findViewById(R.id.mood_text);
        moodCard = findViewById(R.id.mood_card);
        gratitudeContainer = findViewById(R.id.gratitude_container);
        editButton = findViewById(R.id.edit_button);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Journal Entry");
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        // Edit hands over only the id, and the edit screen loads the entry itself.
        editButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddEditDiaryActivity.class);
            intent.putExtra("entry_id", entryId);
            startActivity(intent);
        });

        // Observe entry
        viewModel.getEntryById(entryId).observe(this, entry -> {
            // Null emissions are ignored, so the last bound entry stays on screen.
            if (entry != null) {
                bindEntry((DiaryEntry) entry);
            }
        });
    }

    /**
     * Redraws the screen from one entry and can run many times. Each part is filled, or its card
     * is hidden, so content from an earlier bind never stays visible.
     */
    private void bindEntry(DiaryEntry entry) {
        Date date = entry.getDate();
        
        // Populate fields
        dayNameText.setText(dayFormat.format(date));
        dateText.setText(dateFormat.format(date));
        titleText.setText(entry.getTitle());
        
        String content = entry.getContent();
        // Null and empty content both hide the card instead of showing an empty one.
        if (content != null && !content.isEmpty()) {
            contentText.setText(content);
            contentCard.setVisibility(View.VISIBLE);
        } else {
            contentCard.setVisibility(View.GONE);
        }

        String highlight = entry.getHighlight();
        if (highlight != null && !highlight.isEmpty()) {
            highlightText.setText(highlight);
            highlightCard.setVisibility(View.VISIBLE);
        } else {
            highlightCard.setVisibility(View.GONE);
        }

        List<String> gratitudeList = entry.getGratitudeList();
        if (gratitudeList != null && !gratitudeList.isEmpty()) {
            gratitudeCard.setVisibility(View.VISIBLE);
            // Rows are cleared before adding, so a repeated bind rebuilds the list instead of
            // appending to it.
            gratitudeContainer.removeAllViews();
            for (String item : gratitudeList) {
                TextView tv = new TextView(this);
                // Each item becomes its own bulleted row, so 'tea' shows as '• tea'.
                tv.setText("• " + item);
                tv.setTextSize(15);
                tv.setTextColor(getColor(R.color.gratitude_item));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // 4 dp converted to pixels and truncated: at density 2.625 this gives 10.5, which
                // becomes 10 px.
                params.bottomMargin = (int) (4 * getResources().getDisplayMetrics().density);
                tv.setLayoutParams(params);
                gratitudeContainer.addView(tv);
            }
        } else {
            gratitudeCard.setVisibility(View.GONE);
        }

        int mood = entry.getMood();
        // Defaults for a mood outside 1..5 are an empty label, the neutral icon and the neutral
        // color; the card is hidden in that case anyway.
        String moodString = "";
        int iconRes = R.drawable.ic_mood_neutral;
        String moodColor = "#FFECAD19";
        
        switch (mood) {
            case 5:
                moodString = "Amazing";
                iconRes = R.drawable.ic_mood_amazing;
                moodColor = "#FF0775C1";
                break;
            case 4:
                moodString = "Good";
                iconRes = R.drawable.ic_mood_smile;
                moodColor = "#FF8BBBF6";
                break;
            case 3:
                moodString = "Neutral";
                iconRes = R.drawable.ic_mood_neutral;
                moodColor = "#FFECAD19";
                break;
            case 2:
                moodString = "Bad";
                iconRes = R.drawable.ic_mood_sad;
                moodColor = "#FFF59605";
                break;
            case 1:
                moodString = "Awful";
                iconRes = R.drawable.ic_mood_worst;
                moodColor = "#FFEF6814";
                break;
        }

        moodText.setText(moodString);
        moodText.setCompoundDrawablesRelativeWithIntrinsicBounds(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), iconRes, null), null, null, null);
        // The icon is tinted white, and the label's background is tinted with the mood color
        // parsed from its ARGB string.
        androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(moodText, android.content.res.ColorStateList.valueOf(android.graphics.Color.WHITE));
        moodText.setBackgroundTintList(android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor(moodColor)));

        // Only moods 1..5 show the card, matching the cases of the switch above.
        boolean hasMood = mood >= 1 && mood <= 5;
        moodCard.setVisibility(hasMood ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up in the action bar closes the screen, the same as the toolbar's navigation listener.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume adds another observer on a fresh lookup. Every one of them calls bindEntry,
        // which copes with repeated calls because it clears and rebuilds what it draws.
        viewModel.getEntryById(entryId).observe(this, entry -> {
            if (entry != null) {
                bindEntry((DiaryEntry) entry);
            }
        });
    }
}
