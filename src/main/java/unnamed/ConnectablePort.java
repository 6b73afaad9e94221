/*
 * Pairs a connectable with a port number, prints as "(connectable,port)", and takes its equality
 * and hash from reflection over both fields.
 */
package unnamed;

public final class ConnectablePort implements Expression2 {
  private final BundleConnectable _connectable;
  private final int _port;

  public ConnectablePort(final BundleConnectable connectable, final int port) {
    _connectable = connectable;
    _port = port;
  }

  public final String toString() {
    return "(" + _connectable + "," + _port + ")";
  }

  public final boolean equals(final Object o) {
    return ReflectionUtils.reflectionEquals(this, o);
  }

  public final int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }
}
