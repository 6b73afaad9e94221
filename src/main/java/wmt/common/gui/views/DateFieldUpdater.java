/*
 * Refreshes the options view's date widgets from the second publisher and the static falseFlag
 * cell, and does nothing unless the button panel reports all enabled. When a date is set or
 * falseFlag is true, the status label and input field show the date text (or a placeholder when
 * only falseFlag holds); otherwise the field is blanked. The detail panel is enabled in those same
 * two cases. The header, picture, status and input components are disabled whenever falseFlag is
 * true.
 */
package wmt.common.gui.views;

import java.awt.Component;

import javax.swing.JTextField;

import portal.publishers.NullableValue;

import unnamed.DateFormatter2;
import unnamed.Messages;
import unnamed.Refreshable2;

import wmt.common.framework.ZonedDate;

final class DateFieldUpdater
  implements Refreshable2
{
  private OptionsView view;

  DateFieldUpdater(OptionsView parent)
  {
    this.view = parent;
  }

  public final void refresh()
  {
    if (this.view.buttonPanel.allEnabled())
    {
      OptionsView parent = this.view;

      // falseFlag counts as true only once it is settled; an unsettled cell is read as false
      // instead of being cast.
      boolean showDefault = (OptionsView.falseFlag.isSettled()) && 
        (((Boolean)OptionsView.falseFlag.getValue()).booleanValue());

      ZonedDate date = parent.secondPublisher.isSettled() ? 
        (ZonedDate)((NullableValue)parent.secondPublisher.getValue()).get() : null;

      boolean hasDate = date != null;
      parent.statusLabel.setText(
        (!hasDate) && (!showDefault) ? 
        Messages.noDateText.format(new String[0]) : 
        Messages.dateText.format(new String[0]));

      JTextField inputField = this.view.inputField;

      if ((!hasDate) && (!showDefault))
      {
        inputField.setText("");
      }
      else
      {
        inputField.setText(
          date == null ? 
          Messages.emptyDateText.format(new String[0]) : 
          DateFormatter2.formatDate(
          date.getDate(), 
          "EE dd-MMM-yyyy  HH:mm:ss (z)", 
          date.getTimeZone(), false));
      }

      parent.detailPanel.setEnabled((hasDate) || (showDefault));

      Component[] components = { 
        parent.headerPanel, 
        parent.pictureField, 
        parent.statusLabel, 
        parent.inputField };

      int i = 0; for (int j = components.length; i < j; i++)
      {
        Component component = components[i];
        component.setEnabled(!showDefault);
      }
    }
  }
}
