/*
 * When the owner's primary source has settled, shows the status view only while the primary flag
 * is false and the options panel only while it is true. It also writes the inverse flag to the
 * secondary source if that has settled too. Otherwise it hides the subpanels.
 */
package unnamed;

final class VisibilityToggler implements Runnable
{
  private EventDispatchListener target;

  VisibilityToggler(EventDispatchListener eventDispatchListener)
  {
    target = eventDispatchListener;
  }

  public final void run()
  {
    if(target.owner.primarySource.isSettled())
    {
      if(target.owner.secondarySource.isSettled())
      {
        target.owner.secondarySource.setValue(DisplayFlags.box(!((Boolean)target.owner.primarySource.getValue()).booleanValue()));
      }
      target.owner.statusView.getEditorComponent().setVisible(!((Boolean)target.owner.primarySource.getValue()).booleanValue());
      target.owner.optionsPanel.getEditorComponent().setVisible(((Boolean)target.owner.primarySource.getValue()).booleanValue());
    }
    else
    {
      target.owner.hideSubpanels();
    }
  }
}
