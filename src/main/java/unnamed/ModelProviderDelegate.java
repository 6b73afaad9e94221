/*
 * Wraps a ModelManager and forwards model lookup, alternate providers, listeners, activation and
 * state to it, while keeping its own location. The constructor checks its arguments and creates
 * the manager around the default source. It then gives the manager a builder made by the connector
 * factory from the manager, the target host, this delegate and the component.
 */
package unnamed;

import java.util.List;

public final class ModelProviderDelegate implements ModelSource, wmt.common.framework.Locatable {
	private ModelManager delegate;
	private wmt.common.framework.LocationDescriptor location;

	public ModelProviderDelegate(wmt.common.framework.LogicalComponent2 cp,
			wmt.common.framework.TargetHost appToQuery,
			AbstractConnectorFactory pool,
			wmt.common.framework.LocationDescriptor desc, ModelSource defaultMs) {
		// All four of these must be non-null; defaultMs is not checked.
		Checks.requireNonNullElements(new Object[]{appToQuery, pool, desc, cp});

		location = desc;

		Checks.requireNonNull(pool);

		final ModelManager mgr = new ModelManager(defaultMs);

		// The manager is passed to the factory twice and this delegate once, so the builder refers
		// to both.
		mgr.setBuilder(pool.buildForType(mgr, appToQuery, this, cp, mgr));
		delegate = mgr;
	}

	public final wmt.common.framework.NamedModel getModel(ViewModelType vmt,
			ProtectionType2 pt, boolean allowDegradation) {
		return delegate.getModel(vmt, pt, allowDegradation);
	}

	public final List getModels(int mask) {
		return delegate.getModels(mask);
	}

	public final void addAlternateModelProvider(ProtectionType2 t, ModelSource
			proprietaryMs) {
		delegate.addAlternateModelProvider(t, proprietaryMs);
	}

	public final void clearAlternateModelProviders() {
		delegate.clearAlternateModelProviders();
	}

	public final wmt.common.framework.LocationDescriptor getLocation() {
		return location;
	}

	public final void setLocation(wmt.common.framework.LocationDescriptor loc) {
		Checks.requireNonNull(loc);

		this.location = loc;
	}

	public final void addModelListener(wmt.common.framework.ModelChangeListener l) {
		delegate.setChangeListener(l);
	}

	/**
	 * refresh activates the manager; reset deactivates it.
	 */
	public final void refresh() {
		delegate.activate();
	}

	public final wmt.common.framework.ConnectionStatus getState() {
		return delegate.getPolicy();
	}

	public final void reset() {
		delegate.deactivate();
	}

	/**
	 * Passes l to the manager's addObserver.
	 */
	public final void removeModelListener(wmt.common.framework.Refreshable2 l) {
		delegate.addObserver(l);
	}
}
