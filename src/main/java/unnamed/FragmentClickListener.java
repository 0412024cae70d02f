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
        CalendarFragment f = this.fragment;
        switch (this.kind) {
            case 0:
                f.currentMonth.add(Calendar.MONTH, -1);
                f.updateMonthView();
                return;
            case 1:
                f.currentMonth.add(Calendar.MONTH, 1);
                f.updateMonthView();
                return;
            case 2:
                f.currentWeek.add(Calendar.WEEK_OF_YEAR, -1);
                f.updateWeekView();
                return;
            case 3:
                f.currentWeek.add(Calendar.WEEK_OF_YEAR, 1);
                f.updateWeekView();
                return;
            case 4:
                f.currentMonth = Calendar.getInstance();
                f.currentWeek = Calendar.getInstance();
                f.selectedDate = new Date();
                f.monthAdapter.selectedDate = f.selectedDate;
                if (f.showWeek) {
                    f.updateWeekView();
                } else {
                    f.updateMonthView();
                    f.loadEventsForDate(f.selectedDate);
                }
                return;
            default: {
                Intent intent = new Intent(f.requireContext(), AddEditEventActivity.class);
                intent.putExtra("selected_date", f.selectedDate.getTime());
                f.startActivity(intent);
                return;
            }
        }
    }
}
