package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import portal.config.ethernet.erps.CeOamTables.EndPointList;
import portal.config.ethernet.erps.CeOamTables.MaintEndPoint;
import portal.publishers.ColumnValueGetter;
import portal.publishers.IndexedRowView;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.Decimal;
import unnamed.ObjectIdentifier2;
import unnamed.PairHolder;
import unnamed.PublisherHelper;

//*******************************************************************************
// This class finds the row in the table of MaintEndPoints that matches
// the target end point and collects its key values. Then the identifiers
// of all end point list rows with the same key values are filed into a set.
// Finally the third key value of the match is removed from the set.
// The result might be empty when nothing matches.

final class MaintEndPointLookupOperation implements Operation2
{
	private MaintEndPoint maintEndPoints;
	private ValueCell targetEndPoint;
	private EndPointList endPointList;

	MaintEndPointLookupOperation( MaintEndPoint maintEndPoints, ValueCell targetEndPoint, EndPointList endPointList)
	{
		super();
		this.maintEndPoints = maintEndPoints;
		this.targetEndPoint = targetEndPoint;
		this.endPointList = endPointList;
	}

	public Object operate()
	{
		TreeSet result = new TreeSet();

		PairHolder[] associations = EthernetOamFactory.associationListKeys();
		PairHolder[] endPoints = EthernetOamFactory.endPointKeys();

		// Find the first matching end point and take
		// the third key value out of its key values.
		// The rest will be compared with the key values
		// of the end point list entries in the next step.

		List match = null;	
		Decimal extendedMaintenanceDomainId = null;

		for(int i = 0; i < maintEndPoints.getRowCount(); i++ )
		{
			// Only the first row whose instance equals the target is used; later matches are
			// ignored.
			if( ((ObjectIdentifier2)maintEndPoints.instance().get(i)).equals(targetEndPoint.getValue()))
			{
				ColumnValueGetter endPoint = new IndexedRowView(maintEndPoints, i);
				match = PublisherHelper.collectTargets(endPoint, endPoints);
				// The third key value is set aside so the remaining keys can be compared with the
				// association keys of each list row; the list must hold at least three values.
				extendedMaintenanceDomainId = (Decimal)match.remove(2);
				break;
			}
		}
		
		// No matching end point gives an empty list.
		if( match != null )
		{
			List nonMatch;
			
			for(int i = 0; i < endPointList.getRowCount(); i++ )
			{
				ColumnValueGetter endPoint = new IndexedRowView(endPointList, i);
				nonMatch = PublisherHelper.collectTargets(endPoint, associations);
			
				// Only rows with the same key values are collected.
			
				if(nonMatch.equals(match))
				{
					result.add(endPointList.identifier().get(i));
				}
			}
			// The set-aside value is dropped from the result if an identifier equals it.
			result.remove(extendedMaintenanceDomainId);
		}
		return new ArrayList(result);
	}

}
