// Stand-in for the crawler engine's event: a category and a type.
package de.phleisch.app.itsucks.event;

public class Event {

    private final int category;
    private final int type;

    public Event(int category, int type) {
        this.category = category;
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public int getType() {
        return type;
    }
}
