/*
 * Reads a note from the note DAO as LiveData, and queues delete, pin, favourite and save requests
 * as NoteAction runnables on one executor, so these writes run off the main thread.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.database.NoteDao;
import me.norsavia.daywiseplanner.models.Note;

/**
 * Gives the note screens their note and runs NoteAction's writes off the main thread, one after
 * another in the order they were asked for.
 */
public class NotesViewModel extends AndroidViewModel {
    public final NoteDao repository;
    /**
     * A single worker thread runs queued writes one at a time, in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public NotesViewModel(Application application) {
        super(application);
        repository = AppDatabase.getInstance(application).noteDao();
    }

    public LiveData<Note> getNoteById(long id) {
        return repository.getNoteById(id);
    }

    public void delete(Note note) {
        // The int passed to NoteAction is 0 for delete, 1 for togglePinned, 2 for toggleFavorite
        // and 3 for save.
        executor.execute(new NoteAction(this, note, 0));
    }

    public void togglePinned(Note note) {
        executor.execute(new NoteAction(this, note, 1));
    }

    public void toggleFavorite(Note note) {
        executor.execute(new NoteAction(this, note, 2));
    }

    public void save(Note note) {
        executor.execute(new NoteAction(this, note, 3));
    }
}
