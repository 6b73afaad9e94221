/*
 * A two-operand operation that yields a Decimal of 10.0 or 50.0 from the modulation types in a
 * table. It only scans the table rows when the source cell holds the adaptiveSecond modulation
 * type. Every value except the source is read from its cell on each call to operate.
 */
package wmt.common.gui.views;

import java.math.BigDecimal;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.CodeDescriptor;
import unnamed.Decimal;

import wmt.common.framework.InterfaceStandard;

import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

/**
  * Computes a threshold from the modulation types listed in a table.
  */

final class ThresholdChecker implements Operation2 {
  private ValueCell source;
  private Table items;
  private ValueCell limit;
  private ValueCell context;
  private ValueCell options;
  private ValueCell fallback;

  /**
    * Creates a checker.
    */

  ThresholdChecker(LinkPluginConfigView2 owner, ValueCell source, Table items, ValueCell limit, ValueCell context, ValueCell options, ValueCell fallback) {
    this.source = source;
    this.items = items;
    this.limit = limit;
    this.context = context;
    this.options = options;
    this.fallback = fallback;
  }

  /**
    * Returns 10 if an item's modulation type is above the limit and passes
    * the view's check, otherwise 50.
    */

  public final Object operate() {
    boolean n = false;

    if (ModulationType.adaptiveSecond.equals(source.getValue())) {
      // The scan stops at the first row that sets n to true.
      for (int i = 0; (n == false) && (i < items.size2()); i++) {
        ModulationType type =
          (ModulationType) items.getValue(i, MibDefinitions.modulationType);

        // The row's modulation type is normalised through CodeDescriptor before it is compared
        // with the limit.
        type = CodeDescriptor.typeOf(type);

        // Only types above the limit are checked further.
        if (((ModulationType) limit.getValue()).compareTo(type) < 0) {
          // The loop condition keeps n false inside the loop, so this expression reduces to n =
          // !(true && !below), which is just n = below, the result of isBelowLimit.
          n =
            !((n == false) &&
            (LinkPluginConfigView.isBelowLimit(
              type,
              (InterfaceStandard) context.getValue(),
              options,
              (Decimal) fallback.getValue(),
              (ModulationType) limit.getValue()
            ) == false));
        }
      }
    }

    // For example, a source other than adaptiveSecond, an empty table, or no qualifying row all
    // give 50.0.
    return new Decimal(new BigDecimal(n? "10.0" : "50.0"));
  }
}
