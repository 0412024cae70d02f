/*
 * RecyclerView view holder that finds a task row's icon, title, subtitle, time and badge views
 * once, when it is created, so binding does not search the hierarchy again. It also keeps a
 * reference to its TaskAdapter. A field is null if the row layout lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.norsavia.daywiseplanner.R;

public final class TaskViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TaskAdapter adapter;
    public final ImageView icon;
    public final TextView timeView;
    public final TextView titleView;

    public TaskViewHolder(TaskAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.icon = itemView.findViewById(R.id.task_icon);
        this.titleView = itemView.findViewById(R.id.task_title);
        this.subtitleView = itemView.findViewById(R.id.task_subtitle);
        this.timeView = itemView.findViewById(R.id.task_time);
        // badgeView and subtitleView are declared after the constructor but are still final fields
        // assigned exactly once here, which Java allows.
        this.badgeView = itemView.findViewById(R.id.task_badge);
    }

    public final TextView badgeView;
    public final TextView subtitleView;
}
