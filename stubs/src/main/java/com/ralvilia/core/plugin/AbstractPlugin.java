// Stand-in for the host program's plug-in base class, with the calls the host makes.
package com.ralvilia.core.plugin;

import com.app.base.control.Controller;
import com.ralvilia.core.Lm;
import com.ralvilia.core.session.JobPackageSession;
import com.ralvilia.core.thread.XWorkerPool;

import de.phleisch.app.itsucks.event.EventObserver;

import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

public abstract class AbstractPlugin implements Plugin, EventObserver {

    protected PluginMetadata metadata;
    protected Lm lm;
    protected XWorkerPool workerPool;

    public void init() {
    }

    /** Makes this plug-in one of the controller's event observers. */
    public void takeControl(Controller controller) {
        controller.addEventObserver(this);
    }

    public PluginMetadata getMetadata() {
        return metadata;
    }

    public Map getCustomValues() {
        return constructCustomValuesMap();
    }

    protected abstract Map constructCustomValuesMap();

    public abstract void applicationStart();

    public abstract void reload();

    public abstract JComponent getUiComponent(UiComponent component);

    public abstract Map getThirdPartyProcesses(String packageId);

    public abstract List getThirdPartyProcessesList(String packageId);

    public abstract Object getStatusPanel(Object pointer, Object session);

    public abstract void load(JobPackageSession session);
}
