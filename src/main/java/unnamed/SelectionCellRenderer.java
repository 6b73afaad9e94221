/*
 * List cell renderer that shows PortSelection items as the text from getDisplayString, passing the
 * binding's enabled flag and false. The standard renderer handles every other value.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class SelectionCellRenderer
    extends DefaultListCellRenderer {

  private EthernetTableBinding context;

  SelectionCellRenderer(EthernetTableBinding context) {
    this.context = context;
  }

  /**
   * PortSelection items are shown through getDisplayString with the binding's enabled flag.
   * Other values render as usual.
   */
  @Override
  public final Component getListCellRendererComponent(JList list,
      Object value, int index, boolean isSelected,
      boolean cellHasFocus) {
    // context.enabled is read on each call, so a change in the binding shows on the next render
    // without replacing the renderer.
    if (value instanceof PortSelection) {
      PortSelection item;
      Component listCellRendererComponent;
      return (listCellRendererComponent =
                super.getListCellRendererComponent(list, (item =
                                                             (PortSelection) value).getDisplayString(context.enabled,
                                                                                          false),
                                                   index, isSelected, cellHasFocus));
    } else {
      return super.getListCellRendererComponent(list, value,
                                                index, isSelected, cellHasFocus);
    }
  }
}
