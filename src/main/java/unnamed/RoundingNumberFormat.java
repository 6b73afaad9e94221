/*
 * Number format that prints grouped whole numbers through DecimalFormat but raises any double
 * strictly between 0 and 1 to 1. Long formatting and parsing delegate unchanged.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public final class RoundingNumberFormat extends NumberFormat {
  private DecimalFormat formatter = new DecimalFormat("#,##0");

  public final StringBuffer format(double n, StringBuffer stringBuffer, FieldPosition fieldPosition) {
    // For example, 0.3 prints as 1, 0.0 stays 0, and 1234.6 prints as 1,235.
    if (n > 0.0 && n < 1.0) {
      n = 1.0;
    }
    return this.formatter.format(n, stringBuffer, fieldPosition);
  }

  public final StringBuffer format(long n, StringBuffer stringBuffer, FieldPosition fieldPosition) {
    return this.formatter.format(n, stringBuffer, fieldPosition);
  }

  public final Number parse(String string, ParsePosition parsePosition) {
    return this.formatter.parse(string, parsePosition);
  }
}
