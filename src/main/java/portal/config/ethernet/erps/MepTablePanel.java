package portal.config.ethernet.erps;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Table of the MEP attributes of a ring, one row per attribute in the order the rows are first
 * named; a cell for both sides spans the west and east columns.
 */
final class MepTablePanel extends JPanel
{
  /**
   * Row index of each attribute.
   */
  private final Map rows = new HashMap();

  MepTablePanel()
  {
    super(new GridBagLayout());
  }

  public final void addRow(MepCellKey key, JComponent component)
  {
    add(key, component);
  }

  /**
   * Places the component in the row of the key's attribute and the column of its side.
   */
  public final void add(MepCellKey key, JComponent component)
  {
    Integer row = (Integer) rows.get(key.getItem());
    if (row == null)
    {
      row = new Integer(rows.size());
      rows.put(key.getItem(), row);
    }
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridy = row.intValue();
    constraints.gridx = key.getPlace() == RingSide.east ? 1 : 0;
    constraints.gridwidth = key.getPlace() == RingSide.both ? 2 : 1;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.weightx = 1.0;
    add(component, constraints);
  }
}
