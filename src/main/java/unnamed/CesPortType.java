package unnamed;

import java.io.IOException;

/**
 * A resource that is closed like a stream, beside the streams, readers, writers and zip files
 * that StreamCloser knows.
 */
public interface CesPortType {
    void close() throws IOException;
}
