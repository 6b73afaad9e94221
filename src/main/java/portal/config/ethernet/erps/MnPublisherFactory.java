/*
 * Supplies the Ethernet setting scalar of whichever scope it is given, read through scalarNoFilter
 * with nothing added.
 */
package portal.config.ethernet.erps;

import portal.publishers.ValueCell;
import unnamed.PublisherSource;
import unnamed.Scope;
import syviza.definition.ScalarIds;

final class MnPublisherFactory implements PublisherSource
{
   MnPublisherFactory(EthernetConfigPanel3 owner)
   {
   }

   public ValueCell createPublisher(Scope scope)
   {
       return scope.scalarNoFilter(ScalarIds.ETHERNET_SETTING);
   }

}
