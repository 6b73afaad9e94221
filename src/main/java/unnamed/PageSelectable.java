package unnamed;

/**
 * A holder of pages that can be told which page to show.
 */
public interface PageSelectable {
	void selectPage(ScreenIdentifier pageKey);
}
