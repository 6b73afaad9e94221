/*
 * Accepts only Strings with at least one character; other objects fail the cast.
 */
package portal.config.ethernet.erps;

import unnamed.ObjectFilter;

public final class NonEmptyStringPredicate implements ObjectFilter
{
    @Override
    public boolean applies(final Object arg) {
        final String s = (String)arg;
        return s.length() > 0;
    }
}
