/*
 * Builds the view and data models this component exposes, with one branch for each ViewModelType.
 * Each branch fetches the models it depends on through getModel or getDefaultModel and wraps them
 * in a new object that receives the given handler. The branches depend on each other: the
 * protection plugin view uses the status sensor, the protection info model and the modem view, and
 * the protection diagnostics view uses the diagnostics model, which in turn uses the protection
 * info model. Several branches cast the location provider to DualComponent, so those types require
 * it to be one. A type that no branch matches yields null.
 */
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

/**
 * Apart from its constructor, the class adds only the model-building switch and the typed
 * getConfig accessor to AbstractComponent.
 */
public abstract class ComponentFactory6 extends AbstractComponent
{

    /**
     * Passes every argument straight to AbstractComponent and keeps no state of its own.
     */
    public ComponentFactory6(ModelSource modelProvider, StateInfo session, TargetHost host, wmt.common.framework.Locatable context, LogicalComponent2 locationProvider, ServiceManager sessionInfo)
    {
        super(modelProvider, session, host, context, locationProvider, sessionInfo);
    }

    /**
     * Returns a model for the requested type, or null when no branch matches. The handler is
     * passed into each model this method constructs, while two branches hand back an existing
     * object instead.
     */
    protected NamedModel buildModel(ViewModelType type, NamedHandler handler)
    {
        NamedModel model = null;
        if(type == ViewModelType.combinedDiagnosticViewModel)
        {
            ComponentFactory6 componentfactory6 = this;
            
            // The primary and secondary slots come from the plain diagnostic view model, while the
            // tertiary slot comes from the protection diagnostics view model. All three must be
            // Radio instances or the cast fails.
            Radio primaryDiagnostics = (Radio)componentfactory6.getModel(ViewModelType.diagnosticViewModel, ProtectionType2.PRIMARY);
            Radio secondaryDiagnostics = (Radio)componentfactory6.getModel(ViewModelType.diagnosticViewModel, ProtectionType2.SECONDARY);
            Radio tertiaryDiagnostics = (Radio)componentfactory6.getModel(ViewModelType.protectionDiagnosticsViewModel, ProtectionType2.TERTIARY);
            // The unresolved model is used here only for its publisher source.
            TerminalController terminalController = (TerminalController)componentfactory6.getModel(ViewModelType.unresolvedModel, ProtectionType2.DEFAULT);
            ModelBinding modelBinding = (ModelBinding)componentfactory6.getModel(ViewModelType.unitProtectionModel, ProtectionType2.DEFAULT);;
            
            // Combines three diagnostics, the publisher source, the unit protection binding and
            // the location provider, so five models are fetched before anything is built.
            DelegatingService combinedService = new DelegatingService(handler, primaryDiagnostics, secondaryDiagnostics, tertiaryDiagnostics, terminalController.getPublisherSource(), modelBinding , componentfactory6.getLocationProvider());
            
            model = combinedService;
        }
        
        else if(type == ViewModelType.diagnosticViewModel)
            model = getDefaultModel(ViewModelType.combinedDiagnosticViewModel);
        
        else if ((((type == ViewModelType.logicalComponentInfoModel))))
        {
        	// Returns the location provider itself rather than a wrapper, so every caller shares
        	// that one object.
        	model = getLocationProvider();
        }
        
        else if(type == ViewModelType.modemViewModel)
        {
            ComponentFactory6 componentfactory6 = this;
            
			// A modem and a profile sensor are fetched for each protection side. ComboModelSet
			// receives the primary pair, then the secondary pair, then the side that the dual
			// component reports from getProtectionType.
			RadioObjectHolder primaryModem =(RadioObjectHolder)componentfactory6.getModel(ViewModelType.modemModel, ProtectionType2.PRIMARY);
			ReadingSource primaryProfile = (ReadingSource)componentfactory6.getModel(ViewModelType.modemProfileSensor, ProtectionType2.PRIMARY);
			RadioObjectHolder secondaryModem = (RadioObjectHolder)componentfactory6.getModel(ViewModelType.modemModel, ProtectionType2.SECONDARY);
			ReadingSource secondaryProfile =(ReadingSource)componentfactory6.getModel(ViewModelType.modemProfileSensor, ProtectionType2.SECONDARY);
			DualComponent dualComponent =(DualComponent)componentfactory6.getLocationProvider();

            ComboModelSet modemModels = new ComboModelSet(handler, primaryModem, primaryProfile, secondaryModem, secondaryProfile, dualComponent.getProtectionType());
            
            model = modemModels;
        }
        
        else if(type == ViewModelType.protectionDiagnosticsModel)
        {
            ComponentFactory6 componentfactory6 = this;
            
            // The error counter and the diagnostics service below share the same protection info
            // instance taken from the default model.
            DualComponentService protectionInfo = (DualComponentService)componentfactory6.getDefaultModel(ViewModelType.protectionInfoModel);
            ErrorCounterSensorModel errorCounter = new ErrorCounterSensorModel(handler, componentfactory6.getHost(), componentfactory6.getContext(),protectionInfo);
            // The name and the rate are set before the counter is wrapped, so DependentService
            // receives it already configured.
            errorCounter.setName(handler.getName());
            errorCounter.changeSensorRate(5000);
            
            DependentService diagnostics = new DependentService(handler, protectionInfo, errorCounter);
            
            model = diagnostics;
        }

        
        else if(type == ViewModelType.protectionDiagnosticsStatusSensor)
        {
            ComponentFactory6 componentfactory6 = this;
            
            DualComponentService protectionInfo = (DualComponentService)componentfactory6.getDefaultModel(ViewModelType.protectionInfoModel);
            // Reads from the protection info model and this component's second publisher source.
            // Its rate is 4000, unlike the 5000 used for the error counter.
            PortSensorModel statusSensor = new PortSensorModel(handler, protectionInfo, componentfactory6.getPublisherSource2(), componentfactory6.getContext());
            statusSensor.changeSensorRate(4000);
            
            model = statusSensor;
            
        }
        
        else if(type == ViewModelType.protectionDiagnosticsViewModel)
        {
            ComponentFactory6 componentfactory6 = this;
            
            // Requires the default protectionDiagnosticsModel to be a DependentService, which is
            // what that branch above builds.
            DependentService diagnostics = (DependentService)componentfactory6.getDefaultModel(ViewModelType.protectionDiagnosticsModel);
            // Requests the detected physical components sensor before the control list is created;
            // the returned model is not used in this branch.
            componentfactory6.getModel(ViewModelType.detectedPhysicalComponentsSensor, ProtectionType2.DEFAULT);
            // The control list is passed to the panel together with the diagnostics service and
            // the location provider.
            Scope controlList = componentfactory6.createContext();
            	
            SensorPanel diagnosticsView = new SensorPanel(handler,controlList, diagnostics, (DualComponent)componentfactory6.getLocationProvider()); 
            
            model = diagnosticsView;
            
        }
        
        else if(type == ViewModelType.protectionInfoModel)
        {
        	ComponentFactory6 componentfactory6 = this;
            
        	// Both this branch and protectionViewModel read the same protectionModel entries. This
        	// one wraps them in a service, while the other builds a RangeControl at the dual
        	// component's location.
        	EntryIndex protectionEntries = (EntryIndex)componentfactory6.getModel(ViewModelType.protectionModel, ProtectionType2.DEFAULT);
            DualComponent dualComponent = (DualComponent)componentfactory6.getLocationProvider();
            
            DualComponentService protectionInfo = new DualComponentService(protectionEntries, dualComponent, handler);
            
            model = protectionInfo;
        }
        else if(type == ViewModelType.protectionPluginViewModel)
        {
            ComponentFactory6 componentfactory6 = this;
            
			// Gathers six dependencies, and the status sensor and the modem view come from their
			// own branches above. The unresolved model is cast to ActionCallbacks here but to
			// TerminalController in the combined diagnostics branch, so an object serving both
			// branches must implement both types.
			ValueSensorModel    statusSensor  = (ValueSensorModel)  componentfactory6.getDefaultModel(ViewModelType.protectionDiagnosticsStatusSensor);
			DualComponentService protectionInfo = (DualComponentService) componentfactory6.getDefaultModel(ViewModelType.protectionInfoModel); 
			ParentComponent      parentcomp       = (ParentComponent)      componentfactory6.getModel(ViewModelType.logicalComponentsModel, ProtectionType2.DEFAULT);
			ActionCallbacks       channelsetting   = (ActionCallbacks)      componentfactory6.getModel(ViewModelType.unresolvedModel, ProtectionType2.DEFAULT);
			SensorSelectionModel sensorselection  = (SensorSelectionModel)componentfactory6.getDefaultModel(ViewModelType.modemViewModel);
			DualComponent        dualComponent    = (DualComponent)       componentfactory6.getLocationProvider();
            
            ProtectionModel protectionModel = new ProtectionModel(handler, protectionInfo, statusSensor, parentcomp, channelsetting, dualComponent,sensorselection);
            model = protectionModel;
           
        }
        
        else if(type == ViewModelType.protectionViewModel)
        {
            ComponentFactory6 componentfactory6 = this;
            
            EntryIndex protectionEntries = (EntryIndex)componentfactory6.getModel(ViewModelType.protectionModel, ProtectionType2.DEFAULT);
            DualComponent dualComponent = (DualComponent)componentfactory6.getLocationProvider();
            
            RangeControl rangeControl = new RangeControl(protectionEntries, dualComponent.getLocation(), handler);
            
            model = rangeControl;
        
        }
        
        return model;
    }

    /**
     * Performs the same cast as the branches above and offers it to subclasses as a typed
     * accessor. It throws ClassCastException when the location provider is not a DualComponent.
     */
    protected final DualComponent getConfig()
    {
        return (DualComponent)getLocationProvider();
    }
}
