package unnamed;

import java.util.List;

import portal.publishers.RowValues;
import portal.publishers.ValueCell;

/**
 * Puts the name of the first selected alarm into the titles of the alarm history panel; with no
 * selection the titles name no alarm.
 */
final class ListRefresher2 implements Refreshable2 {
    private AlarmHistoryPanel owner;
    private ValueCell selection;

    ListRefresher2(AlarmHistoryPanel owner, ValueCell selection) {
        this.owner = owner;
        this.selection = selection;
    }

    public final void refresh() {
        String name = "";
        if (selection.hasValue() && !((List) selection.getValue()).isEmpty()) {
            RowValues row = (RowValues) ((List) selection.getValue()).get(0);
            name = (String) row.getValue2(EventTableBuilder.nameColumn);
        }
        AlarmHistoryPanel.updateTitles(owner, name);
    }
}
