package wmt.common.app;

import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.Handler3;

/**
 * Starts the application when an object is handled.
 */
public final class VersionHandler implements Handler3 {
    // a string argument is the address to launch for; anything else launches the default
    @Override
    public final void handle(final Object o) {
        if(o instanceof String) {
            final String uri = (String) o;
            // The string is parsed as an ip-type address.
            final IpAddress ipAddr = new IpAddress(uri, IpAddressType.ip);
            AppLauncher.launchFor(ipAddr);
        } else {
            AppLauncher.launchDefault();
        }
    }
}
