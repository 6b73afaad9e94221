/*
 * Names the two table columns, the connectable type and the port number, that PortReference.create
 * reads from a row.
 */
package portal.config.ncm;

import portal.publishers.Checkable;

public final class PortPair {
  final public Checkable from;
  final public Checkable to;

  PortPair(final Checkable from, final Checkable to) {
    super();
    this.from = from;
    this.to = to;
  }

}
