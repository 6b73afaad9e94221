/*
 * Ready listener that always reports ready and sets the panel configuration's radio value to 0
 * each time it handles a location; the location is ignored.
 */
package unnamed;

/*packaged*/ final class RadioResetHandler
  implements wmt.common.framework.ReadyListener
{
  public final void handle(wmt.common.framework.LocationDescriptor location)
  {
    this.panel.configuration.setRadioValue(0);
  }

  public final boolean isReady() {
    return true;
  }

  RadioResetHandler(DependentService2 panel)
  {
    this.panel = panel;
  }

  private DependentService2 panel;
}
