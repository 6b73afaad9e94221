/*
 * Shows a PortReference by its name, while any other value, null included, goes to the standard
 * Swing list renderer unchanged.
 */
package portal.config.ncm;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** Simple list cell renderer. */
public final class NcmListCellRenderer extends DefaultListCellRenderer
{
  /** Implements interface method. */
  public final Component getListCellRendererComponent(JList list, Object val, int index, boolean sel, boolean expanded)
  {
    Object value = ((val instanceof PortReference) ? ((PortReference) val).getName() : val);
    return super.getListCellRendererComponent(list, value, index, sel, expanded);
  }
}
