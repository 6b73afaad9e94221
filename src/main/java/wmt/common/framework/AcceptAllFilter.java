package wmt.common.framework;

/**
 * Matches every port group type.
 */
final class AcceptAllFilter extends MatchCriteria {
    public final boolean matches(PortGroupType type) {
        return true;
    }
}
