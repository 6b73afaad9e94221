/*
 * A panel built with the given layout manager whose tooltips are XmlToolTip instances bound to
 * this component, with icons from an IconProvider built on this view. A new tooltip is created on
 * every request.
 */
package unnamed;

import java.awt.LayoutManager;

import javax.swing.JToolTip;

import wmt.common.gui.views.ToggleGroupPanel;

final class ToolTipView extends ToggleGroupPanel
{
  final StatusCellPanel owner;
   
  ToolTipView(StatusCellPanel owner, LayoutManager layout)
  { super(layout); this.owner = owner; }
  public JToolTip createToolTip()
  {
    XmlToolTip toolTip = new XmlToolTip(new IconProvider(this));
    toolTip.setComponent(this);
    return toolTip;
  }
}
