// Stand-in for the crawler engine's chunk of downloaded data.
package de.phleisch.app.itsucks.processing;

public class DataChunk {

    private final byte[] data;

    public DataChunk(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
