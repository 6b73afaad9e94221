package unnamed;

import wmt.common.framework.EventForwarder;
import wmt.common.framework.ModelService;
import wmt.common.framework.NamedHandler;
import syviza.definition.MibDefinitions;

/**
 * Model service holding the read-only RstpCapable property.
 */
public final class RstpCapableSetting extends ModelService
		implements BatchProvider, ServiceDependency {
	private ChangeBatch settingsRegistry;

	private ManagedBooleanProperty rstpCapableSetting;

	public RstpCapableSetting(NamedHandler handler) {
		super(handler);

		settingsRegistry = new ChangeBatch(
				new EventForwarder(this));
		// The property is made read-only before it is registered with the batch.
		rstpCapableSetting = new ManagedBooleanProperty(
				"RstpCapable", MibDefinitions.rstpCapable, new ObjectIdentifier2(
						0), false, false, true);
		rstpCapableSetting.setReadOnly(true);
		settingsRegistry
				.addObject(rstpCapableSetting);
	}

	public final boolean isOneshotMode() {
		// Reports the RstpCapable value.
		return rstpCapableSetting.get();
	}

	/**
	 * Whether this setting loads once before it serves, as every model service does; the bridge
	 * model that depends on it asks the same (IndexedSelector).
	 */
	public final boolean isPrepareRequired() {
		return super.isPrepareRequired();
	}

	/**
	 * Returns the same batch on every call.
	 */
	public final ChangeBatch startServing() {
		return settingsRegistry;
	}
}
