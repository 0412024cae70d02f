package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the row views of a task item so they are looked up only once per holder.
 */
public final class TaskViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TaskAdapter adapter;
    public final ImageView icon;
    public final TextView timeView;
    public final TextView titleView;

    public TaskViewHolder(TaskAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Each lookup returns null if the inflated row lacks that id, and nothing here checks for
        // it.
        this.icon = (ImageView) itemView.findViewById(2131296801);
        this.titleView = (TextView) itemView.findViewById(2131296803);
        this.subtitleView = (TextView) itemView.findViewById(2131296802);
        this.timeView = (TextView) itemView.findViewById(2131296804);
        this.badgeView = (TextView) itemView.findViewById(2131296800);
    }

    public final TextView badgeView;
    public final TextView subtitleView;
}
