package wmt.radiodist.sensormodels;

import javax.swing.Timer;

import unnamed.ValueEditor;
import unnamed.Strings;
import unnamed.StateChangeEvent;
import unnamed.ConnectionContext;
import unnamed.SecureTerminalConnection;
import unnamed.ObjectIdentifier2;
import unnamed.RangedManagedInteger;
import unnamed.ValueListener;
import unnamed.RequestKind;
import unnamed.LimitSpec;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;

/** A sensor driven by a state machine that requests its values through the current session. */
public final class StateMachineSensor extends LocatedSensorBase implements ValueListener {
	/**
	 * Starts in state 4; only event 8 (start) leaves it, and event 7 (stop) returns to it from any
	 * state.
	 */
	private int state;

	Timer timer;

	ValueEditor connectJob;

	/** Job of the pending data request. */
	ValueEditor bindJob;

	private ResponseHandler stateListener = new ResponseHandler(this);

	private DelegateResponseListener dataListener = new DelegateResponseListener(this);

	ObjectIdentifier2 currentValue;

	SessionCallback handler;

	/** Source of the level passed to {@link #evaluateValue(int)} on start. */
	final RangedManagedInteger managedObject;

	private final LevelComparator evaluator;

	private boolean stopped;

	/**
	 * Rejects a null handler and a negative interval. Each timer tick goes through onTimer, which
	 * stops the timer, so polling resumes only when startTimer is called again.
	 */
	public StateMachineSensor(SessionCallback handler, LocationDataWriter locationWriter, TargetHost targetHost, Locatable locatable, int interval, RangedManagedInteger managedObject, LevelComparator evaluator) {
		super(targetHost, locatable, locationWriter); 
		this.state = 4;
		this.connectJob = null;
		this.bindJob = null;
		this.stopped = false;
		this.managedObject = managedObject;
		this.evaluator = evaluator;
		if (handler == null)
			throw new NullPointerException();
		else if (interval < 0)
			throw new IllegalArgumentException();
		this.handler = handler;
		timer = new Timer(interval, new ModelActionListener(this));
		this.managedObject.addManagedObjectChangeListener(new ManagedValueListener(this));
		currentValue = this.evaluator.createBaseline();
	}

	public final void start() {
		dispatch(8);
	}

	public final void stop() {
		dispatch(7);
	}

	/**
	 * The state is read under the lock, but the transition runs outside it, so a concurrent
	 * dispatch can change the state in between. Events that the current state does not list are
	 * ignored.
	 */
	void dispatch(int event) {
		int current;
		synchronized (this) {
			current = state;
		}
		// Event 7 stops all pending jobs; other events depend on the current state
		if (event == 7) {
			// Pending jobs are committed before the state becomes 4.
			if (connectJob != null)
				connectJob.commit();
			if (bindJob != null)
				bindJob.commit();
			setState(4);
		} else
			switch (current) {
			case 0:
				switch (event) {
				case 0:
					setState(2);
					break;
				case 1:
					setState(3);
					startTimer();
					break;
				case 3:
					setState(2);
					notifyStopped();
					break;
				}
				break;
			case 2:
				ValueEditor job;
				switch (event) {
				case 0:
					break;
				case 1:
					setState(3);
					startTimer();
					break;
				case 5:
					notifyStopped();
					break;
				// Clearing stopped lets a later event 3 or 5 reset the handler again.
				case 4:
					stopped = false;
					setState(0);
					StateMachineSensor self = this;
					ObjectIdentifier2 value;
					synchronized (this) {
						value = self.currentValue;
					}
					SecureTerminalConnection connection;
					if ((connection = ConnectionManager.getInstance().getCurrentSession()) != null) {
						// Removing before adding keeps a single registration of this sensor when
						// this path runs repeatedly.
						connection.removeListener(self);
						connection.addListener(self);
						ConnectionContext context = new ConnectionContext();
						// The handler writes the request for the current value into the context
						// before it is sent.
						self.handler.startSession(context, value);
						try {
							ResponseHandler listener;
							synchronized (self) {
								listener = self.stateListener;
							}
							job = connection.sendRequest(listener, null, context, LimitSpec.everything(RequestKind.GET_NEXT));
							synchronized (self) {
								self.connectJob = job;
								break;
							}
						} catch (Exception ex) {
							// A failed send is logged and handled like event 0, which returns to
							// state 2.
							System.out.println(self.handler + Strings.requestError
									.format(new String[] {}));
							self.dispatch(0);
							break;
						}
					} else {
						// Without a current session, event 0 moves the machine back to state 2.
						self.dispatch(0);
						return;
					}
				case 6:
					break;
				}
				break;
			case 3:
				switch (event) {
				case 0:
					startTimer();
					break;
				case 1:
					startTimer();
					break;
				// In state 3 a timer tick sends one GET for the first object; the response arrives
				// through dataListener.
				case 6:
					StateMachineSensor self = this;
					SecureTerminalConnection connection;
					if ((connection = ConnectionManager.getInstance()
							.getCurrentSession()) != null) {
						connection.removeListener(self);
						connection.addListener(self);
						ConnectionContext context = new ConnectionContext();
						try {
							DelegateResponseListener listener;
							synchronized (self) {
								listener = self.dataListener;
							}
							job = connection.sendRequest(listener, null, context, LimitSpec.first(RequestKind.GET));
							synchronized (self) {
								self.bindJob = job;
								break;
							}
						} catch (Exception ex) {
							self.dispatch(0);
							break;
						}
					} else {
						self.dispatch(0);
						return;
					}
				case 2:
					setState(2);
					break;
				}
				break;
			case 4:
				switch (event) {
				// Start moves to state 2, then compares the managed level with the current value,
				// which raises event 4, 5 or 0.
				case 8:
					stopped = false;
					setState(2);
					evaluateValue(managedObject.get());
					break;
				}
				break;
			}
	}

	/**
	 * handler.reset() runs at most once until event 4 or 8 clears stopped.
	 */
	private void notifyStopped() {
		if (!stopped) {
			stopped = true;
			handler.reset();
		}
	}

	private void setState(int newState) {
		synchronized (this) {
			state = newState;
		}
	}

	/**
	 * A row arrived, so the walk goes on from it: the machine returns to state 2 and compares the
	 * managed level with the new value, which raises event 4 (read the next row), 5 (caught up) or
	 * 0.
	 */
	void fireData(ObjectIdentifier2 value) {
		setCurrentValue(value);
		dispatch(0);
		evaluateValue(managedObject.get());
	}

	void setCurrentValue(ObjectIdentifier2 value) {
		synchronized (this) {
			currentValue = value;
		}
	}

	/**
	 * Level above the value's baseline gives event 4, equal gives event 5. Below, the value is
	 * reset to a new baseline before event 0.
	 */
	final void evaluateValue(int level) {
		ObjectIdentifier2 value;
		synchronized (this) {
			value = currentValue;
		}
		int comparison;
		if ((comparison = evaluator.compare(value, level)) > 0)
			dispatch(4);
		else if (comparison == 0)
			dispatch(5);
		else if (comparison < 0) {
			setCurrentValue(evaluator.createBaseline());
			dispatch(0);
		}
	}

	private synchronized void startTimer() {
		timer.start();
	}

	public final void onValueChanged(StateChangeEvent event) {
		dispatch(1);
	}

	/** Stops the timer and passes event 6 to the state machine. */
	static void onTimer(StateMachineSensor sensor) {
		synchronized (sensor) {
			sensor.timer.stop();
		}
		sensor.dispatch(6);
	}
}
