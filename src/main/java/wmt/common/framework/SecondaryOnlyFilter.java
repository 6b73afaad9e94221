package wmt.common.framework;

/**
 * Matches only the secondary port groups, those other than ETHERNET_TDM.
 */
final class SecondaryOnlyFilter extends MatchCriteria {
    public final boolean matches(PortGroupType type) {
        return type != null && type != PortGroupType.ETHERNET_TDM;
    }
}
