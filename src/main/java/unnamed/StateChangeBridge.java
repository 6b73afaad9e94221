package unnamed;

/*packaged*/ final class StateChangeBridge
  implements ValueChangeListener2
{
  /**
   * Any change of the managed value is re-fired as a spinner state change.
   */
  public final void onValueChanged(FlaggedEvent paramFlaggedEvent)
  {
    this.source.fireStateChanged();
  }

  StateChangeBridge(BigDecimalSpinnerModel paramBigDecimalSpinnerModel)
  {
    this.source = paramBigDecimalSpinnerModel;
  }

  private BigDecimalSpinnerModel source;
}
