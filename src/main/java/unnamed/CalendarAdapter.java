/*
 * Adapter shared by the month grid and the day list, where the item's class decides the row:
 * getItemViewType returns 0 for a CalendarDay and 1 for anything else, and onCreateViewHolder and
 * onBindViewHolder branch on the same test. The grid constructor leaves the event and task
 * callbacks null, and the grid's tap target, onDayClick, is assigned afterwards. The list
 * constructor leaves selectedDate null. Items are read from the list the caller passed in, so
 * callers change that list and then notify.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.models.Task;

/**
 * Serves both lists of the calendar: the month grid (CalendarDay items, taps to onDayClick) and
 * the selected day's list (Event and Task items, taps to the event or task callback).
 */
public final class CalendarAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public Date selectedDate;
    public CalendarCallback onDayClick;
    public final CalendarCallback onEventClick;
    public final CalendarCallback onTaskClick;
    /**
     * Formats a date as its local calendar day, so two keys are equal when two moments fall on the
     * same day whatever their time.
     */
    private final SimpleDateFormat dayKey = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

    /** The month grid. */
    public CalendarAdapter(Context context, ArrayList items, Date selectedDate) {
        this.items = items;
        this.selectedDate = selectedDate;
        this.onEventClick = null;
        this.onTaskClick = null;
    }

    /** The day list of events and tasks. */
    public CalendarAdapter(ArrayList items, CalendarCallback onEventClick, CalendarCallback onTaskClick) {
        this.items = items;
        this.onEventClick = onEventClick;
        this.onTaskClick = onTaskClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position) instanceof CalendarDay ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_calendar_day : R.layout.item_calendar_entry;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row; binding
        // reaches the views through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.items.get(position);
        View view = holder.itemView;
        Context context = view.getContext();
        if (item instanceof CalendarDay) {
            CalendarDay day = (CalendarDay) item;
            TextView cell = (TextView) view;
            cell.setText(String.valueOf(day.day));
            cell.setTextColor(context.getColor(day.isToday ? R.color.accent : R.color.text_primary));
            // Days of the neighbouring months are faded; the selected day gets a background.
            cell.setAlpha(day.isCurrentMonth ? 1f : 0.4f);
            // A grid cell at midnight and a selected date in the afternoon of that same day give
            // equal keys, so the cell is marked; a null selection marks no cell.
            boolean selected = this.selectedDate != null && this.dayKey.format(day.date).equals(this.dayKey.format(this.selectedDate));
            cell.setBackgroundResource(selected ? R.drawable.bg_calendar_selected_day : 0);
            cell.setOnClickListener(v -> {
                // The listener reads onDayClick at tap time, so a callback assigned after binding
                // still gets the tap; while it is null, taps do nothing.
                if (this.onDayClick != null) {
                    this.onDayClick.onCalendarItem(day);
                }
            });
            return;
        }
        TextView title = view.findViewById(R.id.tv_entry_title);
        TextView time = view.findViewById(R.id.tv_entry_time);
        if (item instanceof Event) {
            Event event = (Event) item;
            title.setText(event.getTitle());
            if (event.isAllDay() || event.getStartDate() == null) {
                time.setText(R.string.calendar_all_day);
            } else {
                // An event without an end shows its start twice, as in 9:00 AM - 9:00 AM; all-day
                // events and events with no start show the all-day text instead.
                Date end = event.getEndDate() != null ? event.getEndDate() : event.getStartDate();
                time.setText(this.timeFormat.format(event.getStartDate()) + " - " + this.timeFormat.format(end));
            }
            view.setOnClickListener(v -> this.onEventClick.onCalendarItem(event));
        } else {
            // Any item that is neither a CalendarDay nor an Event is cast to Task here.
            Task task = (Task) item;
            title.setText(task.getTitle());
            time.setText(context.getString(R.string.calendar_task_due, this.timeFormat.format(task.getDueDate())));
            view.setOnClickListener(v -> this.onTaskClick.onCalendarItem(task));
        }
    }
}
