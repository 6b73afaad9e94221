/*
 * Tracks the sensor query for one page through three flags: loading, ready and failed. Setting or
 * submitting a page sets the index to 0, marks loading and resets the registry. onTick queries
 * only ODU pages and clears all three flags for any other page. onEnter adds a sensor-data header
 * for the page, accept records the reply and reject records a failure. Listeners are notified
 * after accept, after reject and after a tick on a non-ODU page.
 */
package unnamed;

public final class SensorPageModel extends wmt.common.framework.ServiceBase implements wmt.radiodist.sensormodels.MeasurementHandler, ResetModel {
	public SensorPageModel(Scope connection, SensorListener registry, wmt.common.framework.NamedHandler handler) {
		super(handler);
		this.connection = connection;
		this.registry = registry;
		// Registers this model with the sensor listener as soon as it is constructed.
		this.registry.handleSensor(this);
	}
	
	public final void setPage(wmt.common.framework.ContextId page) {
		// pageIndex is only ever set to 0 here, and onEnter sends it as the header index.
		this.pageIndex = 0;
		this.attachPage(page);
	}
	
	/**
	 * Marks loading until accept or a non-ODU tick clears it.
	 */
	private void attachPage(wmt.common.framework.ContextId page) {
		this.loading = true;
		this.ready = false;
		this.failed = false;
		this.page = page;
		this.registry.reset();
	}
	
	/**
	 * A request for a page is the query of that page.
	 */
	public final void submit(wmt.common.framework.ContextId page) {
		this.setPage(page);
	}

	public final boolean isRunning() {
		return this.isLoading();
	}

	public final boolean isSucceeded() {
		// True whenever failed is false, including before any query has finished.
		return !this.isFailed();
	}

	/**
	 * The terminal has answered the last query.
	 */
	public final boolean isConfirmed() {
		return this.isReady();
	}

	public final boolean isLoading() {
		return this.loading;
	}
	
	public final boolean isReady() {
		return this.ready;
	}
	
	public final boolean isFailed() {
		return this.failed;
	}
	
	public final boolean isOnline() {
		// Depends only on whether the current user account has the execute flag, not on any state
		// of this model.
		return wmt.common.app.UserAccount.create().hasExecuteFlag();
	}
	
	public final void onEnter(ConnectionContext message) {
		Header header;
		(header = new Header(SlotContext.fromDescriptor(this.page, true), syviza.definition.MibDefinitions.SENSOR_DATA, 1)).setIndex(this.pageIndex);
		// The page must already be set, because the header is built from it.
		message.addEntry(header);
	}
	
	public final void onTick() {
		// Only ODU pages are queried; any other page resets the state
		if (this.page == null || !this.page.isOdu()) {
			this.failed = false;
			this.ready = false;
			this.loading = false;
			this.notifyModelChangeListeners();
			return;
		}
		// Reads the page's sensor flag for its slot and checks it against true. One of the two
		// flag actions built with this model is passed for each outcome.
		portal.publishers.ValueCheck check;
		(check = this.connection.root().immediateScalarForKey(syviza.definition.MibDefinitions.SENSOR_FLAG, new ObjectIdentifier2(this.page.getSlotNumber()), DisplayFlags.of(false))).check(DisplayFlags.of(true), new DisableFlagAction(this), new EnableFlagAction(this));
	}
	
	public final void accept(ConnectionContext message) {
		this.failed = message.hasFlagBit(33);
		// ready stays true even when failed is set, so callers should check both flags.
		this.ready = true;
		this.loading = false;
		this.notifyModelChangeListeners();
	}
	
	/**
	 * No reply came: the query failed and is no longer loading.
	 */
	public final void reject() {
		// ready is left unchanged.
		this.failed = true;
		this.loading = false;
		this.notifyModelChangeListeners();
	}

	/**
	 * Package-level setters that change a flag without notifying listeners.
	 */
	static void setLoading(SensorPageModel model, boolean loading) {
		model.loading = loading;
	}

	static void setFailed(SensorPageModel model, boolean failed) {
		model.failed = failed;
	}

	boolean ready;
	
    boolean loading;
	
    boolean failed;
	
    private SensorListener registry;
	
    private int pageIndex;
	
    private wmt.common.framework.ContextId page;
	
    private final Scope connection;
	
}
