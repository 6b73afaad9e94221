/*
 * Connector factory that creates the TerminalCapabilitiesModel and maps each component hook of
 * AbstractConnectorFactory to a concrete factory class. createWithContext passes the top-bar
 * StateInfo and the type handler. The eight other hooks pass the shared getContext value together
 * with the model source, host, locator, model and services unchanged. Each call returns a new
 * instance, and nothing is cached here.
 */
package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedComponentRef;
import wmt.common.framework.NamedModel;
import wmt.common.framework.NoOpListener;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;

public final class TerminalCapabilitiesFactory extends AbstractConnectorFactory
{
	/**
	 * Each call wraps db in a new Scope, so models built by separate calls do not share a scope
	 * object.
	 */
	public final NamedModel createComponent(final PublisherDatabase db)
	{
		// The model is registered under the fixed name TerminalCapabilitiesModel with a
		// NoOpListener.
		final TerminalCapabilitiesModel result = new TerminalCapabilitiesModel(new NamedComponentRef("TerminalCapabilitiesModel", new NoOpListener()), new Scope(db));

		return result;
	}

	/**
	 * This is the only hook that takes a StateInfo, and it uses getTypeHandler where the other
	 * hooks use getContext.
	 */
	protected final AbstractComponent createWithContext(final ModelSource modelSource, final StateInfo topBar, final TargetHost targetHost, final Locatable loc, final ServiceManager services)
	{
		final SensorViewFactory result = new SensorViewFactory(modelSource, topBar, this.getTypeHandler(), targetHost, loc, services);
		return result;
	}

	protected final AbstractComponent createPrimary(final ModelSource modelSource, final TargetHost targetHost, final Locatable hostname, final LogicalComponent2 model, final ServiceManager services)
	{
		final ViewComponentFactory result = new ViewComponentFactory(modelSource, this.getContext(), targetHost, hostname, model, services);
		return result;
	}

	protected final AbstractComponent createAux(final ModelSource modelSource, final TargetHost targetHost, final Locatable hostname, final LogicalComponent2 model, final ServiceManager services)
	{
		final ComponentFactory7 result = new ComponentFactory7(modelSource, this.getContext(), targetHost, hostname, model, services);
		return result;
	}

	/**
	 * The hook names and the classes they return do not match by name; for example, createTrunk
	 * yields a SessionFactory. Use this mapping when tracing which factory serves a slot.
	 */
	protected final AbstractComponent createTrunk(final ModelSource modelSource, final TargetHost targetHost, final Locatable hostname, final LogicalComponent2 model, final ServiceManager services)
	{
		final SessionFactory result = new SessionFactory(modelSource, this.getContext(), targetHost, hostname, model, services);
		return result;
	}

	protected final AbstractComponent createPacket(final ModelSource modelSource, final TargetHost targetHost, final Locatable hostname, final LogicalComponent2 model, final ServiceManager services)
	{
		final SensorComponentFactory result = new SensorComponentFactory(modelSource, this.getContext(), targetHost, hostname, model, services);
		return result;
	}

	/**
	 * createMux returns a ComponentFactory5, and createAux returns a ComponentFactory7; the two
	 * are separate classes, so changing one slot does not affect the other.
	 */
	protected final AbstractComponent createMux(final ModelSource modelSource, final TargetHost targetHost, final Locatable hostname, final LogicalComponent2 model, final ServiceManager services)
	{
		final ComponentFactory5 result = new ComponentFactory5(modelSource, this.getContext(), targetHost, hostname, model, services);
		return result;
	}

	protected final AbstractComponent createCards(final ModelSource modelSource, final TargetHost targetHost, final Locatable hostname, final LogicalComponent2 model, final ServiceManager services)
	{
		final TimelineComponentFactory result = new TimelineComponentFactory(modelSource, this.getContext(), targetHost, hostname, model, services);
		return result;
	}

	/**
	 * createMonitor returns a SensorModelFactory2, which is distinct from the
	 * SensorComponentFactory that createPacket returns and the SensorViewFactory that
	 * createWithContext returns.
	 */
	protected final AbstractComponent createMonitor(final ModelSource modelSource, final TargetHost targetHost, final Locatable hostname, final LogicalComponent2 model, final ServiceManager services)
	{
		final SensorModelFactory2 result = new SensorModelFactory2(modelSource, this.getContext(), targetHost, hostname, model, services);
		return result;
	}

	/**
	 * createSecondary is the last hook; like the other model-taking hooks, it receives the
	 * LogicalComponent2 exactly as passed in.
	 */
	protected final AbstractComponent createSecondary(final ModelSource modelSource, final TargetHost targetHost, final Locatable hostname, final LogicalComponent2 model, final ServiceManager services)
	{
		final ProtocolTabFactory result = new ProtocolTabFactory(modelSource, this.getContext(), targetHost, hostname, model, services);
		return result;
	}
}
