// Stand-in for the crawler engine's description of a data processor.
package de.phleisch.app.itsucks.processing;

public class DataProcessorInfo {

    public enum ResumeSupport { RESUME_SUPPORTED, RESUME_NOT_SUPPORTED }

    public enum ProcessorType { CONSUMER, MANIPULATOR }

    public enum StreamingSupport { DATA_AS_STREAM, DATA_AS_WHOLE_CHUNK_NEEDED }

    private final ResumeSupport resumeSupport;
    private final ProcessorType processorType;
    private final StreamingSupport streamingSupport;

    public DataProcessorInfo(ResumeSupport resumeSupport, ProcessorType processorType,
            StreamingSupport streamingSupport) {
        this.resumeSupport = resumeSupport;
        this.processorType = processorType;
        this.streamingSupport = streamingSupport;
    }
}
