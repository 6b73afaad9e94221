/*
 * Tree node that exposes a child source's children and reports status through a composite
 * publisher bound to those children. The three process methods each wrap a task in
 * PublisherTransactionManager.runInTransaction, so a page change is applied as one transaction.
 * Status, settled, ready and subscription calls go to the publisher, while children and the
 * description come from the source.
 */
package unnamed;

import java.util.Set;
import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import wmt.common.framework.ContextId;

public final class DeviceTreeNode
  implements ItemProcessor, DescribedNode
{
  final CompositePublisher2 publisher = new CompositePublisher2();
  final ChildSource listener;
  final boolean filterBySelection;

  public DeviceTreeNode(boolean filterBySelection, ChildSource source)
  {
    this.filterBySelection = filterBySelection;
    this.listener = source;
    // Binding in the constructor ties the publisher to the source's children from the start, with
    // an ActionHandler built on this node.
    this.publisher.bind(source.getChildren(), new ActionHandler(this));
  }

  public final void process(ContextId firstPage, ContextId secondPage, ContextId thirdPage)
  {
    PublisherTransactionManager.runInTransaction(new PageTask(this, firstPage, secondPage, thirdPage));
  }

  public final void processWithExclusions(ContextId anchorPage, ContextId firstPage, ContextId secondPage, Set pageSet)
  {
    PublisherTransactionManager.runInTransaction(new ChangeTask(this, firstPage, secondPage, pageSet, anchorPage));
  }

  public final void processOne(ContextId id)
  {
    PublisherTransactionManager.runInTransaction(new ContextRemover(this, id));
  }

  public final MessageBundle getStatus()
  {
    return this.publisher.getStatus();
  }

  public final boolean isSettled()
  {
    return this.publisher.isSettled();
  }

  /**
   * Always reports not pending, whatever state the publisher is in.
   */
  public final boolean isPending()
  {
    return false;
  }

  public final void subscribe(Refreshable2 listener)
  {
    this.publisher.subscribe(listener);
  }

  public final boolean isReady()
  {
    return this.publisher.isReady();
  }

  public final void unsubscribe(Refreshable2 listener)
  {
    this.publisher.unsubscribe(listener);
  }

  /**
   * Reads the children from the source on each call instead of caching them.
   */
  public final Object[] getChildren()
  {
    return this.listener.getChildren();
  }

  public final String getDescription()
  {
    return this.listener.toString();
  }
}
