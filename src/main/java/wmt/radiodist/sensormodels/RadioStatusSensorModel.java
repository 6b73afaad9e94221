package wmt.radiodist.sensormodels;

import java.util.HashMap;
import java.util.Map;

import unnamed.ObjectDefinitions;
import unnamed.OptionType;
import unnamed.PerformanceConfig;
import unnamed.PublisherDatabase;
import unnamed.StatusKind;
import unnamed.TableView;

import wmt.common.framework.AbstractSensorModel;
import wmt.common.framework.ContextId;
import unnamed.LabelProvider;
import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.PhysicalLocation;
import wmt.common.sensormodels.SessionFactory;

import syviza.definition.ObjectDef;

/**
 * Reads the terminal's table of detected physical components (one row per slot, with the status
 * of what is fitted there) and answers, for each physical location, the status kind of the
 * component detected at it. A location with no row reads as the "none" kind.
 */
public final class RadioStatusSensorModel extends AbstractSensorModel implements SessionFactory {

	/** The slot number of a detected component (fans are numbered after the slots). */
	private static final ObjectDef DETECTED_COMPONENT_SLOT = ObjectDefinitions.getInstance().getObject("DETECTED_COMPONENT_SLOT");

	/** The status code of a detected component, an OptionType number. */
	private static final ObjectDef DETECTED_COMPONENT_STATUS = ObjectDefinitions.getInstance().getObject("DETECTED_COMPONENT_STATUS");

	private final TableView sensorDelegate;

	/** Slot key (ContextId) to the StatusKind read for it. */
	private Map statusByKey = new HashMap();

	public RadioStatusSensorModel(NamedHandler x, PerformanceConfig terminalType, PublisherDatabase mibBinder, Locatable nodeLocator, LabelProvider nameSource) {
		super(x);
		sensorDelegate = new TableView(mibBinder, nodeLocator, new ObjectDef[] { DETECTED_COMPONENT_SLOT, DETECTED_COMPONENT_STATUS }, new StartListener(this));
		// The slots a location names depend on the terminal type, so this model is ready only
		// once the terminal type is.
		addServiceDependencies(terminalType);
	}

	protected final void onRateChange(int rate) {
		sensorDelegate.setStartIndex(getSensorRate());
	}

	protected final void onOneshotModeChange(boolean oneshotMode) {
		sensorDelegate.setSorted(oneshotMode);
	}

	protected final void startSensor() {
		sensorDelegate.load();
	}

	protected final void stopSensor() {
		sensorDelegate.unload();
	}

	/**
	 * Rebuilds the status map from the table once it is loaded; a row that fails to convert is
	 * printed and skipped.
	 */
	final void refresh() {
		if (!sensorDelegate.isLoaded()) {
			return;
		}
		Map statuses = new HashMap();
		for (int i = 0; i < sensorDelegate.getCount(); i++) {
			try {
				int slot = ((Number) sensorDelegate.getValue(i, DETECTED_COMPONENT_SLOT)).intValue();
				int code = ((Number) sensorDelegate.getValue(i, DETECTED_COMPONENT_STATUS)).intValue();
				statuses.put(ContextId.fromSlotNumber(slot), StatusKind.fromSource(OptionType.fromIndex(code)));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// The map is replaced as a whole, so a reader never sees it half built.
		statusByKey = statuses;
		onSensorFirstValueArrived();
		onSensorChanged();
	}

	/**
	 * The status kind of the component detected at the location; the "none" kind when nothing
	 * was detected there.
	 */
	public final StatusKind createSession(PhysicalLocation pl) {
		StatusKind kind = (StatusKind) statusByKey.get(pl.toKey());
		return kind != null ? kind : StatusKind.fromSource(OptionType.NONE);
	}
}
