package unnamed;

/**
 * An enumeration of OSPF area modes with codes 0, 1 and 2.
 */
public final class OspfAreaMode extends EnumBase
{
  public static final EnumRegistry areaMode;
  private static Class enumClass;

  static
  {
    // Looks up the class object once and caches it
    Class cls = enumClass;
    if (cls == null) {
      cls = new OspfAreaMode[0].getClass().getComponentType();
      enumClass = cls;
    }
    // The registry is created before the three instances so each constructor can find it; the
    // instances are not kept in fields.
    areaMode = new EnumRegistry("ospf area mode", cls, new AreaModeFactory());
    new OspfAreaMode(Messages.OSPF_AREA_MODE_0.format(new String[0]), 0);
    new OspfAreaMode(Messages.OSPF_AREA_MODE_1.format(new String[0]), 1);
    new OspfAreaMode(Messages.OSPF_AREA_MODE_2.format(new String[0]), 2);
  }

  public OspfAreaMode(String s, int i)
  {
    super(s, i);
  }
}
