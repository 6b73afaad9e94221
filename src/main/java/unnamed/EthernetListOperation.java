/*
 * Maps both ways between a list cell of Long rates and a list of ethernet ConnectionTypeOptions. A
 * list position i stands for ConnectionType.fromIndex(i). Reading builds the options from each
 * rate and the rate table in the second cell. Writing extracts the bits-per-second size of each
 * type's ethernet option and stores it back at the same position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EthernetListOperation
    implements portal.publishers.Operation
{

	public EthernetListOperation(portal.publishers.ValueCell ui,
			final portal.publishers.ValueCell baseBundleSrc)
    {
        this.listSource = ui;
        this.ethernetSource = baseBundleSrc;
    }

    /**
     * Walks the current list's positions, not the given list's. A type that has no ethernet option
     * keeps its old rate.
     */
    public final void inverse(Object obj)
    {
        final List list = (List)obj;
        // Works on a copy, so the cell's own list is not changed in place and setValue receives a
        // new list.
        final List arraylist = new ArrayList((Collection)this.listSource.getValue());

        for(int i = 0; i < arraylist.size(); i++)
        {
        	final ConnectionTypeOptions ctopts;
        	ctopts = ConnectionTypeOptions.getFor(list, ConnectionType.fromIndex(i), PortType.ethernet);
            if(ctopts == null)
            {
                continue;
            }
            
            final ConnectionSize ctsize;
            ctsize = ctopts.getSize(PortType.ethernet);
            final long size_bps = ctsize.getSizeBps();
			final Long listbind;
			listbind = ListBinding.valueOf(size_bps);
            arraylist.set(i, listbind);
        }

        // One write after all positions are updated.
        this.listSource.setValue(arraylist);
    }

    public final Object operate()
    {
		final List allConnTypes;
		allConnTypes = (List) listSource.getValue();
		
		final List ret_list;
        ret_list = new ArrayList();
        Iterator iter   =  allConnTypes.iterator();
        
        // i counts positions so each rate pairs with ConnectionType.fromIndex(i). Every element
        // must be a Long.
        for(int i = 0; iter.hasNext();)
        {
            long lbind = ((Long)iter.next()).longValue();
            
    		final RateTable tppstep;
            tppstep = (RateTable)ethernetSource.getValue();
			final ConnectionSize cssize;
            cssize  = ConnectionSize.createEthernet(tppstep, lbind);
            final ConnectionTypeOptions ctopt;
            ctopt   = new ConnectionTypeOptions(ConnectionType.fromIndex(i), new Pair(PortType.ethernet, cssize));
            ret_list.add(ctopt);
            i = i + 1;
        }
        
        return ret_list;
    }

    public final portal.publishers.Stateful[] getOperands()
    {
		final EthernetListOperation this_bind		= this;
		final portal.publishers.ValueCell list_src	= this_bind.listSource;
		final portal.publishers.ValueCell ethern_src = this_bind.ethernetSource;
		return new portal.publishers.ValueCell[] { list_src, ethern_src };
    }

    private final portal.publishers.ValueCell listSource;
    private final portal.publishers.ValueCell ethernetSource;
    /**
     * A shared OperandFactory, created once per class.
     */
    public static final OperandFactory listDecoder = new ConnectionFactory();


}
