package unnamed;

/**
 * A set of protocol columns shown as titled sections: its titles, whether it can be started, its
 * weight among other sets, and the sections it builds.
 */
public interface ColumnSet {

	String describeCodes();

	String describeStartable();

	boolean isStartable();

	int getWeight();

	ArbGroup[] createSections(ViewSwitcher lw);
}
