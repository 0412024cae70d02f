/*
 * One class, picked by kind, serves the diary fragment as LiveData observer, toolbar menu listener
 * and day or entry listener. Every path goes through onChanged, whose value is a Date, MenuItem,
 * List, Integer or DiaryEntry depending on the kind. It acts on the fragment's views, adapter and
 * view model, so the fragment must have these set up before any of them runs.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.DiaryEntry;
import me.norsavia.daywiseplanner.ui.diary.AddEditDiaryActivity;
import me.norsavia.daywiseplanner.ui.diary.DiaryDetailActivity;

/**
 * The diary fragment's callbacks: 0 a day tapped, 1 a toolbar menu item, 2 a day long-pressed,
 * 3 the entries, 4 the streak, 5 an entry tapped, 6 an entry long-pressed.
 */
public final class DiaryCallback implements Observer, Toolbar.OnMenuItemClickListener {
    public final DiaryFragment fragment;
    public final int kind;

    public DiaryCallback(DiaryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Menu clicks reuse the kind switch; true is returned whichever item was tapped, even one
        // that no branch handles.
        onChanged(item);
        return true;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                // The editor shows that day's entry, or a blank one for it.
                Intent intent = new Intent(fragment.requireContext(), AddEditDiaryActivity.class);
                intent.putExtra("selected_date", ((Date) value).getTime());
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                int id = ((MenuItem) value).getItemId();
                // The mood items map to the values 5 down to 1; show all reloads every entry, and
                // an unknown id does nothing.
                if (id == R.id.action_mood_amazing) fragment.viewModel.filterByMood(5);
                else if (id == R.id.action_mood_good) fragment.viewModel.filterByMood(4);
                else if (id == R.id.action_mood_neutral) fragment.viewModel.filterByMood(3);
                else if (id == R.id.action_mood_bad) fragment.viewModel.filterByMood(2);
                else if (id == R.id.action_mood_awful) fragment.viewModel.filterByMood(1);
                else if (id == R.id.action_show_all) fragment.viewModel.loadAllEntries();
                return;
            }
            case 2: {
                // A new entry for that day, even when the day already has one.
                Intent intent = new Intent(fragment.requireContext(), AddEditDiaryActivity.class);
                intent.putExtra("selected_date", ((Date) value).getTime());
                intent.putExtra("force_new", true);
                fragment.startActivity(intent);
                return;
            }
            case 3: {
                ArrayList entries = fragment.entriesAdapter.entries;
                // The adapter's own list is cleared and refilled in place, so it keeps no stale
                // rows; a null value leaves it empty and shows the empty view.
                entries.clear();
                if (value != null) {
                    entries.addAll((List) value);
                }
                // A full refresh, since the whole list may have changed.
                fragment.entriesAdapter.notifyDataSetChanged();
                boolean empty = entries.isEmpty();
                fragment.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                fragment.entriesList.setVisibility(empty ? View.GONE : View.VISIBLE);
                return;
            }
            case 4: {
                int streak = (Integer) value;
                // A streak of 3 shows the streak text with 3 in it; zero or less shows the
                // no-streak text.
                fragment.titleText.setText(streak > 0 ? fragment.getString(R.string.diary_streak, streak) : fragment.getString(R.string.diary_streak_none));
                return;
            }
            case 5: {
                Intent intent = new Intent(fragment.requireContext(), DiaryDetailActivity.class);
                // The detail screen receives the entry's id under entry_id, not the entry itself.
                intent.putExtra("entry_id", ((DiaryEntry) value).getId());
                fragment.startActivity(intent);
                return;
            }
            default:
                // Kind 6 and any unlisted kind delete the long-pressed entry at once, without
                // asking first.
                fragment.viewModel.deleteEntry((DiaryEntry) value);
        }
    }
}
