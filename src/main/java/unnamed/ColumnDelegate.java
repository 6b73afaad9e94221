/*
 * Forwards column lookups, tests and writes to a table chosen at call time: the key operand's
 * value is turned into a query by the KeyBuilder and looked up as an immediate table in the
 * publisher database. Status, subscriptions and readiness come from the key operand, not from the
 * chosen table.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.ColumnPredicate;
import portal.publishers.MessageBundle;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * This sort of delegate provides a face for one of several delegate
 * tables. It assumes that this delegate has an immediate copy available.
 *
 */
public final class ColumnDelegate implements ColumnPredicate
{
  private final KeyBuilder columnSource;

  private final ValueCell keyOperand;

  private final PublisherDatabase tableRegistry;

  public ColumnDelegate(KeyBuilder columnSource,
                        PublisherDatabase tableRegistry,
                        ValueCell keyOperand)
  {
    super();
    this.columnSource = columnSource;
    this.tableRegistry = tableRegistry;
    this.keyOperand = keyOperand;
  }

  public Checkable[] getColumns()
  {
    return getDelegateTable().getColumns();
  }

  public boolean test(int row, Checkable col, Object value,
                                   Refreshable2 descriptionSink, Refreshable2 iconSink)
  {
    return getDelegateTable().test(row, col, value, descriptionSink, iconSink);
  }

  /**
   * size2 returns 0 and getValue returns null; cell access goes through test and setValue on the
   * delegate table.
   */
  public int size2()
  {
    return 0;
  }

  public Object getValue(int row, Checkable col)
  {
    return null;
  }

  public MessageBundle getStatus()
  {
    return keyOperand.getStatus();
  }

  public boolean setValue(int row, Checkable col, Object value)
  {
    return getDelegateTable().setValue(row, col, value);
  }

  /**
   * Subscribers hear about changes to the key, and the key is what selects the delegate table.
   */
  public void subscribe(Refreshable2 sink)
  {
    keyOperand.subscribe(sink);
  }

  public void unsubscribe(Refreshable2 sink)
  {
    keyOperand.unsubscribe(sink);
  }

  public boolean isReady()
  {
    return keyOperand.isReady();
  }

  public boolean isSettled()
  {
    return keyOperand.isSettled();
  }

  public boolean isEditable()
  {
    return false;
  }

  public boolean isPending()
  {
    return keyOperand.isPending();
  }

  /**
   * Resolved anew on every call, so a changed key takes effect at once; the key's value must be a
   * ContextId.
   */
  private ColumnPredicate getDelegateTable()
  {
    ContextId key = (ContextId) keyOperand.getValue();
    TableQuery delegate = columnSource.buildKey(key);
    return tableRegistry.getImmediateTable(delegate);
  }
}
