/*
 * A panel whose tooltips are XmlToolTip instances bound to this component, with icons from an
 * IconLoader2 built on this view. A new tooltip is created on every request.
 */
package unnamed;

import javax.swing.JToolTip;

import wmt.common.gui.views.ToggleGroupPanel;

final class DefaultToolTipView extends ToggleGroupPanel
{
  final StatusCellPanel owner;
  
  DefaultToolTipView(StatusCellPanel owner)
  { this.owner = owner; }
  
  public JToolTip createToolTip()
  {
    XmlToolTip toolTip = new XmlToolTip(new IconLoader2(this));
    toolTip.setComponent(this);
    return toolTip;
  }
}
