/*
 * Refresh callback that shows or hides the owner's status bar and history-reset control depending
 * on whether the source cell holds a reset date. It also sets the reset message, using the
 * unlicensed wording and detail text when built with unlicensed set to true.
 */
package unnamed;

import portal.publishers.NullableValue;
import portal.publishers.ValueCell;
import wmt.common.framework.ZonedDate;
import wmt.common.gui.views.OptionsView;

final class LicenceStatusAction implements Refreshable2 {
  private ValueCell source;
  private boolean isUnlicensed;
  private AlarmHistoryPanel owner;
  LicenceStatusAction(AlarmHistoryPanel owner, ValueCell source, boolean unlicensed) {
    this.owner=owner;
    this.source=source;
    this.isUnlicensed=unlicensed;
  }
  public final void refresh() {
     // Until the source cell is settled, both controls stay hidden.
     if (source.isSettled()) {
      final boolean hasDate=((NullableValue) source.getValue()).value!=null;
      // The status bar shows only when licensed and either a date exists or OptionsView.falseFlag
      // is settled and true.
      owner.statusBar.getComponent().setVisible(!isUnlicensed&&(hasDate||(OptionsView.falseFlag.isSettled()&&(Boolean) OptionsView.falseFlag.getValue())));
       if (((NullableValue) source.getValue()).value!=null) {
        // The date is formatted in its own time zone before it goes into either message.
        final String formattedDate=DateFormatter2.formatDate(((ZonedDate) ((NullableValue) source.getValue()).value).getDate(), "EE dd-MMM-yyyy  HH:mm:ss (z)", ((ZonedDate) ((NullableValue) source.getValue()).value).getTimeZone(), false);
        owner.historyResetControl.setVisible(hasDate);
        if (!isUnlicensed) {
          owner.historyResetControl.setMessage(Strings.RESET_DATE_MESSAGE.format(new String[]{formattedDate}), "");
        } else {
          owner.historyResetControl.setMessage(Strings.UNLICENSED_RESET_DATE_MESSAGE.format(new String[]{formattedDate}), Strings.UNLICENSED_DETAIL.format(new String[0]));
        }
      } else {
        owner.historyResetControl.setVisible(false);
      }
    } else {
      owner.historyResetControl.setVisible(false);
      owner.statusBar.getComponent().setVisible(false);
    }
  }
}
