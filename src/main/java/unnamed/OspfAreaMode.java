/*
 * Enum-like OSPF area mode with three instances, codes 0 to 2, labelled from message texts. The
 * static block assigns the registry first and then constructs the three instances, none of which
 * is kept in a field here.
 */
package unnamed;

public final class OspfAreaMode extends EnumBase
{
  public static final EnumRegistry areaMode;

  static
  {
    areaMode = new EnumRegistry("ospf area mode", OspfAreaMode.class, new AreaModeFactory());
    new OspfAreaMode(Messages.OSPF_AREA_MODE_0.format(new String[0]), 0);
    new OspfAreaMode(Messages.OSPF_AREA_MODE_1.format(new String[0]), 1);
    new OspfAreaMode(Messages.OSPF_AREA_MODE_2.format(new String[0]), 2);
  }

  public OspfAreaMode(String s, int i)
  {
    super(s, i);
  }
}
