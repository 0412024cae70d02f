/*
 * Drives a calendar screen with a month grid, a list for one selected day and a week view, all fed
 * by CalendarViewModel. onViewCreated finds the views, builds the adapters, and attaches
 * FragmentAction and FragmentClickListener objects chosen by integer codes. It also observes the
 * view model's date and week data. updateMonthView rebuilds a 42-cell grid for currentMonth and
 * requests that month's data. updateWeekView computes the Sunday-to-Saturday range for
 * currentWeek, relabels the weekday headers and requests that week's events. selectedDate drives
 * the day list and its label, and showWeek decides which view onResume refreshes.
 */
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.ui.calendar.CalendarViewModel;

public class CalendarFragment extends androidx.fragment.app.Fragment {
    public CalendarAdapter dayAdapter;
    public RecyclerView dayEventsRecycler;
    public MaterialButton todayButton;
    public View emptyView;
    /**
     * Only the year and month matter to updateMonthView, which works on a copy moved to day 1.
     */
    public Calendar currentMonth;
    /**
     * Any moment inside the week to show; updateWeekView moves a copy back to that week's Sunday
     * at midnight.
     */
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
    /**
     * Index 0 is Sunday through 6 for Saturday, matching the order updateWeekView walks from the
     * week start. Entries may be null, and updateWeekView skips those.
     */
    public final TextView[] weekdayLabels = new TextView[7];
    public FloatingActionButton addButton;
    public LinearLayout headerLayout;
    /**
     * When true, onResume rebuilds the week view instead of reloading the selected date's events.
     */
    public boolean showWeek = false;
    /**
     * Each format uses the device's default locale, read when the fragment instance is created.
     */
    public final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault());

    public final SimpleDateFormat shortDayFormat = new SimpleDateFormat("MMM d", Locale.getDefault());

    /**
     * Two-line header label: the abbreviated weekday above the day of the month.
     */
    public final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE\nd", Locale.getDefault());

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so it outlives configuration changes as long
        // as the fragment does.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(CalendarViewModel.class);
        this.currentMonth = Calendar.getInstance();
        this.currentWeek = Calendar.getInstance();
        // Selection starts at the current moment, so the date passed to the view model includes
        // the time of day.
        this.selectedDate = new Date();
        this.headerLayout = view.findViewById(R.id.calendar_header);
        this.monthTitle = view.findViewById(R.id.tv_month_title);
        this.prevMonthButton = view.findViewById(R.id.btn_prev_month);
        this.nextMonthButton = view.findViewById(R.id.btn_next_month);
        this.todayButton = view.findViewById(R.id.btn_today);
        this.monthRecycler = view.findViewById(R.id.rv_month_grid);
        this.selectedDateLabel = view.findViewById(R.id.tv_selected_date);
        this.dayEventsRecycler = view.findViewById(R.id.rv_day_events);
        this.emptyView = view.findViewById(R.id.empty_view);
        this.weekLayout = view.findViewById(R.id.layout_week);
        this.weekRangeLabel = view.findViewById(R.id.tv_week_range);
        this.prevWeekButton = view.findViewById(R.id.btn_prev_week);
        this.nextWeekButton = view.findViewById(R.id.btn_next_week);
        this.weekRecycler = view.findViewById(R.id.rv_week);
        this.weekdayLabels[0] = view.findViewById(R.id.tv_week_sun);
        this.weekdayLabels[1] = view.findViewById(R.id.tv_week_mon);
        this.weekdayLabels[2] = view.findViewById(R.id.tv_week_tue);
        this.weekdayLabels[3] = view.findViewById(R.id.tv_week_wed);
        this.weekdayLabels[4] = view.findViewById(R.id.tv_week_thu);
        this.weekdayLabels[5] = view.findViewById(R.id.tv_week_fri);
        this.weekdayLabels[6] = view.findViewById(R.id.tv_week_sat);
        this.addButton = view.findViewById(R.id.fab_add_event);
        Toolbar toolbar = view.findViewById(R.id.toolbar_calendar);
        // The toolbar lookup is null-checked, so a layout without it still works.
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(new FragmentAction(this, 5));
        }
        Context context = this.requireContext();
        // Starts with an empty list; updateMonthView replaces it with the real 42 cells.
        this.monthAdapter = new CalendarAdapter(context, new ArrayList(), this.selectedDate);
        this.monthAdapter.onDayClick = new FragmentAction(this, 4);
        // Seven columns make each row of the 42-item list one week. Since Sunday has DAY_OF_WEEK
        // 1, the first column is Sunday.
        this.monthRecycler.setLayoutManager(new GridLayoutManager(context, 7));
        this.monthRecycler.setAdapter(this.monthAdapter);
        this.dayAdapter = new CalendarAdapter(new ArrayList(), new FragmentAction(this, 7), new FragmentAction(this, 1));
        this.dayEventsRecycler.setLayoutManager(new LinearLayoutManager(context));
        this.dayEventsRecycler.setAdapter(this.dayAdapter);
        this.weekAdapter = new CalendarController(context, new FragmentAction(this, 2), new FragmentAction(this, 3));
        this.weekRecycler.setLayoutManager(new LinearLayoutManager(context));
        this.weekRecycler.setAdapter(this.weekAdapter);
        this.prevMonthButton.setOnClickListener(new FragmentClickListener(this, 0));
        this.nextMonthButton.setOnClickListener(new FragmentClickListener(this, 1));
        // The week navigation, today and add buttons are each null-checked before a listener is
        // attached.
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
        // Events and tasks for the date use the same action code 0, so a change in either goes
        // through the same handler. Observing with the view lifecycle owner stops delivery once
        // the view is destroyed.
        this.viewModel.getEventsForDate().observe(this.getViewLifecycleOwner(), new FragmentAction(this, 0));
        this.viewModel.getTasksForDate().observe(this.getViewLifecycleOwner(), new FragmentAction(this, 0));
        this.viewModel.getEventsForWeek().observe(this.getViewLifecycleOwner(), new FragmentAction(this, 6));
        // Builds the grid first, then loads the selected day; both requests go through the view
        // model.
        this.updateMonthView();
        this.loadEventsForDate(this.selectedDate);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes on every resume, so data changed on another screen shows up when the user
        // returns.
        if (this.showWeek) {
            this.updateWeekView();
        } else {
            this.loadEventsForDate(this.selectedDate);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_calendar, viewGroup, false);
    }

    /**
     * The label changes at once, while the events arrive later through the observers registered in
     * onViewCreated.
     */
    public final void loadEventsForDate(Date date) {
        this.viewModel.loadEventsForDate(date);
        this.selectedDateLabel.setText(this.dayFormat.format(date));
    }

    public final void updateMonthView() {
        this.monthTitle.setText(this.monthFormat.format(this.currentMonth.getTime()));
        ArrayList arrayList = new ArrayList();
        Calendar cursor = (Calendar) this.currentMonth.clone();
        cursor.set(Calendar.DAY_OF_MONTH, 1);
        // Sunday is 1, so firstDayOfWeek - 1 cells of the previous month come before the 1st.
        int firstDayOfWeek = cursor.get(Calendar.DAY_OF_WEEK);
        int daysInMonth = cursor.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The cursor sits on day 1, so adding or subtracting months never clamps the day.
        cursor.add(Calendar.MONTH, -1);
        int daysInPreviousMonth = cursor.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Trailing days of the previous month fill the first row of the grid
        for (int offset = firstDayOfWeek - 2; offset >= 0; offset--) {
            Calendar calendar = (Calendar) cursor.clone();
            // Example: a month starting on Wednesday (4) after a 30-day month gives offsets 2, 1,
            // 0, so days 28, 29 and 30 are added in order.
            int day = daysInPreviousMonth - offset;
            calendar.set(Calendar.DAY_OF_MONTH, day);
            arrayList.add(new CalendarDay(calendar.getTime(), day, false, false));
        }
        // Back to the displayed month before its own days are added.
        cursor.add(Calendar.MONTH, 1);
        Calendar today = Calendar.getInstance();
        for (int day = 1; day <= daysInMonth; day++) {
            Calendar calendar = (Calendar) cursor.clone();
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // Compares year, month and day fields rather than instants, because the clone keeps
            // the time of day from currentMonth.
            boolean isToday = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
            arrayList.add(new CalendarDay(calendar.getTime(), day, true, isToday));
        }
        // Leading days of the next month complete the 6x7 grid
        int remaining = 42 - arrayList.size();
        // At most 6 leading cells plus 31 days is 37, so remaining is always at least 5. Example:
        // 3 + 31 = 34 leaves 8 cells of the next month.
        cursor.add(Calendar.MONTH, 1);
        for (int day = 1; day <= remaining; day++) {
            Calendar calendar = (Calendar) cursor.clone();
            calendar.set(Calendar.DAY_OF_MONTH, day);
            arrayList.add(new CalendarDay(calendar.getTime(), day, false, false));
        }
        // Swaps in the whole list and asks for a full rebind, since any cell may have changed.
        this.monthAdapter.items = arrayList;
        this.monthAdapter.notifyDataSetChanged();
        // Calendar.MONTH is zero-based, so January is passed as 0.
        this.viewModel.loadEventsForMonth(this.currentMonth.get(Calendar.YEAR), this.currentMonth.get(Calendar.MONTH));
    }

    public final void updateWeekView() {
        Calendar weekStart = (Calendar) this.currentWeek.clone();
        // The week is taken to start on Sunday whatever the locale's first day, so that setting
        // the weekday to Sunday stays in the same week.
        weekStart.setFirstDayOfWeek(Calendar.SUNDAY);
        weekStart.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // Clears the time so the range starts at the very beginning of Sunday.
        weekStart.set(Calendar.HOUR_OF_DAY, 0);
        weekStart.set(Calendar.MINUTE, 0);
        weekStart.set(Calendar.SECOND, 0);
        weekStart.set(Calendar.MILLISECOND, 0);
        Calendar weekEnd = (Calendar) weekStart.clone();
        // Calendar.add carries into the month and year, so a week crossing a month end still ends
        // on the right Saturday.
        weekEnd.add(Calendar.DAY_OF_WEEK, 6);
        weekEnd.set(Calendar.HOUR_OF_DAY, 23);
        weekEnd.set(Calendar.MINUTE, 59);
        weekEnd.set(Calendar.SECOND, 59);
        // The year comes from the week's end, so a week running into January shows the new year.
        this.weekRangeLabel.setText(String.format("%s - %s, %d", this.shortDayFormat.format(weekStart.getTime()), this.shortDayFormat.format(weekEnd.getTime()), weekEnd.get(Calendar.YEAR)));
        Calendar day = (Calendar) weekStart.clone();
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            if (this.weekdayLabels[i] != null) {
                this.weekdayLabels[i].setText(this.weekdayFormat.format(day.getTime()));
                // Today is matched by year plus day-of-year, which ignores the time of day.
                if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    this.weekdayLabels[i].setTextColor(getResources().getColor(R.color.accent, null));
                } else {
                    this.weekdayLabels[i].setTextColor(getResources().getColor(R.color.text_primary, null));
                }
            }
            // Advances even when a label is null, so each index stays tied to its weekday.
            day.add(Calendar.DAY_OF_WEEK, 1);
        }
        CalendarController calendarController = this.weekAdapter;
        // The controller gets its own copy, so later changes to weekStart here do not reach it.
        // Resetting it to Sunday midnight repeats values it already holds.
        calendarController.weekStart = (Calendar) weekStart.clone();
        calendarController.weekStart.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendarController.weekStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarController.weekStart.set(Calendar.MINUTE, 0);
        calendarController.weekStart.set(Calendar.SECOND, 0);
        calendarController.weekStart.set(Calendar.MILLISECOND, 0);
        calendarController.notifyDataSetChanged();
        // The query spans Sunday 00:00:00 to Saturday 23:59:59, and the results come back through
        // the week observer registered with code 6.
        this.viewModel.loadEventsForWeek(weekStart.getTime(), weekEnd.getTime());
    }
}
