/*
 * Live search across four record types: each text change rebuilds four Room queries, and a
 * MediatorLiveData merges whatever they have answered into one list for the adapter. The sources
 * list is state shared by search and combine: search replaces its contents, and combine reads it
 * in order, so results always come grouped as tasks, notes, diary entries and events. All of this
 * runs on the main thread, as setValue and MediatorLiveData's source callbacks require.
 */
package me.norsavia.daywiseplanner.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.database.AppDatabase;

import unnamed.BaseActivity;
import unnamed.ResultAdapter;
import unnamed.UiObserver;

/**
 * One query over tasks, notes, diary entries and events; UiObserver's search branch shows the
 * results, the prompt for an empty query, or "No results found".
 */
public class SearchActivity extends BaseActivity {

    public ResultAdapter resultsAdapter;
    public TextInputEditText searchInput;
    public View emptyView;
    public TextView emptyTitle;
    public TextView emptyMessage;
    public RecyclerView resultsList;

    /**
     * Also receives the empty list that search sets for an empty query.
     */
    public final MediatorLiveData<List<Object>> results = new MediatorLiveData<>();
    /**
     * The queries feeding results right now, kept so the next search can detach them; their order
     * fixes the order of results.
     */
    private final List<LiveData<? extends List<?>>> sources = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        searchInput = findViewById(R.id.search_input);
        emptyView = findViewById(R.id.search_empty_view);
        emptyTitle = findViewById(R.id.empty_title);
        emptyMessage = findViewById(R.id.empty_message);
        resultsList = findViewById(R.id.results_list);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.search_title);
        toolbar.setNavigationOnClickListener(v -> finish());

        resultsAdapter = new ResultAdapter();
        resultsList.setLayoutManager(new LinearLayoutManager(this));
        resultsList.setAdapter(resultsAdapter);

        // Kind 8 has no branch of its own in UiObserver, so it takes the search branch.
        results.observe(this, new UiObserver(8, this));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every character change, so each keystroke builds a fresh set of
                // queries.
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts in the empty-query state so the prompt shows before any typing.
        search("");
    }

    /** Swaps the four queries that feed the results; an empty query has no results. */
    public void search(String query) {
        // Detaches the previous queries first; otherwise each earlier query would stay observed
        // and keep calling combine whenever its table changes.
        for (LiveData<? extends List<?>> source : sources) {
            results.removeSource(source);
        }
        sources.clear();
        if (query.isEmpty()) {
            // Set directly because, with no source left, combine would never run.
            results.setValue(new ArrayList<>());
            return;
        }
        AppDatabase db = AppDatabase.getInstance(this);
        // "milk" becomes "%milk%", which the task, diary and event searches expect; searchNotes
        // adds its wildcards itself, so it gets the bare query.
        String pattern = "%" + query + "%";
        sources.add(db.taskDao().searchTasks(pattern));
        sources.add(db.noteDao().searchNotes(query));
        sources.add(db.diaryDao().searchEntries(pattern));
        sources.add(db.eventDao().searchEvents(pattern));
        for (LiveData<? extends List<?>> source : sources) {
            // An answer from any of the four reruns combine over all of them.
            results.addSource(source, value -> combine());
        }
    }

    /** Tasks, then notes, diary entries and events, from whichever queries have answered. */
    private void combine() {
        // Built anew on each call, so a query's new answer replaces its old rows instead of adding
        // to them: if tasks answers with 2 rows and then notes with 3, results first hold 2 items
        // and then 5, tasks first.
        List<Object> all = new ArrayList<>();
        for (LiveData<? extends List<?>> source : sources) {
            if (source.getValue() != null) {
                all.addAll(source.getValue());
            }
        }
        results.setValue(all);
    }
}
