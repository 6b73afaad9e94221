/*
 * Enumerated holdover setting whose three values are unset (-1), immediate (0) and delayed (10),
 * each labelled from a localized string; holdoverType is its registry.
 */
package portal.config.ethernet.erps;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.Strings;

public final class HoldoverType extends EnumBase
{
  public static final EnumRegistry holdoverType = new EnumRegistry("HoldoverType", HoldoverType.class, new HoldoverTypeFactory());
  public static final HoldoverType unset = new HoldoverType(Strings.HOLDOVER_UNSET.format(new String[0]), -1);
  public static final HoldoverType immediate = new HoldoverType(Strings.HOLDOVER_IMMEDIATE.format(new String[0]), 0);
  public static final HoldoverType delayed = new HoldoverType(Strings.HOLDOVER_DELAYED.format(new String[0]), 10);
  protected HoldoverType(final String label, final int instance)
  {
    super(label, instance);
  }
  /**
   * Returns a new publisher wrapper around a ModeOperand built from the given cell on each call.
   */
  public static portal.publishers.ValueCell wrapOperand(final portal.publishers.ValueCell source)
  {
    return new portal.publishers.PublisherWrapper(new ModeOperand(source));
  }
}
