package unnamed;

/*packaged*/ final class StateChangeBridge
  implements ValueChangeListener2
{
  /**
   * Any change of the managed value is re-fired as a spinner state change.
   */
  public final void onValueChanged(FlaggedEvent paramFlaggedEvent)
  {
    // fireStateChanged is protected in AbstractSpinnerModel, so the model's listeners are told
    // here, last added first, as fireStateChanged does.
    javax.swing.event.ChangeListener[] listeners = this.source.getChangeListeners();
    javax.swing.event.ChangeEvent event = new javax.swing.event.ChangeEvent(this.source);
    for (int i = listeners.length - 1; i >= 0; i--)
      listeners[i].stateChanged(event);
  }

  StateChangeBridge(BigDecimalSpinnerModel paramBigDecimalSpinnerModel)
  {
    this.source = paramBigDecimalSpinnerModel;
  }

  private BigDecimalSpinnerModel source;
}
