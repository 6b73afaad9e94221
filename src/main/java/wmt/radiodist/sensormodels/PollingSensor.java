/*
 * Keeps one request open on the current ConnectionManager session and re-opens it when it fails.
 * reset marks the sensor running and reconnects, and stopPolling stops it. connect registers this
 * object as a session listener, lets the MeasurementHandler fill a fresh ConnectionContext, and
 * sends it. Any failure, a missing session or a value change goes to scheduleRetry, which
 * disconnects and starts a one-second timer. The timer's handleRefresh reconnects only while
 * running is true. Shared fields are read and written under the object's monitor.
 */
package wmt.radiodist.sensormodels;

import javax.swing.Timer;

import unnamed.Checks;
import unnamed.ConnectionContext;
import unnamed.LimitSpec;
import unnamed.RequestKind;
import unnamed.SecureTerminalConnection;
import unnamed.SensorListener;
import unnamed.StateChangeEvent;
import unnamed.ValueEditor;
import unnamed.ValueListener;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;

 public final class PollingSensor extends LocatedSensorBase implements ValueListener,SensorListener {
	
	
	/**
	 * Handle returned by sendRequest; it is non-null only while a request is open, and disconnect
	 * checks it.
	 */
	private ValueEditor connection=null;
	private ConnectionContext request = null;
	private SecureTerminalConnection client=null;
	private ConnectionResponseListener listener = new ConnectionResponseListener(this);
	/**
	 * Must be set through handleSensor before connect runs, because connect calls target.onEnter.
	 */
	MeasurementHandler target=null;
	boolean running=false;
	Timer retryTimer= null;
	
	public PollingSensor(TargetHost device,Locatable where) {
		super(device,where,null);
		// The timer fires after 1000 ms; handleRefresh stops it, so each scheduleRetry gives one
		// reconnect attempt.
		retryTimer = new Timer(1000,new TimerActionListener(this));
	   
	}
	
	/**
	 * Setting running first means a retry scheduled by this connect is still honoured by
	 * handleRefresh.
	 */
	public  void reset() {
		synchronized(this){
		 running=true;
		}
		disconnect();
		connect();
	}
	
	public void stopPolling() {
		synchronized(this){
		running=false;
		retryTimer.stop();
	   }
		disconnect();
	}
	
		
	
	/**
	 * Registers a sensor listener.
	 * 
	 * @param listener
	 *            the new listener
	 */
	public void handleSensor(MeasurementHandler listener) {

		Checks.requireNonNull(listener);
		this.target = listener;
	}
	
	
	
	
	
	/**
	 * Does not check running itself; callers are reset and handleRefresh, which only calls it
	 * while running.
	 */
	final void connect() {
		
		SecureTerminalConnection mgr = ConnectionManager.getInstance().getCurrentSession();
		synchronized(this){
		client = mgr;
		}
		if (mgr != null) {
			// Removing before adding keeps this object registered at most once when connect is
			// repeated on the same session.
			mgr.removeListener(this);
			mgr.addListener(this);
		}
		else {
			
			scheduleRetry();
			
			return;
		}

		ConnectionContext pending;
		synchronized(this){
			request = new ConnectionContext();
			target.onEnter(request);
			pending = request;
		}
		try {
			ConnectionResponseListener actualListener;
			SecureTerminalConnection activeSession ;
			synchronized(this){
				 actualListener = listener;
				 activeSession=client;
			}
			// The listener and session are copied under the lock, and sendRequest is called
			// outside it, so the monitor is not held during the call.
			ValueEditor sendRequest = activeSession.sendRequest(actualListener, null, pending, LimitSpec.first(RequestKind.SET));
			synchronized(this){
				connection = sendRequest;
			}
		}
		catch (Exception e) {
			
			scheduleRetry();
			
		}
		
	
		
	}

	/**
	 * Does nothing when no request is open; any exception during release is swallowed so callers
	 * always continue.
	 */
	private void disconnect() {
		boolean active;
		synchronized(this){
		 active=connection != null;
		}
		if (active) {

			try {
				SecureTerminalConnection mgr;
				ValueEditor con;
				synchronized(this){
				  mgr = client;
				  con=connection;}
				// Do we have a connection
				if (mgr != null) {

					SecureTerminalConnection.releaseRequest(con);
					synchronized(this){
						// The handle is cleared only if no newer request replaced it while the
						// lock was released.
						if (connection == con) {
							connection = null;
						}
					}

					mgr.removeListener(this);
				}
			}
			catch (Exception e) {
				// Ignored
			}
			
		}
	}
	
	/**
	 * Runs even after stopPolling; the timer then fires, but handleRefresh sees running is false
	 * and does not reconnect.
	 */
	final void scheduleRetry() {
		disconnect();
		
		synchronized(this){
		   retryTimer.start();
		}
		
	}


///////////////////////////////////////////////
	// ValueListener
	//////////////////////////////////////////////
	/**
	 * Callback for value change events.
	 */
	public void onValueChanged(StateChangeEvent event) {
		// Reconnect
		   scheduleRetry();
	}

	/**
	 * Retry timer callback: stops the timer and reconnects while polling is running.
	 */
	static void handleRefresh(PollingSensor sensor) {
		boolean active;
		synchronized(sensor){
			sensor.retryTimer.stop();
			active = sensor.running;
		}
		if (active) {
			sensor.connect();
		}
	}

}
