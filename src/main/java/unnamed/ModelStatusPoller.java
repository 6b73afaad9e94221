/*
 * Polling service that wraps one ModelStatus. The status is registered as the polled model,
 * getConfig reads its status, and isEnabled reports its active state, falling back to the value
 * captured at service start when the model has not settled.
 */
package unnamed;

import wmt.common.framework.NamedHandler;

public final class ModelStatusPoller extends ModelPollingService
  implements PerformanceConfig
{
  private ModelStatus delegate;
  private Boolean cachedValue;

  public ModelStatusPoller(NamedHandler handler, Scope scope)
  {
    super(handler, null);
    this.delegate = new ModelStatus(scope);
    addModels(this.delegate);
  }

  protected final void onServiceStarted()
  {
    // The active state is captured only if the model has already settled at start; otherwise
    // cachedValue stays null.
    if (this.delegate.isSettled())
      this.cachedValue = DisplayFlags.box(this.delegate.isActiveState());
  }

  public final StateInfo getConfig()
  {
    return this.delegate.getStatus2();
  }

  public final boolean isEnabled()
  {
    if (this.delegate.isSettled()) {
      return this.delegate.isActiveState();
    }
    // No settled state has been kept yet if the service started before the model settled.
    return this.cachedValue != null && this.cachedValue.booleanValue();
  }
}
