/*
 * On refresh, shows the icon label and hotkey button only while the owner's settings source is
 * inactive. It then sets the status text from the source name, or from a placeholder when the name
 * is null.
 */
package unnamed;

final class StatusLabelUpdater implements Refreshable2
{
  private SettingsPanel owner;

  StatusLabelUpdater(SettingsPanel settingsPanel)
  {
    owner = settingsPanel;
  }

  public final void refresh()
  {
    SettingsSource source = owner.menuFactory.getSource();
    owner.iconLabel.setVisible(!source.isActive());
    owner.hotkeyButton.setVisible(!source.isActive());
    String name = (source.getName() == null) ?
      Strings.placeholderMessage.format(new String[0]) :
      source.getName();
    owner.iconLabel.setText(Strings.statusMessage.format(new String[] { name }));
  }
}
