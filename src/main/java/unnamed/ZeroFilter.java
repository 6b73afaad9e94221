package unnamed;

/**
 * Matches only IP addresses that are zero; every other object, including null, does not match.
 */
final class ZeroFilter implements ObjectFilter {

    ZeroFilter(MainPanel mainPanel) {

    }

    public final boolean applies(Object obj) {
        if ((obj instanceof portal.status.ip.IpAddress) && ((portal.status.ip.IpAddress) obj).isZero()) {
            return true;
        }
        return false;
    }



}
