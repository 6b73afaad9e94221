/*
 * Broadcasts a fixed UDP announcement carrying the station's bind address to port 26005 at the
 * station's broadcast address once a second while station.running is true. A send error ends the
 * loop with a printed stack trace; an interrupt ends it silently.
 */
package wmt.common.app;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.SocketException;

final class BartBeacon implements Runnable {
    private BroadcastListener station;

    BartBeacon(BroadcastListener station) {
        this.station = station;
    }

    public final void run() {
        // Payload is built once before the loop, ends with a NUL byte and is encoded with the
        // platform default charset.
        byte[] data = new StringBuffer().append("BART\ufffd\ufffdRadioIp=\ufffd\ufffd").append(
                station.bindAddress.getHostAddress()).append('\0').toString().getBytes();
        DatagramPacket pkt;
        try {
            for (; station.running; Thread.sleep(1000)) {
                pkt = new DatagramPacket(data, data.length, new InetSocketAddress(
                        station.broadcastAddress, 26005));
                station.socket.send(pkt);
            }
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
        }
    }
}
