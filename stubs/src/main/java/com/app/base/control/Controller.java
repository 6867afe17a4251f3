// Stand-in for the host program's application controller: passes events to its observers.
package com.app.base.control;

import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Controller {

    private final List<EventObserver> observers = new CopyOnWriteArrayList<EventObserver>();

    public void addEventObserver(EventObserver observer) {
        observers.add(observer);
    }

    public void fireEvent(Event event) {
        for (EventObserver observer : observers) {
            observer.processEvent(event);
        }
    }
}
