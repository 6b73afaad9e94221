package wmt.common.framework;

import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.BooleanListener;
import unnamed.Checks;
import unnamed.CharBufferStub;
import unnamed.CollectionUtils;
import unnamed.ComponentFactory2;
import unnamed.ConnectionContext;
import unnamed.ConnectionStatus;
import unnamed.DataChangeListener;
import unnamed.DisplayFlags;
import unnamed.IpAddress;
import unnamed.LimitSpec;
import unnamed.Refreshable2;
import unnamed.SecureTerminalConnection;
import unnamed.SortedMultiMap;
import unnamed.ValueEditor;
import unnamed.ValueListener;

/**
 * Keeps a session to each device address and connects to the current address when needed.
 */
public final class ConnectionManager implements ComponentFactory2
{
	// keep track of whether we have been connecting/retrying (or are still waiting)
	static Map connecting = Collections.synchronizedMap(new HashMap());
	/**
	 * Addresses with a retry pending; the retry action removes its address before rescheduling.
	 */
	static Set retrying   = Collections.synchronizedSet(new HashSet());

	// shared instance
	private static volatile ConnectionManager instance = null;
	/**
	 * The port used for every new session, since nothing here changes it.
	 */
	private static final int defaultPort = 26003;

	final portal.publishers.CompositePublisher2 publisher = new portal.publishers.CompositePublisher2();
	private final Map sessions = new HashMap();

	private final Set blockedAddresses;

	private int      port = defaultPort;
	private final Map settings;
	final SortedMultiMap eventDispatcher = new SortedMultiMap();
	private final SortedMultiMap stateDispatcher = new SortedMultiMap();

	/**
	 * Create the manager and register its shutdown hook.
	 *
	 * @param target settings handed to each new session
	 */
	private ConnectionManager(Map target)
	{
		blockedAddresses = Collections.synchronizedSet(new HashSet());
		disconnectHandler = new ConnectionListener(this);
		settings = target;

		// The hook runs when the JVM shuts down.
		Runtime.getRuntime().addShutdownHook(new Thread(new RefreshTask(this), "Event Shutdown"));                                        //$NON-NLS-1$
	}

	private final ValueListener disconnectHandler;

	/**
	 * Return the shared instance, created lazily.
	 */
	public static ConnectionManager getInstance()
	{
		// Lazy creation is synchronised on the class, so only one manager and hook are created.
		if (instance == null)
			synchronized (ConnectionManager.class)
			{
				if (instance == null)
					instance = new ConnectionManager(new HashMap());
			}
		return instance;
	}

	public final SecureTerminalConnection getCurrentSession()
	{
		// Returns null instead of throwing when not connected (getSession catches the failure);
		// the call also schedules a reconnect.
		return getSession((IpAddress) publisher.peekValue());
	}

	/**
	 * The activity counts of the current session; null while there is none.
	 */
	public final unnamed.ActivityCounters getCounters()
	{
		SecureTerminalConnection session = getCurrentSession();
		return session == null ? null : new SessionCounters(session);
	}

	public final SecureTerminalConnection getSession(IpAddress address)
	{
		try
		{
			return resolveSession(address, false, null);
		}
		catch (BaseFrameworkException e)
		{
			return null;
		}
	}

	/**
	 * Set the address that we are currently connecting to.
	 */
	public final void setCurrentAddress(IpAddress newAddress)
	{
		if (CharBufferStub.isEnabled())
		{
			if (publisher.peekValue() == null)
				System.out.println("Connected to: " + newAddress);                                              //$NON-NLS-1$
			else
				System.out.println("Connected to: " + newAddress + " (was " + publisher.peekValue() + ")");      //$NON-NLS-1$ // $NON-NLS-2$ // $NON-NLS-3$
		}
		// The new address replaces the previous one, or clears it when null.
		publisher.setValueOrClear(newAddress);
	}

	public final portal.publishers.ValueCell getPublisher()
	{
		return publisher;
	}

	public final IpAddress getCurrentAddress()
	{
		return (IpAddress) publisher.peekValue();
	}

	/**
	 * Connect to the device with the current address and return the resulting connection. The given
	 * listener is attached to it and the given password is used to log on.
	 *
	 * @throws BaseFrameworkException thrown if the address cannot be verified
	 */
	public final SecureTerminalConnection connectWithHandler(ValueListener changeListener, CharBufferStub buf) throws BaseFrameworkException
	{
		// The session is resolved with the given buffer, and the given listener is attached.
		final IpAddress address = (IpAddress) publisher.peekValue();
		final SecureTerminalConnection result = resolveSession(address, true, buf);

		final ValueListener listener = changeListener;
		if (listener != null && result != null)
			result.addListener(listener);

		return result;
	}

	/**
	 * Return whether there is a connection for the current address.
	 */
	public final boolean hasConnection()
	{
		return isConnectedTo((IpAddress) publisher.peekValue());
	}

	/**
	 * Register a listener with the event dispatcher.
	 */
	public final void addListener(Refreshable2 source)
	{
		eventDispatcher.put(0, source);
	}

	public final boolean isReady()
	{
		return hasConnection();
	}

	public final ValueEditor createView(DataChangeListener changeListener, ConnectionContext context, LimitSpec filter)
	{
		final SecureTerminalConnection session = getCurrentSession();
		if (session == null)
			return null;
		return session.sendRequest(changeListener, null, context, filter);
	}

	public final void attach(DataChangeListener handler, ConnectionContext context, LimitSpec filter)
	{
		final SecureTerminalConnection session = getCurrentSession();
		if (session == null)
			return;
		session.sendRequestAsync(handler, null, context, filter);
	}

	/**
	 * Return whether there is a connected session to the specified address.
	 */
	private boolean isConnectedTo(IpAddress address)
	{
		if (address == null)
			return false;
		else
			return getState(address) == ConnectionStatus.CONNECTED;
	}

	/**
	 * Disconnect all clients.
	 */
	public final void disconnectAll()
	{
		// Each session is shut down first and the whole map cleared afterwards, in one locked
		// section.
		synchronized (this)
		{
			for (Object value : sessions.values())
			{
				SecureTerminalConnection session = (SecureTerminalConnection) value;
				shutdownSession(session);
			}
			sessions.clear();
		}
	}

	/**
	 * Private helper that does the actual shutdown of the specified client.
	 */
	private void shutdownSession(SecureTerminalConnection session)
	{
		session.removeListener(disconnectHandler);
		session.logOff();
	}

	/**
	 * Verify the address on initial connection, then log on. Login could still fail however.
	 */
	static void authorize(IpAddress address, SecureTerminalConnection session, CharBufferStub buf)
			throws BaseFrameworkException
	{
		if (!ObjectDefinitionsManager.getInstance().verify(address))
			throw new DefaultFrameworkException();

		session.logOn(buf);
	}

	final void scheduleReconnect(IpAddress address)
	{
		Checks.requireNonNull(address);
		// Nothing is done for an address that is already waiting or connected.
		if (getState(address) == ConnectionStatus.WAITING || getState(address) == ConnectionStatus.CONNECTED)
			return;

		Boolean result;
		// putIfAbsent and the following put run under one lock, so only one caller sees the absent
		// value for an address.
		synchronized (connecting)
		{
			result = (Boolean) CollectionUtils.putIfAbsent(connecting, address, DisplayFlags.box(false));
			if (!result)
				connecting.put(address, DisplayFlags.box(true));
		}

		// only the first caller for an address starts the login
		if (!result)
		{
			// The session is created and registered before the login thread starts, so getState
			// already finds it.
			new LoginHelper(this, createSession(address, null), address, true).start();
		}
	}

	final void fireConnected(IpAddress address)
	{
		stateDispatcher.forEachValue(new AvailabilityCallback(this, address));
	}

	/**
	 * Return the session held for the specified address, or null; the map is read holding the lock.
	 */
	private synchronized SecureTerminalConnection sessionAt(Object address)
	{
		return (SecureTerminalConnection) sessions.get(address);
	}

	/**
	 * Return the connection state of the session for the specified address.
	 */
	private ConnectionStatus getState(IpAddress address)
	{
		final SecureTerminalConnection session = sessionAt(address);
		if (session == null)
			return ConnectionStatus.DISCONNECTED;
		else
			return session.getState();
	}

	/**
	 * Return the session for the specified address, creating and authorizing a new one when blocking. Returns
	 * null for blocked addresses.
	 *
	 * @throws BaseFrameworkException thrown if not connected and not blocking, or if the address cannot be verified
	 */
	private SecureTerminalConnection resolveSession(IpAddress address, boolean blocking, CharBufferStub buf) throws BaseFrameworkException
	{
		// A connected session is reused, looked up under the same lock that guards the map.
		if (isConnectedTo(address))
		{
			synchronized (this)
			{
				return (SecureTerminalConnection) sessions.get(address);
			}
		}

		// Blocked hosts yield null rather than an exception, even when blocking.
		if ((address != null && blockedAddresses.contains(address.toInetAddress())))
			return null;

		if (blocking)
		{
			final SecureTerminalConnection connection = createSession(address, buf);
			try
			{
				authorize(address, connection, buf);
			}
			catch (BaseFrameworkException e)
			{
				removeSession(connection);
				throw e;
			}

			return connection;
		}
		else
		{
			// A non-blocking request starts a background reconnect and then fails immediately.
			scheduleReconnect(address);
			throw new BaseFrameworkException("Not currently connected");
		}
	}

	private SecureTerminalConnection createSession(IpAddress address, CharBufferStub buf)
	{
		// A new session replaces any earlier one for the same address in the map.
		final SecureTerminalConnection session = new SecureTerminalConnection(address.toInetAddress(), port, buf, settings);

		if (session != null)
			synchronized (this)
			{
				sessions.put(address, session);
			}

		session.addListener(disconnectHandler);
		session.addListener(new SubscriptionCallback(this, address));

		// State listeners are told about the address as soon as the session exists, before login
		// completes.
		fireConnected(address);
		return session;
	}

	/**
	 * Remove the specified session from the known sessions and shut it down.
	 */
	void removeSession(SecureTerminalConnection session)
	{
		synchronized (this)
		{
			// Looks the session up by identity and removes only the first address that maps to it.
			for (IpAddress address : (Set<IpAddress>) sessions.keySet())
			{
				if (session == (SecureTerminalConnection) sessions.get(address))
				{
					sessions.remove(address);
					break;
				}
			}
		}
		// Shutdown happens outside the lock.
		shutdownSession(session);
	}

	public final boolean isReady2()
	{
		// Returns false when there is no current session.
		final SecureTerminalConnection session = getCurrentSession();
		return session != null && session.isAvailable();
	}

	public final void addStateListener(BooleanListener listener)
	{
		stateDispatcher.put(0, listener);
	}

	public final boolean isLive()
	{
		final SecureTerminalConnection session = sessionAt(publisher.peekValue());
		return session != null && session.isSecure();
	}

	public final void unblockAddress(InetAddress host)
	{
		blockedAddresses.remove(host);
	}

	public final void blockAddress(InetAddress host)
	{
		blockedAddresses.add(host);
	}

	public final void reconnect()
	{
		final SecureTerminalConnection session = sessionAt(publisher.peekValue());
		if (session != null)
			session.disconnect();
	}

	/**
	 * True while there is no connected session for the current address, so nothing can be written.
	 */
	public final boolean isReadOnly()
	{
		return !hasConnection();
	}

	/**
	 * Whether the manager has a connected session to the address.
	 */
	static boolean isConnected(ConnectionManager manager, IpAddress address)
	{
		return manager.isConnectedTo(address);
	}
}
