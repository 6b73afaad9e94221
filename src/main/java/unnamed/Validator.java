package unnamed;

/** Something that checks if an object is valid for some purpose. */
public interface Validator {

	/** Returns true if this validator thinks the given object is valid. */
	public boolean isValid(final Object test, final String description);
	
	/** Returns a human-readable explanation for why the data is invalid. */
	public String getFailureReason();

}
