/*
 * Defines bit error modes as EnumBase constants, each with a symbol, an order and a localized
 * display label, plus a TYPE_INFO registry for the class. NORMAL has order 0 and BER_10_6 has
 * order 1.
 */
package unnamed;

public final class BitErrorMode extends EnumBase {

  /**
   * typeInfo pattern.
   */
  public static final EnumRegistry TYPE_INFO = new EnumRegistry(
   Strings.typeInfoLabel.get(new String[] {}),

   BitErrorMode.class,

   new EnumValueResolver());

  /**
   * Normal status.
   */
  public static final BitErrorMode NORMAL = new BitErrorMode("Normal", 0,

   Strings.normalLabel.get(new String[] {}));

  /**
   * Bit Error Rate 10^-6
   */
  public static final BitErrorMode BER_10_6 = new BitErrorMode("10-6 BER", 1,

   Strings.ber106Label.get(new String[] {}));

  private final java.lang.String label;

  /**
   * Construct a bit error mode.
   *
   * @param symbol
   * @param order
   * @param aDescription
   */
  protected BitErrorMode(final String symbol,

                         final int order,

                         final String aDescription) {

    // The symbol and order go to EnumBase, and only the display label is kept in this class.
    super(symbol, order);

    this.label = aDescription;

  }

  public final String getLabel() {

    return label;

  }

}
