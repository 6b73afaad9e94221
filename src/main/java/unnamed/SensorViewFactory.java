/*
 * Creates the models behind a terminal's views: buildModel maps each ViewModelType to a new
 * NamedModel and returns null for any type it does not list. Many branches first fetch other
 * models through the inherited getDefaultModel, or through getModel with a PRIMARY or SECONDARY
 * protection type. They cast these to the type they need and pass them into the new model, so the
 * types form a dependency graph. Sensor models get a polling rate through changeSensorRate right
 * after they are built. createHelpdeskPackage assembles the two lists of exportable items behind
 * the helpdesk download, and the label provider given to the constructor goes on to the sensors
 * and builders that need it.
 */
package unnamed;

import portal.publishers.ValueCell;
import wmt.common.components.DirectoryBrowserModel;
import wmt.common.components.ExportService;
import wmt.common.components.MeasurementService;
import wmt.common.components.SensorPanel;
import wmt.common.framework.ComponentFilter;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.ConfigurableItem;
import wmt.common.framework.ContextManager;
import wmt.common.framework.ContextSource;
import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.RemoteService;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;
import wmt.common.gui.views.FileFormatFilter;
import wmt.common.sensormodels.ChannelSet;
import wmt.common.sensormodels.SensorModelView;
import wmt.common.sensormodels.SessionFactory;
import wmt.radiodist.sensormodels.ComponentSensorModel;
import wmt.radiodist.sensormodels.DateTimeSensor;
import wmt.radiodist.sensormodels.DualValueSensor;
import wmt.radiodist.sensormodels.ErrorCounterSensorModel;
import wmt.radiodist.sensormodels.ItemArraySensor;
import wmt.radiodist.sensormodels.MultiInstanceSensorModel;
import wmt.radiodist.sensormodels.PollingSensor;
import wmt.radiodist.sensormodels.PortSensorModel;
import wmt.radiodist.sensormodels.RadioStatusSensorModel;
import wmt.radiodist.sensormodels.StringValueSensor;

public final class SensorViewFactory extends AbstractComponent {

    /**
     * One FixedLocationProvider shared by every instance. ErrorCounterSensorModel, PortSensorModel
     * and DualValueSensor get it instead of the locatable passed to the constructor.
     */
    private static Locatable defaultFactory = new FixedLocationProvider();

    public SensorViewFactory(ModelSource modelSource, StateInfo stateInfo, LabelProvider labelProvider, TargetHost targetHost, Locatable locatable, ServiceManager serviceManager) {
        // labelProvider is not passed to the superclass. It goes through Checks.requireNonNull and
        // is kept in sensorSource for RadioStatusSensorModel, ArrangementBuilder and
        // ContextManager.
        super(modelSource, stateInfo, targetHost, locatable, null, serviceManager);
        Checks.requireNonNull(labelProvider);
        this.sensorSource = labelProvider;
    }

    protected final NamedModel buildModel(ViewModelType viewModelType, NamedHandler namedHandler) {
        // Stays null if no branch matches, so an unlisted type returns null to the caller.
        NamedModel model = null;

        if (viewModelType == ViewModelType.activeLicenseModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // Both license sensors are fetched as default models and cast to their concrete types;
            // if getDefaultModel returns another type for either, the cast throws
            // ClassCastException.
            StringValueSensor stringValueSensor = (StringValueSensor)self.getDefaultModel(ViewModelType.activeLicenseStatusSensor);
            ItemArraySensor itemArraySensor = (ItemArraySensor)self.getDefaultModel(ViewModelType.activeLicensePathLicensesSensor);
            SensorPairModel sensorPairModel = new SensorPairModel(namedHandler1, stringValueSensor, itemArraySensor);
            // The request needs the finished pair model, so it is attached afterwards through
            // setRequest rather than passed to the constructor.
            sensorPairModel.setRequest(new HexDumpRequest(namedHandler1.getName(), self.getHost(), self.getContext(), sensorPairModel));
            model = sensorPairModel;
        }
        else if (viewModelType == ViewModelType.activeLicensePathLicensesSensor) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            ItemArraySensor itemArraySensor;
            (itemArraySensor = new ItemArraySensor(namedHandler1, self.getPublisherSource2(), self.getContext())).changeSensorRate(5000);
            model = itemArraySensor;
        }
        else if (viewModelType == ViewModelType.activeLicenseStatusSensor) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            StringValueSensor stringValueSensor;
            (stringValueSensor = new StringValueSensor(namedHandler1, self.getContext(), self.getPublisherSource2())).changeSensorRate(5000);
            model = stringValueSensor;
        }
        else if (viewModelType == ViewModelType.historyClearModel) {
            // Models with no dependencies, such as this one, are built from a new context returned
            // by createContext.
            model = new RoutingInfoView(this.createContext(), namedHandler);
        }
        else if (viewModelType == ViewModelType.backupViewModel) {
            NamedHandler namedHandler2 = namedHandler;
            SensorViewFactory self = this;
            // The backup report is made of one remote fetch of cfg-active and two
            // SettingsExportModel items, one built with true and one with false; its second list
            // is empty.
            AltComponentFactory componentFactory = new AltComponentFactory(self);
            RemoteService remoteService = (RemoteService)self.getDefaultModel(ViewModelType.targetModel);
            SensorModelView sensorModel = (SensorModelView)self.getModel(ViewModelType.softwareVersionsSensor, ProtectionType2.PRIMARY);
            Exportable[] secondaryModels = new Exportable[] {
                    new RemoteFetch(namedHandler2, "cfg-active", remoteService, componentFactory),
                    new SettingsExportModel(namedHandler2, self.createContext(), sensorModel, true),
                    new SettingsExportModel(namedHandler2, self.createContext(), sensorModel, false)
            };

            // The report keeps the helpdesk.dat name but is offered as a single entry labelled
            // Config Backup with the BACKUP file filter.
            ReportViewModel reportViewModel = new ReportViewModel(namedHandler2, secondaryModels, new Exportable[0], "helpdesk.dat");
            ViewLabelEntry viewLabelEntry = new ViewLabelEntry(reportViewModel, "Config Backup", FileFormatFilter.BACKUP);
            model = new NsmPrbsPattern(namedHandler2, new ViewLabelEntry[] {viewLabelEntry});

        }
        else if (viewModelType == ViewModelType.dateTimeSensor) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            DateTimeSensor dateTimeSensor;
            (dateTimeSensor = new DateTimeSensor(self.getPublisherSource2(), self.getContext(), namedHandler1)).setName(namedHandler1.getName());
            dateTimeSensor.changeSensorRate(500);
            model = dateTimeSensor;
        }
        else if (viewModelType == ViewModelType.detectedPhysicalComponentsSensor) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // Uses the PRIMARY terminal-type model, which is also cast to ModelStatusPoller for
            // physicalComponentsModel, so that model must implement both types.
            PerformanceConfig performanceConfig = (PerformanceConfig)self.getModel(ViewModelType.terminalTypeModel, ProtectionType2.PRIMARY);
            RadioStatusSensorModel radioStatusSensorModel;
            (radioStatusSensorModel = new RadioStatusSensorModel(namedHandler1, performanceConfig, self.getPublisherSource2(), self.getContext(), self.sensorSource)).setName(namedHandler1.getName());
            radioStatusSensorModel.changeSensorRate(5000);
            model = radioStatusSensorModel;
        }
        else if (viewModelType == ViewModelType.loadLicenseViewModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // Depends on activeLicenseModel, which in turn pulls in both license sensors.
            SensorPairModel sensorPairModel = (SensorPairModel)self.getDefaultModel(ViewModelType.activeLicenseModel);
            model = new DirectoryBrowserModel(namedHandler1, sensorPairModel);
        }
        else if (viewModelType == ViewModelType.logicalComponentsModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // Combines the slot components, the protection model and an ArrangementBuilder. The
            // naming model and the builder factory come from PRIMARY models, the factory through a
            // TerminalController cast of unresolvedModel.
            OutdoorUnitService outdoorUnitService = (OutdoorUnitService)self.getDefaultModel(ViewModelType.slotComponentsModel);
            OutdoorUnitModel outdoorUnitModel = (OutdoorUnitModel)self.getDefaultModel(ViewModelType.protectionModel);
            wmt.common.framework.LabelProvider nameProvider = (wmt.common.framework.LabelProvider)self.getModel(ViewModelType.namingModel, ProtectionType2.PRIMARY);
            AbstractConnectorFactory modelBuilderFactory = ((TerminalController)self.getModel(ViewModelType.unresolvedModel, ProtectionType2.PRIMARY)).getModelBuilderFactory();

            ArrangementBuilder arrangementBuilder = new ArrangementBuilder(namedHandler1, outdoorUnitModel, nameProvider, self.sensorSource, self.getHost(), modelBuilderFactory, self.getModelProvider());


            model = new ServiceAggregate(namedHandler1, outdoorUnitService, outdoorUnitModel, arrangementBuilder);
        }
        else if (viewModelType == ViewModelType.namingModel) {
            model = new ContextNameModel(this.createContext(), namedHandler);
        }
        else if (viewModelType == ViewModelType.protectionModel) {
            model = new OutdoorUnitModel(namedHandler, this.createContext());
        }
        else if (viewModelType == ViewModelType.protectionDiagnosticsModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            ItemInfo itemInfo = (ItemInfo)self.getDefaultModel(ViewModelType.unitProtectionModel);
            ErrorCounterSensorModel errorCounterSensorModel;
            (errorCounterSensorModel = new ErrorCounterSensorModel(namedHandler1, self.getHost(), SensorViewFactory.defaultFactory, itemInfo)).setName("RadioProtectionDiagnosticsSensor");
            errorCounterSensorModel.changeSensorRate(5000);
            DependentService dependentService;
            // protectionDiagnosticsViewModel casts the default model for this type back to
            // DependentService, so this branch must keep returning one.
            model = dependentService = new DependentService(namedHandler1, itemInfo, errorCounterSensorModel);
        }
        else if (viewModelType == ViewModelType.protectionDiagnosticsStatusSensor) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // Uses the same unitProtectionModel dependency as the diagnostics model above, but
            // builds its own PortSensorModel polled at 4000.
            ItemInfo itemInfo = (ItemInfo)self.getDefaultModel(ViewModelType.unitProtectionModel);
            PortSensorModel portSensorModel;
            (portSensorModel = new PortSensorModel(namedHandler1, itemInfo, self.getPublisherSource2(), SensorViewFactory.defaultFactory)).changeSensorRate(4000);
            model = portSensorModel;
        }
        else if (viewModelType == ViewModelType.protectionDiagnosticsViewModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            DependentService dependentService = (DependentService)self.getDefaultModel(ViewModelType.protectionDiagnosticsModel);
            self.getDefaultModel(ViewModelType.detectedPhysicalComponentsSensor);
            model = new SensorPanel(namedHandler1, self.createContext(), dependentService, null);
        }
        else if (viewModelType == ViewModelType.physicalComponentsModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // Casts the PRIMARY terminal-type model to ModelStatusPoller, the class that the
            // terminalTypeModel branch creates.
            ModelStatusPoller cachedDelegate = (ModelStatusPoller)self.getModel(ViewModelType.terminalTypeModel, ProtectionType2.PRIMARY);
            model = new ContextManager(namedHandler1, cachedDelegate, self.createContext(), self.sensorSource);
        }
        else if (viewModelType == ViewModelType.reportViewModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // This view offers two downloads: the AsBuiltReport.csv fetch with the CSV filter and
            // the full helpdesk package with the DAT filter.
            StandardComponentFactory standardComponentFactory = new StandardComponentFactory(self);
            RemoteService remoteService = (RemoteService)self.getDefaultModel(ViewModelType.targetModel);
            ReportViewModel reportViewModel = this.createHelpdeskPackage(namedHandler1);
            RemoteFetch remoteFetch = new RemoteFetch(namedHandler1, "AsBuiltReport.csv", remoteService, standardComponentFactory);
            ViewLabelEntry viewLabelEntry = new ViewLabelEntry(remoteFetch, Strings.asBuiltReport.format(new String[0]), FileFormatFilter.CSV);
            ViewLabelEntry viewLabelEntry2 = new ViewLabelEntry(reportViewModel, Strings.helpdeskPackage.format(new String[0]), FileFormatFilter.DAT);
            model = new NsmPrbsPattern(namedHandler1, new ViewLabelEntry[] {viewLabelEntry, viewLabelEntry2});
        }
        else if (viewModelType == ViewModelType.resetModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // The reset view pairs a new context with a new PollingSensor built from the host and
            // getContext().
            model = new SensorPageModel(self.createContext(), new PollingSensor(self.getHost(), self.getContext()), namedHandler1);
        }
        else if (viewModelType == ViewModelType.slotComponentsModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // Needs the PRIMARY physicalComponentsModel, which itself needs the PRIMARY
            // terminal-type model, so building slot components pulls in both.
            AbstractConnectorFactory modelBuilderFactory = ((TerminalController)self.getModel(ViewModelType.unresolvedModel, ProtectionType2.PRIMARY)).getModelBuilderFactory();
            ContextManager contextManager = (ContextManager)self.getModel(ViewModelType.physicalComponentsModel, ProtectionType2.PRIMARY);

            model = new OutdoorUnitService(namedHandler1, modelBuilderFactory, contextManager, self.getHost(), self.getModelProvider(), this.createContext());
        }
        else if (viewModelType == ViewModelType.softwareCommitModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // The commit, load and loading-view models all take the same default
            // softwareProgressSensor. The load model also needs the commit model and the loading
            // view needs the load model, so each branch builds on the one before.
            ChannelSet swProgressSensor = (ChannelSet)self.getDefaultModel(ViewModelType.softwareProgressSensor);
            model = new SensorConfigModel(self.getHost(), swProgressSensor, namedHandler1);
        }
        else if (viewModelType == ViewModelType.softwareLoadModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            RemoteService remoteService = (RemoteService)self.getDefaultModel(ViewModelType.targetModel);
            SensorConfigModel sensorConfigModel = (SensorConfigModel)self.getDefaultModel(ViewModelType.softwareCommitModel);
            ChannelSet swProgressSensor = (ChannelSet)self.getDefaultModel(ViewModelType.softwareProgressSensor);
            model = new ModelCommitService(remoteService, sensorConfigModel, swProgressSensor, namedHandler1);
        }
        else if (viewModelType == ViewModelType.softwareLoadingViewModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            ChannelSet swProgressSensor = (ChannelSet)self.getDefaultModel(ViewModelType.softwareProgressSensor);
            MultiInstanceSensorModel multiInstanceSensorModel = (MultiInstanceSensorModel)self.getDefaultModel(ViewModelType.softwareVersionsSensor);
            ModelCommitService modelCommitService = (ModelCommitService)self.getDefaultModel(ViewModelType.softwareLoadModel);
            model = new MeasurementService(namedHandler1, modelCommitService, swProgressSensor, multiInstanceSensorModel);
        }
        else if (viewModelType == ViewModelType.softwareProgressSensor) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            ComponentGroup componentGroup = (ComponentGroup)self.getDefaultModel(ViewModelType.slotComponentsModel);
            // Pulls in the slot components, the PRIMARY detected-components sensor cast to
            // SessionFactory, and the dualOduProtectionModel cast to ComponentFilter; the
            // dualOduProtectionModel branch creates a ContextSource.
            SessionFactory sessionFactory = (SessionFactory)self.getModel(ViewModelType.detectedPhysicalComponentsSensor, ProtectionType2.PRIMARY);
            ComponentSensorModel componentSensorModel;
            (componentSensorModel = new ComponentSensorModel(namedHandler1, self.getHost(), self.getContext(), componentGroup, sessionFactory, (ComponentFilter)self.getDefaultModel(ViewModelType.dualOduProtectionModel))).setName(namedHandler1.getName());
            componentSensorModel.changeSensorRate(5000);
            model = componentSensorModel;
        }
        else if (viewModelType == ViewModelType.softwareVersionsSensor) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // Reads the same default slot-components group as the progress sensor.
            ComponentGroup componentGroup = (ComponentGroup)self.getDefaultModel(ViewModelType.slotComponentsModel);
            MultiInstanceSensorModel multiInstanceSensorModel;
            (multiInstanceSensorModel = new MultiInstanceSensorModel(namedHandler1, self.getHost(), self.getContext(), componentGroup)).setName(namedHandler1.getName());
            multiInstanceSensorModel.changeSensorRate(5000);
            model = multiInstanceSensorModel;
        }
        else if (viewModelType == ViewModelType.targetModel) {
            SensorViewFactory self = this;
            // This branch builds nothing of its own and returns the default unresolvedModel, which
            // other branches cast to RemoteService.
            model = self.getDefaultModel(ViewModelType.unresolvedModel);
        }
        else if (viewModelType == ViewModelType.finalCommitModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            ConfigurableItem configurableItem = new ConfigurableItem(namedHandler1);
            // The state machine needs a reference to the item it drives, so it is attached through
            // setStateHolder after the item exists; preCommitModel does the same with a
            // ConnectionStateMachine.
            configurableItem.setStateHolder(new RadioStateMachine(namedHandler1.getName(), self.getHost(), configurableItem));
            model = configurableItem;
        }
        else if (viewModelType == ViewModelType.preCommitModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            ConfigurableItem configurableItem = new ConfigurableItem(namedHandler1);
            configurableItem.setStateHolder(new ConnectionStateMachine(namedHandler1.getName(), self.getHost(), configurableItem));
            model = configurableItem;
        }
        else if (viewModelType == ViewModelType.terminalCorrelatedAlarmLogModel) {
            model = new ListPublisherModel(namedHandler, this.createContext());
        }
        else if (viewModelType == ViewModelType.terminalManagementViewModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // Unlike every other branch, the management view takes SECONDARY slot-components and
            // reset models, while its helpdesk package is built the same way as in
            // reportViewModel.
            ComponentGroup componentGroup = (ComponentGroup)self.getModel(ViewModelType.slotComponentsModel, ProtectionType2.SECONDARY);
            ResetModel resetModel = (ResetModel)self.getModel(ViewModelType.resetModel, ProtectionType2.SECONDARY);
            ReportViewModel reportViewModel = this.createHelpdeskPackage(namedHandler1);

            model = new ExportService(componentGroup, reportViewModel, resetModel, namedHandler1);
        }
        else if (viewModelType == ViewModelType.terminalQuickIpAddressModel) {
            model = new DualOperandSelector(namedHandler, this.createContext());
        }
        else if (viewModelType == ViewModelType.terminalTypeModel) {
            ModelStatusPoller CachedDelegate2;
            // This poller is the model that other branches cast to PerformanceConfig or
            // ModelStatusPoller, so it must implement both.
            model = (CachedDelegate2 = new ModelStatusPoller(namedHandler, this.createContext()));
        }
        else if (viewModelType == ViewModelType.unitProtectionIpAddressSensor) {
            NamedHandler namedHandler1 = namedHandler;
            DualValueSensor dualValueSensor;
            (dualValueSensor = new DualValueSensor(namedHandler1, this.getPublisherSource2(), SensorViewFactory.defaultFactory)).setName(namedHandler1.getName());
            dualValueSensor.changeSensorRate(1000);
            model = dualValueSensor;
        }
        else if (viewModelType == ViewModelType.unitProtectionModel) {
            NamedHandler namedHandler1 = namedHandler;
            SensorViewFactory self = this;
            // The controller combines the protection model, the IP address sensor as a
            // PairedAddressSource and the default terminal-type model as a PerformanceConfig,
            // together with the session and host.
            ProtectionModel protectionModel = (ProtectionModel)self.getDefaultModel(ViewModelType.protectionModel);
            PairedAddressSource pairedAdzSource = (PairedAddressSource)self.getDefaultModel(ViewModelType.unitProtectionIpAddressSensor);
            PerformanceConfig performanceConfig = (PerformanceConfig)self.getDefaultModel(ViewModelType.terminalTypeModel);
            ProtectionModeController protectionModeController;
            model = (protectionModeController = new ProtectionModeController(namedHandler1, self.createContext(), self.getSession(), self.getHost(), protectionModel, pairedAdzSource, performanceConfig));
        }
        else if (viewModelType == ViewModelType.dualOduProtectionModel) {
            model = new ContextSource(namedHandler, this.createContext());
        }
        return model;
    }

    private ReportViewModel createHelpdeskPackage(NamedHandler namedHandler) {
        // Both lists share one RemoteService, one CopyComponentFactory, one version sensor and one
        // event source; the first list has nine items and the second has seven.
        RemoteService remoteService = (RemoteService)this.getDefaultModel(ViewModelType.targetModel);
        CopyComponentFactory componentFactory = new CopyComponentFactory(this);
        SensorModelView sensorModel = (SensorModelView)this.getModel(ViewModelType.softwareVersionsSensor, ProtectionType2.PRIMARY);
        // The port event source is built once and given to the EventLogCsvWriter in both lists.
        ValueCell eventSource = EventTableBuilder.buildPortSource(this.createContext(), true);

        // Entries with two strings give the fetch a separate second name, while single-string
        // entries such as AsBuiltReport.csv pass one name only.
        Exportable[] secondaryModels = new Exportable[] {
                new RemoteFetch(namedHandler, "syslst", "syslst.txt", remoteService, componentFactory),
                new RemoteFetch(namedHandler, "cfg-active?helpfile=1", "cfg-active.txt", remoteService, componentFactory),
                new RemoteFetch(namedHandler, "logread-all", "logread-all.txt", remoteService, componentFactory),
                new RemoteFetch(namedHandler, "AsBuiltReport.csv", remoteService, componentFactory),
                new SettingsExportModel(namedHandler, this.createContext(), sensorModel, true),
                new SettingsExportModel(namedHandler, this.createContext(), sensorModel, false),
                new LogArchive(namedHandler),
                new ItemPairSet(namedHandler, this.getPublisherSource2()),
                new EventLogCsvWriter(namedHandler, eventSource)
        };

        Exportable csvModels[] = new Exportable[] {
                new RemoteFetch(namedHandler, "cfg-active", "cfg-active.txt", remoteService, componentFactory),
                new RemoteFetch(namedHandler, "logread", "logread.txt", remoteService, componentFactory),
                new RemoteFetch(namedHandler, "AsBuiltReport.csv", remoteService, componentFactory),
                new SettingsExportModel(namedHandler, this.createContext(), sensorModel, true),
                new SettingsExportModel(namedHandler, this.createContext(), sensorModel, false),
                new LogArchive(namedHandler),
                new EventLogCsvWriter(namedHandler, eventSource)
        };
        // The nine-item list fills the second constructor slot and the seven-item list the third,
        // with helpdesk.dat as the name.
        return new ReportViewModel(namedHandler, secondaryModels, csvModels, "helpdesk.dat");
    }

    private LabelProvider sensorSource;
}
