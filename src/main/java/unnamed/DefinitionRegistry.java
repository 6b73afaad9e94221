/*
 * Receives protocol callbacks and records them in an ObjectDefinitions instance. Object
 * definitions are stored by name and by boxed id. Alarm entries are stored by event id and grouped
 * by protocol type, then module view id. Error text is stored as the version. Null inputs are
 * ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.AlarmEntry;
import syviza.definition.ObjectDef;
import syviza.definition.ProtocolEventListener;

final class DefinitionRegistry implements ProtocolEventListener {
	private ObjectDefinitions registry;

	private DefinitionRegistry(ObjectDefinitions objectDefinitions, byte b) {
		this.registry = objectDefinitions;
	}

	public final void handleMessage(ObjectDef objectDef) {
		Object old;
		if (objectDef == null) {
			return;
		}
		// Both puts always run, so the newer definition replaces the older under each key. A
		// warning prints only when CharBufferStub is enabled.
		old = registry.objectsByName.put(objectDef.getName(),
				objectDef);
		Object check = registry.objectsById.put(
				Indexes.boxInt(objectDef.getObjectId()), objectDef);
		if (old != null || check != null) {
			if (CharBufferStub.isEnabled()) {
				System.out
						.println(new StringBuffer()
								.append(
										"Warning: Detected duplicate object objectDefinition for")
								.append(objectDef).toString());
			}
		}
	}

	public final void handleEvent(String protocolType, String moduleViewId,
			AlarmEntry entry) {
		if (protocolType == null || moduleViewId == null || entry == null) {
			return;
		}
		registry.eventObjects.put(
				entry.getEventId(), entry);
		Map byViewId;

		// Inner maps and lists are created on first use, so entries sharing both keys accumulate
		// in one list in arrival order.
		if ((byViewId = (Map) registry.groupedObjects
				.get(protocolType)) == null) {
			byViewId = new HashMap();
			registry.groupedObjects.put(
					protocolType, byViewId);
		}
		Collection collection;
		if ((collection = (Collection) byViewId.get(moduleViewId)) == null) {
			collection = new ArrayList();
			byViewId.put(moduleViewId, collection);
		}
		collection.add(entry);
	}

	public final void handleError(String error) {
		registry.version = error;
	}

	DefinitionRegistry(ObjectDefinitions objectDefinitions) {
		this(objectDefinitions, (byte) 0);

	}
}
