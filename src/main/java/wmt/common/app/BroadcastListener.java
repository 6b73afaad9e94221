/*
 * Binds a UDP socket to the first free local port from 26006 through 26098 and runs a thread built
 * from a BartBeacon given this listener, which reaches the socket and running flag through
 * package-private fields. stop clears the flag, interrupts and joins that thread, then closes the
 * socket.
 */
package wmt.common.app;

import java.net.BindException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

import unnamed.Strings;

public final class BroadcastListener {

	DatagramSocket socket;
	boolean running = true;
	final InetAddress bindAddress;
	private Thread thread;

	String broadcastAddress = "255.255.255.255";

	public BroadcastListener(InetAddress bindAddress) {
		this.bindAddress = bindAddress;
	}

	// binds to the first free port in the range
	private void bindSocket() throws SocketException {
		// Ports are tried in order. A failed bind moves on to the next port, and only the failure
		// on 26098, the last port, is rethrown.
		for (int i = 26006; i < 26099; i++) {
			try {
				socket = new DatagramSocket(new InetSocketAddress(i));
				return;
			} catch (BindException e) {
				if (i == 26098) {
					throw e;
				}
			} catch (SocketException e) {
				if (i == 26098) {
					throw e;
				}
			}
		}
	}

	public final void start() {
		try {
			assert running;
			bindSocket();
			thread = new Thread(
				new BartBeacon(this),
				Strings.broadcastListenerThread.format(new String[0]));
			thread.start();
		} catch (SocketException e) {
			// When every port fails, no thread starts and thread and socket stay null, which stop
			// tolerates.
			e.printStackTrace();
		}
	}

	public final void stop() {
		running = false;
		if (thread != null) {
			thread.interrupt();
			try {
				thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (socket != null) {
			socket.close();
		}
	}
}
