/*
 * Holds a table model, a row-value source and a list of items. resolveAll reads one column of the
 * model for each item. Two static helpers, signum and valueOf, are also provided.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Table;

public class ListBinding {
  private Table model;
  private RowValues source;
  private List items;

  private ListBinding() {}
  public static int signum (long i) {
        return (i==0) ? 0 : i<0 ? -1 : 1;
    }
   public static Long valueOf(long l) {
        final int offset = 128;
        // Values from -128 to 127 go through Long.valueOf; any other value gets a new Long.
        if (l >= -128 && l <= 127) {
            return
                Long.valueOf(l);
        }
        return new Long(l);
    }

  public ListBinding(Table model, RowValues source, List items) {
    this.model = model;
    this.source = source;
    this.items = items;
  }

  public Table getModel() {
    return this.model;
  }

  public RowValues getSource() {
    return this.source;
  }

  /**
   * The loop runs rows.size() times but reads items at each index, so items needs at least that
   * many entries; the contents of rows are never read.
   */
  public List resolveAll(int column, List rows) {
    ArrayList values = new ArrayList();
    for (int i = 0; i < rows.size(); i++) {
      values.add(this.model.getValue(column, (Checkable) this.items.get( i )));
    }
    return values;
  }
}
