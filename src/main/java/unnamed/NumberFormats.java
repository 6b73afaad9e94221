/*
 * Holds one eagerly created instance whose three formats share symbols from the default locale,
 * with infinity printed as "***" and NaN as "---". With comma grouping and a dot for decimals,
 * 1234.5 prints as "1,234" (half-even rounding), "1,234.50" and "1.23E3".
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Hosts shared DecimalFormats for integer, decimal and scientific numbers.
 */
public final class NumberFormats {
   private static NumberFormats instance = new NumberFormats();

   private final DecimalFormat integerFormat;
   private final DecimalFormat decimalFormat;
   private final DecimalFormat scientificFormat;

   /**
    * Creates the instance.
    */
   private NumberFormats() {
      DecimalFormatSymbols symbols = new DecimalFormatSymbols();
      symbols.setInfinity("***");
      symbols.setNaN("---");

      integerFormat = new DecimalFormat("#,##0", symbols);
      decimalFormat = new DecimalFormat("#,##0.00", symbols);
      scientificFormat = new DecimalFormat("0.00E0", symbols);
   }

   public static NumberFormats getInstance() {
      return instance;
   }

   /**
    * @return the integerFormat
    */
   public DecimalFormat getIntegerFormat() {
      return integerFormat;
   }

   /**
    * @return the decimalFormat
    */
   public DecimalFormat getDecimalFormat() {
      return decimalFormat;
   }

   /**
    * @return the scientificFormat
    */
   public DecimalFormat getScientificFormat() {
      return scientificFormat;
   }
}
