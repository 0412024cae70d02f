package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.Calendar;

import me.norsavia.daywiseplanner.ui.diary.AddEditDiaryActivity;

/**
 * The diary fragment's buttons: 0 today, 1 add an entry, 2 the previous week, 3 the next week.
 */
public final class DiaryClickListener implements View.OnClickListener {
    public final DiaryFragment fragment;
    public final int kind;

    public DiaryClickListener(DiaryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DiaryFragment f = this.fragment;
        switch (this.kind) {
            case 0:
                f.selectedDate = Calendar.getInstance();
                f.renderWeek();
                return;
            case 1:
                // Without a date the editor opens on today.
                f.startActivity(new Intent(f.requireContext(), AddEditDiaryActivity.class));
                return;
            case 2:
                f.selectedDate.add(Calendar.DAY_OF_MONTH, -7);
                f.renderWeek();
                return;
            default:
                f.selectedDate.add(Calendar.DAY_OF_MONTH, 7);
                f.renderWeek();
        }
    }
}
