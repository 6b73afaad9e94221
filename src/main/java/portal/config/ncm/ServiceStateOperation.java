/*
 * Looks up a Decimal from table object vp for the transmission rate implied by the service value:
 * DS1 when the OptionalText is present, E1 when it is absent.
 */
package portal.config.ncm;

import portal.publishers.Operation2;
import portal.publishers.ValueHolder;

import unnamed.Decimal;
import unnamed.LookupTable;
import unnamed.OptionalText;

import wmt.common.framework.TransmissionRate;

import syviza.definition.MibDefinitions;

final class ServiceStateOperation implements Operation2 {
  ServiceStateOperation(final LookupTable lookup2,
      final ValueHolder service) {
    this.table = lookup2;
    this.source = service;
  }

  public Object operate() {

    final Decimal scope;
    {
      final OptionalText service = (OptionalText)this.source.getValue();
      final Decimal result = Decimal.ZERO;
      final TransmissionRate rate = service.isPresent() ? TransmissionRate.DS1 : TransmissionRate.E1;
      // Decimal.ZERO is passed along with the single rate key, and the lookup result is cast to
      // Decimal.
      scope = (Decimal)this.table.lookup(MibDefinitions.vp, result, new Object[]{rate});
    }
    return scope;
  }

  private ValueHolder source;
  private LookupTable table;

}
