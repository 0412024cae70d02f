/*
 * Shows today's tasks on the Home tab. Once the view exists, it wires the toolbar menu, writes
 * today's date, sets up the list with itself as the TaskAdapter listener, and observes the view
 * model's filtered tasks. A tap opens the task's detail screen. A tick sends the new done state to
 * the view model.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.home.HomeViewModel;
import me.norsavia.daywiseplanner.ui.tasks.TaskDetailActivity;

/**
 * The Home tab: today's tasks, each ticked done or not done from the list.
 */
public final class HomeFragment extends Fragment implements TaskAdapter.Listener {
    public HomeViewModel viewModel;
    public TaskAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MaterialToolbar toolbar = view.findViewById(R.id.home_toolbar);
        toolbar.inflateMenu(R.menu.menu_home);
        toolbar.setOnMenuItemClickListener(new HomeMenuListener(requireContext()));
        TextView dateView = view.findViewById(R.id.tv_home_date);
        // Formatted once when the view is made, so the date stays unchanged if the screen is left
        // open past midnight.
        dateView.setText(new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(new Date()));
        TextView emptyView = view.findViewById(R.id.tv_home_empty);

        RecyclerView list = view.findViewById(R.id.rv_home_tasks);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new TaskAdapter(this);
        list.setAdapter(adapter);

        // Scoped to this fragment, so the same view model comes back after a configuration change.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Observing with the view's lifecycle stops updates once the view is destroyed, even
        // though the fragment itself may live on.
        viewModel.getFilteredTasks().observe(getViewLifecycleOwner(), tasks -> {
            adapter.submitList(tasks);
            // The empty text shows whenever the adapter reports no rows after the new list is
            // submitted.
            emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public final void onTaskClick(Task task) {
        // The detail screen receives the task through the task_id extra.
        startActivity(new Intent(requireContext(), TaskDetailActivity.class).putExtra("task_id", task.getId()));
    }

    @Override
    public final void onTaskChecked(Task task, boolean done) {
        viewModel.updateTaskStatus(task, done);
    }
}
