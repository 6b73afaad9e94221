package unnamed;

/**
 * A logged-on connection to a terminal that requests are sent through.
 */
public interface Session {

    /**
     * Sends the objects of the request header; replies go to the client listener, changes of the
     * connection state to the state listener (may be null).
     */
    ValueEditor sendRequest(DataChangeListener clientListener, ValueListener stateListener,
            ConnectionContext requestHeader, LimitSpec rules);
}
