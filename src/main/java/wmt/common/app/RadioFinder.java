/*
 * Discovers radios on the local network over UDP. start launches a maintenance task, binds a
 * socket to the first free port from 26006, then starts a receiver thread and a probe thread that
 * share this socket. Probes go to port 26005 of broadcastAddress, and replies from that port that
 * begin with "MARGE" and a NUL are parsed into key/value maps. Listeners get onRadioFound per
 * valid reply, or onFinderFailed when the socket or a thread fails, both while listenerLock is
 * held. stop interrupts and joins the probe and receiver threads, then closes the socket.
 */
package wmt.common.app;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Checks;
import unnamed.IpAddress;
import unnamed.Strings;
import unnamed.VersionDownloader;

public final class RadioFinder {
    /**
     * Package-visible so the helper threads can use it; null before start, after a failed bind and
     * after stop.
     */
    DatagramSocket socket;
    /**
     * Null when built with the no-argument constructor.
     */
    final IpAddress config;
    final List listeners;
    /**
     * Read and incremented by HomerSender, reset by resetProbeCount; it caps the probes at 10 and
     * sets the wait between them.
     */
    int probeCount;
    /**
     * Exclusive upper bound, so the highest port tried is 26098.
     */
    private int portLimit;

    String broadcastAddress;
    private Thread receiveThread;
    private Thread probeThread;
    private Thread maintenanceThread;

    Object listenerLock;

    public RadioFinder() {
        this.listeners = new ArrayList();
        this.probeCount = 0;
        this.portLimit = 26099;
        this.broadcastAddress = "255.255.255.255";
        this.listenerLock = new java.lang.Object();
        this.config = null;
    }

    public RadioFinder(IpAddress state) {
        this.listeners = new ArrayList();
        this.probeCount = 0;
        this.portLimit = 26099;
        this.broadcastAddress = "255.255.255.255";
        this.listenerLock = new java.lang.Object();
        Checks.requireNonNull(state);
        this.config = state;
    }

    public final void start() {
        // Meant to be called once; the socket is opened before the receiver and probe threads
        // start, since both use it at once.
        assert (this.probeThread == null);
        try {
            this.maintenanceThread = new Thread(new PendingUpdateTask(this), "WmtFinder maint");
            maintenanceThread.start();
            openSocket();
            // die Pakete werden von einem separaten Receiver-Thread verarbeitet
            receiveThread = new Thread(new RadioPacketReceiver(this), Strings.FINDER_RECEIVER_THREAD
                    .format(new String[0]));
            receiveThread.start();

            probeThread = new Thread(new HomerSender(this), Strings.FINDER_PROBE_THREAD.format(new String[0]));
            probeThread.start();
        } catch (SocketException e1) {
            e1.printStackTrace();
            notifyListenersFailed();
        }
    }

    /**
     * The receiver sees the interrupt within about 100 ms thanks to the socket timeout; the socket
     * is closed in finally even if a join is interrupted.
     */
    public final void stop() {
        try {
            if (probeThread != null) {
                probeThread.interrupt();
                probeThread.join();
            }

            if (this.receiveThread != null) {
                receiveThread.interrupt();
                receiveThread.join();
            }
        } catch (InterruptedException t) {
            t.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        }
    }

    /**
     * If all ports fail, socket stays null and a SocketException is thrown.
     */
    private void openSocket() throws SocketException {
        // Bind to the first free port between 26006 and 26098
        for (int i = 26006; i < this.portLimit; i++) {
            try {
                // Stops at the first port that binds; a busy port falls through to the next.
                this.socket = new DatagramSocket(new InetSocketAddress(i));
                break;
            } catch (BindException e) {
                // Only the failure on the last port is printed, not one message per busy port.
                if ((i + 1) == portLimit) {
                    System.err.println(new StringBuffer().append("WmtFinder:").append(
                            e.getMessage()).toString());
                }
            } catch (SocketException e) {
                if ((i + 1) == portLimit) {
                    System.err.println(new StringBuffer().append("WmtFinder:").append(
                            e.getMessage()).toString());
                }
            } catch (java.lang.NullPointerException e2) {
                System.out.println(new StringBuffer().append("rcrrrNullPointer Somewhere:")
                        .append(e2.getMessage()).toString());
                e2.printStackTrace();
            }
        }
        // A null socket means no port bound; the exception leads start to report onFinderFailed.
        if (this.socket == null) {
            System.err.println(Strings.FINDER_SOCKET_FAILED.format(new String[0]));
            throw new SocketException(Strings.FINDER_SOCKET_FAILED.format(new String[0]));
        } else {
            // The 100 ms timeout wakes the receiver regularly so it can check for interruption.
            socket.setSoTimeout(100);
        }
    }

    /**
     * Skips the six-byte "MARGE"+NUL header and splits the rest on NUL bytes, decoding UTF-8. A
     * NUL right after '=' does not end the field, so the value that follows joins it:
     * "RadioName=", NUL, "abc", NUL yields the single field "RadioName=abc".
     */
    private static List parseFields(byte[] data) {
        List fields = new ArrayList();
        try {
            StringBuffer curField = new StringBuffer();
            int fieldStart, pos, ch;
            pos = fieldStart = "MARGE".length() + 1;
            while (pos < data.length) {
                ch = data[pos];
                if (ch == 0) {
                    if (pos > 1 && data[pos - 1] == '=') {
                        curField.append(new String(data, fieldStart, pos - fieldStart, "UTF-8"));
                        fieldStart = pos + 1;
                    } else {
                        curField.append(new String(data, fieldStart, pos - fieldStart, "UTF-8"));
                        fields.add(curField.toString());
                        curField.setLength(0);
                        fieldStart = pos + 1;
                    }
                }
                pos++;
            }
            // Bytes after the last NUL still form a final field.
            if (fieldStart < pos) {
                curField.append(new String(data, fieldStart, pos - fieldStart, "UTF-8"));
            }
            if (curField.length() > 0) {
                fields.add(curField.toString());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fields;
    }

    final void notifyListenersFailed() {
        synchronized (this.listenerLock) {
            for (Iterator it = this.listeners.iterator(); it.hasNext();) {
                RadioListener element = (RadioListener) it.next();
                element.onFinderFailed();
            }
        }
    }

    public final void addListener(RadioListener listener) {
        this.listeners.add(listener);
    }

    public final void resetProbeCount() {
        this.probeCount = 0;
    }

    /**
     * Tries to download /version.xml from the address; returns true only when it was fetched, and
     * false on any exception.
     */
    public final boolean checkVersion(IpAddress ip) {
        try {
            VersionDownloader dl = new VersionDownloader(ip, "/version.xml", true, null);
            if (dl.isFetched()) {
                System.out.println(Strings.VERSION_FILE_FOUND.format(new String[0]));
                return true;
            } else {
                System.out.println(Strings.VERSION_FILE_NOT_FOUND.format(new String[0]));
                return false;
            }
        } catch (Exception e) {
            System.out.println(Strings.VERSION_FILE_NOT_FOUND.format(new String[0]));
            return false;
        }
    }

    static void notifyRadioFound(RadioFinder finder, HostEntry info) {
        synchronized (finder.listenerLock) {
            for (Iterator it = finder.listeners.iterator(); it.hasNext();) {
                RadioListener element = (RadioListener) it.next();
                element.onRadioFound(info);
            }
        }
    }

    /**
     * Accepts a packet only if it has at least six bytes, byte 5 is NUL and the first five bytes,
     * uppercased, spell MARGE; otherwise returns null. Each field splits at its first '=', so
     * values may contain '='; fields without '=' are dropped and a repeated key keeps the later
     * value.
     */
    static Map parseMessage(RadioFinder finder, byte[] data) {
        List fields;
        Map result;
        boolean valid;

        valid = false;
        if (data.length < "MARGE".length() + 1) {
            valid = false;
        } else if (data["MARGE".length()] != 0) {
            valid = false;
        } else {
            valid = true;
            for (int i = 0; i < "MARGE".length(); i++) {
                if (Character.toUpperCase((char) data[i]) != "MARGE".charAt(i)) {
                    valid = false;
                    break;
                }
            }
        }

        if (!valid) {
            return null;
        }

        fields = RadioFinder.parseFields(data);

        result = new HashMap();
        for (Iterator it = fields.iterator(); it.hasNext();) {
            String field = (String) it.next();
            int equals = field.indexOf('=');
            if (equals != -1) {
                result.put(field.substring(0, equals), field.substring(equals + 1));
            }
        }
        return result;
    }

    /**
     * Sends the five bytes of "HOMER" from the finder's socket to port 26005 at broadcastAddress;
     * the socket must already be open.
     */
    static void sendHomer(RadioFinder finder) throws IOException {
        byte[] cmd = "HOMER".getBytes();

        DatagramPacket packet = new DatagramPacket(cmd, cmd.length, new InetSocketAddress(
                finder.broadcastAddress, 26005));
        finder.socket.send(packet);
    }
}
