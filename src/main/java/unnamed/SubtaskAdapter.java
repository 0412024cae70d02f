/*
 * Binds each subtask to a row with a checkbox and a title. A tick changes the completed flag on
 * the Subtask object in the list itself, and no database write happens here. submitList swaps in a
 * whole new list and redraws every row, so the caller keeps ownership of the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Subtask;

/**
 * The task form's subtasks (item_subtask rows); ticking a row marks that subtask done, and the
 * form saves it with the task.
 */
public final class SubtaskAdapter extends RecyclerView.Adapter<SubtaskAdapter.Holder> {
    public final Context context;
    public List<Subtask> subtasks;

    public SubtaskAdapter(List<Subtask> subtasks, Context context) {
        this.subtasks = subtasks;
        this.context = context;
    }

    public final void submitList(List<Subtask> list) {
        subtasks = list;
        notifyDataSetChanged();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, as RecyclerView attaches
        // rows itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_subtask, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Subtask subtask = subtasks.get(position);
        // The listener is cleared first because rows are recycled: without this, setChecked would
        // fire the previous subtask's listener and flip that subtask's flag.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(subtask.isCompleted());
        // The lambda captures this position's subtask, so a later tick changes only that one.
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> subtask.setCompleted(checked));
        holder.titleView.setText(subtask.getTitle());
    }

    @Override
    public final int getItemCount() {
        return subtasks.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView titleView;

        public Holder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.subtaskCheckBox);
            titleView = itemView.findViewById(R.id.subtaskTitleText);
        }
    }
}
