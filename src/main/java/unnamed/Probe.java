/*
 * Boolean check contract whose DEFAULT instance is an AlwaysTrue.
 */
package unnamed;

public interface Probe {
	boolean check();

	Probe DEFAULT = new AlwaysTrue();
	boolean initialized = initialize();

	static boolean initialize() {
		new AlwaysFalse();
		return true;
	}
}
