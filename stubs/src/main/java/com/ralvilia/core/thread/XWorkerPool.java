// Stand-in for the host program's worker pool.
package com.ralvilia.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XWorkerPool {

    private ExecutorService executor;

    public synchronized void initialize() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2, r -> {
                Thread t = new Thread(r, "xworker");
                t.setDaemon(true);
                return t;
            });
        }
    }

    public void submit(Runnable task) {
        initialize();
        executor.submit(task);
    }
}
