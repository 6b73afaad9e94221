package unnamed;

final class VisibilityToggler implements Runnable
{
  private EventDispatchListener target;

  VisibilityToggler(EventDispatchListener eventDispatchListener)
  {
    target = eventDispatchListener;
  }

  /**
   * Once flagTwo is settled, flagThree is set to its inverse when settled, and exactly one of the
   * two panels is shown.
   */
  public final void run()
  {
    if(target.owner.flagTwo.isSettled())
    {
      if(target.owner.flagThree.isSettled())
      {
        target.owner.flagThree.setValue(DisplayFlags.box(!((Boolean)target.owner.flagTwo.getValue()).booleanValue()));
      }
      target.owner.context.getPanel().setVisible(!((Boolean)target.owner.flagTwo.getValue()).booleanValue());
      target.owner.panel.getPanel().setVisible(((Boolean)target.owner.flagTwo.getValue()).booleanValue());
    }
    else
    {
      // Until flagTwo is settled, falls back to a full update.
      target.owner.update();
    }
  }
}
