/*
 * Row provider that delegates to rows joining the buffer profile table with the port table, built
 * by BufferRowsFactory. After each refine it counts the enabled ports in the rows and writes that
 * count into the buffer profile table. Source listing and lookups pass straight through, and no
 * row limit is given.
 */
package portal.config.ethernet.erps;

import java.util.List;

import syviza.definition.Tables;

public class PortBufferProfileModel
    implements portal.publishers.RowProvider
{
    private portal.publishers.RowProvider delegate;
    private Tables.BufferProfileTable bufferProfileTable;

    PortBufferProfileModel(CePortAndChannelTable.CePortConfigTable portTable, Tables.BufferProfileTable bufferProfile)
    {
		// The proxy only supplies column descriptors, such as bufferProfile, for building the
		// joined rows.
		CeAdvancedPortConfigWidget.PortBufferTable bufferTableConfig = (CeAdvancedPortConfigWidget.PortBufferTable)portal.publishers.TableProxy.createProxy(
			CeAdvancedPortConfigWidget.PortBufferTable.class);
		portal.publishers.RowProvider joinedRows = BufferRowsFactory.createRows(bufferTableConfig.bufferProfile(), portTable.txDropBufferMode(), BufferProfile.FACTORY,
				bufferProfile, portTable);
		this.delegate = joinedRows;
        bufferProfileTable = bufferProfile;
    }

    public final portal.publishers.Subscribable[] getSources()
    {
        return delegate.getSources();
    }

    public final Integer getLimit()
    {
        // Null means no row limit is imposed.
        return null;
    }

    public final List refineRows(List rows, Object obj)
    {
        // The argument must be a PartialTable, or the cast throws ClassCastException.
        CeAdvancedPortConfigWidget.PartialTable partialTable = (CeAdvancedPortConfigWidget.PartialTable)obj;
		delegate.refineRows(rows, partialTable);
        // The count is taken from the same rows list after the delegate has processed it, then
        // pushed into the profile table.
        int portCount = BufferProfile.getEnabledPortCount(rows);
        BufferProfile.updateBufferProfileTable(portCount, bufferProfileTable);
        return null;
    }

    public final List lookupRows(Object obj)
    {
        CeAdvancedPortConfigWidget.PartialTable partialTable = (CeAdvancedPortConfigWidget.PartialTable)obj;
		return delegate.lookupRows(partialTable);
    }

    /**
     * Leaves both fields null and is reachable only from inside this class.
     */
    private PortBufferProfileModel()
    {
    }

	public static java.lang.Float boxFloat(float f)
	{
		// Boxes into a new Float object on every call.
		return new java.lang.Float(f);
	}

}
