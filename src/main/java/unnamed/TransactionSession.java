package unnamed;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.SocketException;
import java.util.Vector;

import javax.swing.SwingUtilities;

import syviza.definition.ResponseCounts;

/**
 * A single request and its replies on one session number; repeating requests stay open until
 * cancelled.
 */
public final class TransactionSession implements ValueEditor {

	private Vector pendingListeners = new Vector();
	private int packetLength; // packet length
	private int repetitionCount;
	private int rate;
	protected int type; // packet type
	private byte sessionNumber; // session ID
	protected ConnectionContext request;
	private Vector responses;
	private Integer sessionKey = null;

	private OutputStream outputStream;
	private final SessionManager sessionManager;

	private boolean canceled = false;
	private final Object cancelLock = new Object();

	/**
	 * Two marker byte values kept alongside the packet format.
	 */
	private static final byte[] markerBytes = new byte[] { 45, 126 };

	public TransactionSession(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
		this.responses = new Vector(1, 1);
	}

	/**
	 * Constructor
	 * 
	 * @param sessionNumber
	 *            - the number for the session
	 * @param request
	 *            - the request payload to be sent over the session
	 * @param anEventType
	 *            - the type of this session
	 * @param repetitionCount
	 *            - function will vary depending on the value of the previous
	 *            argument
	 * @param rate
	 *            - function will vary depending on the value of the previous
	 *            argument
	 */
	public TransactionSession(SessionManager sessionManager,
			ConnectionContext request, byte sessionNumber, int anEventType,
			int repetitionCount, int rate) {
		this.sessionManager = sessionManager;
		this.request = request;
		this.setSessionNumber(sessionNumber);
		this.type = anEventType;
		this.repetitionCount = repetitionCount;
		this.rate = rate;
		this.responses = new Vector(1, 1);
	}

	public final void copyFrom(TransactionSession that) {
		this.packetLength = that.packetLength;
		this.repetitionCount = that.repetitionCount;
	}

	/**
	 * Get the length of the packet
	 * 
	 * @return the length of the packet
	 */
	public final int getPacketLength() {
		return packetLength;
	}

	/**
	 * Get the number of repetitions
	 * 
	 * @return the number of repetitions
	 */
	public final int getRepetitionCount() {
		return repetitionCount;
	}

	/**
	 * Get the session number
	 * 
	 * @return the session number
	 */
	public final byte getSessionNumber() {
		return sessionNumber;
	}

	/**
	 * Set the session number
	 * 
	 * @param sessionNumber -
	 *            number for the session
	 */
	private void setSessionNumber(byte sessionNumber) {
		this.sessionNumber = sessionNumber;
		// The boxed key is kept in step with the number so session lookups use the same value.
		this.sessionKey = new Integer(sessionNumber);
	}

	public final Integer getSessionKey() {
		return (sessionKey);
	}

	/**
	 * Determine if this session contains any data
	 * 
	 * @return true if this session has data
	 */
	private boolean hasDataType() {
		// Types 7, 8 and 0 carry no data body in either direction.
		if (type == 7 || type == 8 || type == 0)
			return false;
		else
			return true;
	}

	/**
	 * Send a request to the transmitter.
	 * 
	 * @param listener
	 *            The session to listen for the reply
	 * @param destination
	 *            the stream to send the packet over
	 * @return the sessionNumber
	 */
	public final int send2(DataChangeListener listener, OutputStream destination)
			throws IOException {
		this.outputStream = destination;

		// Types 7 and 8 are receive-only; they still go through the same send path.
		boolean receiveOnly = (type == 7 || type == 8);

		if (receiveOnly) {
			String reqString = "Set :" + request.describeEntries();
		}

		DebugUtil.logObject(DebugUtil.banner, this, ": Session "
				+ sessionNumber + " send(): >>>>> Sending type " + type
				+ ", getRepetitionCount " + repetitionCount + ", rate " + rate
				+ ", length " + packetLength + " notify " + listener);
		long time = System.currentTimeMillis();
		String reqString = "Time = " + time;
		// Stamped before writing so the request time reflects the send attempt.
		request.markTimestamp();

		// buffer for the packet body
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1500);
		DataOutputStream dos = new DataOutputStream(baos);

		// Listeners are registered before sending so a fast reply cannot be missed; duplicates are
		// ignored.
		if (listener != null)
			addListener(listener);

		if (request.isSendable())
			{
				// version
				dos.writeByte(2);

				dos.writeByte(type);
				dos.writeByte(sessionNumber);

				dos.writeInt(repetitionCount);
				dos.writeInt(rate);

				DebugUtil.logObject(DebugUtil.banner, this,
						": Session " + sessionNumber
								+ " outgoing packet length " + packetLength
								+ " getRepetitionCount " + repetitionCount
								+ " rate " + rate + " type " + type);

				boolean isNoData = !hasDataType();

				request.write(dos, isNoData,
						sessionManager.getContext());

				// Length counts the body plus its own 2-byte prefix; example: a 30-byte body gives
				// 32.
				packetLength = dos.size() + 2; // include the 2-byte length prefix

				// prefix the packet with its length
				{
					OutputStream out = outputStream;
					ByteArrayOutputStream vbiUnit = baos;

					ByteArrayOutputStream baosTemp = new ByteArrayOutputStream(2);
					DataOutputStream dosTemp = new DataOutputStream(baosTemp);
					// Written as a short, so lengths above 32767 would not round-trip; readHeader
					// also rejects over 1600.
					dosTemp.writeShort(packetLength);

					// insert ACTUAL vbi unit length at start
					vbiUnit.writeTo(dosTemp);
					DebugUtil.logObject(DebugUtil.banner, this,
							": Session " + sessionNumber
									+ " ACTUAL outgoing packet length "
									+ packetLength);

					// Prefix and body go out in one write so the stream never carries a partial
					// header.
					baosTemp.writeTo(out);
				}
			}
		else
		{
			// A request that is not sendable gets its reply produced on the Swing event thread
			// instead.
			SwingUtilities.invokeLater(new UpdateRunnable(this));
		}

		DebugUtil.logObject(DebugUtil.banner, this,
				": Session " + sessionNumber + " sent outgoing packet.");
		return sessionNumber;
	}

	/**
	 * Process the incoming packet.
	 * 
	 * @param from
	 *            The input stream.
	 * @param version
	 *            The incoming protocol version.
	 * @return the tranction's response.
	 */
	public final ErrorCode processIncoming(DataInputStream from,
			int version) throws IOException {
		DebugUtil.logObject(DebugUtil.banner, this,
				": Session " + sessionNumber
						+ " start processing incoming packet.");
		ConnectionContext response = new ConnectionContext(request);
		// Reads the body only for data-bearing types, using the version from the header.
		response.read(from, hasDataType(), version,
				sessionManager.getContext());

		addResponse(response);

		fireReceived();

		return response.getHeader();
	}

	/**
	 * @param from
	 *            The stream over which to read to process a header of the
	 *            incoming packet.
	 */
	public final void readHeader(HuffmanInputStream from) throws IOException {
		// Reset first so a failed header does not leave the previous packet's extended flag set.
		from.setDecoding(false);

		DataInputStream rawFrom = new DataInputStream(from);

		packetLength = rawFrom.readShort();
		// A negative length passes this check because readShort is signed.
		if (packetLength > 1600) {
			throw new DecodeException(
					"Wrong Packet Length in incomming packet header. Max size: 1600 Actual: "
							+ packetLength);
		}

		byte marker = rawFrom.readByte();
		// Versions 2 and 3 are accepted; 3 switches the input to the extended format.
		if (marker != 2 && marker != 3) {
			throw new DecodeException(
					"Wrong Version in incomming packet header. Expected: 2 or 3 Actual: "
							+ marker);
		}
		from.setDecoding(marker == 3);
		// Type and rate in the header are read to advance the stream but not stored.
		rawFrom.readByte(); // type

		sessionNumber = rawFrom.readByte(); // session
		// Incoming packets rebind this object to the sender's session number and key.
		setSessionNumber(sessionNumber);
		repetitionCount = rawFrom.readInt(); // duration/repeat
		rawFrom.readInt(); // rate

		DebugUtil.logObject(DebugUtil.banner, this,
				": Session " + sessionNumber + " incoming packet length "
						+ packetLength + " getRepetitionCount "
						+ repetitionCount);
	}

	/**
	 * Append reply to the end of the Vector. Can come in one or more separate
	 * buffers.
	 * 
	 * @param response
	 */
	private void addResponse(ConnectionContext response) {
		responses.add(response);
	}

	/**
	 * Get the response packet contents.
	 * 
	 * @return the responses
	 */
	public final ConnectionContext getEditorValue() {
		ConnectionContext response = null;
		if (responses.size() > 0) {
			// Replies are handed out oldest first and removed as they are taken; an empty queue
			// yields null.
			response = (ConnectionContext) responses.firstElement();
			responses.removeElement(response);
		}
		return response;
	}

	/**
	 * Indicate that the complete transaction has been received. Call the
	 * listener's onDataChange() method.
	 */
	final void fireReceived() {
		int status = 0;

		DebugUtil.logObject(DebugUtil.banner, this,
				": Session " + sessionNumber
						+ " recv() <<<<<< firing transaction received event: status - "
						+ status);
		long time = System.currentTimeMillis();
		String reqString = "Time = " + time;
		((ConnectionContext) responses.lastElement()).markTimestamp();
		reqString = "Repetitions = " + repetitionCount;

		Vector microCopy;
		synchronized (this) {
			// Listeners are copied under the lock so firing does not hold it while callbacks run.
			microCopy = (Vector) (this.pendingListeners.clone());
		}

		int listenerCount = microCopy.size();

		if (0 == listenerCount)
			return;

		ChangeEvent2 changeEvent = new ChangeEvent2(this, 0);

		try {
			for (int index = 0; index < listenerCount; ++index) {
				try {
					final DataChangeListener listener = (DataChangeListener) microCopy
							.elementAt(index);
					// Callbacks always run on the event thread; other threads block until each
					// completes.
					if (EventQueue.isDispatchThread())
						listener.onDataChange(changeEvent);
					else {
						EventQueue.invokeAndWait(new ExecuteRunnable(this,
								listener, changeEvent));
					}

				} catch (InvocationTargetException ite) {
					ite.printStackTrace();
				}
			}
		} catch (InterruptedException interruptedException) {
			interruptedException.printStackTrace();
		}
	}

	private synchronized void addListener(DataChangeListener newListener) {
		if (this.pendingListeners.contains(newListener)) {
			return;
		}
		this.pendingListeners.addElement(newListener);
	}

	private synchronized void clearListeners() {
		this.pendingListeners.clear();
	}

	public final String toString() {
		return super.toString() + " (" + sessionNumber + ") objects [" + request
				+ "]";
	}

	// cancels the session, sending a cancel request if the command repeats
	public final void commit() {
		try {

			// Listeners are dropped first so no further replies reach them during cancellation.
			clearListeners();
			// Dont cancel if it is non repeat mode command
			if (repetitionCount == 0) {
				DebugUtil.logObject(DebugUtil.banner, this,
						": Session " + sessionNumber
								+ " CANCEL. No need to send request.");
			} else {

				DebugUtil.logObject(DebugUtil.banner, this,
						": Session " + sessionNumber
								+ " CANCEL. Sending cancel request.");

				// Only the session currently registered under this key sends a cancel.
				if (sessionManager.getSession(sessionKey) != this) {
					return;
				}

				// Marks the session cancelled atomically so only the first caller sends the
				// cancel.
				boolean decided = testAndSetCanceled();
				if (outputStream == null || decided) {
					System.out
							.println("Skipping canceling session because already canceled (Session"
									+ sessionKey + ")");
					return;
				}

				// Zero repetition and rate turn the resend into the cancel request for this
				// session.
				repetitionCount = 0;
				rate = 0;
				send2(null, outputStream);
			}

		} catch (SocketException e) {
			// A closed socket is expected during shutdown and is not reported.
			if (!e.getMessage().equals("Socket closed")) {
				System.out.println("Unable to cancel session: "
						+ e.getMessage());
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
			ioe.printStackTrace();
		}
	}

	/**
	 * Returns the previous state and always leaves the session marked cancelled.
	 */
	private boolean testAndSetCanceled() {
		synchronized (cancelLock) {
			boolean retVal = canceled;
			canceled = true;
			return retVal;
		}
	}

	/**
	 * Builds the responses for a request that is not sent and fires a received
	 * event for each of them.
	 */
	static void respondLocally(TransactionSession session) throws IOException {
		Object[] items = session.request.getEntries();
		// The count is the smallest response count across all items, starting from 100000.
		int count = 100000;
		for (int index = 0; index < items.length; index++) {
			count = Math.min(count,
					ResponseCounts.of(((ProtocolObject) items[index]).getDefinition()));
		}
		// Only types 3 and 4 produce a series; other types get one final response.
		if (session.type != 4 && session.type != 3) {
			ConnectionContext response = new ConnectionContext(session.request);
			response.updateStatus(-1, session.type, (short) 0, true);
			session.addResponse(response);
			session.fireReceived();
			return;
		}
		// Responses 1 to count are non-final, then count+1 is final with code 33; example: count 2
		// gives 1, 2 and a final 3.
		for (int index = 1; index <= count; index++) {
			ConnectionContext response = new ConnectionContext(session.request);
			response.updateStatus(index, session.type, (short) 0, false);
			session.addResponse(response);
			session.fireReceived();
		}
		ConnectionContext response = new ConnectionContext(session.request);
		response.updateStatus(count + 1, session.type, (short) 33, true);
		session.addResponse(response);
		session.fireReceived();
	}
}
