package unnamed;

import portal.publishers.Operations;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

/**
 * Supplies a publisher over all values of the object definition, scaled by 10, with zero as the
 * default value.
 */
final class ScaledValueProvider implements PublisherSource {
    private ObjectDef objectDef;

    ScaledValueProvider(ObjectDef def) {
        objectDef = def;
    }

    /**
     * Example: a value of 3 is published as 30; zero is used when nothing applies.
     */
    public final ValueCell createPublisher(Scope fk) {
        return ComponentRegistry.aggregate(fk, new HasFlagFilter(),
                Operations.scaleByInt(fk.scalarAll(objectDef), 10),
                        Decimal.ZERO);
    }

}
