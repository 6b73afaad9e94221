/*
 * Resolves a value for a BundleConnectable context. collectFor names the resolver's context and
 * connectables cells as its inputs, and resolve hands the context, the resolver and the
 * connection-type options chosen for that context among the current connectables to
 * ConnectableIndex.makeValue.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import portal.publishers.ValueCell;

final class ContextValueFactory implements ValueResolver3 {
  public final Collection collectFor(ConditionResolver resolver) {
    return Arrays.asList(new ValueCell[] {
      resolver.getContextCell(),
      resolver.getConnectablesCell()
    });
  }

  public final Object resolve(Object o, ConditionResolver resolver) {
    BundleConnectable context = (BundleConnectable) o;
    List connectables = (List) resolver.getConnectablesCell().getValue();
    return ConnectableIndex.makeValue(context, resolver,
        ConnectionTypeOptions.getFor(context, connectables));
  }

}
