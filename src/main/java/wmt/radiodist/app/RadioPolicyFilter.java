/*
 * Row filter that accepts a row only when its address value differs from IpAddress.ALL_ZEROS_IPV4;
 * the builder passed in is not kept.
 */
package wmt.radiodist.app;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

import unnamed.IpAddress;

import syviza.definition.MibDefinitions;

final class RadioPolicyFilter implements RowFilter
{
    RadioPolicyFilter( RadioWmtBuilderInternal builder )
    {
    }

    public final boolean applies( MutableTable row )
    {
        IpAddress address;
        return  !( ( address = (IpAddress) row.getValue2( MibDefinitions.addressDefinition ) ).equals( IpAddress.ALL_ZEROS_IPV4 ) );
    }

}
