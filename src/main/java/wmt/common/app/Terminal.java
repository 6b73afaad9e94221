/*
 * Brings up a terminal session. start builds a capabilities model from a factory, registers it
 * with a service-request registry together with a TerminalTrackerListener, and blocks on lock
 * until another thread notifies it. It then validates the model, takes its state as the session,
 * hands that to the factory and creates the TerminalController. Registrations are removed whatever
 * the outcome, and setHost is expected before start.
 */
package wmt.common.app;

import unnamed.AbstractConnectorFactory;
import unnamed.StateInfo;
import unnamed.EmptyBase;
import unnamed.TerminalCapabilitiesModel;
import unnamed.IpAddress;
import unnamed.AppContext;
import unnamed.TerminalCapabilitiesFactory;
import unnamed.TerminalController;

import wmt.common.framework.StringLocation;
import wmt.common.framework.DefaultNamedHandler;
import wmt.common.framework.FrameworkException;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceRequestRegistry;
import wmt.common.framework.TrackerListener;

public final class Terminal {
    static final StringLocation log = new StringLocation("terminal");
    private EmptyBase toolkit;
    /**
     * Monitor that start waits on; it is package-visible so other code in this package can notify
     * it.
     */
    final Object lock = new Object();
    private IpAddress host;
    private TerminalController panel;
    private TerminalCapabilitiesModel model;
    private ServiceRequestRegistry channel;
    private StateInfo session;
    private final AddressLocator eventHandler = new AddressLocator(this);
    private AppContext settings;
    private final AbstractConnectorFactory registry = new TerminalCapabilitiesFactory();

    public final void start() throws FrameworkException {
        // Checked only when assertions are enabled; start does not read host itself.
        assert host != null;
        toolkit = new EmptyBase();
        settings = new AppContext();

        model = (TerminalCapabilitiesModel) registry.createComponent(settings.controller);
        channel = new ServiceRequestRegistry(this);
        
        try {
        	// Registering while holding the lock means a notifier that synchronizes on the same
        	// lock cannot notify before wait has begun.
        	synchronized (lock) {
                channel.register(new NamedModel[] { model },
                                 new TrackerListener[] { new TerminalTrackerListener(this) });
                lock.wait();
            }
            model.checkModelValid();
            session = model.getState();
            registry.setContext(session);
            panel = new TerminalController(log, registry, new DefaultNamedHandler("terminal"), settings);
        } catch (InterruptedException e) {
            // Restores the interrupt status before reporting the interruption as a
            // FrameworkException.
            Thread.currentThread().interrupt();
            throw new FrameworkException("Interrupted while starting terminal");
        } finally {
        	// Runs on success and on failure, including a failing checkModelValid.
        	channel.deregisterAll();
        }
    }

    /**
     * Null until start has completed.
     */
    public final TerminalController getPanel() { return panel; }

    public final StateInfo getSession() { return session; }

    public final IpAddress getHost() { return host; }

    public final void setHost(IpAddress host) { this.host = host; }

    public final EmptyBase getToolkit() { return toolkit; }
}
