package me.norsavia.daywiseplanner.ui.calendar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.models.Event;

import unnamed.EventRepository;
import unnamed.LiveValue;
import unnamed.MutableLiveValue;

/**
 * Writes run one at a time on a single background thread; results are sent out as true/false
 * LiveValues.
 */
public class AddEditEventViewModel extends AndroidViewModel {

    private final EventRepository eventRepository;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final MutableLiveValue event = new MutableLiveValue();
    private final MutableLiveValue saveResult = new MutableLiveValue();
    private final MutableLiveValue deleteResult = new MutableLiveValue();

    public AddEditEventViewModel(Application application) {
        super(application);
        eventRepository = new EventRepository(application);
    }

    public LiveValue getEvent() {
        return event;
    }

    public LiveValue getSaveResult() {
        return saveResult;
    }

    public LiveValue getDeleteResult() {
        return deleteResult;
    }

    public void loadEvent(long eventId) {
        // observeForever holds an observer the ViewModel never removes, and each call adds another
        // one.
        eventRepository.eventDao.getEventById(eventId)
                .observeForever(foundEvent -> event.postValue(foundEvent));
    }

    public void saveEvent(Event eventToSave, boolean isEditing) {
        executor.execute(() -> {
            try {
                // An exception from the repository becomes false instead of crashing the worker
                // thread.
                if (isEditing) {
                    eventRepository.update(eventToSave);
                } else {
                    eventRepository.insert(eventToSave);
                }
                saveResult.postValue(true);
            } catch (Exception e) {
                saveResult.postValue(false);
            }
        });
    }

    public void deleteEvent(long eventId) {
        executor.execute(() -> {
            try {
                // Only the id is set on this Event, so the delete has to match rows by primary key
                // alone.
                Event eventToDelete = new Event();
                eventToDelete.setId(eventId);
                eventRepository.delete(eventToDelete);
                deleteResult.postValue(true);
            } catch (Exception e) {
                deleteResult.postValue(false);
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // shutdown lets queued writes finish but refuses new ones; a save called after this would
        // throw.
        executor.shutdown();
    }
}
