package unnamed;

// All constructor arguments are ignored; the grid is built empty.
final class PlaceholderPublisher extends ResultGrid {
	PlaceholderPublisher(MainPanel2 boss,
										  String label,
										  portal.publishers.Table m,
										  boolean whatisthis,
										  int level) {
		// The base receives null and zero values whatever the caller passes.
		super(null, null, false, 0);
	}
}
