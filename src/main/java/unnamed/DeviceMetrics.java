/*
 * Gathers the published values that one network element's views read, all bound to the ad of the
 * given tree. These are raw and decoded scalars for modulation types, hole sizes and operating
 * modes, a condition over two decoded cells, and a TimeBoundPublishers handler for each of six
 * shelf slots. The handlers are created after every other field except aggregate, and each
 * receives this object; aggregate is then built from their scalars. Getters only hand out the
 * cells built here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeviceMetrics
{

    /**
     * Maps a shelf slot to its TimeBoundPublishers and holds exactly the six slots the constructor
     * puts in.
     */
    private final Map handlers = new HashMap();
    private final portal.publishers.ValueCell primary;
    private final portal.publishers.ValueCell aggregate;
    private final portal.publishers.ValueCell secondary;
    private final portal.publishers.ValueCell tertiary;
    private final portal.publishers.ValueCell quaternary;
    private final portal.publishers.ValueCell quinary;
    private final portal.publishers.ValueCell senary;
    private final portal.publishers.ValueCell derived;
    private final portal.publishers.ValueCell septenary;
    private final portal.publishers.ValueCell octonary;

    public DeviceMetrics(PublisherDatabase publisherDatabase, AdTree adTree)
    {
        ValueKey2 offlineModulationKey = ValueKey2.createDefaultOwner(adTree.getAd(), syviza.definition.ParameterIds.OFFLINE_MODULATION_TYPE);
        // Four of the keys share index 4000 through createWithIndex, while the offline modulation
        // key uses the default owner instead.
        ValueKey2 oldHoleSizeKey = ValueKey2.createWithIndex(adTree.getAd(), syviza.definition.ParameterIds.NE_LOCK_HOLE_SIZE2_OLD, 4000);
        ValueKey2 holeSizeKey = ValueKey2.createWithIndex(adTree.getAd(), syviza.definition.ParameterIds.NE_LOCK_HOLE_SIZE2_SIZE, 4000);
        ValueKey2 actualModeKey = ValueKey2.createWithIndex(adTree.getAd(), syviza.definition.ParameterIds.NE_ACTUAL_OPERATING_MODE, 4000);
        ValueKey2 restrictedModeKey = ValueKey2.createWithIndex(adTree.getAd(), syviza.definition.ParameterIds.NE_RESTRICTED_OPERATING_MODE, 4000);
        // Mapped and decoded values are wrapped in PublishedEncodedScalar: ValueMapper(true) for
        // the offline and extended modulation, and ValueDecoder for the working modulation and
        // both operating modes. The hole sizes and the protected modulation type stay raw.
        primary = new portal.publishers.PublishedEncodedScalar(publisherDatabase.getScalar(offlineModulationKey), new ValueMapper(true));
        // A scope over the same database and tree supplies the extended, working and protected
        // modulation cells, each by a different scope accessor.
        Scope scope = new Scope(publisherDatabase, adTree);
        octonary = new portal.publishers.PublishedEncodedScalar(scope.scalarDirect(syviza.definition.ParameterIds.MODULATION_TYPE_EXTENDED), new ValueMapper(true));
        secondary = publisherDatabase.getScalar(oldHoleSizeKey);
        tertiary = publisherDatabase.getScalar(holeSizeKey);
        quaternary = new portal.publishers.PublishedEncodedScalar(scope.scalarNoFilter(syviza.definition.ParameterIds.WORKING_MODULATION_TYPE), new ValueDecoder());
        quinary = new portal.publishers.PublishedEncodedScalar(publisherDatabase.getScalar(actualModeKey), new ValueDecoder());
        senary = new portal.publishers.PublishedEncodedScalar(publisherDatabase.getScalar(restrictedModeKey), new ValueDecoder());
        septenary = scope.scalarNoFilter(syviza.definition.ParameterIds.PROTECTED_MODULATION_TYPE);
        // Built by AllEqualCondition.allOf from the decoded working modulation and actual
        // operating mode cells.
        derived = AllEqualCondition.allOf(new portal.publishers.ValueCell[] {
            quaternary, quinary
        });
        // Each handler receives this object while the constructor is still running, before
        // aggregate has been assigned.
        handlers.put(ShelfSlot.PORT_1, new TimeBoundPublishers(publisherDatabase, adTree, ShelfSlot.PORT_1, this));
        handlers.put(ShelfSlot.PORT_2, new TimeBoundPublishers(publisherDatabase, adTree, ShelfSlot.PORT_2, this));
        handlers.put(ShelfSlot.PORT_3, new TimeBoundPublishers(publisherDatabase, adTree, ShelfSlot.PORT_3, this));
        handlers.put(ShelfSlot.PORT_4, new TimeBoundPublishers(publisherDatabase, adTree, ShelfSlot.PORT_4, this));
        handlers.put(ShelfSlot.CHANNEL_6, new TimeBoundPublishers(publisherDatabase, adTree, ShelfSlot.CHANNEL_6, this));
        handlers.put(ShelfSlot.CHANNEL_7, new TimeBoundPublishers(publisherDatabase, adTree, ShelfSlot.CHANNEL_7, this));
        List scalars = new ArrayList();
        // HashMap iteration order is unspecified, so the scalars list does not follow the order in
        // which the slots were put.
        for(TimeBoundPublishers timeBoundPublishers : (Collection<TimeBoundPublishers>)handlers.values())
            scalars.add(timeBoundPublishers.getScalar());

        // This must come after the handler loop, since the array is filled from the handlers'
        // scalars.
        aggregate = FirstElement.ofArray((portal.publishers.ValueCell[])scalars.toArray(new portal.publishers.ValueCell[scalars.size()]));
    }

    public final portal.publishers.ValueCell getPrimary()
    {
        return primary;
    }

    public final portal.publishers.ValueCell getSecondary()
    {
        return secondary;
    }

    public final portal.publishers.ValueCell getTertiary()
    {
        return tertiary;
    }

    public final portal.publishers.ValueCell getQuaternary()
    {
        return quaternary;
    }

    public final portal.publishers.ValueCell getQuinary()
    {
        return quinary;
    }

    public final portal.publishers.ValueCell getSenary()
    {
        return senary;
    }

    public final portal.publishers.ValueCell getDerived()
    {
        return derived;
    }

    public final portal.publishers.ValueCell getSeptenary()
    {
        return septenary;
    }

    /**
     * Any slot other than the six registered ones gives null.
     */
    public final TimeBoundPublishers getHandler(ShelfSlot shelfSlot)
    {
        return (TimeBoundPublishers)handlers.get(shelfSlot);
    }

    /**
     * The slot's counter publishers (RWPR start and end), under the name the diagnostics views use.
     */
    public final TimeBoundPublishers getCounters(ShelfSlot shelfSlot)
    {
        return getHandler(shelfSlot);
    }

    /**
     * The cell FirstElement.ofArray built from every handler's scalar.
     */
    public final portal.publishers.ValueCell getAggregate()
    {
        return aggregate;
    }

    /**
     * Whether the statistics table of a channel is shown: the availability-decoded offline
     * modulation flag.
     */
    public final portal.publishers.ValueCell getTableVisibility()
    {
        return primary;
    }

    /**
     * Whether the RWPR counter view of a channel is shown: the availability-decoded flag read
     * direct, the one DeviceMetrics value that, like getPrimary, is a visibility.
     */
    public final portal.publishers.ValueCell getCounterVisibility()
    {
        return octonary;
    }
}
