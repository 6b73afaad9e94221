/*
 * Holds two table columns, which are set by the two-column constructor and left null by the empty
 * one. The static wrap helper wraps a table in a ValidatedPublisher that uses the given validator.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.Table;

public class PairHolder {
  Checkable first;
  Checkable second;

  public PairHolder(Checkable firstColumn, Checkable secondColumn) {
    this.first = firstColumn;
    this.second = secondColumn;
  }

  public final Checkable getFirst() {
    return this.first;
  }

  public final Checkable getSecond() {
    return this.second;
  }

  public PairHolder() {
  }

  public static Table wrap(Table table, PublisherFactory6 validator) {
    return new ValidatedPublisher(table, validator);
  }
}
