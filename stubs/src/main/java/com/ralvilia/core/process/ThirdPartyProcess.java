// Stand-in for the host program's third-party process: process() runs run() on the worker pool; every state change reaches the process's panels.
package com.ralvilia.core.process;

import com.ralvilia.core.thread.XWorkerPool;
import com.ralvilia.core.thread.XWorkerTaskState;
import com.ralvilia.core.ui.process.ThirdProcessPanel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

public abstract class ThirdPartyProcess implements Runnable {

    protected Object result;
    protected volatile boolean stop;
    private final String productName;
    private final String vendorName;
    private final XWorkerPool workerPool;
    private volatile XWorkerTaskState state = XWorkerTaskState.NEW;
    private final List<ThirdProcessPanel> panels = new CopyOnWriteArrayList<ThirdProcessPanel>();

    public ThirdPartyProcess(String productName, String vendorName, XWorkerPool workerPool) {
        this.productName = productName;
        this.vendorName = vendorName;
        this.workerPool = workerPool;
    }

    public void process() {
        stop = false;
        setState(XWorkerTaskState.RUNNING);
        workerPool.submit(() -> {
            try {
                run();
            } catch (RuntimeException e) {
                setState(XWorkerTaskState.FINISHED_ERROR);
            }
        });
    }

    public XWorkerTaskState getState() {
        return state;
    }

    public void setState(XWorkerTaskState state) {
        this.state = state;
        final Object data = result;
        for (final ThirdProcessPanel panel : panels) {
            SwingUtilities.invokeLater(() -> panel.fireStatusChanged(data));
        }
    }

    public Object getResult() {
        return result;
    }

    public String getProductName() {
        return productName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void addPanel(ThirdProcessPanel panel) {
        panels.add(panel);
    }
}
