/*
 * Drives CalendarFragment's navigation buttons by a kind fixed at construction. The month and week
 * buttons shift the fragment's shared currentMonth or currentWeek Calendar by one and redraw that
 * view. Today resets all three date fields. Add opens the event editor on the selected day.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import me.norsavia.daywiseplanner.ui.calendar.AddEditEventActivity;

/**
 * CalendarFragment's buttons: 0/1 previous/next month, 2/3 previous/next week, 4 today, 5 add an
 * event on the selected day.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;
    public final int kind;

    public FragmentClickListener(CalendarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Calendar.add carries across years, so one month back from January gives December
                // of the year before.
                fragment.currentMonth.add(Calendar.MONTH, -1);
                fragment.updateMonthView();
                return;
            case 1:
                fragment.currentMonth.add(Calendar.MONTH, 1);
                fragment.updateMonthView();
                return;
            case 2:
                fragment.currentWeek.add(Calendar.WEEK_OF_YEAR, -1);
                fragment.updateWeekView();
                return;
            case 3:
                fragment.currentWeek.add(Calendar.WEEK_OF_YEAR, 1);
                fragment.updateWeekView();
                return;
            case 4:
                // Fresh instances replace the old ones. The selected date is also copied to the
                // month adapter so its highlight matches.
                fragment.currentMonth = Calendar.getInstance();
                fragment.currentWeek = Calendar.getInstance();
                fragment.selectedDate = new Date();
                fragment.monthAdapter.selectedDate = fragment.selectedDate;
                // Only the visible view is redrawn, and only the month branch reloads the day
                // list.
                if (fragment.showWeek) {
                    fragment.updateWeekView();
                } else {
                    fragment.updateMonthView();
                    fragment.loadEventsForDate(fragment.selectedDate);
                }
                return;
            default: {
                Intent intent = new Intent(fragment.requireContext(), AddEditEventActivity.class);
                // Sent as epoch milliseconds, so the extra is a long.
                intent.putExtra("selected_date", fragment.selectedDate.getTime());
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
