/*
 * Value cell for multi-scope bands. Reads, status and subscriptions go through a composite
 * publisher that follows a protection source. Writes go to a separate target cell, which is
 * assigned only outside the constructors shown, so setValue needs it set first. create builds this
 * wrapper only for multi-scope bands and otherwise returns the context's resolved cell directly.
 */
package unnamed;

import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

public final class ManagedSource
  implements ValueCell
{
  final CompositePublisher2 state = new CompositePublisher2();
  final ValueCell source;
  ValueCell target;
  ContextId owner;
  /**
   * Both listeners are built with this instance.
   */
  final Refreshable2 sourceListener = new PendingUpdater(this);

  final Refreshable2 targetListener = new SelectionUpdater(this);

  final Scope band;
  final FkResolver2 context;

  private ManagedSource(ValueCell slot, Scope band, FkResolver2 context)
  {
    this.source = slot;
    this.band = band;
    this.context = context;
    // The composite follows the source and reports to targetListener.
    this.state.setSource(this.source, this.targetListener);
  }

  private ManagedSource(boolean polling, Scope band, FkResolver2 context) {
    this(SlotProtectionManager.getProtectionsByFlag(band, polling), band, context);
  }

  public final boolean isSettled()
  {
    return this.state.isSettled();
  }

  public final boolean isPending() {
    return this.state.anyPending();
  }

  public final MessageBundle getStatus() {
    return this.state.getStatus();
  }

  public final void subscribe(Refreshable2 listener) {
    this.state.subscribe(listener);
  }

  public final void unsubscribe(Refreshable2 listener) {
    this.state.unsubscribe(listener);
  }

  public final boolean isReady()
  {
    return this.state.isReady();
  }

  public final Object getValue() {
    return this.state.getValue();
  }

  public final boolean setValue(Object value) {
    return this.target.setValue(value);
  }

  public static ValueCell create(Scope band, boolean polling, FkResolver2 context) {
    if (band.isMultiScope()) {
      return new ManagedSource(polling, band, context);
    }
    // For a single scope the context resolves the band itself and the result is cast to a value
    // cell.
    return (ValueCell)context.resolve(band);
  }
}
