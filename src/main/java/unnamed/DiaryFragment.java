/*
 * A diary screen that shows one Sunday-to-Saturday week around selectedDate: a range label, seven
 * day labels with today highlighted, a day strip and a list of entries from DiaryViewModel.
 * onViewCreated binds the views and wires buttons, toolbar search and adapters to numbered
 * DiaryClickListener and DiaryCallback instances. It also starts observing entries and streak and
 * sets pendingRender. The next onResume draws the week; later resumes only call the view model's
 * refresh.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.ui.diary.DiaryViewModel;

public class DiaryFragment extends androidx.fragment.app.Fragment {
    public MaterialButton addButton;
    public View emptyView;
    public DiaryEntryAdapter entriesAdapter;
    public RecyclerView entriesList;
    public TextView rangeLabel;
    public Calendar selectedDate;
    public DiaryViewModel viewModel;
    /**
     * Month abbreviation and day of month; renderWeek adds the year of the week's last day after
     * both.
     */
    public final SimpleDateFormat rangeFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
    /**
     * Two-line day label: weekday abbreviation above the day of month.
     */
    public final SimpleDateFormat dayLabelFormat = new SimpleDateFormat("EEE\nd", Locale.getDefault());
    /**
     * Index 0 is Sunday and 6 is Saturday, the order in which renderWeek walks the week.
     */
    public final TextView[] dayLabels = new TextView[7];
    public MaterialButton todayButton;
    public ImageButton prevButton;
    public ImageButton nextButton;
    public LinearLayout weekRow;
    public RecyclerView dayStripList;
    public DayStripAdapter dayStripAdapter;
    public View headerView;
    public TextView titleText;
    /**
     * Set by onViewCreated and cleared by renderWeek, so a newly created view draws its whole week
     * on the next onResume instead of only refreshing.
     */
    public boolean pendingRender = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diary, group, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh view needs the full draw, which ends by loading entries; otherwise only the view
        // model's refresh runs.
        if (this.pendingRender) {
            renderWeek();
        } else {
            this.viewModel.refresh();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance survives a recreated view while
        // the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(DiaryViewModel.class);
        // Starts at the current moment, so the first render shows the current week.
        this.selectedDate = Calendar.getInstance();

        this.headerView = view.findViewById(R.id.card_diary_header);
        this.titleText = (TextView) view.findViewById(R.id.text_section_title);
        this.entriesList = (RecyclerView) view.findViewById(R.id.recycler_diary_entries);
        this.emptyView = view.findViewById(R.id.card_empty_message);
        this.todayButton = (MaterialButton) view.findViewById(R.id.button_today);
        this.addButton = (MaterialButton) view.findViewById(R.id.button_add_entry);
        this.weekRow = (LinearLayout) view.findViewById(R.id.row_week_days);
        this.rangeLabel = (TextView) view.findViewById(R.id.text_calendar_range);
        this.prevButton = (ImageButton) view.findViewById(R.id.button_calendar_prev);
        this.nextButton = (ImageButton) view.findViewById(R.id.button_calendar_next);
        this.dayStripList = (RecyclerView) view.findViewById(R.id.recycler_diary_day_strip);
        this.dayLabels[0] = (TextView) view.findViewById(R.id.text_day_sun);
        this.dayLabels[1] = (TextView) view.findViewById(R.id.text_day_mon);
        this.dayLabels[2] = (TextView) view.findViewById(R.id.text_day_tue);
        this.dayLabels[3] = (TextView) view.findViewById(R.id.text_day_wed);
        this.dayLabels[4] = (TextView) view.findViewById(R.id.text_day_thu);
        this.dayLabels[5] = (TextView) view.findViewById(R.id.text_day_fri);
        this.dayLabels[6] = (TextView) view.findViewById(R.id.text_day_sat);

        // Each null check lets the layout leave out that button without a crash.
        if (this.todayButton != null) {
            this.todayButton.setOnClickListener(new DiaryClickListener(this, 0));
        }
        if (this.addButton != null) {
            this.addButton.setOnClickListener(new DiaryClickListener(this, 1));
        }
        if (this.prevButton != null) {
            this.prevButton.setOnClickListener(new DiaryClickListener(this, 2));
        }
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(new DiaryClickListener(this, 3));
        }

        MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(R.id.toolbar_diary);
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(new DiaryCallback(this, 1));

            MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search_diary);
            if (searchItem != null) {
                SearchView searchView = (SearchView) searchItem.getActionView();
                if (searchView != null) {
                    searchView.setQueryHint(getString(R.string.diary_search_hint));
                    searchView.setOnQueryTextListener(new ContentInfoBuilder(18, this));
                }
            }
        }

        // The adapter starts with an empty list and gets two callbacks, 5 and 6.
        this.entriesAdapter = new DiaryEntryAdapter(new ArrayList(), new DiaryCallback(this, 5), new DiaryCallback(this, 6));
        this.entriesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.entriesList.setAdapter(this.entriesAdapter);

        this.dayStripAdapter = new DayStripAdapter(requireContext(), new DiaryCallback(this, 0), new DiaryCallback(this, 2));
        this.dayStripList.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.dayStripList.setAdapter(this.dayStripAdapter);

        // Observers tied to the view lifecycle stop when the view is destroyed, so a recreated
        // view does not get callbacks meant for the old one.
        this.viewModel.getEntries().observe(getViewLifecycleOwner(), new DiaryCallback(this, 3));
        this.viewModel.getStreak().observe(getViewLifecycleOwner(), new DiaryCallback(this, 4));
        // A new view shows its week on the next resume.
        this.pendingRender = true;
    }

    public final void renderWeek() {
        this.pendingRender = false;
        // Cloned so selectedDate keeps its own day and time while start is moved to the week's
        // opening.
        Calendar start = (Calendar) this.selectedDate.clone();
        // The week is taken to start on Sunday whatever the locale's first day, so the Sunday
        // picked is the one that opens the selected date's week.
        start.setFirstDayOfWeek(Calendar.SUNDAY);
        // For a selected Wednesday afternoon this moves start back three days, to that week's
        // Sunday at 00:00:00.000 once the fields below are reset.
        start.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        Calendar end = (Calendar) start.clone();
        // Six days after Sunday is Saturday, set to 23:59:59. The year printed is end's, so a week
        // that spans New Year shows the new year.
        end.add(Calendar.DAY_OF_WEEK, 6);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);

        // Reads as "<start> - <end>, <year>"; String.format uses the default locale for the year
        // digits.
        this.rangeLabel.setText(String.format("%s - %s, %d", this.rangeFormat.format(start.getTime()), this.rangeFormat.format(end.getTime()), end.get(Calendar.YEAR)));

        Calendar cursor = (Calendar) start.clone();
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            if (this.dayLabels[i] != null) {
                this.dayLabels[i].setText(this.dayLabelFormat.format(cursor.getTime()));
                // Compares YEAR and DAY_OF_YEAR, so the time of day is ignored.
                boolean isToday = today.get(Calendar.YEAR) == cursor.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == cursor.get(Calendar.DAY_OF_YEAR);
                this.dayLabels[i].setTextColor(getResources().getColor(isToday ? R.color.accent : R.color.text_primary, null));
            }
            // The cursor moves one day per label.
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Fill the day strip with the seven days of the shown week
        Date weekStart = start.getTime();
        // The adapter's own list is cleared and refilled in place, and notifyDataSetChanged below
        // redraws the strip.
        ArrayList days = this.dayStripAdapter.days;
        days.clear();
        Calendar day = Calendar.getInstance();
        day.setTime(weekStart);
        day.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // Seven dates, Sunday through Saturday, each at start's midnight time.
        for (int i = 0; i < 7; i++) {
            days.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        this.dayStripAdapter.notifyDataSetChanged();
        // Entries are loaded again on every render, so each week shown triggers a fresh load.
        this.viewModel.loadAllEntries();
    }
}
