/*
 * Builds the Ethernet-related view models for a device by comparing the requested ViewModelType
 * against a fixed chain of cases. Several models are composed from others fetched back through
 * getModel or getDefaultModel. Requesting the RSTP view model, for instance, pulls in the bridge,
 * channel, capability, channel-counter, bridge-id sensor and switch models. Types not matched here
 * are passed to the inherited createAxisFor.
 */
package unnamed;

import portal.publishers.ValueCell;
import wmt.common.components.PermissionComponent;
import wmt.common.components.ThresholdController;
import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.AbstractSensorModel;
import wmt.radiodist.sensormodels.ServiceBackedSensor;
import syviza.definition.MibDefinitions;

public final class ComponentFactory7 extends ForwardingRowBuilder
{
    public ComponentFactory7 (ModelSource modelSource, StateInfo stateInfo, TargetHost targetHost, Locatable locatable, LogicalComponent2 logicalComponent, ServiceManager serviceManager)
    {
        super (modelSource, stateInfo, targetHost, locatable, logicalComponent, serviceManager);
    }


    protected final NamedModel buildModel (ViewModelType viewModelType, NamedHandler namedHandler)
    {
        NamedModel model;
        // The comparisons use ==, so each case only matches the identical ViewModelType instance.
        if (viewModelType == ViewModelType.ethernetChannelModel)
        {
            model = new CounterSeries (namedHandler, createContext (), getLocationProvider ());
        }
        else if (viewModelType == ViewModelType.ethernetVlanModel)
        {
            model = new ModeSelectorModel (namedHandler, getSession (), getPublisherSource2 (), createLocator (), getLocationProvider ());
        }
        else if (viewModelType == ViewModelType.ethernetLinkAggGroupModel)
        {
            // The link aggregation model takes the unit protection model in its ALTERNATE
            // protection variant, while every other getModel call in this method uses DEFAULT.
            TaAccessor vlanModel = (TaAccessor) getModel (ViewModelType.ethernetVlanModel, ProtectionType2.DEFAULT);
            ByteFlagChecker optionModel = (ByteFlagChecker) getModel (ViewModelType.ethernetOptionModel, ProtectionType2.DEFAULT);
            ModelBinding protectionModel = (ModelBinding) getModel (ViewModelType.unitProtectionModel, ProtectionType2.ALTERNATE);
            ModelProvider switchModel = (ModelProvider) getModel (ViewModelType.ethernetSwitchModel, ProtectionType2.DEFAULT);
            model = new PermissionComponent (namedHandler, getSession (), vlanModel, optionModel, protectionModel, switchModel, createLocator (), getPublisherSource2 ());
        }
        else if (viewModelType == ViewModelType.ethernetOptionModel)
        {
            Scope scope = createContext ();
            // Option state comes from the all-rows scalar for the option state definition, with an
            // empty byte key as the provider's second value. The second cell is read with
            // immediateScalar and layerOneCapability, and notAvailable is its provider's second
            // value.
            ProviderWithFallback stateProvider = new ProviderWithFallback (namedHandler, getLocationProvider (), scope.scalarAll (MibDefinitions.optionStateDefinition), new ByteArrayKey (new byte[0]));
            ValueCell fallbackCell = scope.immediateScalar (MibDefinitions.optionFallbackDefinition, LinkAggregationMode.layerOneCapability);
            ProviderWithFallback fallbackProvider = new ProviderWithFallback (namedHandler, getLocationProvider (), fallbackCell, LinkAggregationMode.notAvailable);
            model = new ByteFlagChecker (namedHandler, stateProvider, fallbackProvider);
        }
        else if (viewModelType == ViewModelType.ethernetRstpCapabilityModel)
        {
            RstpCapableSetting setting = new RstpCapableSetting (namedHandler);
            // The setting is created first because its startServing result feeds the
            // RecordSetBinding that then becomes its own state holder. The bridge and channel
            // models below follow the same create-then-attach order and pass themselves to their
            // holders.
            setting.setStateHolder (new RecordSetBinding (namedHandler.getName (), getHost (), getContext (), setting.startServing ()));
            model = setting;
        }
        else if (viewModelType == ViewModelType.ethernetRstpBridgeModel)
        {
            IndexedSelector selector = new IndexedSelector (namedHandler, (RstpCapableSetting) getModel (ViewModelType.ethernetRstpCapabilityModel, ProtectionType2.DEFAULT));
            selector.setStateHolder (new ReportRequestHandler (namedHandler.getName (), getHost (), getContext (), selector));
            model = selector;
        }
        else if (viewModelType == ViewModelType.ethernetRstpChannelModel)
        {
            // These casts require the VLAN model to be a ModeSelectorModel and the channel model
            // to be an IndexMapper2. The VLAN model is also cast to TaAccessor above, so it must
            // satisfy both types; a model of another type throws ClassCastException here.
            EthernetService service = new EthernetService (namedHandler, (RstpCapableSetting) getModel (ViewModelType.ethernetRstpCapabilityModel, ProtectionType2.DEFAULT), (ModeSelectorModel) getModel (ViewModelType.ethernetVlanModel, ProtectionType2.DEFAULT), (IndexMapper2) getModel (ViewModelType.ethernetChannelModel, ProtectionType2.DEFAULT));
            service.setStateHolder (new ChannelConfigTask (namedHandler.getName (), getHost (), getContext (), service));
            model = service;
        }
        else if (viewModelType == ViewModelType.ethernetRstpViewModel)
        {
            IndexedSelector bridgeModel = (IndexedSelector) getDefaultModel (ViewModelType.ethernetRstpBridgeModel);
            EthernetService channelModel = (EthernetService) getDefaultModel (ViewModelType.ethernetRstpChannelModel);
            RstpCapableSetting capabilityModel = (RstpCapableSetting) getDefaultModel (ViewModelType.ethernetRstpCapabilityModel);
            IndexMapper2 indexMapper = (IndexMapper2) getDefaultModel (ViewModelType.ethernetChannelModel);
            AbstractSensorModel bridgeIdSensor = (AbstractSensorModel) getDefaultModel (ViewModelType.ethernetRstpStatusBridgeIdSensor);
            ModelProvider switchModel = (ModelProvider) getDefaultModel (ViewModelType.ethernetSwitchModel);
            model = new ThresholdController (namedHandler, channelModel, bridgeModel, capabilityModel, indexMapper, bridgeIdSensor, switchModel);
        }
        else if (viewModelType == ViewModelType.ethernetRstpStatusBridgeIdSensor)
        {
            RstpCapableSetting capabilityModel = (RstpCapableSetting) getDefaultModel (ViewModelType.ethernetRstpCapabilityModel);
            ServiceBackedSensor sensor = new ServiceBackedSensor (namedHandler, getPublisherSource2 (), getContext (), capabilityModel);
            sensor.changeSensorRate (4000);
            model = sensor;
        }
        else if (viewModelType == ViewModelType.ethernetSwitchModel)
        {
            model = new HelperBackedPanel (namedHandler, getPublisherSource2 (), createLocator (), getLocationProvider ());
        }
        else
        {
            // Any type not listed above is handed to createAxisFor together with the same handler.
            model = createAxisFor (viewModelType, namedHandler);
        }
        return model;
    }
}
