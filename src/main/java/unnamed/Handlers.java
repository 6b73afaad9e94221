/*
 * Holds shared SizeMeasure2 instances as public constants. They are created once, when Handlers is
 * first initialised.
 */
package unnamed;

public final class Handlers {

  /**
   * Every user reading a constant gets the same instance.
   */
  public static final SizeMeasure2 firstHandler = new MeasureS();
  public static final SizeMeasure2 secondHandler = new FirstPreloadedValue();
  public static final SizeMeasure2 thirdHandler = new SecondPreloadedValue();
  public static final SizeMeasure2 fourthHandler = new MeasureM();
  public static final SizeMeasure2 fifthHandler = new MeasureN();
  public static final SizeMeasure2 sixthHandler = new BaseCostFunction();
  public static final SizeMeasure2 seventhHandler = new PriceCostFunction();
  public static final SizeMeasure2 eighthHandler = new QuantityCostFunction();
  public static final SizeMeasure2 ninthHandler = new CompositeCostFunction();
  public static final SizeMeasure2 tenthHandler = new OutputReader();
  public static final SizeMeasure2 eleventhHandler = new GaugeReader();
  public static final SizeMeasure2 twelfthHandler = new MeterReader();
  public static final SizeMeasure2 thirteenthHandler = new ValueFromN();
  public static final SizeMeasure2 fourteenthHandler = new LReader();
  public static final SizeMeasure2 fifteenthHandler = new ValueFromI();
  public static final SizeMeasure2 sixteenthHandler = new ValueFromH();
  public static final SizeMeasure2 seventeenthHandler = new JReader();
  /**
   * Assigned in the static block below, after a KReader is created; class initialisation completes
   * before other classes can read it.
   */
  public static final SizeMeasure2 defaultHandler;

  // The other instances are created only for their construction side effects.
  static {
    new KReader();
    defaultHandler = new OReader();
    // These are new instances, distinct from the ones held in secondHandler and thirdHandler.
    new FirstPreloadedValue();
    new SecondPreloadedValue();
    new ThirdPreloadedValue();
  }
}
