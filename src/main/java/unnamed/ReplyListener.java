package unnamed;

/**
 * A DataChangeListener under the name that the request handlers give it: told when the reply to
 * a request changes the data.
 */
public interface ReplyListener extends DataChangeListener {
}
