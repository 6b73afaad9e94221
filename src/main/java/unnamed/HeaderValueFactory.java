/*
 * For a scope, builds a ConditionalValue.matchValue cell from the context's operand cell, its
 * BAND_SELECT scalar cell and the 5.8 GHz band constant.
 */
package unnamed;

final class HeaderValueFactory implements FkResolver2 {
  HeaderValueFactory(PublisherRegistry vm) { }

  public final Object resolve(final Scope context) {
    final portal.publishers.ValueCell dest =
    OperandSet.createOperand(context);
    return portal.publishers.ConditionalValue.matchValue(
            dest,
            context.scalarAll(syviza.definition.MibDefinitions.BAND_SELECT),
            syviza.definition.RfBandSelector.BAND_5_8GHZ
        );
  }
}
