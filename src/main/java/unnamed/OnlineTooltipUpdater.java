/*
 * On refresh, colors the swatch green or gray from the connected cell. It then builds an XML
 * tooltip holding a single label with the online or offline text, using the LinkState2 value as
 * the icon key.
 */
package unnamed;

import portal.publishers.ValueCell;

final class OnlineTooltipUpdater implements Refreshable2
{
  private ValueCell connected;
  private ColorSwatch2 swatch;
  private StatusCellPanel owner;
  
  OnlineTooltipUpdater(StatusCellPanel owner, ValueCell connected, ColorSwatch2 swatch)
  {
    this.owner = owner;
    this.connected = connected;
    this.swatch = swatch;
  }
  
  public final void refresh()
  {
    String html = "<tooltip>";
    LinkState2 linkState;
    String linkText;
    // The cell's value is cast to Boolean and unboxed with no settled check, so it must already
    // hold a Boolean here.
    if(((Boolean)connected.getValue()).booleanValue())
    {
      swatch.setColor(StatusCellPanel.greenColor);
      linkState = LinkState2.ONLINE;
      linkText = Strings.ONLINE.format(new String[0]);
    } else
    {
      swatch.setColor(StatusCellPanel.grayColor);
      linkState = LinkState2.OFFLINE;
      linkText = Strings.OFFLINE.format(new String[0]);
    }
    
    // The icon attribute is the LinkState2's toString, and the closing tooltip tag is added only
    // when the tooltip is set below.
    html = new StringBuffer().append(html).append("<label value=\"").append(linkText).append("\" icon=\"").append(linkState).append("\"/>").toString();
    // A disabled container clears the tooltip, but the swatch color above is still updated.
    if(owner.container.isEnabled())
      owner.rootView.setToolTipText(new StringBuffer().append(html).append("</tooltip>").toString());
    else
      owner.rootView.setToolTipText(null);
  }
}
