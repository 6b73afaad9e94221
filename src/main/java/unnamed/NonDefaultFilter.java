package unnamed;

import wmt.common.components.MediaType;

/**
 * Keeps the VLAN port mode choices other than the default media type. The target is a Pair of
 * (table row or null, choice).
 */
final class NonDefaultFilter implements Filter {
    private ConfigPanel view;

    NonDefaultFilter(final ConfigPanel view) {
        this.view = view;
    }

    public final boolean applies(Object target) {
        Object choice = ((Pair) target)._y;
        return !MediaType.DEFAULT.equals(choice);
    }
}
