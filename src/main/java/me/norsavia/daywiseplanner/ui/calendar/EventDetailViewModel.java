/*
 * Gives EventDetailActivity a LiveData query for the event with a given id, read directly from the
 * repository's DAO.
 */
package me.norsavia.daywiseplanner.ui.calendar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import unnamed.EventRepository;

public class EventDetailViewModel extends AndroidViewModel {

    private final EventRepository eventRepository;

    public EventDetailViewModel(Application application) {
        super(application);
        // The repository is built from the Application and is used only for its eventDao.
        eventRepository = new EventRepository(application);
    }

    /**
     * Each call returns a new query LiveData; nothing is cached.
     */
    public LiveData getEventById(long eventId) {
        return eventRepository.eventDao.getEventById(eventId);
    }
}
