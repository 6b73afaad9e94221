/*
 * Enumeration of port kinds, each flagged as TDM-capable, Ethernet-capable, both or neither, and
 * registered with AbstractEnum when the class loads. merge returns the kind both sides can carry.
 * Equal kinds return themselves. ethernetAndTdm combined with tdm or ethernet returns that single
 * kind. Every other pair returns none.
 */
package unnamed;

public final class PortKind extends AbstractEnum {
	public static final PortKind ethernet = new PortKind("ethernet", 0, false,
			true);
	public static final PortKind tdm = new PortKind("tdm", 1, true, false);
	public static final PortKind aux = new PortKind("aux", 2, false, false);

	public static final PortKind ethernetAndTdm = new PortKind(
			"ethernetAndTdm", 3, true, true);
	public static final PortKind none = new PortKind("none", 4, false, false);
	private static final PortKind[] $VALUES = {
			ethernet, tdm, aux, ethernetAndTdm, none
	};
	private final  boolean ethernetCapable;
	private final  boolean tdmCapable;

	/**
	 * The constructor takes the TDM flag before the Ethernet flag, so ethernet is built with
	 * (false, true).
	 */
	private PortKind(String n, int o, boolean tdmCapable,
			boolean ethernetCapable) {
		super(n, o);
		this.ethernetCapable = ethernetCapable;
		this.tdmCapable = tdmCapable;
	}

	public final boolean isTdmCapable() {
		return tdmCapable;
	}

	public final boolean isEthernetCapable() {
		return ethernetCapable;
	}

	public final PortKind merge(PortKind other) {
		if (this == other) {
			return this;
		} else if (other == ethernetAndTdm) {
			return reduceToSingle(this);
		} else if (this == ethernetAndTdm) {
			return reduceToSingle(other);
		}
		return none;
	}

	/**
	 * Any kind other than tdm or ethernet collapses to none, e.g. ethernetAndTdm merged with aux.
	 */
	private static PortKind reduceToSingle( PortKind kind) {
		if (kind == tdm) {
			return kind;
		} else if (kind == ethernet) {
			return kind;
		} else {
			return none;
		}
	}

	// registers a copy of the constants with the base class
	static {
		PortKind[] values = PortKind.$VALUES.clone();
		AbstractEnum.register(values, PortKind.class);
	}
}
