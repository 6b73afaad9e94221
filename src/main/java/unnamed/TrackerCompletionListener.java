package unnamed;

import wmt.common.framework.ProgressEvent;
import wmt.common.framework.TrackerListener;

/**
 * Waits for the end of a holder's attach pass: the holder then counts as initialized, and the
 * messages are cleared when the pass succeeded or replaced by its failure details.
 */
final class TrackerCompletionListener implements TrackerListener
{
  private final AreaModelHolder owner;
  private final MessageHandler handler;

  TrackerCompletionListener(AreaModelHolder owner, MessageHandler handler)
  {
    this.owner = owner;
    this.handler = handler;
  }

  public final void trackerEventArrived(ProgressEvent event)
  {
    // Type 2 ends the pass without errors, type 3 with the error lines as details.
    if (event.getType() == 2)
    {
      owner.initialized = true;
      handler.reset();
    }
    else if (event.getType() == 3)
    {
      owner.initialized = true;
      handler.replaceWarnings(event.getDetails());
    }
  }
}
