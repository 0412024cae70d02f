/*
 * Handles the diary fragment's four buttons by the kind fixed at construction. Each button either
 * starts the entry editor or moves the fragment's shared selectedDate and then calls renderWeek,
 * so the shown week follows the date.
 */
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
        switch (this.kind) {
            case 0:
                // Replaces the Calendar instead of moving it, so the week jumps straight to the
                // current day from any selection.
                fragment.selectedDate = Calendar.getInstance();
                fragment.renderWeek();
                return;
            case 1:
                // Without a date the editor opens on today.
                fragment.startActivity(new Intent(fragment.requireContext(), AddEditDiaryActivity.class));
                return;
            case 2:
                // Moves by exactly seven days, so the same weekday stays selected. Any kind other
                // than 0 to 2 falls to the next-week branch below.
                fragment.selectedDate.add(Calendar.DAY_OF_MONTH, -7);
                fragment.renderWeek();
                return;
            default:
                fragment.selectedDate.add(Calendar.DAY_OF_MONTH, 7);
                fragment.renderWeek();
        }
    }
}
