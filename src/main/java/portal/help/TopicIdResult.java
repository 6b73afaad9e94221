package portal.help;

/**
 * Found exactly when the help ID is non-empty; the owner argument is not kept.
 */
public final class TopicIdResult {
	/**
	 * Whether this result has been found.
	 */
	private boolean found = false;
	
	/**
	 * The help identifier behind this result.
	 */
	private String helpId = "";
	
	/**
	 * Creates a new topic identifier result based on the given <code>helpId</code>
	 * and the help subsystem <code>owner</code>.
	 * 
	 * @param helpId the help identifier for this result, or ""
	 * 
	 * <code>found</code> is true if <strong>helpId</strong> is non-empty.
	 */
	public TopicIdResult(HtmlHelpSubsystem owner, String helpId) {
		this.helpId = helpId;
		
		// A null helpId would throw here, so callers must pass "" when there is no mapping.
		if (!helpId.equals("")) {
			found = true;
		}
	}
	
	/**
	 * Returns whether this result has been found.
	 * 
	 * @return boolean: true if the help identifier is non-empty,
	 * false otherwise
	 */
	public final boolean isFound() {
		return found;
	}
	
	/**
	 * Returns the help identifier behind this result or "" if not found.
	 * 
	 * @return String: help identifier or "" as previously set
	 */
	public final String getHelpId() {
		return helpId;
	}
}
