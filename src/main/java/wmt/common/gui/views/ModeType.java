/*
 * Defines three fixed mode values, each with a display name, an icon loader and a description
 * taken from messages; THIRD uses a plain dash as its name. The constructor is private, so these
 * are the only instances, and getValues gives them to the base class in FIRST, SECOND, THIRD
 * order.
 */
package wmt.common.gui.views;

import unnamed.Messages;

import wmt.common.framework.AbstractStatusIcon;
import wmt.common.framework.NamedItem;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.Icons;

public final class ModeType extends AbstractStatusIcon
{
  public static final ModeType FIRST = new ModeType(Messages.firstModeTitle.format(new String[0]), Icons.firstModeIcon, Messages.commonTitle.format(new String[0]));
  public static final ModeType SECOND = new ModeType(Messages.secondModeName.format(new String[0]), Icons.secondModeIcon, Messages.secondModeTitle.format(new String[0]));
  public static final ModeType THIRD = new ModeType("-", Icons.thirdModeIcon, Messages.thirdModeTitle.format(new String[0]));

  private ModeType(String name, ImageLoader icon, String description)
  {
    super(name, icon, description);
  }

  protected final NamedItem[] getValues()
  {
    return new NamedItem[] { FIRST, SECOND, THIRD };
  }
}
