/*
 * Turns a device type and slot into a label, and a device type into a localized name, using the
 * StateInfo's terminal type for fan numbering. formatLabel returns the bare slot number for the
 * none type. It returns the display name alone for NCC, fan2u, and fan on a SMALL terminal. Any
 * other type gets the name plus a slot number. formatName picks one message per type or group of
 * types, falling back to the other name.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

/**
 * Builds the display labels and names of device types.
 */
public final class DisplayTextFormatter implements LabelProvider {
	private final StateInfo context;

	public DisplayTextFormatter(StateInfo context) {
		this.context = context;
	}

	public final String formatLabel(DeviceType key, ContextId slot) {
		// Both arguments are checked up front, so even the none type needs a slot.
		Checks.requireNonNull(key, slot);
		if ( key == DeviceType.noneType) {
			return Integer.toString(slot
					.getSlotNumber());
		}
		String prefix;
		prefix = key.getDisplayName();
		boolean mustDumpType = false;
		// && binds tighter than ||, so the SMALL check applies only to fanType; NCC and fan2u
		// never get a number.
		if ( key == DeviceType.nccType || key == DeviceType.fan2uType
				|| key == DeviceType.fanType && this.context.getStatus() == TerminalType.SMALL) {
			mustDumpType = true;
		}
		// all other types get the slot number appended
		if (!mustDumpType) {
			if (key.isFan()) {
				// Fans are numbered relative to the terminal's fan offset, e.g. slot 7 with an
				// offset of 5 yields the display name followed by " 2".
				prefix = new StringBuffer().append(prefix).append(" ").append(
						slot.getSlotNumber()
								- this.context.getStatus().getFanOffset()).toString();
			} else {
				// Non-fan types keep the raw slot number, e.g. slot 3 gives the name followed by "
				// 3".
				prefix = new StringBuffer().append(prefix).append(" ").append(
						Integer.toString(slot.getSlotNumber())).toString();
			}
		}
		return prefix;
	}

	public final String formatName(DeviceType key) {
		if (key == DeviceType.dacType) {
			return Messages.dacName.format(new String[0]);
		}
		if (key == DeviceType.dacEsType || key == DeviceType.dacGeLlType
				|| key == DeviceType.dacGe3Type
				|| key == DeviceType.ethernetTypeE) {
			return Messages.dacEsName.format(new String[0]);
		}
		if (key == DeviceType.dac155xmType) {
			return Messages.dac155xmName.format(new String[0]);
		}
		if (key.isRac()) {
			return Messages.racName.format(new String[0]);
		}
		if (key == DeviceType.oduType) {
			return Messages.oduName.format(new String[0]);
		}
		if (key == DeviceType.tdmTypeT) {
			return Messages.tdmTName.format(new String[0]);
		}
		if (key == DeviceType.ethernetTdmTypeA) {
			return Messages.ethernetTdmAName.format(new String[0]);
		}
		if (key == DeviceType.tdmTypeU) {
			return Messages.tdmUName.format(new String[0]);
		}
		if (key == DeviceType.npcType) {
			return Messages.npcName.format(new String[0]);
		}
		if (key == DeviceType.nccType) {
			return Messages.nccName.format(new String[0]);
		}
		if (key == DeviceType.fanType || key == DeviceType.fan2uType) {
			return Messages.fanName.format(new String[0]);
		}
		if (key == DeviceType.auxType || key == DeviceType.auxTypeB) {
			return Messages.auxName.format(new String[0]);
		}
		return Messages.otherName.format(new String[0]);
	}
}
