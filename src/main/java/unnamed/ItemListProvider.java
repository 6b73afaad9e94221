/*
 * Builds export rows by adding timestamps from the owner's bindings to a new list through
 * ExportPanel.addTimestamps; each call returns a fresh list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ItemListProvider implements wmt.common.gui.utilities.RowProvider
{
  private SettingsPanel owner;

  ItemListProvider(SettingsPanel settingsPanel)
  {
    owner = settingsPanel;
  }

  public final List getRows()
  {
    List rows = new ArrayList();
    wmt.common.gui.utilities.ExportPanel.addTimestamps(rows, owner.bindings);
    return rows;
  }
}
