/*
 * Builds timeline models for a requested view model type and uses getModel to fetch the models
 * each one depends on. The operational history type has two cases. When the configuration is
 * protected, it merges the quarter-hour and day timelines of the primary, secondary and tertiary
 * paths. Otherwise it returns the secondary path's own model. The quarter-hour and day types each
 * wrap a history table reader in a sensor data model inside a SensorDataService, and other types
 * go to the superclass.
 */
package unnamed;

import wmt.common.components.BucketMerger;
import wmt.common.components.ItemListView;
import wmt.common.components.Priority;
import wmt.common.components.SensorDataService;
import wmt.common.components.TableSelectionComponent;
import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedComponentRef;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.radiodist.sensormodels.BucketedSensorModel;
import wmt.radiodist.sensormodels.SensorDataModel;
import syviza.definition.MibDefinitions;

/**
 * Builds the quarter-hour and day timeline models; other model types go to the superclass.
 */
public final class TimelineComponentFactory extends ComponentFactory6 {

	public TimelineComponentFactory(ModelSource stateMachine, StateInfo stateInfo, TargetHost targetHost, Locatable owner, LogicalComponent2 logicalComponent, ServiceManager serviceManager) {
		super(stateMachine, stateInfo, targetHost, owner, logicalComponent, serviceManager);
	}

	protected final NamedModel buildModel(ViewModelType viewModelType, NamedHandler handler) {

		if (viewModelType == ViewModelType.operationalHistoryViewModel) {
			// Each of the six getModel calls requests one timeline type for one path, and the
			// result is cast to ItemListView, so those types must produce one.
			if (getConfig().isProtected()) {

				ItemListView primaryQame1Hour = (ItemListView) getModel(ViewModelType.timelineQHourModel, ProtectionType2.PRIMARY);

				ItemListView secondaryQame1Hour = (ItemListView) getModel(ViewModelType.timelineQHourModel, ProtectionType2.SECONDARY);

				ItemListView thirdQame1Hour = (ItemListView) getModel(ViewModelType.timelineQHourModel, ProtectionType2.TERTIARY);

				ItemListView primary1Day = (ItemListView) getModel(ViewModelType.timelineDayModel, ProtectionType2.PRIMARY);

				ItemListView secondary1Day = (ItemListView) getModel(ViewModelType.timelineDayModel, ProtectionType2.SECONDARY);

				ItemListView third1Day = (ItemListView) getModel(ViewModelType.timelineDayModel, ProtectionType2.TERTIARY);

				// Primary gets PROTECTED, secondary PRIVATE and tertiary SECONDARY, the same
				// mapping for the quarter-hour and day sets.
				primaryQame1Hour.setOwner(Priority.PROTECTED);

				secondaryQame1Hour.setOwner(Priority.PRIVATE);

				thirdQame1Hour.setOwner(Priority.SECONDARY);

				primary1Day.setOwner(Priority.PROTECTED);

				secondary1Day.setOwner(Priority.PRIVATE);

				third1Day.setOwner(Priority.SECONDARY);

				// The paths go to the merger in primary, secondary, tertiary order under the name
				// qHourTimeline; the day merger uses dayTimeline.
				BucketMerger qame1HourandQame8Hour = new BucketMerger(new NamedComponentRef(handler,
						"qHourTimeline"), primaryQame1Hour, secondaryQame1Hour, thirdQame1Hour);

				BucketMerger day1QameDay = new BucketMerger(new NamedComponentRef(handler,
						"dayTimeline"), primary1Day, secondary1Day, third1Day);

				return new TableSelectionComponent(qame1HourandQame8Hour, day1QameDay, handler, true);
			}
			// Unprotected configurations get the operational history model of the secondary path
			// instead of a merged one.
			return getModel(ViewModelType.operationalHistoryViewModel, ProtectionType2.SECONDARY);
		}
		if (viewModelType == ViewModelType.timelineQHourModel) {
			// The date-time sensor, alarm log and selection filter are fetched for
			// ProtectionType2.DEFAULT rather than per path.
			DateAndTimeValueInterface dateTimeSensor = (DateAndTimeValueInterface) getModel(ViewModelType.dateTimeSensor, ProtectionType2.DEFAULT);

			// The table reader is bound to the quarter-hour history table at ObjectIdentifier2(0)
			// and named with the localized quarter-hour history name.
			DependentService2 tableFileView = new DependentService2(handler, getPublisherSource2(), getContext(), new RangedManagedInteger(Strings.qHourHistoryName.localize(),
					MibDefinitions.QHOUR_HISTORY_TABLE, new ObjectIdentifier2(0)));

			// SensorDataModel reads the quarter-hour table. The day branch uses
			// BucketedSensorModel instead but is otherwise built the same way.
			SensorDataModel dataModel = new SensorDataModel(handler, getHost(), getContext(), dateTimeSensor, tableFileView);

			ListPublisherModel alarmLogModel = (ListPublisherModel) getModel(ViewModelType.terminalCorrelatedAlarmLogModel, ProtectionType2.DEFAULT);

			SelectionFilter durationModel = (SelectionFilter) getModel(ViewModelType.selectionFilterModel, ProtectionType2.DEFAULT);
			// 672 quarter-hour buckets
			return new SensorDataService(handler, dataModel, 672, alarmLogModel, durationModel, Priority.PROTECTED);
		}
		if (viewModelType == ViewModelType.timelineDayModel) {
			DateAndTimeValueInterface dateTimeSensor = (DateAndTimeValueInterface) getModel(ViewModelType.dateTimeSensor, ProtectionType2.DEFAULT);

			DependentService2 tableFileView = new DependentService2(handler, getPublisherSource2(), getContext(), new RangedManagedInteger(Strings.dayHistoryName.localize(),
					MibDefinitions.DAY_HISTORY_TABLE, new ObjectIdentifier2(0)));

			BucketedSensorModel dataModel = new BucketedSensorModel(handler, getHost(), getContext(), dateTimeSensor, tableFileView);

			ListPublisherModel alarmLogModel = (ListPublisherModel) getModel(ViewModelType.terminalCorrelatedAlarmLogModel, ProtectionType2.DEFAULT);

			SelectionFilter durationModel = (SelectionFilter) getModel(ViewModelType.selectionFilterModel, ProtectionType2.DEFAULT);
			// 30 takes the place that 672 has in the quarter-hour branch.
			return new SensorDataService(handler, dataModel, 30, alarmLogModel, durationModel, Priority.PROTECTED);
		}
		NamedModel namedModel;
		// When the superclass has no model either, a localized message is printed and null is
		// returned.
		if ((namedModel = super.buildModel(viewModelType, handler)) == null)
			System.out.println(Strings.missingModelMessage.localize());
		return namedModel;
	}
}
