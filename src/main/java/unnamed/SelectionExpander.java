/*
 * Factory that lists alternative selections for a PortSelection. It adds the selection itself when
 * it has picks and is valid, an empty selection when none is allowed, and the full selection when
 * expanding is on and not everything is chosen. The binding argument is not kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

final class SelectionExpander
    implements Factory {

  private boolean expandAll;

  SelectionExpander(EthernetTableBinding binding,
      boolean expandAll) {
    this.expandAll = expandAll;
  }

  @Override
  public final Object create(Object parent) {
    PortSelection selection = (PortSelection) parent;
    SelectionExpander self = this;
    ArrayList list = new ArrayList();
    if ((selection.getSelected().size() > 0) && selection
        .isValid()) {
      list.add(selection);
    }
    if (selection.allowsNone()) {
      list.add(
          selection.setSelected(
              new TreeSet()));
    }
    if ((self.expandAll) && (!selection.isAll())) {
      list.add(
          selection.setSelected(selection.getAll()));
    }
    return list;
  }
}
