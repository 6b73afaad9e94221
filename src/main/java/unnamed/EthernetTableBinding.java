/*
 * Builds a PortGroupPopupEditor for a table from a formatter, a checkable, a selection renderer, a
 * CustomSettingsPanel and a selection expander, and exposes the editor's list panel and editor.
 * The renderer and the expander both receive this binding.
 */
package unnamed;

import javax.swing.JTable;

import portal.config.ethernet.erps.PolicerEditorHost;
import portal.config.ethernet.erps.PortGroupPopupEditor;
import portal.publishers.Checkable;
import portal.publishers.Table;

public final class EthernetTableBinding
{
  private final PortGroupPopupEditor presenter;
  private PolicerEditorHost settings;
  protected final boolean enabled;

  public EthernetTableBinding(LabelFormatter formatter, Checkable checkable, JTable tableView, Table table, boolean isEnabled, boolean expandAll)
  {
    // enabled is assigned before this binding is passed to the renderer and the expander.
    enabled = isEnabled;
    settings = new CustomSettingsPanel();
    SelectionCellRenderer renderer = new SelectionCellRenderer(this);

    presenter = new PortGroupPopupEditor(formatter, checkable, renderer, settings, tableView, new SelectionExpander(this, expandAll));
  }

  public final ChoiceColumn getSelection() {
    return presenter.getListPanel(); } 
  public final CellButtonEditor getModel() { return presenter.getEditor(); }

}
