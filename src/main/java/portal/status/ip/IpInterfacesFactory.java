/*
 * Builds the combined IP interface table and turns interface codes plus address bytes into item
 * keys. createTable gathers the interface set, the route table, the config table, a range checker
 * per family, and per-family status and index cells. It hands these to IpInterfacesRows inside a
 * CombinedTable proxy typed as IpInterfacesTable.
 */
package portal.status.ip;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import portal.config.networking.RoutingProviders;
import portal.config.networking.RoutingTableModel;
import portal.publishers.CombinedTable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;

import unnamed.ByteArrayKey;
import unnamed.ByteCache;
import unnamed.IpAddressType;
import unnamed.ItemKey2;
import unnamed.LinkSide;
import unnamed.Scope;

/**
 * Factory for creating tables and components for the ip interface view.
 * 
 */
public class IpInterfacesFactory implements ComponentHolder {

    public static IpInterfacesTable createTable(final Scope scope) {
        // Every source is built from the root of the given scope, not from the scope itself.
        final Scope root = scope.root();
        ValueCell interfaces = IpStatusFactory.interfaceSet(root);
        Table routes = RoutingProviders.buildRoutes(root);
        Table config = RoutingTableModel.create(root);        
        return (IpInterfacesTable)CombinedTable.create(IpInterfacesTable.class, 
                new IpInterfacesRows(config, routes, interfaces,
                    new IpRangeChecker(root, IpAddressType.ipV4),
                    new IpRangeChecker(root, IpAddressType.ipV6),
                    IpStatusBindings.interfaceStatus(root, IpAddressType.ipV4), IpStatusFactory.indexFor(root, IpAddressType.ipV4),
                    IpStatusBindings.interfaceStatus(root, IpAddressType.ipV6), IpStatusFactory.indexFor(root, IpAddressType.ipV6)));
    }
    

    /**
     * This holder offers no editor component and always returns null.
     */
    public JComponent getEditorComponent() {
        return null;
    }
    
    /**
     * Pairs each character of interfaceString, read as a LinkSide code, with the byte at the same
     * position, boxed through ByteCache. When the lengths differ, an empty array is returned.
     * Example: a two-character string with a two-byte key yields two keys, while a three-byte key
     * yields none.
     */
    public static ItemKey2[] buildAddresses(String interfaceString, ByteArrayKey address) {
        List l = new ArrayList();
        if (interfaceString.length() == address.getBytes().length) {
            for (int i = 0; i < interfaceString.length(); i ++) {
                LinkSide side = LinkSide.fromCode(Character.toString(interfaceString.charAt(i)));
                int value = ByteCache.boxByte(address.getBytes()[i]).intValue();
                l.add(new ItemKey2(side, value));
            }
        }
        return (ItemKey2[])l.toArray(new ItemKey2[0]);
    }

    /**
     * Same pairing as the two-argument form, with the given instance passed into every key.
     */
    public static ItemKey2[] buildAddresses(String interfaceString, ByteArrayKey address, Integer instance) {
        List l = new ArrayList();
        if (interfaceString.length() == address.getBytes().length) {
            for (int i = 0; i < interfaceString.length(); i ++) {
                LinkSide side = LinkSide.fromCode(Character.toString(interfaceString.charAt(i)));
                int value = ByteCache.boxByte(address.getBytes()[i]).intValue();
                l.add(new ItemKey2(side, value, instance));                    
            }
        }
        return (ItemKey2[])l.toArray(new ItemKey2[0]);
        
    }

}
