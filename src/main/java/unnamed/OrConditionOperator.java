/*
 * Reads a boolean for a context's protection selection through the slot protection manager. A
 * split selection ORs the parent and root context values, an unsplit one reads one side chosen by
 * connection type, and no selection gives false.
 */
package unnamed;

final class OrConditionOperator implements portal.publishers.ValueReader {
	private final SlotProtectionManager manager;
	private final Scope scope;
	private final wmt.common.framework.ContextId contextId;
	private final ConnectionType connectionType;
	
	private OrConditionOperator(SlotProtectionManager selectionModel, Scope scope, wmt.common.framework.ContextId attr, ConnectionType type, byte marker) {
		manager = selectionModel;
		this.scope = scope;
		contextId = attr;
		connectionType = type;
	}
	
	/**
	 * Returns the context's validated cell, using the default settings publisher for that
	 * context's scope.
	 */
	private static portal.publishers.ValueCell lookup(Scope scope, portal.publishers.PublishContext context, wmt.common.framework.ContextId contextId) {
		return (portal.publishers.ValueCell) context.getValidated(contextId, SettingsPanel3.defaultPublisher(scope.withFramework(contextId)));
	}
	
	public final Object readValue(portal.publishers.PublishContext context) {
		// Null when the manager does not validate in this context.
		if (!context.addAndValidate(manager))
			return null;
		ProtectionInfo info;
		if ((info = manager.getProtectionInfo2(contextId)).hasSelection()) {
			if (!info.getSelection().isSplit()) {
				portal.publishers.ValueCell single;
				// MIXED_A reads the parent, MIXED_B the root; any other type gives false.
				if (connectionType == ConnectionType.MIXED_A)
					single = lookup(scope, context, info.getParentContext());
				else if (connectionType == ConnectionType.MIXED_B)
					single = lookup(scope, context, info.getRootContext());
				else
					return DisplayFlags.box(false);
				if (single == null)
					return null;
				else
					return (Boolean) single.getValue();
			}
			portal.publishers.ValueCell parent = lookup(scope, context, info.getParentContext());
			portal.publishers.ValueCell root = lookup(scope, context, info.getRootContext());
			if (parent == null || root == null)
				return null;
			else
				return DisplayFlags.box(((Boolean) parent.getValue()).booleanValue() || ((Boolean) root.getValue()).booleanValue());
		} else {
			return DisplayFlags.box(false);
		}
	}

	OrConditionOperator(SlotProtectionManager selectionModel, Scope scope, wmt.common.framework.ContextId attr, ConnectionType type) {
		this(selectionModel, scope, attr, type, (byte) 0);
	}
}
