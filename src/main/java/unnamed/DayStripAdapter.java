/*
 * Rows show the dates held in days as weekday, month and day in the default locale, and both tap
 * callbacks receive the row's Date. The list is only read here, so whoever fills days must also
 * notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;

/**
 * The seven days of the shown week (filled by DiaryFragment.renderWeek), today in the accent
 * colour; a tap and a long press go to the fragment's two callbacks.
 */
public final class DayStripAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList days = new ArrayList();
    public final DiaryCallback dayListener;
    public final DiaryCallback dayLongListener;
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, MMM d", Locale.getDefault());

    public DayStripAdapter(Context context, DiaryCallback dayListener, DiaryCallback dayLongListener) {
        this.context = context;
        this.dayListener = dayListener;
        this.dayLongListener = dayLongListener;
    }

    @Override
    public final int getItemCount() {
        return this.days.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, because onBindViewHolder casts itemView to
        // one.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_diary_day, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Date date = (Date) this.days.get(position);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        // Today is matched by year and day of year in the default time zone, so any time on the
        // current day counts while the same day number a year apart does not.
        boolean isToday = today.get(Calendar.YEAR) == day.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
        TextView label = (TextView) holder.itemView;
        label.setText(this.dayFormat.format(date));
        label.setTextColor(this.context.getColor(isToday ? R.color.accent : R.color.text_primary));
        // Listeners are set again on each bind so a recycled row reports its new date.
        label.setOnClickListener(v -> this.dayListener.onChanged(date));
        label.setOnLongClickListener(v -> {
            this.dayLongListener.onChanged(date);
            // Returning true consumes the long press, so no tap is also reported.
            return true;
        });
    }
}
