package unnamed;

/**
 * Provides possible values for RIP mode fields.
 */
public final class RipVersion extends NamedEnumBase
{
  /**
   * Labels for NONE and the last value come from localized strings; RIPv1 and RIPv2 are fixed
   * text.
   */
  public static final RipVersion
      NONE = new RipVersion(0, Strings.noneLabel.format()),
      RIP_V1 = new RipVersion(1, "RIPv1");

  static {
    // These two values are created only for registration in the base class and are not reachable
    // through fields here.
    new RipVersion(2, "RIPv2");
    new RipVersion(3, Strings.lastLabel.format());
  } // static

  public final static EnumRegistry TYPE = new EnumRegistry("RipModeType",
      RipVersion.class,
      new RipVersionConverter());


  private final int value;
  private final String label;


  RipVersion(int val, String labelParam)
  {
    super(labelParam, val);
    // Labels must be non-null because toString returns them directly.
    assert labelParam != null;

    value = val;
    label = labelParam;
  } // RipVersion()


  /**
   * Gets the raw enum value.
   */
  public final int getValue() {
    return (value);
  } // getValue()


  public final String toString() {
    return (label);
  } // toString()

} // RipVersion
