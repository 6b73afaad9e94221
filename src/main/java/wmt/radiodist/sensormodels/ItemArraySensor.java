package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.TableView;
import unnamed.PublisherDatabase;
import unnamed.DefinitionComparator;
import unnamed.PathLicense;

import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.AbstractSensorModel;
import wmt.common.sensormodels.SensorArrayProvider;

import syviza.definition.CapacityType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.ModulationType;

public final class ItemArraySensor extends AbstractSensorModel implements SensorArrayProvider {

	final TableView sensorDelegate;

	PathLicense[] items = null;

	public ItemArraySensor(
			NamedHandler assoc,
			PublisherDatabase mibBinder,
			Locatable nodeLocator) {
		super(assoc);
		ObjectDef[] oids =
			new ObjectDef[] {
				MibDefinitions.licenseType,
				MibDefinitions.modulation };
		sensorDelegate =
			new TableView(
				mibBinder,
				nodeLocator,
				oids,
				new ModelRefreshListener(this));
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

	public final PathLicense[] getEntries() {
		return items;
	}

	void onDelegateChanged() {
		if (sensorDelegate.isLoaded()) {
			List list = new ArrayList();
			// A row that fails to convert is printed and skipped; the other rows are still kept.
			for (int i = 0; i < sensorDelegate.getCount(); i++) {
				try {
					int typeCode = ((Number) sensorDelegate.getValue(i, MibDefinitions.licenseType)).intValue();
					// The licence type of a path is its capacity type, the one PathLicense takes.
					CapacityType type = (CapacityType) CapacityType.typeInfo.lookup(typeCode);
					int modulationCode;
					ModulationType modulation = DefinitionComparator.toModulation(modulationCode = ((Number) sensorDelegate.getValue(i, MibDefinitions.modulation)).intValue());
					list.add(new PathLicense(type, modulation));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// The array is replaced as a whole, so callers of getEntries() keep the array they
			// already got.
			items = (PathLicense[]) list.toArray(new PathLicense[list.size()]);
			onSensorFirstValueArrived();
			onSensorChanged();
		}
	}
}
