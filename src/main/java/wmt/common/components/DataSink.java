package wmt.common.components;

public interface DataSink {
    /**
     * Takes raw bytes for output.
     */
    void writeBytes( byte[] lineId );
    void writeText( String name );
    void flush();
}
