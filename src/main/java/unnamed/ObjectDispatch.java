package unnamed;

import java.util.Arrays;

import syviza.definition.ObjectDef;

public final class ObjectDispatch {
	private final ConnectionContext connection;
	private final SlotContext session;
	private final int sequence;

	private ObjectDispatch(ConnectionContext connection, SlotContext session, int sequence) {
		this.connection = connection;
		this.session = session;
		this.sequence = sequence;
	}

	/**
	 * The sequence argument is ignored; every dispatcher uses sequence 0.
	 */
	public static ObjectDispatch create(ConnectionContext connection, SlotContext session, int sequence) {
		return new ObjectDispatch(connection, session, 0);
	}

	/**
	 * Sends one field built from the definition, with the given value as its index.
	 */
	private void sendObject(ObjectDef objectDef, int banks) {
		ConnectionContext connection = this.connection;
		SlotContext session = this.session;
		int sequence = this.sequence;
		int index = banks;
		int sequence1 = sequence;
		ObjectDef objectDef1 = objectDef;
		SlotContext session1 = session;
		ConnectionContext connection1 = connection;
		AbstractValueField field;
		(field = new AbstractValueField(session1, objectDef1, sequence1)).setIndex(index);
		connection1.send(field);
	}

	/**
	 * When banks is zero the first object goes out first; otherwise the second is sent before the
	 * first.
	 */
	public final void sendPair(ObjectDef first, int banks, ObjectDef second, int index) {
		if (banks == 0) {
			sendObject(first, banks);
			sendObject(second, index);
		} else {
			sendObject(second, index);
			sendObject(first, banks);
		}
	}

	/**
	 * An empty array fails under assertions and otherwise yields instance 0.
	 */
	public static ObjectIdentifier2 firstState(Object[] phyIds) {
		if (phyIds.length == 0) {
			if (assertionsOff) {
				return new ObjectIdentifier2(0);
			} else {
				throw new AssertionError();
			}
		} else {
			return ((ProtocolObject) phyIds[0]).getInstance();
		}
	}

	/**
	 * Returns the first object whose definition equals the given one; when none does, fails under
	 * assertions, else returns null.
	 */
	public static ProtocolObject findObject(Object[] objects, ObjectDef objectDef) {
		for (int i = 0; i < objects.length; i++) {
			ProtocolObject object = (ProtocolObject) objects[i];
			if (object.getDefinition().equals(objectDef)) {
				return object;
			}
		}

		if (!assertionsOff) {
			throw new AssertionError(new StringBuffer().append("ObjectId ").append(objectDef.getObjectId())
					.append(" not found in objects ").append(Arrays.asList(objects)).toString());
		} else {
			return null;
		}
	}

	private static boolean assertionsOff = !ObjectDispatch.class.desiredAssertionStatus();
}
