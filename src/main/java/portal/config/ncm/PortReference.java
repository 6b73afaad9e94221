/*
 * Value type for a port on a connectable type, with reflective equality, an ordering by
 * connectable name and then port number, and a display name. A null connectable marks an invalid
 * reference such as NONE or EXTERNAL.
 */
package portal.config.ncm;

import portal.publishers.Table;

import unnamed.ConnectionType;
import unnamed.Decimal;
import unnamed.Expression2;
import unnamed.ReflectionUtils;
import unnamed.Strings;

/**
 * Captures the location of a port on a connectable instance.
 */
public final class PortReference implements Expression2, Comparable {

  /**
   * Both shared instances have a null connectable and so are invalid; they differ only in port, 0
   * for NONE and 1 for EXTERNAL.
   */
  static final protected PortReference
  NONE = new PortReference(null, 0),
  EXTERNAL = new PortReference(null, 1);

  public boolean equals(Object o) {
    return ReflectionUtils.reflectionEquals(this, o);
  }

  public int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public PortReference(ConnectionType connectable, int port) {
    _connectable = connectable;
    _port = port;
  }

  public int compareTo(PortReference rhs) {
    // Null connectables sort before all others, and two null ones compare as 0 whatever their
    // ports.
    if ( (_connectable == null) || (rhs._connectable == null) ) {
      if ( (_connectable == null) && (rhs._connectable == null) ) {
        return 0;
      }
      if ( _connectable == null ) {
        return -1;
      } else {
        return 1;
      }
    }
    int e;
    if ( 0 == (e = _connectable.compareByName(rhs._connectable)) ) {
      // For the same connectable the port difference decides: ports 2 and 5 give -3.
      e = _port - rhs._port;
    }
    return e;
  }

  public int compareTo(Object o) {
    return compareTo((PortReference) o);
  }

  public int getPort() {
    return _port;
  }

  public ConnectionType getConnectable() {
    return _connectable;
  }

  public String getName() {
    // The identity check runs first; a distinct reference with a null connectable and port 1
    // reaches the same text through the port test below.
    if ( this == EXTERNAL) {
      return Strings.aoG.format(new String[0]);
    }
    if (isValid()) {
      // Example: a valid reference on port 3 shows its type's display name, then a space and 3.
      return _connectable.getDisplayName() + " " +_port;
    }
    if ( _port == 1 ) {
      return Strings.aoG.format(new String[0]);
    }

    // Any other invalid reference, NONE included, gets this text.
    return Strings.QI.format(new String[0]);
  }

  public String toString() {
    // Example: NONE prints as (null,0).
    return "(" + _connectable + "," + _port + ")";
  }

  public static PortReference create(Table item, int index, PortPair pair) {
    // At the given row, the from column must hold a ConnectionType and the to column a Decimal.
    return new PortReference((ConnectionType)item.getValue(index, pair.from),
    ((Decimal)item.getValue(index, pair.to)).intValue());
  }

  public boolean isValid() {
    return _connectable != null;
  }

  final private ConnectionType _connectable;
  final private int _port;
}
