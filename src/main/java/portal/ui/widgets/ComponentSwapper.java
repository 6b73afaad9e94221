/*
 * Rebuilds the owner's panel on each refresh. The panel is emptied, and the owner's component is
 * put back in the centre only while the primary cell is settled to true. Settled secondary and
 * tertiary cells then set the component's enabled state and tooltip, while unsettled ones leave
 * them as they were.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class ComponentSwapper
  implements Refreshable2
{
  private BoundPanel owner;

  ComponentSwapper(BoundPanel owner, TabSet tabSet)
  {
    this.owner = owner;
  }

  public final void refresh() {
    this.owner.panel.removeAll();

    if ((this.owner.primary.isSettled()) && (((Boolean)this.owner.primary.getValue()).booleanValue())) {
      this.owner.panel.add(this.owner.component, "Center");

      if (this.owner.secondary.isSettled()) {
        this.owner.component.setEnabled(((Boolean)this.owner.secondary.getValue()).booleanValue());
      }

      if (this.owner.tertiary.isSettled())
        this.owner.component.setToolTipText((String)this.owner.tertiary.getValue());
    }
  }
}
