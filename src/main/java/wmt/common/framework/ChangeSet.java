package wmt.common.framework;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class ChangeSet implements ComponentState
{
	/**
	 * Descriptors changed since the last refresh; a set, so duplicates count once.
	 */
	final Set     changes = new HashSet();
	boolean structureChanged;
	boolean contentChanged;
	private boolean valid = true;

	/**
	 * Create an empty list of changes.
	 */
	ChangeSet()
	{
	}

	// reset to no changes
	public final void refresh()
	{
		assert valid;
		changes.clear();
		structureChanged = false;
		contentChanged   = false;
	}

	public final LocationDescriptor[] getDescriptors()
	{
		assert valid;

		// Returned sorted, so the descriptor type must be comparable.
		LocationDescriptor[] result = (LocationDescriptor[]) changes.toArray(new LocationDescriptor[changes.size()]);
		Arrays.sort(result);

		return result;
	}

	// whether any changes were recorded
	public final boolean isAvailable()
	{
		return !changes.isEmpty();
	}

	/**
	 * Return whether the recorded changes were expected.
	 */
	public final boolean isChecking()
	{
		// structureChanged must only be set when at least one change was recorded.
		assert isAvailable() || !structureChanged : "For there to be expected changes there must be some changes!";
		return structureChanged;
	}

	// record the given changes and merge the flags
	void addChanges(Set changed, boolean expected, boolean modified)
	{
		// Flags are combined by OR, so once set they stay set until refresh.
		changes.addAll(changed);
		structureChanged |= expected;
		contentChanged   |= modified;
	}
}
