package unnamed;

import wmt.common.framework.NamedHandler;

/**
 * The terminal's type and product group, read from the terminal's model status, as the state the
 * connector factories are built for.
 */
public final class TerminalCapabilitiesModel extends ModelPollingService
{
  private final ModelStatus delegate;

  public TerminalCapabilitiesModel(NamedHandler handler, Scope scope)
  {
    super(handler, null);
    this.delegate = new ModelStatus(scope);
    addModels(this.delegate);
  }

  /**
   * The terminal type and product group; valid once the model is.
   */
  public final StateInfo getState()
  {
    return this.delegate.getLabel();
  }
}
