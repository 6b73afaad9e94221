/*
 * Builds a value cell for a given scope by passing a flag-filter lookup over the scope, the
 * scope's flag parameter and a constant false to a conditional binding; the constructor argument
 * is not kept.
 */
package unnamed;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

/**
 * Provides object for a specific scope.
 */
final class PublisherAdapter
  implements PublisherSource {

  // ==============================================

  PublisherAdapter(final TabbedPageBuilder type) {
  }

  // ==============================================

  public final ValueCell createPublisher(final Scope scope) {

    // The filter lookup, the flag value and the false constant are created anew on each call, so
    // each scope gets its own cell.
    return ConditionalValue.conditional(
      ComponentRegistry.forFilter(
      scope, new HasFlagFilter()),
      scope.scalarAll(MibDefinitions.flagParameter),
      ConstantBinding.FALSE);
  }
}
