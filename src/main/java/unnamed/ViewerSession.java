/*
 * FlaggedEvent over a bounded decimal value, always created with its flag set to true.
 */
package unnamed;

final class ViewerSession extends FlaggedEvent {
    public ViewerSession(BoundedDecimalValue value) {
        super(value, true);
    }
}
