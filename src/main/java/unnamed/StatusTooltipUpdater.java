/*
 * On refresh, builds the root view's XML tooltip from the connected cell, two traffic counters,
 * the STP state, the aux flag and the owner's combined attributes. It also updates the swatch
 * color, the aux label's visibility and the badge. Labels appear in a fixed order: connection,
 * traffic, optional STP, optional aux, an empty spacer label, then the attribute text. The tooltip
 * is built only while combinedSource is settled; otherwise it is cleared.
 */
package unnamed;

import javax.swing.JLabel;

import portal.publishers.ValueCell;
import wmt.common.gui.utilities.Icons;
import syviza.definition.CeStpState;

final class StatusTooltipUpdater implements Refreshable2
{
  private ValueCell connected;
  private ColorSwatch2 swatch;
  private ValueCell channelState;
  private ValueCell firstCount;
  private ValueCell secondCount;
  private JLabel label;
  private BadgeLabel badge;
  private StatusCellPanel owner;
  
  StatusTooltipUpdater(StatusCellPanel owner, ValueCell connected, ColorSwatch2 swatch, ValueCell channelState, ValueCell firstCount, ValueCell secondCount, JLabel label, BadgeLabel badge)
  {
    this.owner = owner;
    this.connected = connected;
    this.swatch = swatch;
    this.channelState = channelState;
    this.firstCount = firstCount;
    this.secondCount = secondCount;
    this.label = label;
    this.badge = badge;
  }
  
  public final void refresh()
  {
    String html = "<tooltip>";
    LinkState2 trafficState = LinkState2.OFFLINE;
    CeStpState stpState = null;
    String linkText;
    LinkState2 linkState;
    // An unsettled connected cell counts as disconnected. The STP state is looked up only when
    // connected, so a disconnected channel never gets an STP label or badge.
    if(connected.isSettled() && ((Boolean)connected.getValue()).booleanValue())
    {
      swatch.setColor(StatusCellPanel.greenColor);
      linkText = Strings.CONNECTED.format(new String[0]);
      linkState = LinkState2.ONLINE;
      stpState = owner.stpStateOf(channelState);
    } else
    {
      swatch.setColor(StatusCellPanel.grayColor);
      linkText = Strings.DISCONNECTED.format(new String[0]);
      linkState = LinkState2.OFFLINE;
    }
    
    String transferState = Strings.TRAFFIC_UNKNOWN.format(new String[0]);
    // Unsettled counters leave the text as unknown with the OFFLINE icon. For example, first 2 and
    // second 0 gives TRAFFIC_FIRST with OFFLINE_TXRX, and both zero gives TRAFFIC_NONE with
    // OFFLINE. Values are compared with floatValue() > 0, so negative counts count as no traffic.
    if(this.firstCount.isSettled() && this.secondCount.isSettled())
    {
      if(((Decimal)firstCount.getValue()).floatValue() > 0.0F && ((Decimal)secondCount.getValue()).floatValue() > 0.0F)
      {
        transferState = Strings.TRAFFIC_BOTH.format(new String[0]);
        trafficState = LinkState2.OFFLINE_TXRX;
      } else
      if(((Decimal)firstCount.getValue()).floatValue() > 0.0F)
      {
        transferState = Strings.TRAFFIC_FIRST.format(new String[0]);
        trafficState = LinkState2.OFFLINE_TXRX;
      } else
      if(((Decimal)secondCount.getValue()).floatValue() > 0.0F)
      {
        transferState = Strings.TRAFFIC_SECOND.format(new String[0]);
        trafficState = LinkState2.OFFLINE_TXRX;
      } else
      {
        transferState = Strings.TRAFFIC_NONE.format(new String[0]);
      }
    }
    LinkState2 badgeState = null;
    if(owner.combinedSource.isSettled())
    {
      String attributes = (String)owner.combinedSource.getValue();
      String tooltip = new StringBuffer().append(html).append("<label value=\"").append(linkText).append("\" icon=\"").append(linkState)
        .append("\"/><label value=\"").append(transferState).append("\" icon=\"").append(trafficState.toString()).append("\"/>").toString();
      // Only BLOCKING and LEARNING add a label and a badge; any other state leaves badgeState
      // null.
      if(stpState == CeStpState.BLOCKING)
      {
        badgeState = LinkState2.BLOCKING;
        tooltip = new StringBuffer().append(tooltip).append("<label value=\"").append(stpState.getDisplayName()).append("\" icon=\"").append(LinkState2.BLOCKING).append("\"/>").toString();
      } else
      if(stpState == CeStpState.LEARNING)
      {
        tooltip = new StringBuffer().append(tooltip).append("<label value=\"").append(stpState.getDisplayName()).append("\" icon=\"").append(LinkState2.LEARNING).append("\"/>").toString();
        badgeState = LinkState2.LEARNING;
      }
      // An unsettled aux cell counts as false. Aux visibility is updated only inside this settled
      // branch.
      boolean auxVisible = false;
      if(owner.auxSource.isSettled())
        auxVisible = ((Boolean)owner.auxSource.getValue()).booleanValue();
      label.setVisible(auxVisible);
      if(auxVisible)
        tooltip = new StringBuffer().append(tooltip).append("<label value=\"").append(Strings.AUX_ACTIVE.format(new String[0])).append("\" icon=\"").append(Icons.AUX_STATUS.getKey()).append("\"/>").toString();
      // The attributes are appended as they stand, after an empty label used as a spacer.
      tooltip = new StringBuffer().append(tooltip).append("<label value=\"\"/>").append(attributes).toString();
      // When the container is disabled, this branch does not set the tooltip, so the root view
      // keeps whatever tooltip it had before.
      if(owner.container.isEnabled())
        owner.rootView.setToolTipText(new StringBuffer().append(tooltip).append("</tooltip>").toString());
    } else
    {
      owner.rootView.setToolTipText(null);
    }
    // The badge is set whether or not the container is enabled.
    badge.setBadgeState(badgeState); 
  }
}
