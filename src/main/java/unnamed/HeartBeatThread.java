/*
 * Repeatedly requests a device's index page through PortalConnection and reads the reply, on its
 * own named thread. Interrupting the thread while it waits ends the loop.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URLConnection;

final class HeartBeatThread extends Thread {
    // polls the device every three minutes until interrupted
    public final void run() {
        try {
            do {
                // The wait comes before each request, so the first request is sent three minutes
                // after the thread starts.
                Thread.sleep(180000L);
                try {
                URLConnection connect = PortalConnection.openPageOf(
                        strategy,
                        (new StringBuffer())
                                .append(
                                        IpAddress
                                                .formatAddress(address))
                                .append("/index.htm").toString());
                PortalConnection.readReplyOf(strategy, connect);
                } catch (Exception e) {
                    if (e instanceof InterruptedException) {
                        throw (InterruptedException) e;
                    }
                    e.printStackTrace();
                }
            } while (true);
        } catch (InterruptedException e) {
            System.out.println((new StringBuffer())
                    .append("Shutting down Heartbeat for ").append(
                            address).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PortalConnection strategy;

    private InetAddress address;

    public HeartBeatThread(PortalConnection strategy, InetAddress address) {
        // Naming the thread after the host address makes it identifiable among running threads.
        super((new StringBuffer()).append("HttpStrategy-HeartBeat ").append(
                address.getHostAddress()).toString());
        this.strategy = strategy;
        this.address = address;
    }
}
