// Stand-in for the host program's controller registry.
package com.app.base.control;

public final class ControlRegistry {

    private static final Controller CONTROLLER = new Controller();

    private ControlRegistry() {
    }

    public static Controller getController() {
        return CONTROLLER;
    }
}
