package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.norsavia.daywiseplanner.ui.calendar.CalendarViewModel;

/**
 * Calendar screen with a month grid, a day event list and a week view, toggled by showWeek.
 */
public class CalendarFragment extends androidx.fragment.app.Fragment {
    public CalendarAdapter dayAdapter;
    public RecyclerView dayEventsRecycler;
    public MaterialButton todayButton;
    public View emptyView;
    public Calendar currentMonth;
    public Calendar currentWeek;
    public TextView selectedDateLabel;
    public Date selectedDate;
    public TextView monthTitle;
    public ImageButton prevMonthButton;
    public ImageButton nextMonthButton;
    public RecyclerView monthRecycler;
    public CalendarAdapter monthAdapter;
    public LinearLayout weekLayout;
    public TextView weekRangeLabel;
    public ImageButton prevWeekButton;
    public ImageButton nextWeekButton;
    public RecyclerView weekRecycler;
    public CalendarController weekAdapter;
    public CalendarViewModel viewModel;
    public final TextView[] weekdayLabels = new TextView[7];
    public FloatingActionButton addButton;
    public LinearLayout headerLayout;
    public boolean showWeek = false;
    public final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault());

    public final SimpleDateFormat shortDayFormat = new SimpleDateFormat("MMM d", Locale.getDefault());

    public final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE\nd", Locale.getDefault());

    /**
     * Binds the views, adapters, click handlers and observers, then renders the current month and
     * today's events.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.viewModel = (CalendarViewModel) new androidx.lifecycle.ViewModelProvider(this).get(CalendarViewModel.class);
        this.currentMonth = Calendar.getInstance();
        this.currentWeek = Calendar.getInstance();
        this.selectedDate = new Date();
        this.headerLayout = (LinearLayout) view.findViewById(2131296648);
        this.monthTitle = (TextView) view.findViewById(2131296975);
        this.prevMonthButton = (ImageButton) view.findViewById(2131296374);
        this.nextMonthButton = (ImageButton) view.findViewById(2131296370);
        this.todayButton = (MaterialButton) view.findViewById(2131296380);
        this.monthRecycler = (RecyclerView) view.findViewById(2131296815);
        this.selectedDateLabel = (TextView) view.findViewById(2131297005);
        this.dayEventsRecycler = (RecyclerView) view.findViewById(2131296816);
        this.emptyView = view.findViewById(2131296641);
        this.weekLayout = (LinearLayout) view.findViewById(2131296652);
        this.weekRangeLabel = (TextView) view.findViewById(2131297023);
        this.prevWeekButton = (ImageButton) view.findViewById(2131296375);
        this.nextWeekButton = (ImageButton) view.findViewById(2131296371);
        this.weekRecycler = (RecyclerView) view.findViewById(2131296824);
        this.weekdayLabels[0] = (TextView) view.findViewById(2131297025);
        this.weekdayLabels[1] = (TextView) view.findViewById(2131297022);
        this.weekdayLabels[2] = (TextView) view.findViewById(2131297027);
        this.weekdayLabels[3] = (TextView) view.findViewById(2131297028);
        this.weekdayLabels[4] = (TextView) view.findViewById(2131297026);
        this.weekdayLabels[5] = (TextView) view.findViewById(2131297021);
        this.weekdayLabels[6] = (TextView) view.findViewById(2131297024);
        this.addButton = (FloatingActionButton) view.findViewById(2131296568);
        Toolbar toolbar = (MaterialToolbar) view.findViewById(2131296955);
        // The toolbar and several buttons are null-checked because the layout may lack them.
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(new FragmentAction(this, 5));
        }
        Context requireContext = this.requireContext();
        this.monthAdapter = new CalendarAdapter(requireContext, new ArrayList(), this.selectedDate);
        this.monthAdapter.onDayClick = new FragmentAction(this, 4);
        this.monthRecycler.setLayoutManager(new GridLayoutManager(requireContext, 7));
        this.monthRecycler.setAdapter(this.monthAdapter);
        this.dayAdapter = new CalendarAdapter(new ArrayList(), new FragmentAction(this, 7), new FragmentAction(this, 1));
        this.dayEventsRecycler.setLayoutManager(new LinearLayoutManager(requireContext));
        this.dayEventsRecycler.setAdapter(this.dayAdapter);
        Context requireContext2 = this.requireContext();
        this.weekAdapter = new CalendarController(requireContext2, new FragmentAction(this, 2), new FragmentAction(this, 3));
        this.weekRecycler.setLayoutManager(new LinearLayoutManager(requireContext2));
        this.weekRecycler.setAdapter(this.weekAdapter);
        this.prevMonthButton.setOnClickListener(new FragmentClickListener(this, 0));
        this.nextMonthButton.setOnClickListener(new FragmentClickListener(this, 1));
        View view2 = this.prevWeekButton;
        if (view2 != null) {
            view2.setOnClickListener(new FragmentClickListener(this, 2));
        }
        View view3 = this.nextWeekButton;
        if (view3 != null) {
            view3.setOnClickListener(new FragmentClickListener(this, 3));
        }
        View view4 = this.todayButton;
        if (view4 != null) {
            view4.setOnClickListener(new FragmentClickListener(this, 4));
        }
        View view5 = this.addButton;
        if (view5 != null) {
            view5.setOnClickListener(new FragmentClickListener(this, 5));
        }
        // Observers are tied to the view lifecycle owner, so they stop when the view is destroyed.
        this.viewModel.getEventsForDate().observe(this.getViewLifecycleOwner(), new FragmentAction(this, 0));
        this.viewModel.getTasksForDate().observe(this.getViewLifecycleOwner(), new FragmentAction(this, 0));
        this.viewModel.getEventsForWeek().observe(this.getViewLifecycleOwner(), new FragmentAction(this, 6));
        // The month grid must be built before the first date load so the month events are
        // requested.
        this.updateMonthView();
        this.loadEventsForDate(this.selectedDate);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On resume, the visible mode is refreshed so data changed elsewhere shows up.
        if (this.showWeek) {
            this.updateWeekView();
        } else {
            this.loadEventsForDate(this.selectedDate);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(2131492924, viewGroup, false);
    }

    public final void loadEventsForDate(Date date) {
        this.viewModel.loadEventsForDate(date);
        this.selectedDateLabel.setText(this.dayFormat.format(date));
    }

    /**
     * Builds a 42-cell grid: the tail of the previous month, the whole current month, then the
     * head of the next month.
     */
    public final void updateMonthView() {
        this.monthTitle.setText(this.monthFormat.format(this.currentMonth.getTime()));
        ArrayList arrayList = new ArrayList();
        Calendar cursor = (Calendar) this.currentMonth.clone();
        // The cursor is set to day 1 of the month, and its weekday gives the grid offset when
        // weeks start on Sunday.
        cursor.set(5, 1);
        int firstDayOfWeek = cursor.get(7);
        int daysInMonth = cursor.getActualMaximum(5);
        // The cursor moves back one month to learn that month's length and is restored below.
        cursor.add(2, -1);
        int daysInPreviousMonth = cursor.getActualMaximum(5);
        // Trailing days of the previous month fill the first row of the grid
        for (int offset = firstDayOfWeek - 2; offset >= 0; offset--) {
            Calendar calendar = (Calendar) cursor.clone();
            int day = daysInPreviousMonth - offset;
            calendar.set(5, day);
            arrayList.add(new CalendarDay(calendar.getTime(), day, false, false));
        }
        cursor.add(2, 1);
        Calendar today = Calendar.getInstance();
        for (int day = 1; day <= daysInMonth; day++) {
            Calendar calendar2 = (Calendar) cursor.clone();
            calendar2.set(5, day);
            // Today is marked only on a match of year, month and day.
            boolean isToday = calendar2.get(1) == today.get(1) && calendar2.get(2) == today.get(2) && calendar2.get(5) == today.get(5);
            arrayList.add(new CalendarDay(calendar2.getTime(), day, true, isToday));
        }
        // Leading days of the next month complete the 6x7 grid
        int remaining = 42 - arrayList.size();
        // Advances to the next month for the trailing fill cells.
        cursor.add(2, 1);
        for (int day = 1; day <= remaining; day++) {
            Calendar calendar3 = (Calendar) cursor.clone();
            calendar3.set(5, day);
            arrayList.add(new CalendarDay(calendar3.getTime(), day, false, false));
        }
        this.monthAdapter.items = arrayList;
        this.monthAdapter.notifyDataSetChanged();
        // Calendar months are 0-based, and the view model gets them as they are.
        this.viewModel.loadEventsForMonth(this.currentMonth.get(1), this.currentMonth.get(2));
    }

    /**
     * Covers Sunday 00:00:00.000 through Saturday 23:59:59 of the week that holds currentWeek.
     */
    public final void updateWeekView() {
        Calendar weekStart = (Calendar) this.currentWeek.clone();
        // The week is taken to start on Sunday whatever the locale's first day, so that setting
        // the weekday to Sunday stays in the same week.
        weekStart.setFirstDayOfWeek(1);
        weekStart.set(7, 1);
        weekStart.set(11, 0);
        weekStart.set(12, 0);
        weekStart.set(13, 0);
        weekStart.set(14, 0);
        Calendar weekEnd = (Calendar) weekStart.clone();
        // weekEnd keeps its milliseconds at 0, so the range ends at 23:59:59.000.
        weekEnd.add(7, 6);
        weekEnd.set(11, 23);
        weekEnd.set(12, 59);
        weekEnd.set(13, 59);
        // The label shows weekEnd's year, so a week that spans two years shows only the later one.
        this.weekRangeLabel.setText(String.format("%s - %s, %d", this.shortDayFormat.format(weekStart.getTime()), this.shortDayFormat.format(weekEnd.getTime()), weekEnd.get(1)));
        Calendar day = (Calendar) weekStart.clone();
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            if (this.weekdayLabels[i] != null) {
                this.weekdayLabels[i].setText(this.weekdayFormat.format(day.getTime()));
                // Today's column is detected by year and day-of-year.
                if (day.get(1) == today.get(1) && day.get(6) == today.get(6)) {
                    this.weekdayLabels[i].setTextColor(getResources().getColor(2131100458, null));
                } else {
                    this.weekdayLabels[i].setTextColor(getResources().getColor(2131100510, null));
                }
            }
            day.add(7, 1);
        }
        CalendarController calendarController = this.weekAdapter;
        // The adapter gets its own copy, so later changes to weekStart here do not affect it.
        calendarController.weekStart = (Calendar) weekStart.clone();
        calendarController.weekStart.set(7, 1);
        calendarController.weekStart.set(11, 0);
        calendarController.weekStart.set(12, 0);
        calendarController.weekStart.set(13, 0);
        calendarController.weekStart.set(14, 0);
        calendarController.notifyDataSetChanged();
        this.viewModel.loadEventsForWeek(weekStart.getTime(), weekEnd.getTime());
    }
}
