/*
 * An immutable key made of a control Label and an instance number, which defaults to 0. Equality
 * needs the exact class, an equal label and the same instance. The hash is the label's hash times
 * 29 plus the instance: a label hash of 10 with instance 2 gives 292. The static constants are
 * Labels built from localized strings and from two fixed names.
 */
package wmt.common.framework;

import unnamed.Strings;

public final class ControlId {

	public ControlId(Label controlName) {
		this(controlName, 0);
	}

	public ControlId(Label controlName, int instance) {
		this.controlName = controlName;
		this.instance = instance;
	}

	public final String toString() {
		return "ControlId:" + controlName + " " + instance;
	}

	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ControlId controlId = (ControlId) o;
		if (instance != controlId.instance)
			return false;
		// controlName is dereferenced here and in hashCode, so it must be non-null.
		if (!controlName.equals(controlId.controlName))
			return false;
		return true;
	}

	public final int hashCode() {
		int result = controlName.hashCode();
		result = result * 29 + instance;
		return result;
	}

	private final Label controlName;

	private final int instance;

	public static final Label controlTypeA;

	public static final Label controlTypeB;

	public static final Label controlTypeC;

	public static final Label ringControlSecondary;

	public static final Label ringControlPrimary;

	static {
		new Label(Strings.CONTROL_TYPE_D.format(new String[0]));
		new Label(Strings.CONTROL_TYPE_E.format(new String[0]));
		new Label(Strings.CONTROL_TYPE_F.format(new String[0]));
		new Label(Strings.CONTROL_TYPE_G.format(new String[0]));
		new Label(Strings.CONTROL_TYPE_H.format(new String[0]));
		controlTypeA = new Label(Strings.CONTROL_TYPE_A.format(new String[0]));
		controlTypeB = new Label(Strings.CONTROL_TYPE_B.format(new String[0]));
		controlTypeC = new Label(Strings.CONTROL_TYPE_C.format(new String[0]));
		ringControlSecondary = new Label("RingControlSecondary");
		ringControlPrimary = new Label("RingControlPrimary");
		new Label("TribLoopbackSelectable");
		new Label("TribLoopbackRadioFacing");
		new Label("TribLoopbackLineFacing");
		new Label("TribAis");
	}
}
