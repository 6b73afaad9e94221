package wmt.radiodist.sensormodels;

import unnamed.ObjectIdentifier2;

public class LevelComparator {

	public int compare(ObjectIdentifier2 value, int level) {
		int baseline;
		try {
			// Baseline is the value's first component; IllegalArgumentException from getInt counts
			// as 0. Example: level 3 against baseline 5 gives -1.
			baseline = value.getInt(0);
		} catch (IllegalArgumentException ignored) {
			baseline = 0;
		}  
		if (level < baseline)
			return -1;
		else if (level > baseline)
			return 1;
		else
			return 0;
	}

	public ObjectIdentifier2 createBaseline() {
		return new ObjectIdentifier2(0);
	}

}
