/*
 * Abstract test on port group types. equals applies that test to a PortGroupType and otherwise
 * falls back to identity.
 */
package wmt.common.framework;

public abstract class MatchCriteria {

    public MatchCriteria() {
    }

    public abstract boolean matches(PortGroupType type);

    public boolean equals(Object o) {
        if (o instanceof PortGroupType)
            return matches((PortGroupType)o);
        else
            return super.equals(o);
    }
}
