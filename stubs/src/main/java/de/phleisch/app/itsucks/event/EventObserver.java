// Stand-in for the crawler engine's event observer.
package de.phleisch.app.itsucks.event;

public interface EventObserver {

    void processEvent(Event event);
}
