/*
 * Swing change listener that makes its DecimalSpinner update its tool tip on every state change it
 * hears.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/*packaged*/ final class ChangeForwarder
  implements ChangeListener
{
  public final void stateChanged(ChangeEvent paramChangeEvent)
  {
    this.owner.updateToolTip();
  }

  /**
   * The byte argument is ignored; the package constructor passes zero only to reach this one.
   */
  private ChangeForwarder(DecimalSpinner paramDecimalSpinner, byte paramByte)
  {
    this.owner = paramDecimalSpinner;
  }

  /*packaged*/ ChangeForwarder(DecimalSpinner paramDecimalSpinner)
  {
    this(paramDecimalSpinner, (byte)0);
  }

  private DecimalSpinner owner;
}
