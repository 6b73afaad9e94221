/*
 * Holds the combo box bindings for a primary and a secondary port-mode selection and keeps them in
 * step with their services. The constructor registers each non-null service and reading source as
 * a dependency and as a monitored model. It then builds either one combined binding, when the
 * config is error-like, or one binding per present side. bindingFor routes every per-side query to
 * the matching binding. Readiness and each monitored change call refreshBindings, which reloads
 * the combo models and notifies listeners.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ComboBoxModel;

import unnamed.PortModeModel;
import unnamed.PortMode2;

import wmt.common.framework.MessageLevel;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ServiceBase;
import wmt.common.sensormodels.ReadingSource;

/**
*	A model that provides the combo box models for a primary and a secondary selection,
*	either from one binding per side or from a single binding combining both services.
*/
public final class ComboModelSet extends ServiceBase implements SensorSelectionModel
{
	private ComboModelBinding firstBinding;
	private ComboModelBinding secondBinding;
	private ComboModelBinding combinedBinding; // holds both services when the config is error-like
	private List bindings = new ArrayList();
	private final MessageLevel config;
	public ComboModelSet(
		NamedHandler lock,
		PortModeModel firstService,
		ReadingSource firstModel,
		PortModeModel secondService,
		ReadingSource secondModel,
		MessageLevel config)
	{
		super(lock);
		this.config = config;
		if(firstService != null)
		{
			addServiceDependencies(firstService,true);
			addServiceDependencies(firstModel,true);
			addMonitoredModel(firstService);
			addMonitoredModel(firstModel);
		}
		if(secondService != null)
		{
			addServiceDependencies(secondService,true);
			addServiceDependencies(secondModel,true);
			addMonitoredModel(secondService);
			addMonitoredModel(secondModel);
		}
		
		// In the error-like case both sides share combinedBinding; the primary side reads slot 0
		// and the secondary side reads slot 1.
		if(config.isErrorLike())
		{
			// The combined binding needs both services. With assertions off, a null second service
			// is stored as is.
			assert secondService != null;
			combinedBinding = new
				ComboModelBinding(new PortModeModel[] {firstService,secondService},
								  new ReadingSource[] {firstModel,secondModel});
			bindings.add(combinedBinding);
		}
		else
		{
			// Outside the error-like case each binding holds one service, so ComboModelBinding
			// maps both of its sides to that service.
			if(firstService != null)
			{
				firstBinding = new ComboModelBinding(firstService,firstModel);
				bindings.add(firstBinding);
			}
			if(secondService != null)
			{
				secondBinding = new ComboModelBinding(secondService,secondModel);
				bindings.add(secondBinding);
			}
		}
	}
	
	public final ComboBoxModel getComboModel(Side p)
	{
		ComboModelBinding binding = bindingFor(p);
		return binding.getComboBoxModel(p);
	}
	
	public final boolean isActive()
	{
		// True only when the inherited validity check passes and a binding exists for the primary
		// side. isEnabled applies the same test to the secondary side.
		return isModelValid() && hasModelFor(Side.PRIMARY);
	}
	
	public final boolean isEnabled()
	{
		return isModelValid() && hasModelFor(Side.SECONDARY);
	}
	
	public final boolean isSelectable(Side p)
	{
		ComboModelBinding binding = bindingFor(p);
		// Returns the binding's isSelectionMissing result unchanged.
		return binding.isSelectionMissing(p);
	}
	
	public final PortMode2 getItem(Side p)
	{
		ComboModelBinding binding = bindingFor(p);
		return binding.getSelected(p);
	}
	
	public final PortMode2[] getItems(Side p)
	{
		ComboModelBinding binding = bindingFor(p);
		return binding.getItems(p);
	}
	
	private boolean hasModelFor(Side p)
	{
		// In the error-like case both sides report the combined binding, so each answers true or
		// false together.
		if(config.isErrorLike())
			return combinedBinding != null;
		else if(p == Side.PRIMARY)
			return firstBinding!=null;
		else if(p == Side.SECONDARY)
			return secondBinding!=null;
		assert false;
		return false;
	}

	private ComboModelBinding bindingFor(Side p)
	{
		// Every public per-side method goes through here. A missing binding fails the assert, or
		// yields null with assertions off.
		if(config.isErrorLike())
		{
			assert combinedBinding!=null;
			return combinedBinding;
		}
		else if(p == Side.PRIMARY)
		{
			assert firstBinding!=null;
			return firstBinding;
		}
		else if(p == Side.SECONDARY)
		{
			assert secondBinding!=null;
			return secondBinding;
		}
		assert false;
		return null;
	}
		
	protected final void onDependantsReady()
	{
		refreshBindings();
	}

	protected final void onMonitoredModelChange(AttributeEvent src)
	{
		refreshBindings();
	}
	
	private void refreshBindings()
	{
		// Each binding is reloaded on its own; bindings whose services are all unavailable are
		// skipped.
		for(Iterator it = bindings.iterator(); it.hasNext();)
		{
			final ComboModelBinding binding = (ComboModelBinding)it.next();
				
			// Find the first available service
			PortModeModel available = null;
			// Only whether some service is available matters here; the service that is found is
			// not used beyond the null test.
			for(int i=0;i<binding.services.length;i++)
			{
				PortModeModel service = binding.services[i];
				if(service.isServiceAvailable())
				{
					available = service;
					break;
				}
			}
			if(available != null)
			{
				// The listener is removed before filling, because removeAllElements and addElement
				// fire list events. Without this, each refresh would write intermediate selections
				// back to the service.
				binding.firstComboModel.removeListDataListener(binding.listener);
				binding.fillModel(binding.firstComboModel,
								  binding.getValues(Side.PRIMARY),
								  binding.getService(Side.PRIMARY).getValue());
				binding.firstComboModel.addListDataListener(binding.listener);
				
				// The second combo model is reloaded only for a combined binding whose second
				// service reports a valid model.
				if(binding.services.length > 1 &&
				   binding.services[1].isModelValid())
				{
					binding.secondComboModel.removeListDataListener(binding.listener);
					binding.fillModel(binding.secondComboModel,
									  binding.getValues(Side.SECONDARY),
									  binding.getService(Side.SECONDARY).getValue());
					binding.secondComboModel.addListDataListener(binding.listener);
				}
			}
		}
		// Listeners are always notified, whether or not anything changed.
		notifyModelChangeListeners();
	}
}
