package me.norsavia.daywiseplanner.ui.calendar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import unnamed.EventRepository;
import unnamed.LiveValue;

public class EventDetailViewModel extends AndroidViewModel {

    private final EventRepository eventRepository;

    public EventDetailViewModel(Application application) {
        super(application);
        eventRepository = new EventRepository(application);
    }

    /**
     * Each call returns a new query LiveValue; nothing is cached.
     */
    public LiveValue getEventById(long eventId) {
        return eventRepository.eventDao.getEventById(eventId);
    }
}
