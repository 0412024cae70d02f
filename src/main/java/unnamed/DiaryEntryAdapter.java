/*
 * Binds a list of DiaryEntry objects into a RecyclerView, one row per entry. Each row shows the
 * title, a formatted day with an optional mood label, and the content. A tap or a long press
 * passes the row's entry to one of two DiaryCallback instances. The list is kept as given and read
 * by position on every bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.DiaryEntry;

/**
 * The diary entries, one row each (title, day and mood, content); a tap and a long press go to the
 * fragment's two callbacks.
 */
public final class DiaryEntryAdapter extends RecyclerView.Adapter {
    public final ArrayList entries;
    public final DiaryCallback clickListener;
    public final DiaryCallback longClickListener;
    /**
     * Built once per adapter in the default locale, so day and month names follow the language in
     * effect when the adapter was made.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault());

    public DiaryEntryAdapter(ArrayList entries, DiaryCallback clickListener, DiaryCallback longClickListener) {
        this.entries = entries;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_entry, parent, false);
        // An anonymous holder is enough because each bind looks its views up by id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiaryEntry entry = (DiaryEntry) this.entries.get(position);
        View view = holder.itemView;
        String[] moods = view.getResources().getStringArray(R.array.diary_moods);
        int mood = entry.getMood();
        // An entry without a date shows an empty day instead of failing.
        String day = entry.getDate() == null ? "" : this.dateFormat.format(entry.getDate());
        ((TextView) view.findViewById(R.id.text_entry_title)).setText(entry.getTitle());
        ((TextView) view.findViewById(R.id.text_entry_date)).setText(mood >= 1 && mood <= 5 ? day + " · " + moods[mood] : day);
        ((TextView) view.findViewById(R.id.text_entry_content)).setText(entry.getContent());
        view.setOnClickListener(v -> this.clickListener.onChanged(entry));
        // Returning true consumes the long press, so no ordinary click follows it.
        view.setOnLongClickListener(v -> {
            this.longClickListener.onChanged(entry);
            return true;
        });
    }
}
