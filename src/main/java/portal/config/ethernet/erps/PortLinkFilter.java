/*
 * Accepts an LSP table row only when the channel in its port column reports isPort, so rows
 * holding other kinds of channel are filtered out.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

import unnamed.ProtectedChannel;

final class PortLinkFilter implements RowFilter
{
    private CeLspTable lspTable;
    
    PortLinkFilter(final FilterFactory owner, final CeLspTable lspTable) {
        super();
        this.lspTable = lspTable;
    }
    
    @Override
    public final boolean applies(final MutableTable row) {
        return ((ProtectedChannel)row.getValue2(this.lspTable.port())).isPort();
    }
}
