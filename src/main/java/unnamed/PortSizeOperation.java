/*
 * Produces the ethernet size of the slot's port as a Decimal. It scans the source's list of
 * connection type options for the first one whose port index matches the slot, and returns
 * Decimal.ZERO when none matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Look up the ethernet size of the slot's port among the connection type options.
 */
final class PortSizeOperation implements portal.publishers.Operation2 {

  private portal.publishers.ValueCell source;

  private ShelfSlot context;

  PortSizeOperation(final portal.publishers.ValueCell augend, final ShelfSlot someContext) {

    this.source = augend;

    this.context = someContext;

  }

  public final Object operate() {

    final List portSizes = (List)this.source.getValue();

    for (final Iterator i = portSizes.iterator(); i.hasNext();) {

      final ConnectionTypeOptions t = (ConnectionTypeOptions)i.next();

      if (t.getName().hasPortIndex()) {

        // A DPP slot always matches port index 0, and any other slot matches its channel index.
        final int aPortIndex = this.context.isDpp() ? 0 : this.context.getChannelIndex();

        if (t.getName().getPortIndex() == aPortIndex) {

          final ConnectionSize cs = t.getSize(PortType.ethernet);

          return new Decimal(portal.publishers.IntegerReconciler.reconcile(cs.getSizeBps()));

        }

      }

    }

    return Decimal.ZERO;

  }

}
