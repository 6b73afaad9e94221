/*
 * Acquires sensor values through the ConnectionManager's current session. It sends one GET request
 * built by extraWriter2, either as a first-only request or with the set rate as offset, and
 * registers itself for the session's state changes. A missing session, a failed send or any state
 * change leads to restart, which releases the current request and starts a five-second Swing
 * timer; retryAcquisition stops that timer and begins acquisition again only while the model is
 * running. Shared fields are read and written inside synchronized blocks, while session calls
 * happen outside them.
 */
package wmt.radiodist.sensormodels;

import javax.swing.Timer;

import unnamed.Checks;
import unnamed.ConnectionContext;
import unnamed.LimitSpec;
import unnamed.RequestKind;
import unnamed.SecureTerminalConnection;
import unnamed.StateChangeEvent;
import unnamed.ValueEditor;
import unnamed.ValueListener;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;

/**
 * A polling radio sensor model
 */
public final class PollingSensorModel extends LocatedSensorBase implements ValueListener {
    private ValueEditor subscription = null;
    private ConnectionContext dataRecord = null;
    private SecureTerminalConnection connection = null;
    /**
     * Passed as the callback of every request this model sends.
     */
    private ResponseHandler2 callback = new ResponseHandler2(this);
    ResultListener extraWriter2 = null;
    private int rate = 0;
    boolean running = false;
    Timer timer = null;

    /**
     * To switch between oneshot and non-oneshot request methods.
     */
    private boolean oneshotMode = false;
    private boolean closed = false;


    public PollingSensorModel(
            ResultListener extraWriter2,
            LocationDataWriter extraWriter,
            TargetHost scheduler, Locatable sensorLocation) {
        super(scheduler, sensorLocation, extraWriter);
        Checks.requireNonNull(extraWriter2, extraWriter);
        this.extraWriter2 = extraWriter2;
        // A Swing Timer repeats by default, so until stopped it fires every 5000 ms.
        this.timer = new Timer(5000, new RefreshActionListener(this));
    }

    public final synchronized void setRate(int sensorRate) {
    	// Zero is accepted; only negative rates throw.
    	Checks.checkArgument(sensorRate >= 0, "negative rate");
        this.rate = sensorRate;
    }


    /**
     * To switch between oneshot and non-oneshot request methods.
     * @param oneshotMode True for oneshot, false for poll mode.
     */
    public final synchronized void setOneshotMode(boolean oneshotMode) {
        this.oneshotMode = oneshotMode;
    }

    private synchronized boolean isOneshotMode() {
        return oneshotMode;
    }

    public final void start() {
        synchronized (this) {
            this.running = true;
        }
        // Runs outside the lock because it calls into the session.
        this.startAcquisition();
    }

    public final void stop() {
        synchronized (this) {
            this.running = false;
            // Clearing running also makes any later retryAcquisition do nothing.
            this.timer.stop();
        }
        this.stopAcquisition();
    }

    final void startAcquisition() {
        SecureTerminalConnection connection = ConnectionManager.getInstance().getCurrentSession();
        synchronized (this) {
            this.connection = connection;
        }

        if (connection != null) {
            // Removing first keeps the model registered once, even when acquisition restarts on
            // the same session.
            connection.removeListener(this);
            connection.addListener(this);
            ConnectionContext result;

            synchronized (this) {
                // A fresh context each time, filled by extraWriter2 with the entries to request.
                this.dataRecord = new ConnectionContext();
                this.extraWriter2.handleResult(this.dataRecord);
                result = this.dataRecord;
            }

            try {

                ResponseHandler2 callback;
                SecureTerminalConnection session;
                int rate;

                // Fields are copied under the lock so that the request itself is sent unlocked.
                synchronized (this) {
                    callback = this.callback;
                    session = this.connection;
                    rate = this.rate;
                }

                ValueEditor subscription;

                if (this.isOneshotMode()) {
                    subscription =
                        session.sendRequest(callback, null, result,
                                LimitSpec.first(RequestKind.GET));
                } else {

                    subscription =
                        session.sendRequest(callback, null, result,
                                LimitSpec.fromOffset(RequestKind.GET, rate));
                }
                synchronized (this) {
                    this.subscription = subscription;
                }
            }
            catch (Exception ex) {
                // Any failure while sending releases state and leaves a retry to the timer.
                this.restart();
            }
            synchronized (this) {
            }

        }
        else {
            // No session yet, so release and wait for the timer.
            this.restart();
        }
    }

    public final void restart() {
        this.stopAcquisition();
        synchronized (this) {
            this.timer.start();
        }
    }

    public final void onValueChanged(StateChangeEvent event) {
        Checks.requireNonNull(event);
        // Any session state change, whatever it is, forces a release and a timed retry.
        this.restart();
    }


    private void stopAcquisition() {
        boolean start;
        ValueEditor released;
        synchronized (this) {
            // Taking and clearing the subscription in one lock means a second caller finds null
            // and releases nothing.
            start = this.subscription != null;
            released = this.subscription;
            this.subscription = null;
        }

        if (start) {
            try {
                SecureTerminalConnection session;
                ValueEditor subscription;

                synchronized (this) {
                    session = this.connection;
                    subscription = released;
                }

                // Without a known session the subscription is dropped without a release call;
                // errors from the release are ignored.
                if (session != null) {
                    SecureTerminalConnection.releaseRequest(subscription);
                    session.removeListener(this);
                }
            }
            catch (Exception ex) {

            }
        }
    }

    /**
     * Stops the retry timer and starts acquisition again if the sensor is running
     */
    void retryAcquisition() {
        boolean running;
        synchronized (this) {
            this.timer.stop();
            running = this.running;
        }
        // A stop that came before the tick leaves running false, so nothing restarts.
        if (running) {
            this.startAcquisition();
        }
    }

}
