package unnamed;

import portal.publishers.Stateful;
import wmt.common.framework.AvailabilityComponent;
import wmt.common.framework.NamedHandler;

/**
 * A polled model that a view observes: the observed models must all be valid before the view's
 * handler is told.
 */
public abstract class AbstractView extends ModelPollingService {

  public AbstractView(NamedHandler handler, AvailabilityComponent checkingComp) {
    super(handler, checkingComp);
  }

  protected final void observe(Stateful... models) {
    addModels(models);
  }
}
