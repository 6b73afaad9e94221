/*
 * A single shared labelled item whose icon is loaded once, when the instance is built, while label
 * and text are formatted from messages with no arguments on each call.
 */
package unnamed;

import javax.swing.Icon;
import wmt.common.gui.utilities.Icons;

public final class IconProvider2 implements Labeled {

  private Icon icon;

  static public IconProvider2 instance = new IconProvider2();

  private IconProvider2() {
    icon = Icons.DEFAULT_LOADER.loadIconFor (this, false);
  }

  @Override
  public final String getLabel() {
    return Messages.ICON_PROVIDER_LABEL.format(new String[0]);
  }

  public final String getText() {
    return Messages.ICON_PROVIDER_TEXT.format(new String[0]);
  }

  @Override
  public final Icon getIcon() {
    return icon;
  }
}
