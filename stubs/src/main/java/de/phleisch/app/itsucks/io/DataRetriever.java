// Stand-in for the crawler engine's data retriever: keeps what a download returned.
package de.phleisch.app.itsucks.io;

public class DataRetriever {

    private Metadata metadata;
    private long size;

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
