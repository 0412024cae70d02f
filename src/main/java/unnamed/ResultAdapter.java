/*
 * Shows mixed search results. submitList hands the list to a ListState, which diffs it against the
 * shown list off the main thread and applies the changes to this adapter; getItemCount and
 * onBindViewHolder read the list that ListState exposes. Each row's three text views are filled
 * according to the item's model type, and a click starts that type's detail activity with the
 * item's id as an extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.DiaryEntry;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.models.Note;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.calendar.EventDetailActivity;
import me.norsavia.daywiseplanner.ui.diary.DiaryDetailActivity;
import me.norsavia.daywiseplanner.ui.notes.NoteDetailActivity;
import me.norsavia.daywiseplanner.ui.tasks.TaskDetailActivity;

/**
 * Search results: tasks, notes, diary entries and events in one list; a tap opens the item's
 * detail screen.
 */
public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The ListState is built with this adapter, so it can notify it of inserts, removals and diff
     * updates.
     */
    public final ListState state = new ListState(this);

    public void submitList(List results) {
        state.submitList(results);
    }

    @Override
    public int getItemCount() {
        // readOnlyList is empty before the first submit and after a null submit, so the count is 0
        // at those times.
        return state.readOnlyList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false);
        // A plain anonymous holder is enough, because each bind looks up the row's views by id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = state.readOnlyList.get(position);
        View view = holder.itemView;
        Context context = view.getContext();
        Intent intent;
        String type;
        String title;
        String detail;
        if (item instanceof Task) {
            Task task = (Task) item;
            type = "Task";
            title = task.getTitle();
            detail = task.getDescription();
            intent = new Intent(context, TaskDetailActivity.class).putExtra("task_id", task.getId());
        } else if (item instanceof Note) {
            Note note = (Note) item;
            type = "Note";
            title = note.getTitle();
            detail = note.getContent();
            intent = new Intent(context, NoteDetailActivity.class).putExtra("note_id", note.getId());
        } else if (item instanceof DiaryEntry) {
            DiaryEntry entry = (DiaryEntry) item;
            type = "Diary";
            title = entry.getTitle();
            // Diary and event rows show their date in the default locale's medium style as the
            // detail, or empty text when the date is null.
            detail = format(entry.getDate());
            intent = new Intent(context, DiaryDetailActivity.class).putExtra("entry_id", entry.getId());
        } else {
            // Any item that is not a Task, Note or DiaryEntry is cast to Event.
            Event event = (Event) item;
            type = "Event";
            title = event.getTitle();
            detail = format(event.getStartDate());
            intent = new Intent(context, EventDetailActivity.class).putExtra("event_id", event.getId());
        }
        ((TextView) view.findViewById(R.id.result_type)).setText(type);
        ((TextView) view.findViewById(R.id.result_title)).setText(title);
        ((TextView) view.findViewById(R.id.result_detail)).setText(detail);
        // The listener is set again on every bind, so a recycled row opens the item it now shows.
        view.setOnClickListener(v -> context.startActivity(intent));
    }

    private static String format(Date date) {
        return date == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}
