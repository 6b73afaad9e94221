/*
 * For each input cell, builds a wrapped operation from that cell, a predicate accepting only the
 * V1 RAPS compatible version, a port value derived from the ERPS table's operating mode column,
 * and the revertive mode.
 */
package portal.config.ethernet.erps;

import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;
import unnamed.CollectionPredicate;
import unnamed.Factory;
import syviza.definition.ErpsRingOperatingMode;
import syviza.definition.ErpsRingRAPSCompatibleVersion;

final class ErpsPublisherCreator implements Factory
{
    private CeErpsTable erpsTable;
    private ValueCell operatorPublisher;


    ErpsPublisherCreator(ErpsConfigPanel owner, CeErpsTable erpsTable, final ValueCell oper)
    {
        super();
        this.erpsTable = erpsTable;
        this.operatorPublisher = oper;
    }

    public Object create(Object input)
    {
        ValueCell operatorPublisher2 = (ValueCell)input;

        // The port value is derived from the cell given at construction, not from the input.
        final ValueCell operatorValue = ErpsConfigPanel.createPortValue(erpsTable,
            operatorPublisher, erpsTable.operatingMode());
        return PublisherWrapper.wrapOperation(operatorPublisher2,new CollectionPredicate(new ErpsRingRAPSCompatibleVersion[]{ErpsRingRAPSCompatibleVersion.V1}), operatorValue, ErpsRingOperatingMode.revertive);
    }
}
