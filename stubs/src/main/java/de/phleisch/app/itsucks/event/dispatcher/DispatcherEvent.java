// Stand-in for the crawler engine's dispatcher start/finish event.
package de.phleisch.app.itsucks.event.dispatcher;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;

public class DispatcherEvent extends Event {

    private final Dispatcher dispatcher;

    public DispatcherEvent(Event kind, Dispatcher dispatcher) {
        super(kind.getCategory(), kind.getType());
        this.dispatcher = dispatcher;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }
}
