/*
 * Immutable value naming a source port, a destination port and the connectable type the
 * destination belongs to. equals and hashCode are both computed reflectively from the three final
 * fields, so records built from the same values compare equal and hash alike and can serve as set
 * members or map keys.
 */
package portal.config.ncm;

import unnamed.ConnectionType;
import unnamed.Expression2;
import unnamed.ReflectionUtils;

public final class ConnectionRecord implements Expression2 {

  /**
   * The constructor takes the connectable type between the two port numbers.
   */
  ConnectionRecord(int from, ConnectionType connectable, int to) {
    _fromPort = from;
    _toPort = to;
    _toConnectable = connectable;
  }

  public boolean equals(Object o) {
    return ReflectionUtils.reflectionEquals(this, o);
  }

  public int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public int getFrom() {
    return _fromPort;
  }

  public int getTo() {
    return _toPort;
  }

  public ConnectionType getCon() {
    return _toConnectable;
  }

  final private int _fromPort;
  final private int _toPort;
  final private ConnectionType _toConnectable;

}
