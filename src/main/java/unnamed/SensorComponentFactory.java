/*
 * Builds the named models behind a sensor view, one per ViewModelType, and hands any type it does
 * not handle to createAxisFor. Several models are assembled from others fetched through getModel
 * or getDefaultModel, so building one type can pull in others. The operational history model needs
 * both timeline models. Each timeline model needs the date-time sensor, the correlated alarm log
 * and the history-clear model. The two timeline branches differ only in label, history index, data
 * model class and the count given to SensorDataService. getProtectionLevel turns the location's
 * place in a dual component into the Priority those services receive.
 */
package unnamed;

import wmt.common.components.ItemListView;
import wmt.common.components.Priority;
import wmt.common.components.SensorDataService;
import wmt.common.components.TableSelectionComponent;
import wmt.common.framework.DualComponent;
import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedComponentRef;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.ReadingSensorModel;
import wmt.common.sensormodels.SessionFactory;
import wmt.radiodist.sensormodels.BucketedSensorModel;
import wmt.radiodist.sensormodels.RadioDoubleSensorModel;
import wmt.radiodist.sensormodels.SensorDataModel;
import syviza.definition.MibDefinitions;

public final class SensorComponentFactory extends ForwardingRowBuilder {

    public SensorComponentFactory(ModelSource source,
            StateInfo state,
            TargetHost host,
            Locatable locatable,
            LogicalComponent2 component,
            ServiceManager services) {
        super(source,
                state,
                host,
                locatable,
                component,
                services);
    }

    protected final NamedModel buildModel(
            ViewModelType type,
            NamedHandler parent) {
        NamedModel model;
        // Types are compared by identity in an if/else chain, and each branch assigns exactly one
        // model. A null type matches no branch and goes to createAxisFor.
        if (type == ViewModelType.diagnosticViewModel) {
            NamedHandler handler = parent;
            SensorComponentFactory factory = this;

            // The diagnostic view wraps the unresolved model, cast to TerminalController, with the
            // location provider and that provider's ID.
            TerminalController terminal =
                    (TerminalController) getModel(
                            ViewModelType.unresolvedModel,
                            ProtectionType2.DEFAULT);

            model = new PublisherPanelItem(
                    handler,
                    terminal,
                    factory.getLocationProvider(),
                    factory.getLocationProvider().getID());
        } else if (type == ViewModelType.fadeMarginSensor) {
            // Fade margin and forward power both go through createRateSensor. They differ only in
            // the child name given to NamedComponentRef.
            model = createRateSensor(
                    new NamedComponentRef(
                            parent,
                            "AtpcFadeMargin"));
        } else if (type == ViewModelType.forwardPowerSensor) {
            model = createRateSensor(
                    new NamedComponentRef(
                            parent,
                            "ForwardPower"));
        } else if (type == ViewModelType.modemModel) {
            NamedHandler handler = parent;
            SensorComponentFactory factory = this;

            // The modem and modem-profile models each get a new createContext() result and the
            // location provider, in different argument orders.
            model = new RadioObjectHolder(
                    handler,
                    factory.getLocationProvider(),
                    factory.createContext());
        } else if (type == ViewModelType.modemProfileSensor) {
            NamedHandler handler = parent;
            SensorComponentFactory factory = this;

            model = new ReadingSensorModel(
                    handler,
                    factory.createContext(),
                    factory.getLocationProvider());
        } else if (type == ViewModelType.operationalHistoryViewModel) {
            NamedHandler handler = parent;
            SensorComponentFactory factory = this;

            // setOwner(Priority.NONE) is called on both fetched timeline models before they reach
            // TableSelectionComponent, quarter hour first and day second.
            ItemListView quarterHour, day;
            (quarterHour = (ItemListView) getDefaultModel(
                    ViewModelType.timelineQHourModel)).setOwner(Priority.NONE);
            (day = (ItemListView) factory.getDefaultModel(
                    ViewModelType.timelineDayModel)).setOwner(Priority.NONE);
            model = new TableSelectionComponent(
                    quarterHour,
                    day,
                    handler,
                    false);
        } else if (type == ViewModelType.oduPresenceModel) {
            NamedHandler handler = parent;
            SensorComponentFactory factory = this;

            // ODU presence uses the provider's primary physical location rather than the provider
            // itself. The detected-components sensor is cast to SessionFactory.
            final SessionFactory sessionFactory =
                    (SessionFactory) getModel(
                            ViewModelType.detectedPhysicalComponentsSensor,
                            ProtectionType2.DEFAULT);

            model = new ConnectionCheckService(
                    handler,
                    factory.getLocationProvider().getPrimaryPhysicalLocation(),
                    sessionFactory);
        } else if (type == ViewModelType.timelineDayModel) {
            NamedHandler handler = parent;
            SensorComponentFactory factory = this;

            final DateAndTimeValueInterface dateTimeSensor =
                    (DateAndTimeValueInterface) getModel(
                            ViewModelType.dateTimeSensor,
                            ProtectionType2.DEFAULT);
            // Day history chain: a DependentService2 over a RangedManagedInteger for the day
            // history index feeds a BucketedSensorModel that also uses the date-time sensor.
            DependentService2 sensorService = new DependentService2(
                    handler,
                    factory.getPublisherSource2(),
                    factory.getContext(),
                    new RangedManagedInteger(
                            Strings.DAY_HISTORY_LABEL.format(new String[0]),
                            MibDefinitions.DAY_HISTORY_INDEX,
                            new ObjectIdentifier2(
                                    0)));
            BucketedSensorModel sensorModel = new BucketedSensorModel(
                    handler,
                    factory.getHost(),
                    factory.getContext(),
                    dateTimeSensor,
                    sensorService);
            final ListPublisherModel alarmLogModel =
                    (ListPublisherModel) factory.getModel(
                            ViewModelType.terminalCorrelatedAlarmLogModel,
                            ProtectionType2.DEFAULT);
            final SelectionFilter clearFilter =
                    (SelectionFilter) factory.getModel(
                            ViewModelType.historyClearModel,
                            ProtectionType2.DEFAULT);
            // SensorDataService combines the data model with the alarm log and clear filter, gets
            // 30, and takes the protection level computed now. The location's parent must
            // therefore be a DualComponent.
            model = new SensorDataService(
                    handler,
                    sensorModel,
                    30,
                    alarmLogModel,
                    clearFilter,
                    factory.getProtectionLevel());
        } else if (type == ViewModelType.timelineQHourModel) {
            NamedHandler handler = parent;
            SensorComponentFactory factory = this;

            final DateAndTimeValueInterface dateTimeSensor =
                    (DateAndTimeValueInterface) getModel(
                            ViewModelType.dateTimeSensor,
                            ProtectionType2.DEFAULT);
            DependentService2 sensorService = new DependentService2(
                    handler,
                    factory.getPublisherSource2(),
                    factory.getContext(),
                    new RangedManagedInteger(
                            Strings.QUARTER_HOUR_HISTORY_LABEL.format(new String[0]),
                            MibDefinitions.QUARTER_HOUR_HISTORY_INDEX,
                            new ObjectIdentifier2(
                                    0)));
            // Quarter-hour history mirrors the day branch but uses SensorDataModel, the
            // quarter-hour label and index, and passes 672 to SensorDataService.
            SensorDataModel dataModel = new SensorDataModel(
                    handler,
                    factory.getHost(),
                    factory.getContext(),
                    dateTimeSensor,
                    sensorService);

            final ListPublisherModel alarmLogModel =
                    (ListPublisherModel) factory.getModel(
                            ViewModelType.terminalCorrelatedAlarmLogModel,
                            ProtectionType2.DEFAULT);
            final SelectionFilter clearFilter =
                    (SelectionFilter) factory.getModel(
                            ViewModelType.historyClearModel,
                            ProtectionType2.DEFAULT);
            model = new SensorDataService(
                    handler,
                    dataModel,
                    672,
                    alarmLogModel,
                    clearFilter,
                    factory.getProtectionLevel());
        } else {
            // Every type without its own branch, including null, is delegated here unchanged.
            model = createAxisFor(
                    type,
                    parent);
        }
        return model;
    }

    /**
     * Builds a RadioDoubleSensorModel on the shared publisher source and context. It calls
     * changeSensorRate(1500) before returning the model.
     */
    private RadioDoubleSensorModel createRateSensor(NamedHandler parent) {
        RadioDoubleSensorModel sensor;
        (sensor = new RadioDoubleSensorModel(parent,
                getPublisherSource2(),
                getContext())).changeSensorRate(
                        1500);
        return sensor;
    }

    private Priority getProtectionLevel() {
        LogicalComponent2 locationProvider;
        Object obj;
        // The provider's parent is cast to DualComponent, so a parent of another type throws
        // ClassCastException and a null parent throws NullPointerException.
        if (((DualComponent) (obj = (DualComponent) (locationProvider = getLocationProvider()).getParent())).isProtected()) {
            // In a protected pair, the primary component maps to PRIVATE and the other member to
            // SECONDARY. An unprotected parent gives NONE.
            if (((DualComponent) (obj)).getPrimaryComponent().equals(locationProvider)) {
                obj = Priority.PRIVATE;
            } else {
                obj = Priority.SECONDARY;
            }
        } else {
            obj = Priority.NONE;
        }
        return ((Priority) (obj));
    }
}
