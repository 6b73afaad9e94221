/*
 * Syncs the preferences store, lists every name stored for the source cell's variant, and returns
 * a new list holding the loaded entry for each non-empty name, in listing order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ValuesOperation implements portal.publishers.Operation2 {
  private portal.publishers.ValueCell source;
  private PreferencesStore helper;

  ValuesOperation(PreferencesStore store, portal.publishers.ValueCell cell) {
    helper = store;
    source = cell;
  }

  public final Object operate() {
    helper.sync();
    final List names =
        helper.listAll((ComponentVariant)source.getValue());
    List result = new ArrayList();
    for (String s : (List<String>)names) {
      if (s.length() > 0)
        result.add(helper.load((ComponentVariant)source.getValue(), s));
    }
    return result;
  }
}
