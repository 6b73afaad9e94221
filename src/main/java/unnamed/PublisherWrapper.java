/*
 * Table view over a row publisher: the publisher is subscribed through a CompositePublisher2 with
 * a selection handler, and status, readiness and row values come from that composite. Columns come
 * from a table the factory resolves from the scope, while setValue and size2 go to the delegate
 * field, which must be set before those calls.
 */
package unnamed;

import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

public final class PublisherWrapper
implements Table
{
  private final Table wrapped;
  final CompositePublisher2 listeners = new CompositePublisher2();
  final ValueCell publisher;
  Table delegate;
  ContextId model;
  final Refreshable2 rowHandler = new DeselectHandler(this);
  final Refreshable2 cellHandler = new SelectionHandler2(this);
  final Scope context;
  final FkResolver2 factory;


  public PublisherWrapper(ValueCell aPublisher, Scope aContext, FkResolver2 aFactory)
  {
    publisher = aPublisher;
    context = aContext;
    factory = aFactory;
    // The resolved object must be a Table or the cast throws; it is used only for columns.
    wrapped = ((Table)factory.resolve(aContext));
    listeners.setSource(publisher, cellHandler);
  }


  public PublisherWrapper(boolean aSelectAll, Scope aContext, FkResolver2 aFactory)
  {
    // Chooses the protections publisher by the select-all flag, then runs the main constructor.
    this(SlotProtectionManager.getProtectionsByFlag(aContext, aSelectAll), aContext, aFactory);
  }


  public final boolean isSettled()
  {
    return listeners.isSettled();
  }


  public final boolean isPending()
  {
    return listeners.isPending();
  }


  public final MessageBundle getStatus()
  {
    return listeners.getStatus();
  }


  public final void subscribe(Refreshable2 aRowListener)
  {
    listeners.subscribe(aRowListener);
  }


  public final void unsubscribe(Refreshable2 aRowListener)
  {
    listeners.unsubscribe(aRowListener);
  }


  public final boolean isReady()
  {
    return (listeners.isReady());
  }


  public final Checkable[] getColumns()
  {
    return wrapped.getColumns();
  }


  public final Object getValue(int aRow, Checkable aColumn)
  {
    // The composite's value is read as a List of RowValues; the row index must fall within that
    // list.
    return ((RowValues)((List)listeners.getValue()).get(aRow)).getValue2(aColumn);
  }


  public final boolean setValue(int aRow, Checkable aColumn, Object aValue)
  {
    return delegate.setValue(aRow, aColumn, aValue);
  }


  public final int size2()
  {
    return delegate.size2();
  }
}
