/*
 * Callback that appends data for a given location descriptor to a connection context.
 */
package wmt.radiodist.sensormodels;

import unnamed.ConnectionContext;

import wmt.common.framework.LocationDescriptor;

public interface LocationDataWriter {

	void writeLocation(ConnectionContext result, LocationDescriptor map);

}
