// Stand-in for the crawler engine's core event kinds (category 200).
package de.phleisch.app.itsucks.event.impl;

import de.phleisch.app.itsucks.event.Event;

public final class CoreEvents {

    public static final Event EVENT_DISPATCHER_START = new Event(200, 1);
    public static final Event EVENT_DISPATCHER_FINISH = new Event(200, 2);

    private CoreEvents() {
    }
}
