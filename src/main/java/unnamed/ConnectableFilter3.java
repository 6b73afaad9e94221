package unnamed;

/**
 * Decides which port a channel-bundle row may connect to.
 */
final class ConnectableFilter3
	implements ObjectFilter
{
	ConnectableFilter3(ConfigPanel3 filterContext)
	{
	}
	
	/**
	 *  The item is a pair of the row values and the candidate port for that row.
	 */
	public boolean applies(Object item)
	{
		Pair parts = (Pair)item;

		portal.config.ncm.PortReference candidatePort = (portal.config.ncm.PortReference)parts._y;
		
		portal.config.ncm.PortReference rowPort =
			new portal.config.ncm.PortReference(
				ConnectionType.CHANNEL_ONE,
				((Decimal)((portal.publishers.RowValues)parts._x).getValue2(portal.config.ncm.NcmMappings.idColumn)).intValue());

		// An invalid candidate means no connection and is always allowed.
		if(!candidatePort.isValid())
			return true;
		
		if(candidatePort.getConnectable()
			!= ConnectionType.CHANNEL_ONE)
			return false;
		
		boolean result = !rowPort.equals(candidatePort)	// only allow connecting to other channel bundles i.e. no loopback connections
			&& !candidatePort.getConnectable().isProtectionPair();	// and not from channel bundles that are already in a protection pair
		
		return result;
	}
}
