/*
 * Task that walks the pricing table in order and copies each row's zero-surcharge price into its
 * value column while the running total of prices stays below the target scalar's value;
 * getOperands names the table and target it reads.
 */
package wmt.common.gui.views;

final class BudgetAllocator
  implements portal.publishers.OperandRunnable {
  
  public final void run() {
    // Running total of every price seen so far, including prices of rows that were not written.
    java.math.BigDecimal assignedBudget = unnamed.BigDecimalMath.fromInt(0);
    for (final java.util.Iterator iterator = unnamed.SendRadioObjectTask.iteratorOf(portal.publishers.PublisherUpdater.createView(source)); iterator.hasNext();) {
      final portal.publishers.MutableTable row = ((portal.publishers.MutableTable) iterator
                                                                 .next());
      final unnamed.Decimal scaledPrice = ((unnamed.Decimal) row
                                                               .getValue2(unnamed.PortPricing.zeroSurcharge));
      // The price is added before the comparison, e.g. target 100 with prices 30, 50, 40 gives
      // totals 30, 80, 120, so the first two rows are set and the third is left unchanged.
      if ((assignedBudget = assignedBudget.add(scaledPrice.bigDecimalValue())).compareTo(((unnamed.Decimal) target.getValue()).bigDecimalValue()) < 0) {
        row.set(unnamed.PortPricing.valueColumn, scaledPrice);
      }
    }
  }
  
  BudgetAllocator(final BalancePanel argument, final portal.publishers.Table source, final portal.publishers.PublishedEncodedScalar target) {
    this.source = source;
    this.target = target;
  }
  
  public final portal.publishers.Stateful[] getOperands() {
    return new portal.publishers.Stateful[]{source, target};
  }
  
  private portal.publishers.Table source;
  private portal.publishers.PublishedEncodedScalar target;
  
}
