/*
 * On every table model change, asks the owner's section title to update its status from the
 * owner's port view.
 */
package portal.diagnostics.ethernet;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Updates the section title when the table changes.
 */
final class TableChangeListener implements TableModelListener
{
  private EthernetMainPanel owner;


  TableChangeListener(final EthernetMainPanel owner)
  {
    this.owner = owner;
  }

  public void tableChanged(final TableModelEvent e)
  {
    owner.sectionTitle.updateStatus(owner.portView);
  }
}
