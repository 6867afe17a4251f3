// Stand-in for the host program's worker task states.
package com.ralvilia.core.thread;

public enum XWorkerTaskState {
    NEW, RUNNING, FINISHED, FINISHED_ERROR
}
