/*
 * Decides which element types and transmission rates a component may use, and keeps the chosen
 * element consistent with the rule model. It depends on the state holder, the permission checker
 * and the rules, and it monitors the state holder and the rules. On a change it resolves the
 * current element through the rules, writes back a differing result, rebinds the port lock state
 * when the rules' config flag is set, and then notifies listeners. The static checkAccess repeats
 * the same decision tree from values passed in, reading rate permission from a key's bytes.
 */
package wmt.common.components;

import unnamed.ByteArrayKey;
import unnamed.ByteFlagChecker;
import unnamed.AdTree;
import unnamed.Checks;
import unnamed.ElementType;
import unnamed.LinkAggregationMode;
import unnamed.ModelBinding;
import unnamed.ModelProvider;
import unnamed.PortBank;
import unnamed.ProductType;
import unnamed.ProtectionType;
import unnamed.PublisherDatabase;
import unnamed.StateInfo;
import unnamed.TaAccessor;
import unnamed.UnsupportedMibEncodingException;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.TransmissionRate;

public final class PermissionComponent extends ServiceBase implements ComponentModel
{
	public PermissionComponent(NamedHandler curHandler, StateInfo modeSource,
			TaAccessor stateHolder, ByteFlagChecker permissions,
			ModelBinding rules, ModelProvider provider, AdTree table,
			PublisherDatabase publisher)
	{
		super(curHandler);

		this.stateHolder = stateHolder;
		// Only these four are checked; permissions, table and publisher may pass through
		// unchecked.
		Checks.requireNonNullElements(new Object[] { stateHolder, modeSource, rules, provider });

		// setup
		this.rules = rules;
		this.modeSource = modeSource;
		lockState = PortBank.create(table, publisher);
		this.permissions = permissions;

		// rule updates
		this.addServiceDependencies(stateHolder);
		this.addServiceDependencies(permissions);
		this.addServiceDependencies(this.rules);
		// Only the state holder and the rules are registered as monitored, so changes reaching
		// onMonitoredModelChange come from these two.
		this.addMonitoredModel(stateHolder);
		this.addMonitoredModel(this.rules);
	}

	@Override
	protected final void onMonitoredModelChange(AttributeEvent event)
	{
		final ElementType oldState = stateHolder.getConfig(), newState;
		// The comparison is by identity: the target is written only when the rules return a
		// different element than the current one.
		if ( (newState = rules.resolve(oldState)) != oldState)
		{
			stateHolder.setTarget(newState);
		}

		if (rules.getConfig())
		{
			// Ports are rebound on every monitored change while the rules' config flag is true,
			// not only when the element changed.
			lockState.bindPorts();
		}

		this.notifyModelChangeListeners();
	}

	public final PortBank getLockState()
	{
		return lockState;
	}

	public final boolean canAccess(TransmissionRate rate)
	{
		// Access is granted if the rate is accepted for either OCTONARY or NONARY.
		return permissions.accepts(ElementType.OCTONARY, rate)
			|| permissions.accepts(ElementType.NONARY, rate);
	}

	public final boolean canAccessState(ElementType element, TransmissionRate rate)
	{
		// Elements with a category depend only on NONARY rate permission. After that the product
		// level decides: SPE admits only routed elements, other levels refuse routed ones, levels
		// other than GE_20X also refuse QUATERNARY and QUINARY, and GE_20X defers to the rules.
		if (element.hasCategory())
		{
			return permissions.accepts(ElementType.NONARY, rate);
		}
		else if (modeSource.getLevel() == ProductType.IDU300_SPE)
		{
			return element.isRouted();
		}
		else if (element.isRouted())
		{
			return false;
		}
		else if ((modeSource.getLevel() != ProductType.IDU300_GE_20X))
		{
			return !(element == ElementType.QUATERNARY || element == ElementType.QUINARY);
		}
		else
		{
			// The element is allowed only when the rules map it to itself.
			return rules.resolve(element) == element;
		}
	}

	// returns access status for the current mode
	public static boolean checkAccess(ElementType element, TransmissionRate rate,
		StateInfo modeSource, ProtectionType protection, LinkAggregationMode linkMode, ByteArrayKey key)
	{
		// return true only if the element is available in the current mode
		if (element.hasCategory())
		{
			return matchesPermission(ElementType.NONARY, rate, linkMode, key);
		}
		else if (modeSource.getLevel() == ProductType.IDU300_SPE)
		{
			return element.isRouted();
		}
		else if (element.isRouted())
		{
			return false;
		}
		else if ((modeSource.getLevel() != ProductType.IDU300_GE_20X))
		{
			return !(element == ElementType.QUATERNARY || element == ElementType.QUINARY);
		}
		else
		{
			// map the element to its counterpart for the protection type
			ElementType mask = element;
			// This replaces the rule lookup with a protection-based mapping. With protection other
			// than SMALL, SECONDARY and TERTIARY map away and are refused. With SMALL, QUATERNARY
			// and QUINARY are refused. Every other element maps to itself and passes.
			if (protection != ProtectionType.SMALL)
			{
				if (element == ElementType.SECONDARY)
				{
					mask = ElementType.QUATERNARY;
				}
				else if (element == ElementType.TERTIARY)
				{
					mask = ElementType.QUINARY;
				}
			}
			else
			{
				if (element == ElementType.QUATERNARY)
				{
					mask = ElementType.SECONDARY;
				}
				else if (element == ElementType.QUINARY)
				{
					mask = ElementType.TERTIARY;
				}
			}

			// True only when the mapping left the element unchanged.
			return mask == element;
		}
	}

	/**
	 * True when the link mode makes the element available and some byte of the key decodes to the
	 * given rate.
	 */
	private static boolean matchesPermission(ElementType element,
		TransmissionRate rate, LinkAggregationMode linkMode, ByteArrayKey key)
	{
		try
		{
			if (linkMode.isAvailable(element))
			{
				final byte[] values = key.getBytes();
				// An empty key finds no match and yields false.
				for (int i = 0; i < values.length; i++)
				{
					// A byte that fails to decode throws and ends the scan with false, even if a
					// later byte would have matched.
					if (TransmissionRate.TRIBUTARY_TYPE.lookupOrThrow(values[i]) == rate)
					{
						return true;
					}
				}

				return false;
			}
		}
		catch (UnsupportedMibEncodingException e)
		{
			// an unreadable value counts as no permission
		}

		// Reached when the link mode reports the element unavailable or a byte fails to decode.
		return false;
	}

	public final ElementType getState()
	{
		return stateHolder.getConfig();
	}

	public final void setState(ElementType element)
	{
		stateHolder.setTarget(element);
	}

	// data
	private final PortBank lockState;
	private final ByteFlagChecker permissions;
	private final StateInfo modeSource;
	private final ModelBinding rules;
	private final TaAccessor stateHolder;

}
