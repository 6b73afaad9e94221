package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.ErpsRingRAPSCompatibleVersion;
import syviza.definition.MibDefinitions;

/**
 * Capability source of CapabilityPanel.createUsageScalar: true while the scope's ring R-APS
 * compatible version is v2.
 */
// Written from CapabilityPanel (its only caller, a PublisherSource under the name of the R-APS version
// enum): read as the version being V2, the value ErpsConfigPanel tests for.
final class ErpsRingRapsCompatibleVersion implements PublisherSource {
    public final ValueCell createPublisher(Scope scope) {
        return AllEqualCondition.matchesConstant(ErpsRingRAPSCompatibleVersion.V2, scope.scalarAll(MibDefinitions.ceErpsRingRapsCompatibleVersion));
    }
}
