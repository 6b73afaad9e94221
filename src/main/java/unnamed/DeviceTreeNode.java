package unnamed;

import java.util.Set;
import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import wmt.common.framework.ContextId;

/**
 * Tree node whose status, readiness and subscriptions all come from one composite publisher bound
 * to the source's children at construction.
 */
public final class DeviceTreeNode
  implements ItemProcessor, DescribedNode
{
  final CompositePublisher2 publisher = new CompositePublisher2();
  final ChildSource listener;
  final boolean filterBySelection;

  public DeviceTreeNode(boolean paramBoolean, ChildSource paramChildSource)
  {
    this.filterBySelection = paramBoolean;
    this.listener = paramChildSource;
    this.publisher.bind(paramChildSource.getChildren(), new ActionHandler(this));
  }

  /**
   * Each change runs as a task inside a publisher transaction so listeners see it as one update.
   */
  public final void process(ContextId paramContextId1, ContextId paramContextId2, ContextId paramContextId3)
  {
    PublisherTransactionManager.runInTransaction(new PageTask(this, paramContextId1, paramContextId2, paramContextId3));
  }

  public final void processWithExclusions(ContextId paramContextId1, ContextId paramContextId2, ContextId paramContextId3, Set paramSet)
  {
    // The first id is passed last to the task, unlike in process.
    PublisherTransactionManager.runInTransaction(new ChangeTask(this, paramContextId2, paramContextId3, paramSet, paramContextId1));
  }

  public final void processOne(ContextId paramContextId)
  {
    PublisherTransactionManager.runInTransaction(new ContextRemover(this, paramContextId));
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
   * Never pending, whatever the publisher state.
   */
  public final boolean isPending()
  {
    return false;
  }

  public final void subscribe(Refreshable2 paramRefreshable2)
  {
    this.publisher.subscribe(paramRefreshable2);
  }

  public final boolean isReady()
  {
    return this.publisher.isReady();
  }

  public final void unsubscribe(Refreshable2 paramRefreshable2)
  {
    this.publisher.unsubscribe(paramRefreshable2);
  }

  public final Object[] getChildren()
  {
    return this.listener.getChildren();
  }

  public final String getDescription()
  {
    return this.listener.toString();
  }
}
