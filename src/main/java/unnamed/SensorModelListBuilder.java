/*
 * Operation converting each table row into an EventRecord, reading columns by EventTableBuilder
 * keys, wrapping the alarm entry in an OverriddenAlarm, and returning the records as a list in row
 * order.
 */
package unnamed;

import java.util.ArrayList;

final class SensorModelListBuilder implements portal.publishers.Operation2 {
    private portal.publishers.Table table;
    private portal.publishers.ValueCell mapper;
    
    SensorModelListBuilder(portal.publishers.Table source, portal.publishers.ValueCell mapperCell) {
        table = source;
        mapper = mapperCell;
    }
    
    public final Object operate() {
        ArrayList records = new ArrayList();
        for (int i = 0; i < table.size2(); i++) {
            OverriddenAlarm alarm = new OverriddenAlarm((wmt.common.framework.AlarmEntry) table.getValue(i, EventTableBuilder.eventColumn), null);
            // The state string is passed twice: decorated with the mapper's current value, and
            // raw.
            String s = (String) table.getValue(i, EventTableBuilder.stateFlag);
            // The sequence number is one-based (i + 1), and the Integer and Decimal columns are
            // unboxed, so those cells must not be null.
            records.add(new wmt.common.sensormodels.EventRecord(alarm, (wmt.common.framework.ContextId) table.getValue(i, EventTableBuilder.indexFlag),
                    (String) table.getValue(i, EventTableBuilder.enabledFlag), (wmt.common.framework.ButtonState) table.getValue(i, EventTableBuilder.portFlag),
                    (String) table.getValue(i, EventTableBuilder.nameColumn), (wmt.common.framework.ZonedDate) table.getValue(i, EventTableBuilder.speedColumn),
                    ((Integer) table.getValue(i, EventTableBuilder.dateFlag)).intValue(), ((Integer) table.getValue(i, EventTableBuilder.linkFlag)).intValue(),
                    wmt.common.sensormodels.EventRecord.decorateName(s, (Mapper) mapper.getValue()), 
                            s, i + 1, ((Decimal) table.getValue(i, syviza.definition.MibDefinitions.eventDescriptionColumn)).intValue()));
        }

        return records;
    }
}
