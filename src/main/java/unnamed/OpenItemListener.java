/*
 * Action listener that opens help for the first row held by the value cell. When the cell holds a
 * non-empty list, it reads the alarm entry from that row's event column and passes the entry's
 * event id to the panel; otherwise nothing happens.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import portal.publishers.RowValues;
import portal.publishers.ValueCell;
import wmt.common.framework.AlarmEntry;
import wmt.common.framework.EventOID;

final class OpenItemListener implements ActionListener {
  private ValueCell valueOperation;
  private AlarmHistoryPanel owner;

  OpenItemListener(AlarmHistoryPanel owner, ValueCell valueOperation) {
    this.owner = owner;
    this.valueOperation = valueOperation;
  }

  public final void actionPerformed(ActionEvent event) {
    // hasValue is checked first, so the list is read only when the cell has a value.
    if (this.valueOperation.hasValue() && ((List)this.valueOperation.getValue()).size() > 0) {
      EventOID eventOID = ((AlarmEntry)((RowValues)((List)this.valueOperation.getValue()).get(0)).getValue2(EventTableBuilder.eventColumn)).getEventId();
      AlarmHistoryPanel.showHelp(this.owner, eventOID);
    }
  }
}
