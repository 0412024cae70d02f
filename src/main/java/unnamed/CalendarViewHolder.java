/*
 * Caches the views of one hour row of the week view so binding need not search for them, and keeps
 * the controller whose event listener gets block clicks.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A week-view hour row: the hour label, then one column per day, Sunday first.
 */
public final class CalendarViewHolder extends RecyclerView.ViewHolder {
    public final CalendarController controller;
    public final TextView hourLabel;
    public final LinearLayout[] dayLayouts = new LinearLayout[7];

    public CalendarViewHolder(CalendarController controller, View itemView) {
        super(itemView);
        this.controller = controller;
        LinearLayout row = (LinearLayout) itemView;
        this.hourLabel = (TextView) row.getChildAt(0);
        for (int i = 0; i < 7; i++) {
            // Column i is child i + 1, after the label; the row must hold the label and then seven
            // LinearLayouts, or the casts fail.
            this.dayLayouts[i] = (LinearLayout) row.getChildAt(i + 1);
        }
    }
}
