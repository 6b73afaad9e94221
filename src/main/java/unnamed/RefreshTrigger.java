/*
 * Refresh callback that reloads the owning SettingsPanel3 by passing it and its scope to
 * SettingsPanel3.refreshPanel.
 */
package unnamed;

final class RefreshTrigger
  implements Refreshable2
{
  private SettingsPanel3 owner;

  RefreshTrigger(SettingsPanel3 owner)
  {
    this.owner = owner;
  }

  public final void refresh()
  {
    SettingsPanel3.refreshPanel(this.owner, this.owner.scope);
  }
}
