package unnamed;

/*packaged*/ final class RadioResetHandler
  implements wmt.common.framework.ReadyListener
{
  /**
   * Any location change resets the radio selection to its first value.
   */
  public final void handle(wmt.common.framework.LocationDescriptor paramLocationDescriptor)
  {
    this.panel.configuration.setRadioValue(0);
  }

  public final boolean isReady() {
    return true;
  }

  RadioResetHandler(DependentService2 paramDependentService2)
  {
    this.panel = paramDependentService2;
  }

  private DependentService2 panel;
}
