/*
 * Shows the task list fed by TasksViewModel and turns every user action into a view-model call.
 * The chips and the search box change what getFilteredTasks emits, and the toolbar opens choice
 * dialogs whose listener acts on this fragment. Row callbacks from TaskAdapter tick, open or
 * delete a task. The adapter and the empty-state text only follow the LiveData observer, so
 * nothing here edits the list directly. The view model is created first in onViewCreated, before
 * any listener that uses it can fire.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.tasks.TaskDetailActivity;
import me.norsavia.daywiseplanner.ui.tasks.TasksViewModel;

/**
 * The Tasks tab: every task under a named filter (chips), the filter and sort dialogs of the
 * toolbar, search; a row is ticked done, opened (tap) or deleted (long press).
 */
public final class TaskListFragment extends Fragment implements TaskAdapter.Listener {
    public TasksViewModel viewModel;
    public TaskAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tasks, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its filter state survive a configuration
        // change while the fragment lives.
        viewModel = new ViewModelProvider(this).get(TasksViewModel.class);

        MaterialToolbar toolbar = view.findViewById(R.id.tasks_toolbar);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_filter) {
                showChoices(R.string.filter_tasks, R.array.task_filter_options, 0);
            } else if (item.getItemId() == R.id.action_sort) {
                showChoices(R.string.sort_tasks, R.array.task_sort_options, 1);
            }
            // Every toolbar item is reported as handled, including ids other than filter and sort.
            return true;
        });

        // A tap applies the chip's named filter again, even on the chip already checked.
        int[] chips = {R.id.chip_filter_all, R.id.chip_filter_today, R.id.chip_filter_upcoming, R.id.chip_filter_completed};
        // Paired with the chips by index, so the two arrays must keep the same length and order.
        String[] filters = {"all", "today", "upcoming", "completed"};
        for (int i = 0; i < chips.length; i++) {
            // Copied into a loop-local variable so each lambda keeps its own filter string; the
            // changing loop index could not be captured by a lambda.
            String filter = filters[i];
            view.findViewById(chips[i]).setOnClickListener(v -> viewModel.setFilter(filter));
        }

        EditText search = view.findViewById(R.id.et_search_tasks);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a query of only spaces count as empty.
                String query = s.toString().trim();
                // An emptied search goes back to the last named filter.
                if (query.isEmpty()) {
                    viewModel.refresh();
                } else {
                    viewModel.search(query);
                }
            }
        });

        TextView emptyView = view.findViewById(R.id.tv_tasks_empty);
        RecyclerView list = view.findViewById(R.id.rv_tasks);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new TaskAdapter(this);
        list.setAdapter(adapter);
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a
        // recreated view adds a single new observer.
        viewModel.getFilteredTasks().observe(getViewLifecycleOwner(), tasks -> {
            adapter.submitList(tasks);
            // Checked through the adapter after submitList, which has already turned a null list
            // into an empty one, so a null emission also shows the empty text.
            emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * The filter (kind 0) and sort (kind 1) dialogs; their items follow FilterSortDialogListener's
     * kinds 0 and 1.
     */
    public final void showChoices(int titleId, int itemsId, int kind) {
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(titleId)
                .setItems(itemsId, new FilterSortDialogListener(kind, this))
                .show();
    }

    @Override
    public final void onTaskClick(Task task) {
        // The detail screen gets only the id, under "task_id", not the task object.
        startActivity(new Intent(requireContext(), TaskDetailActivity.class).putExtra("task_id", task.getId()));
    }

    @Override
    public final void onTaskChecked(Task task, boolean done) {
        // The new state comes from TaskAdapter as the inverse of the state shown when the row was
        // bound.
        viewModel.updateTaskStatus(task, done);
    }

    @Override
    public final void onTaskLongClick(Task task) {
        // Asks before deleting, with the task's title as the message. Only the positive button
        // calls deleteTask; cancel has no listener, so it just closes the dialog.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.delete_task)
                .setMessage(task.getTitle())
                .setPositiveButton(R.string.task_delete, (dialog, which) -> viewModel.deleteTask(task))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
