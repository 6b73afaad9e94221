/*
 * Finds the ports of the end-point rows whose index points at a channel equal to the target
 * channel. The first pass records the 1-based positions in the channel list where the channel
 * equals the target. The second pass keeps the port column of each end-point row whose index is
 * one of those positions. The result is a HashSet, so repeated ports collapse, and it is empty
 * when nothing matches.
 */
package portal.config.ethernet.erps;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import unnamed.Decimal;
import unnamed.NumberUtil;
import syviza.definition.MibDefinitions;
import syviza.definition.TrunkType;

final class ChannelPortsOperation implements Operation2
{
	private ValueCell channelList;
	private TrunkType targetChannel;
	private Table endPointsNode;
	
	ChannelPortsOperation( ValueCell channelList, TrunkType targetChannel, Table endPointsNode )
	{
		super();
		this.channelList = channelList;
		this.targetChannel = targetChannel;
		this.endPointsNode = endPointsNode;
	}

	public Object operate()
	{
		Set matchedChannels = new HashSet();		  //1-based indices of the matching channels
		// Counting starts at 1 because positions are compared with the end-point index column; the
		// third list entry is recorded as 3.
		int index = 1;
		for(Iterator i = ((List)channelList.getValue()).iterator(); i.hasNext(); )
		{
			TrunkType channel = (TrunkType)i.next();
			if(channel.equals(targetChannel))
			{
				matchedChannels.add(NumberUtil.boxInt(index));
			}
			index++;
		}

		Set result = new HashSet();

		for(int row = 0; row < endPointsNode.getRowCount(); row++)
		{
			// The Decimal index is truncated with intValue and boxed so it can match the Integer
			// entries in matchedChannels.
			if(matchedChannels.contains(NumberUtil.boxInt(((Decimal)endPointsNode.getValue(row, MibDefinitions.indexKey)).intValue())))
			{
				result.add(endPointsNode.getValue(row, EthernetPortPublishers.portColumn));
			}
		}

		return result;
	}

}
