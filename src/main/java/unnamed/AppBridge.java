/*
 * Passes an IP address straight to AppLauncher.launchFor and adds no logic of its own.
 */
package unnamed;

import wmt.common.app.AppLauncher;

public class AppBridge {
    AppBridge() {
    }

    public void forward(IpAddress address) {
        AppLauncher.launchFor(address);
    }
}
