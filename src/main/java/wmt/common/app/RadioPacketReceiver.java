/*
 * Receive loop for RadioFinder's receiver thread: it reads datagrams from the shared socket, keeps
 * those from source port 26005 that parseMessage accepts, and reports each as a HostEntry holding
 * the sender IP, RadioName and RadioBadge.
 */
package wmt.common.app;

import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.SocketTimeoutException;
import java.util.Map;

// receiveThread holt sich die Packets

final class RadioPacketReceiver implements Runnable {
    private RadioFinder finder;

    RadioPacketReceiver(RadioFinder finder)
    {
        this.finder = finder;
    }

    public final void run()
    {
        try {
            // Datagrams longer than 1522 bytes are truncated by receive.
            byte[] buf = new byte[1522];
            DatagramPacket receivePacket = new DatagramPacket(buf, buf.length);

            while (!Thread.interrupted()) {
                try {
                    finder.socket.receive(receivePacket);

                    // neuen Puffer holen, sonst uberschreiben
                    byte[] myBuffer = new byte[receivePacket.getLength()];
                    System.arraycopy(receivePacket.getData(), receivePacket.getOffset(), myBuffer, 0,
                            receivePacket.getLength());
                    // Only replies sent from the radios' port 26005 are considered; anything else
                    // on this socket is ignored.
                    if (receivePacket.getPort() == 26005) {
                        // Spec: RadioName, RadioBadge
                        Map fields = RadioFinder.parseMessage(finder, myBuffer);
                        if (fields != null) {
                            // Radio gefunden
                            String ip = receivePacket.getAddress().getHostAddress();
                            // A missing RadioName or RadioBadge key gives null in the entry.
                            HostEntry entry = new HostEntry(ip, (String) fields.get("RadioName"), (String) fields
                                    .get("RadioBadge"));
                            RadioFinder.notifyRadioFound(finder, entry);
                        }
                    }
                } catch (SocketTimeoutException ste) {
                } catch (InterruptedIOException e2) {
                    // Reached only for interrupts other than the timeout: SocketTimeoutException
                    // extends InterruptedIOException and is caught first, so each 100 ms timeout
                    // just rechecks the interrupt flag.
                    break;
                } catch (Exception e3) {
                    // Other per-packet errors are printed and the loop keeps receiving.
                    e3.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finder.notifyListenersFailed();
        }
    }
}
