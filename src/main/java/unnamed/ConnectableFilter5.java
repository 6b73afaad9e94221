/*
 * Object filter that casts each candidate to ConnectionInfo and passes it when the owner's
 * selector accepts its connectable.
 */
package unnamed;

final class ConnectableFilter5 implements ObjectFilter {
    private CircuitConfigView owner;

    ConnectableFilter5(CircuitConfigView p) {
        this.owner = p;
    }

    public final boolean applies(Object o) {
        ConnectionInfo ref = (ConnectionInfo) o;
        return this.owner.selector.applies(ref.getConnectable());
    }
}
