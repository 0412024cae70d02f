/*
 * Binds a task list to item_task rows and routes each row gesture back to one Listener, which the
 * screen implements; the adapter itself changes no task. Each bind reads the task at that position
 * and resets its text, visibility, icon, badge and all three listeners. This way a recycled row
 * never keeps the state of the task it showed before.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Task;

/**
 * Rows of tasks (item_task): title, detail, due time and priority badge; the icon ticks a task
 * done or not done.
 */
public final class TaskAdapter extends RecyclerView.Adapter<TaskViewHolder> {

    /** What a row reports to its screen. */
    public interface Listener {
        void onTaskClick(Task task);

        void onTaskChecked(Task task, boolean done);

        /**
         * Does nothing by default, so a screen with no long-press action need not override it.
         */
        default void onTaskLongClick(Task task) {
        }
    }

    public final Listener listener;
    public List<Task> tasks = new ArrayList<>();
    /**
     * One formatter per adapter, built with the device locale when the adapter is made. It shows
     * only the clock time, for example 9:05 PM in an English locale, never the day.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

    public TaskAdapter(Listener listener) {
        this.listener = listener;
    }

    public final void submitList(List<Task> list) {
        // A null list becomes an empty one, so getItemCount and the fragment's empty-state check
        // never meet null.
        tasks = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public final TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new TaskViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(TaskViewHolder holder, int position) {
        Task task = tasks.get(position);
        holder.titleView.setText(task.getTitle());
        String detail = task.getDescription();
        holder.subtitleView.setText(detail);
        // A null or an empty description hides the line instead of leaving an empty view in the
        // row.
        holder.subtitleView.setVisibility(detail == null || detail.isEmpty() ? View.GONE : View.VISIBLE);
        // A task without a due date shows an empty time rather than formatting null.
        holder.timeView.setText(task.getDueDate() == null ? "" : timeFormat.format(task.getDueDate()));

        boolean done = task.isCompleted();
        holder.icon.setImageResource(done ? R.drawable.ic_task_done : R.drawable.ic_task_open);
        // The description names the action a tap would take, not the current state: a done task
        // gets the task_mark_open text.
        holder.icon.setContentDescription(holder.itemView.getContext()
                .getString(done ? R.string.task_mark_open : R.string.task_mark_done));
        // done is read at bind time, so a tap asks for the opposite state. The row itself only
        // changes once a new list is submitted and rebound.
        holder.icon.setOnClickListener(v -> listener.onTaskChecked(task, !done));
        holder.itemView.setOnClickListener(v -> listener.onTaskClick(task));
        // Returning true consumes the long press, so the plain click listener does not also fire.
        holder.itemView.setOnLongClickListener(v -> {
            listener.onTaskLongClick(task);
            return true;
        });

        // The priority codes as the task screens show them: 1 low, 2 medium, 3 urgent, 4 high.
        String badge;
        int color;
        switch (task.getPriority()) {
            case 1:
                badge = "Low";
                color = R.color.md_theme_light_priorityLow;
                break;
            case 2:
                badge = "Medium";
                color = R.color.md_theme_light_priorityMedium;
                break;
            case 3:
                badge = "Urgent";
                color = R.color.md_theme_light_priorityUrgent;
                break;
            case 4:
                badge = "High";
                color = R.color.md_theme_dark_priorityHigh;
                break;
            // Priority 0, and any code outside 1 to 4, shows as Normal.
            default:
                badge = "Normal";
                color = R.color.md_theme_light_priorityNormal;
                break;
        }
        holder.badgeView.setText(badge);
        holder.badgeView.setBackgroundColor(holder.itemView.getContext().getColor(color));
    }

    @Override
    public final int getItemCount() {
        return tasks.size();
    }
}
