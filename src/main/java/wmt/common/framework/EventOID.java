/*
 * Represents a dotted numeric identifier as an int array, built from a dotted string, an int array
 * or a byte array. Only the int array decides equality, hashing and ordering, while the dotted
 * text and the parent are computed on first request and cached. Static helpers join the INU and
 * IDU prefixes with branch suffixes, build numbered ranges and expand suffixes into both prefix
 * forms.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

public class EventOID implements Cloneable, Comparable
{
	public static final String INU_PREFIX = "7.3", DAC_SUFFIX = ".1.4", DDR_SUFFIX = ".1.17", NSM_SUFFIX = ".1.14",
	                           NCM_SUFFIX = ".1.15", RAC_SUFFIX = ".1.3", RAC_SPE_SUFFIX = ".1.13", AUX_SUFFIX = ".1.5";
	public static final String
		INU_TERMINAL_PREFIX = "7.3.1.1",
		INU_NCC_PREFIX = "7.3.1.2",
		INU_NPC_PREFIX = "7.3.1.6",
		INU_RAC_PREFIX = "7.3.1.3",
		INU_DAC_PREFIX = "7.3.1.4",
		INU_NSM_PREFIX = "7.3.1.14",
		INU_NCM_PREFIX = "7.3.1.15",
		INU_AUX_PREFIX = "7.3.1.5",
		IDU_PREFIX = "7.4",
		IDU_TERMINAL_PREFIX = "7.4.1.1",
		IDU_NCC_PREFIX = "7.4.1.2",
		IDU_RAC_PREFIX = "7.4.1.3",
		IDU_RAC_SPE_PREFIX = "7.4.1.13",
		IDU_DAC_PREFIX = "7.4.1.4",
		IDU_NSM_PREFIX = "7.4.1.14",
		IDU_AUX_PREFIX = "7.4.1.5",
		ES_SUFFIX = ".1.7",
		GE_SUFFIX = ".1.12",
		DAC_SMX_SUFFIX = ".1.10",
		CE_SUFFIX = ".1.16";

	public static String makePrefix(boolean iduType, String branchSuffix)
	{
		return (iduType? IDU_PREFIX: INU_PREFIX) + branchSuffix;
	}

	public static EventOID[] createRange(String paramName, String suffix, int lowerLimit, int upperLimit)
	{
		// Both limits are inclusive; upperLimit equal to lowerLimit - 1 gives an empty array,
		// anything lower a NegativeArraySizeException.
		EventOID[] range = new EventOID[upperLimit - lowerLimit + 1];
		for(int i = lowerLimit; i <= upperLimit; i++)
		{
			range[i - lowerLimit] = new EventOID(paramName + "." + i + suffix);
		}
		return range;
	}

	//*** standalone oid string, or ints, or bytes
	
	private String _dotString = null;
	private final int[] _intArray;
	private EventOID _parent = null;
	/**
	 * Kept apart from _parent so that a computed null parent is not recomputed on every call.
	 */
	private boolean _parentDetermined = false;

	public EventOID(String intsAsDotString)
	{
		_dotString = intsAsDotString;
		// A non-numeric part throws NumberFormatException.
		_intArray = convertDotStringToArray(intsAsDotString);
	}

	public EventOID(int[] ints)
	{
		// The given array is stored, not copied, so changing it later changes this identifier.
		_intArray = ints;
	}

	public EventOID(byte[] bytes)
	{
		_intArray = new int[bytes.length];
		for (int i = 0; i < bytes.length; i++)
		{
			// Bytes widen with their sign, so a byte above 127 becomes a negative component.
			_intArray[i] = bytes[i];
		}
	}

	//*** dot string conversion ***

	private String convertIntsToDotString(int[] ints)
	{
		StringBuffer dotString = new StringBuffer();
		int last = ints.length - 1;
		for (int i = 0; i < ints.length; i++)
		{
			dotString.append(ints[i]);
			if (i < last) { dotString.append("."); }
		}
		return dotString.toString();
	}

	public String getDotString()
	{
		// A string-built identifier keeps its input text, so "1..2" stays as given though
		// StringTokenizer yields the ints 1 and 2.
		if (_dotString == null) _dotString = convertIntsToDotString(_intArray);
		return _dotString;
	}

	//*** parent method ***
	public EventOID getParent()
	{
		if (!_parentDetermined)
		{
			int newSize = _intArray.length - 1;
			_parent = null;
			// One or zero components leave the parent null; otherwise the last component is
			// dropped, so 2.2.1 has parent 2.2.
			if (newSize > 0)
			{
				int[] newParentOid = new int[newSize];
				System.arraycopy(_intArray, 0, newParentOid, 0, newSize);
				_parent = new EventOID(newParentOid);
			}
			_parentDetermined = true;
		}
		return _parent;
	}

	//*** Object methods ***								  

	public String toString()
	{
		return "EventOID[" + getDotString() + "]";
	}

	public boolean equals(Object oid)
	{
		if (this == oid)
		{
			return true;
		}
		// The exact class must match, so a subclass instance never equals a plain EventOID.
		if ((oid == null) || (getClass() != oid.getClass()))
		{
			return false;
		}
		final EventOID that = (EventOID) oid;
		return Arrays.equals(_intArray, that._intArray);
	}

	public int hashCode()
	{
		int count = 0;
		for (int i = 0; i < _intArray.length; i++) { count += _intArray[i]; }
		// The sum ignores order: 2.3 and 3.2 both hash to 115, though equal arrays always hash
		// alike.
		return count * 23;
	}

	//*** comparable interface ***

	public int compareTo(Object oid)
	{
		// A null argument also fails this test and throws ClassCastException.
		if (!(oid instanceof EventOID))
		{
			throw new ClassCastException();
		}
		int[] lhsInts = _intArray;
		int[] rhsInts = ((EventOID)oid)._intArray;
    	if ((lhsInts == null) || (rhsInts == null))
		{
			throw new ClassCastException();
    	}
		int lhsLen = lhsInts.length;
		int rhsLen = rhsInts.length;
		int len = Math.min(lhsLen, rhsLen);

		for (int i = 0; i < len; i++)
		{
			if (lhsInts[i] < rhsInts[i]) { return -1; }
			if (lhsInts[i] > rhsInts[i]) { return 1; }
		}
		// When one is a prefix of the other the shorter sorts first, so 2.2 comes before 2.2.1.
		if (lhsInts.length < rhsInts.length) { return -1; }
		if (lhsInts.length > rhsInts.length) { return 1; }
		return 0;
	}

	public Object clone()
	{
		return new EventOID(_intArray);
	}

	//*** utility methods ***

	private int[] convertDotStringToArray(String dotString)
	{
		StringTokenizer strToker = new StringTokenizer(dotString, ".");
		int[] ints = new int[strToker.countTokens()];
		for (int i = 0; strToker.hasMoreTokens(); i++)
		{
			ints[i] = new Integer(strToker.nextToken()).intValue();
		}
		return ints;
	}

	public String getIntsList()
	{
		StringBuffer list = new StringBuffer();
		for (int i = 0; i < _intArray.length; i++)
		{
			list.append(_intArray[i]);
			if (i < _intArray.length - 1)
			{
				list.append(",");
			}
		}
		return list.toString();
	}

	public EventOID removeTerminalType()
	{
		String dottedString = getDotString();
		if (dottedString == null) {return this;} // fail gracefully
		int firstDot = dottedString.indexOf(".");
		int secondDot = _dotString.indexOf(".", firstDot + 1);
		return new EventOID(_dotString.substring(secondDot + 1));
	}

	public static List makeList(String... branchesOrIds)
	{
		List compareList = new ArrayList();
		for(String branchOrId: branchesOrIds)
		{
			if(branchOrId.startsWith("."))
			{
				compareList.add(new EventOID(makePrefix(true, branchOrId)));
				compareList.add(new EventOID(makePrefix(false, branchOrId)));
			}
			else
			{
				compareList.add(new EventOID(branchOrId));
			}
		}
		return compareList;
	}
}
