/*
 * Syncs the preferences store, then returns the names it lists for the variant currently held in
 * the store's source cell.
 */
package unnamed;

final class LoadOperation implements portal.publishers.Operation2 {
  private PreferencesStore helper;

  LoadOperation(PreferencesStore store) {
    helper = store;
  }

  public final Object operate() {
    helper.sync();
    return helper.listNames((ComponentVariant)helper.source.getValue());
  }
}
