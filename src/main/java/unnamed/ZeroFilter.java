/*
 * Accepts only IpAddress objects whose isAllZeros is true; null and any other type are rejected.
 */
package unnamed;

final class ZeroFilter implements ObjectFilter {

    ZeroFilter(MainPanel mainPanel) {

    }

    public final boolean applies(Object obj) {
        if ((obj instanceof IpAddress) && ((IpAddress) obj).isAllZeros()) {
            return true;
        }
        return false;
    }



}
