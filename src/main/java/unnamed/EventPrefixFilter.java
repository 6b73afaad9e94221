/*
 * Matches alarms whose event OID dot string equals the prefix or starts with the prefix plus a
 * dot; equality and hash code are computed by reflection over the prefix.
 */
package unnamed;

/**
 * Filter applies if its prefix string matches
 */
public final class EventPrefixFilter implements ObjectFilter, Expression2 {

    private String _prefix;

    public EventPrefixFilter(String prefixString) {
        _prefix = prefixString;
    }

    public final boolean equals(Object other) {
        return ReflectionUtils.reflectionEquals(this, other);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final boolean applies(OverriddenAlarm alarm) {

        final String eventString = alarm.getEventOID().getDotString();

        // E.g. prefix 1.3 matches 1.3 and 1.3.6 but not 1.36, because the dot must follow the
        // prefix.
        return eventString.startsWith(_prefix + ".") || eventString.equals(_prefix);

    }

    public final boolean applies(final Object o) {

       return this.applies((OverriddenAlarm)o);

    }
}
