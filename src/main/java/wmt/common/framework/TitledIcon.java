/*
 * Holds an icon and its text in final fields, offered as AvailabilityDetails; toString returns the
 * text.
 */
package wmt.common.framework;

import javax.swing.Icon;

import wmt.common.gui.utilities.Icons;

public final class TitledIcon implements AvailabilityDetails {

  public TitledIcon(Icon icon, String text) {
    this.icon = icon;
    this.text = text;
  }

  public TitledIcon(String key, String text) {
    // The icon is loaded by key through Icons.loadIcon, passing this instance.
    this.icon = Icons.loadIcon(this, key);
    this.text = text;
  }

  public final Icon getIcon() {
    return icon;
  }

  public final String getText() {
    return text;
  }

  @Override public final String toString() {
    return getText();
  }

  private final Icon icon;
  private final String text;
}
