package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

/**
 * Passes the model writer's events on to the commit service (see
 * ModelCommitService.handleModelEvent).
 */
final class CommitModelListener implements ModelChangeListener
{
  private final ModelCommitService service;

  CommitModelListener(ModelCommitService service)
  {
    this.service = service;
  }

  public final void modelChanged(AttributeEvent event)
  {
    ModelCommitService.handleModelEvent(service, event);
  }
}
