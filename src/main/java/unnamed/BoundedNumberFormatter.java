/*
 * Formats and parses BigDecimal values with the given NumberFormat but keeps no bounds of its own.
 * Its minimum and maximum are read from and written to the spinner model of the DecimalSpinner
 * passed in, so the formatter and the spinner always share one range.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.NumberFormat;

import javax.swing.text.NumberFormatter;

final class BoundedNumberFormatter extends NumberFormatter {
   private DecimalSpinner bounds;

   public BoundedNumberFormatter(DecimalSpinner bounds, NumberFormat format) {
      super(format);
      this.bounds = bounds;
      this.setValueClass(BigDecimal.class);
   }

   public final void setMinimum(Comparable minimum) {
      this.bounds.getSpinnerModel().setMinimum(minimum);
   }

   public final Comparable getMinimum() {
      return this.bounds.getSpinnerModel().getMinimum();
   }

   public final void setMaximum(Comparable maximum) {
      this.bounds.getSpinnerModel().setMaximum(maximum);
   }

   public final Comparable getMaximum() {
      return this.bounds.getSpinnerModel().getMaximum();
   }
}
