package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

/**
 * Capability source of CapabilityPanel.createLimitScalar: true while the scope's DPP mode is online.
 */
// Written from CapabilityPanel (its only caller, a PublisherSource under the name of the GE DPP state
// enum): read as the scope's DPP mode being ONLINE, the active state IsActiveCondition tests for.
final class GeDppStateMode implements PublisherSource {
    public final ValueCell createPublisher(Scope scope) {
        return AllEqualCondition.matchesConstant(syviza.definition.GeDppStateMode.ONLINE, scope.scalarAll(MibDefinitions.dppMode));
    }
}
