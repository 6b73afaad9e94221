package unnamed;

import wmt.common.components.ComboModelSet;
import wmt.common.components.ProtectionModel;
import wmt.common.components.RangeControl;
import wmt.common.components.SensorPanel;
import wmt.common.components.SensorSelectionModel;
import wmt.common.framework.DualComponent;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ParentComponent;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.ReadingSource;
import wmt.common.sensormodels.ValueSensorModel;
import wmt.radiodist.sensormodels.ErrorCounterSensorModel;
import wmt.radiodist.sensormodels.PortSensorModel;

public abstract class ComponentFactory6 extends AbstractComponent
{

    public ComponentFactory6(ModelSource modelsource, StateInfo stateinfo, TargetHost targethost, wmt.common.framework.Locatable locatable, LogicalComponent2 logicalcomponent2, ServiceManager servicemanager)
    {
        super(modelsource, stateinfo, targethost, locatable, logicalcomponent2, servicemanager);
    }

    /**
     * Builds the model for one view model type. Each branch gets the models it needs from this
     * factory and wraps them. A type with no branch here returns null.
     */
    protected NamedModel buildModel(ViewModelType viewmodeltype, NamedHandler namedhandler)
    {
        // Stays null unless one of the branches below assigns it, so callers must handle a null
        // result.
        NamedModel namedmodel = null;
        if(viewmodeltype == ViewModelType.combinedDiagnosticViewModel)
        {
            NamedHandler namedhandler1 = namedhandler;
            ComponentFactory6 componentfactory6 = this;
            
            // The combined diagnostic view takes the primary and secondary diagnostic radios plus
            // the tertiary protection diagnostics model. Each is looked up under its own
            // protection type.
            Radio radio = (Radio)componentfactory6.getModel(ViewModelType.diagnosticViewModel, ProtectionType2.PRIMARY);
            Radio radio1 = (Radio)componentfactory6.getModel(ViewModelType.diagnosticViewModel, ProtectionType2.SECONDARY);
            Radio radio2 = (Radio)componentfactory6.getModel(ViewModelType.protectionDiagnosticsViewModel, ProtectionType2.TERTIARY);
            TerminalController terminalController = (TerminalController)componentfactory6.getModel(ViewModelType.unresolvedModel, ProtectionType2.DEFAULT);
            ModelBinding modelBinding = (ModelBinding)componentfactory6.getModel(ViewModelType.unitProtectionModel, ProtectionType2.DEFAULT);;
            
            // The terminal controller supplies only its publisher source. The location provider is
            // passed through unchanged.
            DelegatingService delegatingservice = new DelegatingService(namedhandler1, radio, radio1, radio2, terminalController.getPublisherSource(), modelBinding , componentfactory6.getLocationProvider());
            
            namedmodel = delegatingservice;
        }
        
        else if(viewmodeltype == ViewModelType.diagnosticViewModel)
            namedmodel = getDefaultModel(ViewModelType.combinedDiagnosticViewModel);
        
        else if ((((viewmodeltype == ViewModelType.logicalComponentInfoModel))))
        {
        	// The location provider itself acts as the model for logical component info.
        	namedmodel = getLocationProvider();
        }
        
        else if(viewmodeltype == ViewModelType.modemViewModel)
        {
            NamedHandler namedhandler1 = namedhandler;
            ComponentFactory6 componentfactory6 = this;
            
			// Modem model and profile sensor are fetched in primary and secondary pairs. The order
			// of the constructor arguments below must keep each pair together.
			RadioObjectHolder radioobjectholder =(RadioObjectHolder)componentfactory6.getModel(ViewModelType.modemModel, ProtectionType2.PRIMARY);
			ReadingSource readingsource = (ReadingSource)componentfactory6.getModel(ViewModelType.modemProfileSensor, ProtectionType2.PRIMARY);
			RadioObjectHolder radioobjectholder2 = (RadioObjectHolder)componentfactory6.getModel(ViewModelType.modemModel, ProtectionType2.SECONDARY);
			ReadingSource readingsource2 =(ReadingSource)componentfactory6.getModel(ViewModelType.modemProfileSensor, ProtectionType2.SECONDARY);
			// This cast assumes the location provider is a DualComponent. Any other provider type
			// fails here with ClassCastException.
			DualComponent dualcomponent =(DualComponent)componentfactory6.getLocationProvider();

            // The protection type comes from the dual component. It tells the combo set which side
            // is the current one.
            ComboModelSet combomodelset = new ComboModelSet(namedhandler1, radioobjectholder, readingsource, radioobjectholder2, readingsource2, dualcomponent.getProtectionType());
            
            namedmodel = combomodelset;
        }
        
        else if(viewmodeltype == ViewModelType.protectionDiagnosticsModel)
        {
            NamedHandler namedhandler1 = namedhandler;
            ComponentFactory6 componentfactory6 = this;
            
            DualComponentService dualcomponentservice = (DualComponentService)componentfactory6.getDefaultModel(ViewModelType.protectionInfoModel);
            // The error counter shares the protection info service, so this branch depends on
            // protectionInfoModel being buildable.
            ErrorCounterSensorModel errorcountersensormodel = new ErrorCounterSensorModel(namedhandler, componentfactory6.getHost(), componentfactory6.getContext(),dualcomponentservice);
            // The sensor takes the handler's name so it can be told apart from other sensors.
            errorcountersensormodel.setName(namedhandler.getName());
            // Sets the sensor's refresh rate before the sensor is wrapped.
            errorcountersensormodel.changeSensorRate(5000);
            
            DependentService dependentservice = new DependentService(namedhandler1, dualcomponentservice, errorcountersensormodel);
            
            namedmodel = dependentservice;
        }

        
        else if(viewmodeltype == ViewModelType.protectionDiagnosticsStatusSensor)
        {
            NamedHandler namedhandler1 = namedhandler;
            ComponentFactory6 componentfactory6 = this;
            
            DualComponentService dualcomponentservice1 = (DualComponentService)componentfactory6.getDefaultModel(ViewModelType.protectionInfoModel);
            // The port sensor gets its own refresh rate, set just below. It does not share the
            // error counter's rate.
            PortSensorModel portsensormodel = new PortSensorModel(namedhandler1, dualcomponentservice1, componentfactory6.getPublisherSource2(), componentfactory6.getContext());
            portsensormodel.changeSensorRate(4000);
            
            namedmodel = portsensormodel;
            
        }
        
        else if(viewmodeltype == ViewModelType.protectionDiagnosticsViewModel)
        {
            NamedHandler namedhandler1 = namedhandler;
            ComponentFactory6 componentfactory6 = this;
            
            // The panel reuses the default protection diagnostics model instead of building a
            // second error counter.
            DependentService dependentservice = (DependentService)componentfactory6.getDefaultModel(ViewModelType.protectionDiagnosticsModel);
            componentfactory6.getModel(ViewModelType.detectedPhysicalComponentsSensor, ProtectionType2.DEFAULT);
            Scope controlList = componentfactory6.createContext();
            	
            SensorPanel sensorpanel = new SensorPanel(namedhandler1,controlList, dependentservice, (DualComponent)componentfactory6.getLocationProvider()); 
            
            namedmodel = sensorpanel;
            
        }
        
        else if(viewmodeltype == ViewModelType.protectionInfoModel)
        {
        	NamedHandler namedhandler1 = namedhandler;
        	ComponentFactory6 componentfactory6 = this;
            
        	// The protection model is fetched under DEFAULT protection type. This branch and
        	// protectionViewModel use the same lookup.
        	EntryIndex entryindex = (EntryIndex)componentfactory6.getModel(ViewModelType.protectionModel, ProtectionType2.DEFAULT);
            DualComponent dualcomponent = (DualComponent)componentfactory6.getLocationProvider();
            
            DualComponentService dualcomponentservice = new DualComponentService(entryindex, dualcomponent, namedhandler1);
            
            namedmodel = dualcomponentservice;
        }
        else if(viewmodeltype == ViewModelType.protectionPluginViewModel)
        {
            NamedHandler namedhandler1 = namedhandler;
            ComponentFactory6 componentfactory6 = this;
            
			// This branch reads the status sensor, protection info, modem view and logical
			// components. Each must resolve, or the cast fails.
			ValueSensorModel    valuesensormodel  = (ValueSensorModel)  componentfactory6.getDefaultModel(ViewModelType.protectionDiagnosticsStatusSensor);
			DualComponentService dualcomponentservice = (DualComponentService) componentfactory6.getDefaultModel(ViewModelType.protectionInfoModel); 
			ParentComponent      parentcomp       = (ParentComponent)      componentfactory6.getModel(ViewModelType.logicalComponentsModel, ProtectionType2.DEFAULT);
			// The unresolvedModel entry is cast to ChannelSetting here but to TerminalController
			// in the combined diagnostic branch. The stored object must satisfy both casts.
			ActionCallbacks       channelsetting   = (ActionCallbacks)      componentfactory6.getModel(ViewModelType.unresolvedModel, ProtectionType2.DEFAULT);
			SensorSelectionModel sensorselection  = (SensorSelectionModel)componentfactory6.getDefaultModel(ViewModelType.modemViewModel);
			DualComponent        dualcomponent    = (DualComponent)       componentfactory6.getLocationProvider();
            
            ProtectionModel protectionmodel = new ProtectionModel(namedhandler1, dualcomponentservice, valuesensormodel, parentcomp, channelsetting, dualcomponent,sensorselection);
            namedmodel = protectionmodel;
           
        }
        
        else if(viewmodeltype == ViewModelType.protectionViewModel)
        {
            NamedHandler namedhandler1 = namedhandler;
            ComponentFactory6 componentfactory6 = this;
            
            EntryIndex entryindex = (EntryIndex)componentfactory6.getModel(ViewModelType.protectionModel, ProtectionType2.DEFAULT);
            DualComponent dualcomponent = (DualComponent)componentfactory6.getLocationProvider();
            
            // The range control takes only the location from the dual component, not the component
            // itself.
            RangeControl rangecontrol = new RangeControl(entryindex, dualcomponent.getLocation(), namedhandler1);
            
            namedmodel = rangecontrol;
        
        }
        
        return namedmodel;
    }

    /**
     * Typed view of the location provider. Throws ClassCastException if the provider is not a
     * DualComponent.
     */
    protected final DualComponent getConfig()
    {
        return (DualComponent)getLocationProvider();
    }
}
