package wmt.common.framework;

/**
 * Matches only the primary port group, ETHERNET_TDM.
 */
final class PrimaryOnlyFilter extends MatchCriteria {
    public final boolean matches(PortGroupType type) {
        return type == PortGroupType.ETHERNET_TDM;
    }
}
