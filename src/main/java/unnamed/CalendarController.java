/*
 * A RecyclerView adapter that draws a week grid with one row per hour and seven day columns per
 * row. The constructor builds the hour rows once. The caller fills eventsByHour, keyed by hour and
 * then by day number. Each bind clears the row's day cells, fills them with coloured event labels
 * and gives every cell a click listener tied to the row's slot.
 */
package unnamed;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Event;

public final class CalendarController extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Maps hour of day to a map from day number 1..7 to a list of events; an hour with no entry
     * shows empty cells.
     */
    public final java.util.HashMap eventsByHour;
    public final android.content.Context context;
    public final java.util.ArrayList hourSlots;
    public final CalendarCallback eventListener;
    public final CalendarCallback slotListener;
    /**
     * Prints only the hour and the AM/PM marker, so hour 13 gives "1 PM" in an English locale.
     */
    public final java.text.SimpleDateFormat hourFormat = new java.text.SimpleDateFormat("h a", java.util.Locale.getDefault());
    public java.util.Calendar selectedDay;
    /** Sunday 00:00 of the shown week; CalendarFragment.updateWeekView sets it. */
    public java.util.Calendar weekStart = java.util.Calendar.getInstance();
    /** The slot listener, whose fragment opens the editor when an empty slot is tapped. */
    public final FragmentAction fragmentHost;

    public CalendarController(android.content.Context context, CalendarCallback eventListener, CalendarCallback slotListener) {
        super();
        new java.text.SimpleDateFormat("h:mm", java.util.Locale.getDefault());
        this.context = context;
        this.eventListener = eventListener;
        this.slotListener = slotListener;
        // The slot listener must also implement FragmentAction, or this cast throws
        // ClassCastException while the adapter is being built.
        this.fragmentHost = (FragmentAction) slotListener;
        this.hourSlots = new java.util.ArrayList();
        this.eventsByHour = new java.util.HashMap();
        this.selectedDay = java.util.Calendar.getInstance();
        this.hourSlots.clear();
        // One row per hour, from 6 AM to 9 PM
        for (int i = 6; i <= 21; i++) {
            // Each row calendar starts from the current date and time; only hour and minute are
            // reset, and the label format reads nothing else.
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.set(java.util.Calendar.HOUR_OF_DAY, i);
            cal.set(java.util.Calendar.MINUTE, 0);
            String label = this.hourFormat.format(cal.getTime());
            this.hourSlots.add(new TimeSlotConfig(label, i));
        }
    }

    @Override
    public final int getItemCount() {
        // Sixteen rows as the constructor builds them, hours 6 through 21 inclusive.
        return this.hourSlots.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        CalendarViewHolder h = (CalendarViewHolder) holder;
        TimeSlotConfig slot = (TimeSlotConfig) this.hourSlots.get(position);
        String label = slot.label;
        h.hourLabel.setText(label);
        // Looked up through the holder's controller; this is null when no events are stored for
        // the row's hour.
        java.util.Map eventsByDay = (java.util.Map) h.controller.eventsByHour.get(Integer.valueOf(slot.hour));
        // Row views are recycled, so labels left over from an earlier bind must be removed before
        // this row's events are added.
        for (android.widget.LinearLayout layout : h.dayLayouts) {
            layout.removeAllViews();
        }
        int i = 0;
        while (i < 7) {
            // Events of a row are keyed by day number 1..7
            int day = i + 1;

            android.widget.LinearLayout dayColumn = h.dayLayouts[i];
            // A new listener with the holder, column index 0..6 and slot replaces the cell's old
            // one on every bind, so a recycled cell never keeps another row's slot.
            dayColumn.setOnClickListener(new DayClickListener(h, i, slot));

            if ((eventsByDay != null) && (eventsByDay.containsKey(Integer.valueOf(day)))) {
                for (Event event : (java.util.List<Event>) eventsByDay.get(Integer.valueOf(day))) {
                    android.content.Context cellContext = h.controller.context;

                    android.widget.TextView eventCube = new android.widget.TextView(cellContext);
                    eventCube.setText(event.getTitle());
                    eventCube.setTextSize(10f);
                    eventCube.setTextColor(android.graphics.Color.WHITE);
                    eventCube.setPadding(8, 4, 8, 4);
                    eventCube.setMaxLines(2);
                    eventCube.setEllipsize(android.text.TextUtils.TruncateAt.END);

                    // Create curvy corners
                    android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
                    shape.setCornerRadius(8f);

                    String eventColor = event.getColor();
                    int finalColor;
                    try {
                        // A null or empty colour uses the accent colour. A string that
                        // Color.parseColor rejects, such as "blue-ish", throws
                        // IllegalArgumentException, and the catch uses the accent colour as well.
                        finalColor = eventColor != null && !eventColor.isEmpty() ? android.graphics.Color.parseColor(eventColor) : cellContext.getResources().getColor(R.color.accent, null);
                    } catch (Exception e) {
                        finalColor = cellContext.getResources().getColor(R.color.accent, null);
                    }
                    shape.setColor(finalColor);
                    eventCube.setBackground(shape);

                    // Setup LayoutParams for the LinearLayout cell
                    android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(2, 2, 2, 2);
                    eventCube.setLayoutParams(lp);

                    // Each event label gets its own ClickAction, built from the holder, 8 and that
                    // event.
                    eventCube.setOnClickListener(new ClickAction(h, 8, event));

                    dayColumn.addView(eventCube);
                }
            }
            // Same as i++, since day is i + 1.
            i = day;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        android.view.LayoutInflater layoutInflater = android.view.LayoutInflater.from(this.context);
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        android.view.View itemView = layoutInflater.inflate(R.layout.item_week_hour, parent, false);
        return new CalendarViewHolder(this, itemView);
    }
}
