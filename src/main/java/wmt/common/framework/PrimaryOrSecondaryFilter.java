package wmt.common.framework;

/**
 * Matches any known port group type, primary or secondary.
 */
final class PrimaryOrSecondaryFilter extends MatchCriteria {
    public final boolean matches(PortGroupType type) {
        return type != null;
    }
}
