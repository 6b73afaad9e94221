/*
 * Chooses the operation to run for a context id. A slot id is resolved through the component
 * registry directly. A protection id with a selection is resolved through its parent context,
 * using a scope switched to that parent. Any other id gets an empty map operation.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Operation2;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

final class OperatorSelector implements Operation2
{
	// ======================================================================
	// Instance Data
	// ======================================================================

	private ContextId key;

	private Scope factory;

	private ComponentRegistry source;

	private SlotProtectionManager resolver;

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	OperatorSelector(final ContextId key_, final Scope factory_,
		final ComponentRegistry source_, final SlotProtectionManager resolver_)
	{
		key = key_;
		factory = factory_;
		source = source_;
		resolver = resolver_;
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	private static Operation selectOperator(final Scope context,
		final ComponentRegistry registry,
		final ContextId contextId)
	{
		final StatusPresenter info =
			registry.resolveContext(contextId);
		// Only a device whose mode is consistent gets a specific operator: ES devices get
		// ApMapOperator, the dacGe3 type gets AndPublisher, and every other case gets an empty map
		// operation.
		if (info.isModeConsistent())
		{
			if (info.getDevice().isEs())
			{
				return (new ApMapOperator(context));
			}
			else if (DeviceType.dacGe3Type.equals(info.getDevice()))
			{
				return (new AndPublisher());
			}
			else
				return (new EmptyMapOperation2());
		}
		else
			return (new EmptyMapOperation2());
	}

	public final Object operate()
	{
		// Slot ids are checked first, so an id that reports both slot and protection takes the
		// slot path.
		if (key.isSlot())
			return (selectOperator(factory, source, key));
		final ProtectionInfo protectionInfo;
		// The parent context is used only when the protection info reports hasSelection; otherwise the
		// result is the empty operation.
		if (key.isProtection() &&
			 (protectionInfo = resolver.getProtectionInfo2(key)).hasSelection())
		{
			final ContextId realId =
				protectionInfo.getParentContext();
			// The scope is switched to the parent as well, so the chosen operator and the registry
			// lookup refer to the same context.
			return (selectOperator(factory.withFramework(realId),
				source, realId));
		}
		return (new EmptyMapOperation2());
	}
}
