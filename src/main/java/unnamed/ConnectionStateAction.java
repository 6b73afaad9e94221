/*
 * Refresh listener that keeps a binding's inner cell in step with the owner's active
 * configuration.
 */
package unnamed;

final class ConnectionStateAction
  implements Refreshable2
{
  private StateBinding binding;

  ConnectionStateAction(StateBinding paramStateBinding, AlarmLevelModel paramAlarmLevelModel)
  {
    this.binding = paramStateBinding;
  }

  public final void refresh()
  {
    // Any unsettled settings or status list clears the value; when both are settled but the owner
    // is updating, the value is left unchanged.
    if ((this.binding.owner.settings.isSettled()) && (this.binding.owner.statusList.isSettled()))
    {
      if (!this.binding.owner.updating)
        this.binding.inner.setValue(AlarmLevelModel.findActiveConfiguration(this.binding.owner));
    }
    else
      this.binding.inner.clearValue();
  }
}
