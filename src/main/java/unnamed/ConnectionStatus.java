package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

import wmt.common.app.BrandingConfig;

/**
 * Describes the state of a connection.
 */
public final class ConnectionStatus {


    /** Connected */
    public static final ConnectionStatus CONNECTED =
    new ConnectionStatus("Connection is up");

    /** Disconnected */
    public static final ConnectionStatus DISCONNECTED =
    new ConnectionStatus("Connection is down");

    /** Communication failed */
    public static final ConnectionStatus COMM_FAILED =
    new ConnectionStatus("Communications with the node has failed");

	/** Out of resources */
	public static final ConnectionStatus OUT_OF_RESOURCES =
	new ConnectionStatus("Communications with the node has failed - Out of resources");

    /** Peer has shut down ungracefully or network disruption occurred */
    public static final ConnectionStatus DISRUPTED =
    new ConnectionStatus("Communications with the nodes was disrupted");

    /** Timed out */
    private static ConnectionStatus TIMED_OUT =
    new ConnectionStatus("Communications with the node timed out");

    /** Waiting for a connection to be established */
    public static final ConnectionStatus WAITING =
    new ConnectionStatus("Waiting for a connection");

    /** Corrupt info received on a valid connection */
    private static ConnectionStatus CORRUPT_INFO =
    new ConnectionStatus(BrandingConfig.getApplicationName() +
                         " has received corrupt information from the node");

    /** Description associated with this status */
    private final String description;

    static {
        // This instance is created but never stored, so no caller can obtain it or compare against
        // it.
        new ConnectionStatus("Software version is not compatible");
    }

    /**
     * Constructs an instance of <code>ConnectionStatus</code>.
     *
     * @param description description of the connection state
     */
    private ConnectionStatus(String description) {
        this.description = description;
    }

    /**
     * Provides a human-readable description of this
     * connection state.
     *
     * @return a short description of this status
     */
    public String toString() {
        return description;
    }

    /**
     * Creates a status for an unexpected new exception.
     *
     * @param t an exception not handled
     * @return an appropriate status value
     */
    static public ConnectionStatus fromException(Throwable t) {
        // A null throwable is rejected here, before any classification.
        Checks.requireNonNull(t);
        ConnectionStatus ret = null;

        // Check for a timeout
        if (t instanceof InterruptedIOException) {
            ret = TIMED_OUT;
        } else if (t instanceof DecodeException) {
            ret = CORRUPT_INFO;
        } else if (t instanceof IOException) {
            ret = DISRUPTED;
        } else {
            // Any throwable that is not an IOException maps to the generic failure.
            ret = COMM_FAILED;
        }
        return ret;
    }

    /**
     * Answers true if the received data is corrupt.
     *
     * @return true if the received data is corrupt
     */
    public boolean isCorrupt() {
        // Statuses are compared by identity, so this holds only for the one shared
        // corrupt-information instance.
        if (this == CORRUPT_INFO) {
            return true;
        }
        return false;
    }

}
