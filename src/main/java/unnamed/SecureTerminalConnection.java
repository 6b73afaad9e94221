/*
 * Manages one connection to a terminal at a given address. The constructor probes the terminal
 * with a VersionDownloader to decide whether the link uses SSL and whether a session-key logon is
 * used. logOn opens the socket, starts a reader that feeds replies into a SessionManager, and
 * performs the logon exchange. Requests are then sent as sessions created by that manager. Every
 * ConnectionStatus change is broadcast to the registered ValueListeners. Requests write to the
 * socket that logOn opens, while logOff and disconnect close it and release the downloader state
 * for the address.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.swing.SwingUtilities;

import wmt.common.app.BroadcastListener;
import wmt.common.framework.BaseFrameworkException;
import syviza.definition.ObjectDef;

public final class SecureTerminalConnection implements Session {
	
	/**
	 * Creates and tracks one session per request; the reader thread routes replies through it, and
	 * isAvailable reports whether any session is still open.
	 */
	private final SessionManager messageRouter;
	
	/**
	 * Null before logOn and again after closeSocket; isSocketConnected relies on this.
	 */
	private Socket socket = null;
	
	final InetAddress ipAddress;

	private ConnectionStatus state = ConnectionStatus.WAITING;
	
	private OutputStream outputStream;
	
	private IncomingConnectionHandler inputReader;

	/**
	 * Listeners notified by setState; addListener keeps it free of nulls and duplicates.
	 */
	private final List listeners = new ArrayList();
	
	/**
	 * Fixed by the constructor's probe; it chooses the SSL socket in logOn and the fetch path in
	 * getSessionKey.
	 */
	private final boolean secure;

	private final boolean loggedOn;
	
	/**
	 * Counts only requests that expect a reply, for both the blocking and the queued send paths.
	 */
	private int requestCount;
	
	/**
	 * Static, so at most one session-key refetch runs at a time across all connections.
	 */
	private static boolean loginInProgress = false;
	
	/**
	 * Holds the key from the probe or from a refetch after a failed logon; for secure links,
	 * getSessionKey fetches one when it is null.
	 */
	String sessionKey;
	

	/**
	 * Locals collect the probe result so each final field is assigned exactly once after the try
	 * and finally. Status 2 means secure and logged on, status 1 means logged on only, and any
	 * other status or an exception leaves both false with no key.
	 */
	public SecureTerminalConnection(
	    InetAddress argIpAddress, int communications, CharBufferStub invoker, Map userAttributes) {
		super();
		messageRouter = new SessionManager(userAttributes);
		
		ipAddress = argIpAddress;
		boolean secure = false;
		boolean loggedOn = false;
		String sessionKey = null;
		VersionDownloader downloader = null;
		try {
			downloader = new VersionDownloader(ipAddress, invoker);
			downloader.start();
			int status = downloader.getStatusCode();
			if (status == 2) {
				secure = true;
				loggedOn = true;
				sessionKey = downloader.getVersion();
			} else if (status == 1) {
				loggedOn = true;
				sessionKey = downloader.getVersion();
			}
		} catch (Exception e1) {
			CharBufferStub.logException(e1);
		} finally {
			// The downloader is always closed, and a failure while closing is only logged, so the
			// constructor itself never throws from the probe.
			if (downloader != null) {
				try {
					downloader.close();
				} catch (Exception e2) {
					CharBufferStub.logException(e2);
				}
			}
		}
		this.secure = secure;
		this.loggedOn = loggedOn;
		this.sessionKey = sessionKey;
	}

	public static final ObjectDef logOnOffType = new ObjectDef(10000, "log on/off", -1, true);
	
	/**
	 * Builds six fixed leading bytes, then the name's bytes from offset 6, then a zero byte. The
	 * array is at least 42 bytes long and the remainder stays zero. For example, a 5-character
	 * ASCII name fills offsets 6 to 10, puts the zero at 11, and gives length 42.
	 */
	private static byte[] buildLogonHeader(String userName) {
		byte[] bytes = new byte[Math.max(7 + userName.length(), 42)];
		byte[] nameBytes = userName.getBytes();
		bytes[0] = new Integer(0).byteValue();
		bytes[1] = new Integer(1).byteValue();
		bytes[2] = new Integer(0xB2).byteValue();
		bytes[3] = new Integer(0x7).byteValue();
		bytes[4] = new Integer(0).byteValue();
		bytes[5] = new Integer(0).byteValue();
		int pos = 6;
		int i = 0;
		while (i < nameBytes.length) {
			bytes[pos]=nameBytes[i];			
			pos++;
			i++;
		}
		bytes[pos] = new Integer(0).byteValue();
		return bytes;
	}
	
	public final void logOn(CharBufferStub invoker) throws BaseFrameworkException {
		ConnectionContext result = null;
		boolean loginFailed = false;
		try	{
			// The broadcast listener runs only while the socket and reader are being set up; the
			// finally stops it even when setup throws.
			BroadcastListener advertisement = new BroadcastListener(ipAddress);
			try	{		
				advertisement.start();
								
				TrustManager[] acceptAnyCert = new TrustManager[] { new TrustAllManager() };
				
				if (secure) {
					SSLContext sc = SSLContext.getInstance("SSL");
					sc.init(null, acceptAnyCert, new java.security.SecureRandom());
					SSLSocketFactory factory = sc.getSocketFactory();		
					socket = (SSLSocket) factory.createSocket(ipAddress, 26007);
					((SSLSocket)socket).startHandshake();					
				} else {
					socket = new Socket(ipAddress, 26003);					
				}
				// Nagle's algorithm stays on, and a read blocks for at most 30 seconds before
				// timing out.
				socket.setTcpNoDelay(false);				
				socket.setSoTimeout(30000);
				
				HuffmanInputStream inputStream = new HuffmanInputStream(new BufferedInputStream(socket.getInputStream()));
				outputStream = new BufferedOutputStream(socket.getOutputStream(), 1024);
				inputReader = new IncomingConnectionHandler(inputStream, messageRouter);
				// The reader gets this connection's own message handler before it starts, so no
				// early message arrives without it.
				inputReader.addHandler(new ConnectionMessageHandler(this));
				inputReader.start();

			} finally {
				advertisement.stop();
			}
			setState(ConnectionStatus.WAITING);
			ConnectionContext szs = new ConnectionContext();
			// Logged-on terminals receive the session-key header as raw bytes. The others receive
			// a plain logon value with code 111111.
			if (loggedOn) {
				szs.close(true);
				OctetString value = new OctetString(SlotContext.primary, logOnOffType, new ObjectIdentifier2());
				String key = getSessionKey();				
				value.rejectBytes(buildLogonHeader(key));
				szs.addEntry(value);
				// When the downloader reports it is up to date, no request is sent and result
				// stays null, so the check below treats the attempt as failed.
				if (!VersionDownloader.isUpToDate()) {
					result = requestAndWait(szs, LimitSpec.first(RequestKind.SET), 30000);
				}
				// A missing reply or a reply carrying error 71 counts as a failed login and
				// triggers one refetch of the session key, unless another connection is already
				// fetching one.
				loginFailed = result == null || result.hasError(71);
				if (loginFailed && !loginInProgress) {
					loginInProgress = true;
					String sessionKey = null;
					VersionDownloader downloader = null;
					try {
						downloader = new VersionDownloader(this.ipAddress);
						downloader.configure(invoker);
						downloader.start();
						sessionKey = downloader.getVersion();
					} catch (Exception e1) {
						e1.printStackTrace();
					} finally {
						if (downloader != null) {
							try {
								downloader.close();
							} catch (Exception e2) {
								e2.printStackTrace();
							}
						}
					}
					// The key is replaced even when the fetch failed and left it null; the current
					// call still goes on to throw the login failure below.
					this.sessionKey = sessionKey;
					loginInProgress = false;
				}
			} else {
				AbstractValueField stringValueType = new AbstractValueField(SlotContext.primary, logOnOffType, new ObjectIdentifier2());
				stringValueType.setCode(111111);
				szs.addEntry(stringValueType);
				result = requestAndWait(szs, LimitSpec.first(RequestKind.SET), 30000);
			}
			// A successful reply on either branch is the only way this method returns normally.
			if (result != null && result.isSuccess()) {
				setState(ConnectionStatus.CONNECTED);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			closeSocket();
			setState(ConnectionStatus.COMM_FAILED);
			throw new BaseFrameworkException();
		}
		if (loginFailed) {
		    closeSocket();
		    setState(ConnectionStatus.COMM_FAILED);
		    throw new BaseFrameworkException(
                "User Login Failed",
                "Login failed. User name and/or password may be invalid, or the terminal is not accepting login at this time.\n"
                    + "Verify that a valid user name and password were entered.  If problem persists, wait a few minutes and try again.\n" + "\n");
        }
		// From here the reply was present but not a success, or absent on the plain branch. A
		// dropped socket gives a bare exception; otherwise the terminal is treated as full.
		if (!this.isSocketConnected()) {
			throw new BaseFrameworkException();
		}
		// Report the hosts currently connected to the terminal
		
		ConnectedHostList connectedHosts = new ConnectedHostList(this);
		String hosts = connectedHosts.getConnectedHostsReport();
		// Before reporting the limit, the connection logs off and releases the address so it holds
		// no terminal slot.
		logOff();
		VersionDownloader.release(ipAddress);
		throw new BaseFrameworkException(
				"Too many connections",
				"The maximum number of connections to the terminal has been exceeded.\n"
				+ "Try closing other connections to the terminal.\n" + "\n"
				+ "The terminal is currently connected to the following hosts:" + hosts + "\n");
	}
	
	
	/**
	 * Sends a logoff value with code 222222 without waiting for the reply. On a send failure the
	 * state passes through DISRUPTED, but the socket is still closed and the state ends as
	 * DISCONNECTED. The downloader cleanup runs even when no socket was open.
	 */
	public final void logOff() {
		if (this.isSocketConnected()) {
			ConnectionContext szs = new ConnectionContext();
			AbstractValueField value = new AbstractValueField(SlotContext.primary, logOnOffType, new ObjectIdentifier2());
			value.setCode(222222);
			szs.addEntry(value);
			try {
				this.sendRequest(new LogOffListener(this), null, szs, LimitSpec.first(RequestKind.SET));
			} catch (Exception e) {
				e.printStackTrace();
				setState(ConnectionStatus.DISRUPTED);
			}
			closeSocket();
			this.setState(ConnectionStatus.DISCONNECTED);
		}
		VersionDownloader.cleanup(ipAddress);
	}

	private boolean isSocketConnected() {
		if (socket != null && socket.isConnected()) {
			return true;
		}
		return false;
	}
	
	/**
	 * The reader is closed first so it stops consuming the stream before the socket goes away. The
	 * socket field is cleared before closing, so isSocketConnected reports false at once.
	 */
	private void closeSocket() {
		if (inputReader != null) {
			inputReader.close();
		}
		Socket oldSocket = socket;
		socket = null;
		try	{
			// SSLSocket does not support shutdownOutput, so only plain sockets half-close before
			// the pause.
			if (!oldSocket.isOutputShutdown() && !(oldSocket instanceof SSLSocket)) {
				oldSocket.shutdownOutput();
			}
			// The half-second pause lets pending output reach the terminal before the streams
			// close. The null-pointer catch covers a call made before logOn ever opened a socket
			// or stream.
			Thread.sleep(500);
			outputStream.close();
			oldSocket.close();
		} catch (IOException e)	{
			// do nothing
		} catch (InterruptedException e) {
			// do nothing
		} catch (NullPointerException npe) {
			// do nothing
		}
	}

	
	/**
	 * Registers the state listener, creates a session for the request, and writes it to the
	 * socket. A request that expects no reply has its session removed right after sending. When
	 * the session limit is hit, the state becomes OUT_OF_RESOURCES and null is returned; an I/O
	 * failure marks the link DISRUPTED.
	 */
	public final ValueEditor sendRequest(DataChangeListener clientListener, ValueListener stateListener, ConnectionContext requestHeader, 
			LimitSpec rules) {
		if (requestHeader.expectsReply()) {
			requestCount++;
		}
		addListener(stateListener);
		TransactionSession result = null;
		try	{
			result = sendMessage(requestHeader, rules);
			result.send2(clientListener, socket.getOutputStream());
			if (!requestHeader.expectsReply()) {
				messageRouter.removeSession(result);
			}
		} catch (SessionLimitException e) {
			System.out.println("WmtRadioConnection::request too many connections");
			setState(ConnectionStatus.OUT_OF_RESOURCES);
		} catch (IOException e)	{
			e.printStackTrace();
			setState(ConnectionStatus.DISRUPTED);
		}
		return result;
	}
	
	/**
	 * The name the connection tasks send their requests by: the same as sendRequest.
	 */
	public final ValueEditor request(DataChangeListener clientListener, ValueListener stateListener, ConnectionContext requestHeader,
			LimitSpec rules) {
		return sendRequest(clientListener, stateListener, requestHeader, rules);
	}

	/**
	 * Unlike sendRequest, a request hitting the session limit is not reported as a state change.
	 * It is kept in pendingRequests instead, and the client listener is wrapped in a
	 * PendingRequestForwarder.
	 */
	public final void sendRequestAsync(DataChangeListener clientListener, ValueListener stateListener, ConnectionContext requestHeader, 
			LimitSpec rules) {
		if (requestHeader.expectsReply()) {
			requestCount++;
		}
		addListener(stateListener);

		PendingRequestForwarder wve = new PendingRequestForwarder(this, clientListener);
		
		HandlerBundle hb = new HandlerBundle(wve, requestHeader, rules);
		sendQueued(hb);
	}

	final List pendingRequests = new ArrayList();

	
	final void sendQueued(HandlerBundle queuedRequest) {
		try { 
			TransactionSession session = sendMessage(queuedRequest.connection, queuedRequest.reporter);
			OutputStream o = socket.getOutputStream();
			session.send2(queuedRequest.handler, o);
			if (!queuedRequest.connection.expectsReply()) {
				messageRouter.removeSession(session);
			}
		} catch (SessionLimitException e) {
			pendingRequests.add(queuedRequest);
			
		} catch (IOException e) {
			e.printStackTrace();
			setState(ConnectionStatus.DISRUPTED);
		}   
	}
	

	
	
	/**
	 * Blocks the calling thread until the wait ends or the timeout in milliseconds passes, then
	 * returns whatever result the listener holds; logOn treats null as no reply. Calling this on
	 * the event thread only prints a warning.
	 */
	public final ConnectionContext requestAndWait(
	    ConnectionContext requestHeader,
		LimitSpec rules,
		int timeout) {
		// send the message with a response listener that notifies waiting thread

		Object lock = new Object();
		BlockingResultListener wg = new BlockingResultListener(lock);
		if (java.awt.EventQueue.isDispatchThread()) {
			System.out.println("RequestAndWait should not be called from the Dispatch Thread");
		}
		// The lock is held while sending, so a reply handler that synchronizes on the same lock
		// cannot notify before this thread is waiting.
		synchronized (lock) {
			sendRequest(wg, null, requestHeader, rules);
			try	{
				// wait for up to the given timeout (in milliseconds) for the
				// response message to come through
				lock.wait(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return wg.getResult();
	}
	
	
	public static void releaseRequest(ValueEditor result) {
		if (result != null) {
			result.commit();
		}
	}
	
	public final InetAddress getIpAddress() {
		return ipAddress;
	}

	/**
	 * The address whose terminal log the telnet console shows.
	 */
	public final InetAddress getLog() {
		return ipAddress;
	}

	/**
	 * The user this connection logged on as: the name sent in the logon header.
	 */
	public final String getUser() {
		return getSessionKey();
	}
	
	private TransactionSession sendMessage(ConnectionContext message, LimitSpec params) throws SessionLimitException {
		return messageRouter.createSession(message, params);
	}
	
	public final void addMessageHandler(BooleanListener handler) {
		messageRouter.addListener(handler);
	}



    // Keep up to date the list of listeners for the Radio Connection status
	
	public final void addListener(ValueListener sl) {
		// Null listeners are ignored, and a listener already present, by equals, is not added
		// twice.
		if (sl != null) {
			if (listeners.contains(sl)) {
				return;
			}
			listeners.add(sl);
		}
	}

	public final void removeListener(ValueListener sl) {
		listeners.remove(sl);
	}

	public final ConnectionStatus getState() {
		return state;
	}
	
	/**
	 * Set the state of the connection and notify the listeners.
	 */
	protected final void setState(ConnectionStatus newState) {
		state = newState;
		StateChangeEvent event = new StateChangeEvent(this, newState);
        final StateChangeEvent finalEvent = event;
		// Listeners are notified from a copy of the list, so one of them may add or remove
		// listeners during the callback. Notification runs on the thread that changed the state.
		List listenerList = new ArrayList(listeners);
		for (Iterator i = listenerList.iterator(); i.hasNext(); ) {
			final ValueListener listener = (ValueListener) i.next();
            listener.onValueChanged(finalEvent);
		}
	}

	
	public final String toString() {
		StringBuffer reference = new StringBuffer();
		reference.append(super.toString());
		reference.append(" - ipAddress = ");
		reference.append(ipAddress);
		return reference.toString();
	}
	
	public final int getQueueSize() {
		return inputReader.getMessageCount();
	}

	public final int getRequestCount() {
		return requestCount;
	}
	
	public final boolean isAvailable() {
		return messageRouter.noSessions();
	}
	
    /**
     * Plain links return the stored key, which may be null. Secure links with no key run a
     * FetchTask on the event thread, directly if already there and otherwise through
     * invokeAndWait, and return the value the task leaves in the one-element array. That fetched
     * value is not stored in sessionKey here.
     */
    public final String getSessionKey() {
    	if (!secure) { 
    		return sessionKey;
    	}
        if (sessionKey != null) {
            return sessionKey;
        }
        final String[] secureFlag = new String[1];
        secureFlag[0] = null;
        Runnable task = new FetchTask(this, secureFlag);
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(task);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return secureFlag[0];
    }
    

    public final boolean isSecure() {
    	return this.secure;
    }

	/**
	 * Drops all state and message listeners and closes the socket without sending a logoff
	 * request, then releases the downloader state for the address.
	 */
	public final void disconnect() {
		this.listeners.clear();
		messageRouter.clearListeners();
		this.closeSocket();
		VersionDownloader.release(ipAddress);
	}
	
}
