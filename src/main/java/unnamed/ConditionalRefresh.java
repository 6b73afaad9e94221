/*
 * On refresh, rebuilds the owner with the stored visibility flag, but only when the defaultStyle
 * preference differs from the owner's enabled field.
 */
package unnamed;

final class ConditionalRefresh implements Refreshable2
{
  private boolean visible;
  private SettingsPanel owner;

  ConditionalRefresh(SettingsPanel settingsPanel, boolean visible)
  {
    owner = settingsPanel;
    this.visible = visible;
  }

  public final void refresh()
  {
    if(wmt.common.app.AppPrefs.isOn(SettingsPanel.defaultStyle) != owner.enabled)
    {
      owner.rebuild(visible);
    }
  }
}
