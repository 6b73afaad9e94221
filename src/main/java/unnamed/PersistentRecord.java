package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Base for records written to and read from data streams.
 */
public abstract class PersistentRecord implements Comparable {

    /**
     * Write state to stream
     */
    abstract void writeTo(DataOutputStream outputStream) throws IOException;

    /**
     * Read state from stream
     */
    abstract void readFrom(DataInputStream inputStream) throws IOException;

    /**
     * Tells whether the record holds no value.
     */
    abstract boolean isEmpty();

    /**
     * Subclasses must supply their own text form.
     */
    public abstract String toString();
}
