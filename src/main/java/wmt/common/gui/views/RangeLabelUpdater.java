/*
 * Refreshes the SNR label from two Decimal cells, a current value and a minimum. When the link
 * status field is all enabled, the label shows both numbers and is coloured by comparing them;
 * otherwise it shows question marks in the normal text colour.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.Messages;
import unnamed.Refreshable2;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class RangeLabelUpdater
  implements Refreshable2
{
  private ValueCell first;
  private ValueCell second;
  private LinkPluginConfigView2 view;

  RangeLabelUpdater(LinkPluginConfigView2 parent, ValueCell primary, ValueCell secondary)
  {
    this.view = parent;
    this.first = primary;
    this.second = secondary;
  }

  public final void refresh()
  {
    LinkPluginConfigView2 parent = this.view;

    if (parent.linkStatusField.allEnabled())
    {
      // Both cells must hold non-null Decimals here, since each is cast and then formatted.
      Decimal currentValue = (Decimal)this.first.getValue();
      Decimal minimumValue = (Decimal)this.second.getValue();

      parent.snrField.getLabel().setText(
        Messages.formatText.format(new String[] {
        currentValue.toString(), minimumValue.toString() }));

      // Shown in the error colour when the current value is below the minimum, fractional parts
      // included: 7.2 versus 7.9 is below the minimum, so the error colour is used.
      parent.snrField.getLabel().setForeground(
        currentValue.doubleValue() < minimumValue.doubleValue() ? 
        PortalLookAndFeel.errorColor : 
        parent.currentProfileText.getForeground());
    }
    else
    {
      // The fallback colour comes from the current profile text, so the label also drops any error
      // colour left from an earlier refresh.
      parent.snrField.getLabel().setText(
        Messages.formatText.format(new String[] { 
        "?", 
        "?" }));

      parent.snrField.getLabel().setForeground(
        parent.currentProfileText.getForeground());
    }
  }
}
