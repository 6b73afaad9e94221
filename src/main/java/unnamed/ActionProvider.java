/*
 * Declares a lookup from a name to a Swing Action.
 */
package unnamed;

import javax.swing.Action;

public abstract interface ActionProvider
{
  public abstract Action lookupAction(String name);
}
