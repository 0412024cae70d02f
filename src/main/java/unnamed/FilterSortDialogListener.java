/*
 * Turns a dialog choice into an update of the task list's view model, or into an event deletion,
 * depending on the code fixed at construction. Code 0 maps the picked index to a filter, code 1
 * maps it to a sort-order string, and any other code deletes the event being edited. The target is
 * cast according to the code. It must be a TaskListFragment for codes 0 and 1 and an
 * AddEditEventActivity otherwise.
 */
package unnamed;

import android.content.DialogInterface;

import me.norsavia.daywiseplanner.ui.calendar.AddEditEventActivity;

public final class FilterSortDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public FilterSortDialogListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.action) {
            case 0:
                TaskListFragment fragment = (TaskListFragment) this.target;
                // Index 0 sets the filter to "all", indices 1 to 3 set a priority filter equal to
                // the index, and 4 turns on the reminder filter. Any other index changes nothing.
                switch (i) {
                    case 0:
                        fragment.viewModel.setFilter("all");
                        return;
                    case 1:
                        fragment.viewModel.setPriorityFilter(1);
                        return;
                    case 2:
                        fragment.viewModel.setPriorityFilter(2);
                        return;
                    case 3:
                        fragment.viewModel.setPriorityFilter(3);
                        return;
                    case 4:
                        fragment.viewModel.setReminderFilter(true);
                        return;
                    default:
                        return;
                }
            case 1:
                TaskListFragment fragment2 = (TaskListFragment) this.target;
                // Each index from 0 to 5 maps to a fixed sort-key string; for example, 2 gives
                // "priority_desc". Higher indices leave the order unchanged.
                switch (i) {
                    case 0:
                        fragment2.viewModel.setSortOrder("due_asc");
                        return;
                    case 1:
                        fragment2.viewModel.setSortOrder("due_desc");
                        return;
                    case 2:
                        fragment2.viewModel.setSortOrder("priority_desc");
                        return;
                    case 3:
                        fragment2.viewModel.setSortOrder("priority_asc");
                        return;
                    case 4:
                        fragment2.viewModel.setSortOrder("title_asc");
                        return;
                    case 5:
                        fragment2.viewModel.setSortOrder("created_desc");
                        return;
                    default:
                        return;
                }
            default:
                // The selected index is ignored here, and the event deleted is the one whose id
                // the activity holds.
                AddEditEventActivity addEditEventActivity = (AddEditEventActivity) this.target;
                addEditEventActivity.viewModel.deleteEvent(addEditEventActivity.eventId);

                return;
        }
    }
}
