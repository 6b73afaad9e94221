package portal.publishers;

import unnamed.Refreshable2;

/**
 * Interface for predicates that filter tables by checking column tests
 */
public interface ColumnPredicate extends Table {
  /**
   * Check a predicate and return true or false.
   *
   * @param index row to test
   * @param column column to test
   * @return result of the test
   */
  boolean test(
      int index,
      Checkable column,
      Object sub,
      Refreshable2 onSub,
      Refreshable2 onUnsub);
}
