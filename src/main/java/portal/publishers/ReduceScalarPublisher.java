package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Messages;
import unnamed.Refreshable2;

/**
 * Reduce a table with one value per row in a single columns into a single scalar value
 */
public final class ReduceScalarPublisher implements ValueCell, DescribedNode {
  /**
   * Construct and listen to the source
   *
   * @param source to filter
   * @param reducer to call
   * @param column to summarise
   */
  public ReduceScalarPublisher(Table source, Accumulator reducer, Checkable column) {
    _tableSource = source;
    _reducer = reducer;
    _column = column;
    // The refresh callback calls recompute whenever the source changes.
    _helper.setSource(_tableSource, new ReduceRefreshCallback(this));
  }

  public final Object getValue() {
    return _helper.getValue();
  }

  public final boolean setValue(Object value) {
    return false;//ignore
  }

  public final boolean isSettled() {
    return _helper.isSettled();
  }

  public final boolean isPending() {
    return false;
  }

  public final MessageBundle getStatus() {
    return _helper.getStatus();
  }

  public final void subscribe(Refreshable2 callback) {
    _helper.subscribe(callback);
  }

  public final void unsubscribe(Refreshable2 callback) {
    _helper.unsubscribe(callback);
  }

  public final boolean isReady() {
    return _helper.isReady();
  }

  /**
   * @return object description
   */
  public final String getDescription() {
    // Labels the node as the prefix, then the reducer and column, closed by a parenthesis.
    return Messages.LABEL_PREFIX.format(new String[0]) + _reducer + ", " + _column + ")";
  }

  /**
   * @return source that we filter
   */
  public final Object[] getChildren() {
    return new Object[] { _tableSource };
  }

  /**
   * Reduce every row of the source column into the published value, or clear it
   */
  void recompute() {
    // An unsettled source clears the value rather than publishing a partial reduction.
    if (_tableSource.isSettled()) {
      Object value = _reducer.initialValue();
      // Folds every row from the reducer's initial value; with zero rows the initial value alone
      // is published.
      for (int i = 0; i < _tableSource.size2(); i++) {
        value = _reducer.combine(value, _tableSource.getValue(i, _column));
      }
      // A null result from the reducer clears the published value instead of setting null.
      if (value != null) {
        _helper.setValue(value);
        return;
      }
      _helper.clearValue();
    } else {
      _helper.clearValue();
    }
  }

  static void recomputeValue(ReduceScalarPublisher publisher) {
    publisher.recompute();
  }

  CompositePublisher2 _helper = new CompositePublisher2();
  final Table _tableSource;
  final Accumulator _reducer;
  final Checkable _column;
}
