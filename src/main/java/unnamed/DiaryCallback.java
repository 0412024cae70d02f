package unnamed;

import android.content.Intent;
import android.view.MenuItem;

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
        onChanged(item);
        return true;
    }

    @Override
    public final void onChanged(Object value) {
        DiaryFragment f = this.fragment;
        switch (this.kind) {
            case 0: {
                // The editor shows that day's entry, or a blank one for it.
                Intent intent = new Intent(f.requireContext(), AddEditDiaryActivity.class);
                intent.putExtra("selected_date", ((Date) value).getTime());
                f.startActivity(intent);
                return;
            }
            case 1: {
                int id = ((MenuItem) value).getItemId();
                if (id == R.id.action_mood_amazing) f.viewModel.filterByMood(5);
                else if (id == R.id.action_mood_good) f.viewModel.filterByMood(4);
                else if (id == R.id.action_mood_neutral) f.viewModel.filterByMood(3);
                else if (id == R.id.action_mood_bad) f.viewModel.filterByMood(2);
                else if (id == R.id.action_mood_awful) f.viewModel.filterByMood(1);
                else if (id == R.id.action_show_all) f.viewModel.loadAllEntries();
                return;
            }
            case 2: {
                // A new entry for that day, even when the day already has one.
                Intent intent = new Intent(f.requireContext(), AddEditDiaryActivity.class);
                intent.putExtra("selected_date", ((Date) value).getTime());
                intent.putExtra("force_new", true);
                f.startActivity(intent);
                return;
            }
            case 3: {
                ArrayList entries = f.entriesAdapter.entries;
                entries.clear();
                if (value != null) {
                    entries.addAll((List) value);
                }
                f.entriesAdapter.notifyDataSetChanged();
                boolean empty = entries.isEmpty();
                f.emptyView.setVisibility(empty ? 0 : 8);
                f.entriesList.setVisibility(empty ? 8 : 0);
                return;
            }
            case 4: {
                int streak = (Integer) value;
                f.titleText.setText(streak > 0 ? f.getString(R.string.diary_streak, streak) : f.getString(R.string.diary_streak_none));
                return;
            }
            case 5: {
                Intent intent = new Intent(f.requireContext(), DiaryDetailActivity.class);
                intent.putExtra("entry_id", ((DiaryEntry) value).getId());
                f.startActivity(intent);
                return;
            }
            default:
                f.viewModel.deleteEntry((DiaryEntry) value);
        }
    }
}
