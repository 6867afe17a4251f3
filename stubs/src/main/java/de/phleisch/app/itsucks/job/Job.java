// Stand-in for the crawler engine's job: id, parent, depth and state.
package de.phleisch.app.itsucks.job;

public abstract class Job {

    public static final int STATE_OPEN = 0;
    public static final int STATE_IN_PROGRESS = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_ERROR = 3;

    private long id;
    private long parentId;
    private int depth;
    private int state = STATE_OPEN;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
