package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.calendar.EventDetailActivity;
import me.norsavia.daywiseplanner.ui.tasks.TaskDetailActivity;

/**
 * CalendarFragment's callbacks; `kind` picks the use: 0 the selected day's events or tasks
 * changed, 1 a task tapped in the day list, 2 an event tapped in the week view, 3 the week's slot
 * listener, 4 a day tapped in the month grid, 5 the toolbar menu, 6 the week's events changed,
 * 7 an event tapped in the day list.
 */
public final class FragmentAction implements Observer, CalendarCallback, Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final CalendarFragment fragment;

    public FragmentAction(CalendarFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                // Events and tasks share the day list, events first; either source redraws it.
                ArrayList items = new ArrayList();
                // Both lists are read from the view model rather than from value, so a change in
                // either one shows both.
                List events = (List) fragment.viewModel.getEventsForDate().getValue();
                List tasks = (List) fragment.viewModel.getTasksForDate().getValue();
                if (events != null) {
                    items.addAll(events);
                }
                if (tasks != null) {
                    items.addAll(tasks);
                }
                // A new list is swapped in and fully rebound.
                fragment.dayAdapter.items = items;
                fragment.dayAdapter.notifyDataSetChanged();
                fragment.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            case 6: {
                // Grouped as CalendarController reads them: hour of day, then day of week 1..7.
                CalendarController week = fragment.weekAdapter;
                // Cleared first, so events that left the week disappear from the grid.
                week.eventsByHour.clear();
                for (Object item : (List) value) {
                    Event event = (Event) item;
                    Calendar start = Calendar.getInstance();
                    start.setTime(event.getStartDate());
                    // Example: a Tuesday 09:15 start goes under hour 9, day 3 (Calendar's Sunday
                    // is 1). Only the start counts, so an event of several hours fills one slot.
                    Map byDay = (Map) week.eventsByHour.computeIfAbsent(start.get(Calendar.HOUR_OF_DAY), hour -> new HashMap());
                    ((List) byDay.computeIfAbsent(start.get(Calendar.DAY_OF_WEEK), day -> new ArrayList())).add(event);
                }
                week.notifyDataSetChanged();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onCalendarItem(Object item) {
        switch (this.kind) {
            case 1: {
                Intent intent = new Intent(fragment.requireContext(), TaskDetailActivity.class);
                intent.putExtra("task_id", ((Task) item).getId());
                fragment.startActivity(intent);
                return;
            }
            case 2:
            case 7: {
                Intent intent = new Intent(fragment.requireContext(), EventDetailActivity.class);
                intent.putExtra("event_id", ((Event) item).getId());
                fragment.startActivity(intent);
                return;
            }
            case 4: {
                CalendarDay day = (CalendarDay) item;
                // The fragment and the month grid both hold the day, so the highlight and the day
                // list agree.
                fragment.selectedDate = day.date;
                fragment.monthAdapter.selectedDate = day.date;
                fragment.monthAdapter.notifyDataSetChanged();
                fragment.loadEventsForDate(day.date);
                return;
            }
            default:
                // Kind 3 is only the host of the week's slots: DayClickListener opens the editor
                // through its fragment.
                return;
        }
    }

    /** Kind 5: the toolbar's item switches between the month and the week view. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The flag flips first; the title then names the view that the next tap switches to.
        fragment.showWeek = !fragment.showWeek;
        item.setTitle(fragment.showWeek ? R.string.calendar_month_view : R.string.calendar_week_view);
        fragment.weekLayout.setVisibility(fragment.showWeek ? View.VISIBLE : View.GONE);
        fragment.requireView().findViewById(R.id.layout_month).setVisibility(fragment.showWeek ? View.GONE : View.VISIBLE);
        if (fragment.showWeek) {
            fragment.updateWeekView();
        } else {
            // Back in the month view, the day list reloads for the kept selected day.
            fragment.loadEventsForDate(fragment.selectedDate);
        }
        return true;
    }
}
