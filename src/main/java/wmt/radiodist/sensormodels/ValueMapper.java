package wmt.radiodist.sensormodels;

import unnamed.ProtocolObject;

/**
 * Maps protocol types to UI users.
 * 
 *
 */
public interface ValueMapper {
	/**
	 * Convert the protocol type for display.
	 * 
	 * @param mlu
	 *            the value
	 * @return the UI friendly form
	 */
	public abstract Object convert(ProtocolObject mlu);
}
