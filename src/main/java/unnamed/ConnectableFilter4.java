package unnamed;

import java.util.Map;

final class ConnectableFilter4 implements ObjectFilter
{
	private ValueOperation countMap;

	ConnectableFilter4(ValueOperation countMap)
	{
		this.countMap = countMap;
	}

	/**
	 * Accepts a connection only when its connectable has a count above zero, and a missing count
	 * rejects it.
	 */
	public boolean applies(Object obj)
	{
		ConnectionInfo connectioninfo = (ConnectionInfo)obj;
		ConnectableFilter4 connectablefilter4;
		Integer integer = (Integer)((Map)(connectablefilter4 = this).countMap.source.getValue()).get(connectioninfo.getConnectable());
		return integer != null && integer.intValue() > 0;
	}
}
