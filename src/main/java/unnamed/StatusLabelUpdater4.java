/*
 * On refresh, sets the label text from owner.describeState and colors the badge and a one-pixel
 * matte border from the alarm severity. It then sets the container tooltip from the owner's
 * combined attribute string. When owner.stpStateOf finds a state for the channel key, an STP label
 * is placed ahead of that text.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import portal.publishers.ValueCell;
import wmt.common.framework.AlarmSeverity;
import syviza.definition.CeStpState;

final class StatusLabelUpdater4 implements Refreshable2
{
  private JLabel label;
  private ProtectedChannel channel;
  private ValueCell stateValue;
  private ValueCell otherValue;
  private BadgeLabel badge;
  private ComponentSize size;
  private ValueCell channelKey;
  private StatusCellPanel owner;
  
  StatusLabelUpdater4(StatusCellPanel owner, JLabel label, ProtectedChannel channel, ValueCell stateValue, ValueCell otherValue, BadgeLabel badge, ComponentSize size, ValueCell channelKey)
  {
    this.owner = owner;
    this.label = label;
    this.channel = channel;
    this.stateValue = stateValue;
    this.otherValue = otherValue;
    this.badge = badge;
    this.size = size;
    this.channelKey = channelKey;
  }
  
  public final void refresh()
  {
    label.setText(owner.describeState(channel, stateValue, otherValue));
    Color borderColor;
    
    // Severity colors apply only when the status is settled, the channel is central or DPP, and
    // the container is enabled. Otherwise the indeterminate color is used. The border is always
    // one shade darker than the badge.
    if(owner.statusSource.isSettled() && (channel.isCentral() || channel.isDppChannel()) && owner.container.isEnabled())
    {
      borderColor = ((AlarmSeverity)owner.statusSource.getValue()).getColor().darker();
      badge.setBackground(((AlarmSeverity)owner.statusSource.getValue()).getColor());
    } else
    {
      badge.setBackground(AlarmSeverity.INDETERMINATE.getColor());
      borderColor = AlarmSeverity.INDETERMINATE.getColor().darker();
    }
      
    // createMatteBorder takes top, left, bottom, right, so SMALL_SIZE draws the line on the left
    // edge and every other size draws it on the top edge.
    if(size == ComponentSize.SMALL_SIZE)
      label.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, borderColor));
    else
      label.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, borderColor));
    
    String attrString = null;
    LinkState2 linkState = null;
    // While combinedSource is unsettled, attrString stays null, so the tooltip is cleared and the
    // badge state is null.
    if(owner.combinedSource.isSettled())
    {
      attrString = (String)owner.combinedSource.getValue();
      CeStpState stpState;
      if((stpState = owner.stpStateOf(channelKey)) != null)
      {
        // Any non-null state other than BLOCKING is shown as LEARNING_CHANNEL.
        linkState = stpState == CeStpState.BLOCKING ? LinkState2.BLOCKING_CHANNEL : LinkState2.LEARNING_CHANNEL;
        // Only this branch wraps the text in tooltip tags. Without an STP state, the combined
        // string is used as it stands.
        attrString = new StringBuffer().append("<tooltip><label value=\"").append(stpState.getDisplayName()).append("\" icon=\"").append(linkState).append("\"/>").append(attrString).append("</tooltip>").toString();
      }
    }
    
    // A disabled container always clears the badge state, whatever the STP state.
    badge.setBadgeState(owner.container.isEnabled() ? linkState : null);
    owner.container.setToolTipText(attrString != null && owner.container.isEnabled() ? attrString : null);
  }
}
