/*
 * Loads one event for the edit form and runs saves and deletes off the main thread. loadEvent
 * observes the repository's query through a UiObserver that passes each value to invokeLoadEvent,
 * which posts it into event. The previous query's observer is removed on each new load, and the
 * current one in onCleared. The form reads all three results through the LiveData getters.
 */
package me.norsavia.daywiseplanner.ui.calendar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.models.Event;

import unnamed.EventRepository;
import unnamed.UiObserver;

/**
 * Writes run one at a time on a single background thread; results are sent out as true/false
 * LiveData values.
 */
public class AddEditEventViewModel extends AndroidViewModel {

    private final EventRepository eventRepository;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final MutableLiveData event = new MutableLiveData();
    private final MutableLiveData saveResult = new MutableLiveData();
    private final MutableLiveData deleteResult = new MutableLiveData();
    /** The query loadEvent observes, and its one observer, removed on the next load and on clear. */
    private LiveData eventSource;
    /**
     * A single observer instance is kept so it can be removed from whichever query it was added
     * to.
     */
    private final UiObserver eventObserver = new UiObserver(0, this);

    public AddEditEventViewModel(Application application) {
        super(application);
        eventRepository = new EventRepository(application);
    }

    public LiveData getEvent() {
        return event;
    }

    public LiveData getSaveResult() {
        return saveResult;
    }

    public LiveData getDeleteResult() {
        return deleteResult;
    }

    public void loadEvent(long eventId) {
        // Only the latest query stays observed.
        if (eventSource != null) {
            eventSource.removeObserver(eventObserver);
        }
        eventSource = eventRepository.eventDao.getEventById(eventId);
        // observeForever has no lifecycle owner, so the observer stays attached until it is
        // removed explicitly.
        eventSource.observeForever(eventObserver);
    }

    /** UiObserver kind 0: the loaded event goes out through getEvent. */
    public static void invokeLoadEvent(AddEditEventViewModel model, Event foundEvent) {
        // postValue works from any thread; if several values are posted before delivery, only the
        // last reaches observers.
        model.event.postValue(foundEvent);
    }

    /** ViewModelRunnable kind 0: the same save as saveEvent. */
    public static void invokeSaveEvent(AddEditEventViewModel model, boolean isEditing, Event eventToSave) {
        model.saveEvent(eventToSave, isEditing);
    }

    public void saveEvent(Event eventToSave, boolean isEditing) {
        executor.execute(() -> {
            try {
                if (isEditing) {
                    eventRepository.update(eventToSave);
                } else {
                    eventRepository.insert(eventToSave);
                }
                // postValue is needed here because this runs on the executor thread, not the main
                // thread.
                saveResult.postValue(true);
            } catch (Exception e) {
                // Any exception, from either insert or update, is reported only as false; the
                // exception itself is dropped.
                saveResult.postValue(false);
            }
        });
    }

    public void deleteEvent(long eventId) {
        executor.execute(() -> {
            try {
                Event eventToDelete = new Event();
                // The Event passed to delete carries only the id; every other field keeps its
                // default.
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
        if (eventSource != null) {
            eventSource.removeObserver(eventObserver);
        }
        // shutdown lets writes already queued finish, but any execute call after this is rejected.
        executor.shutdown();
    }
}
