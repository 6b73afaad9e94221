/*
 * Supplies one sensor group for each entry of a sensor model, building each one through a
 * SensorPlot and reusing it while the scope's ad stays the same. Built sensors live in one static
 * map shared by all providers, so providers with the same index, definition and ad share cache
 * entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NcmSensorProvider implements SensorProvider {
   private Scope source;
   private wmt.common.sensormodels.FieldGroup sensorModel = null;
   private final syviza.definition.ObjectDef definition;
   private GroupHeader listener;
   // sensors already built, keyed by ad, index and definition
   private static final Map instances = new HashMap();

   public NcmSensorProvider(Scope source, wmt.common.sensormodels.FieldGroup sensorModel, syviza.definition.ObjectDef definition, GroupHeader listener) {
      this.source = source;
      this.sensorModel = sensorModel;
      this.definition = definition;
      this.listener = listener;
   }

   public final String getName() {
      return (new StringBuffer()).append("NCM ").append(Messages.SENSORS.format(new String[0])).toString();
   }

   /**
    * The scope is read anew for each index, so the result reflects the ad that is current during
    * this call.
    */
   public final ArbGroup[] getSensors(ViewSwitcher switcher) {
      ArrayList sensors = new ArrayList();

      for(int index = 0; index < this.sensorModel.getCount(); ++index) {
         AdTree tree = this.source.getScope();
         List key;
         ArbGroup sensor;
         // The key uses the current scope ad, so a changed scope yields new sensors and the ones
         // cached for the previous scope are dropped.
         if((sensor = (ArbGroup)instances.get(key = Arrays.asList(new Object[]{tree.getAd(), NumberUtil.boxInt(index), this.definition}))) == null) {
            for(Iterator it = instances.keySet().iterator(); it.hasNext();) {
               // Drops every cached sensor for this index and definition, whatever ad it was built
               // for. Example: after the ad changes from A to B, the entry keyed A, 0, definition
               // is removed before the one for B, 0 is built.
               if(((List)it.next()).subList(1, 3).equals(key.subList(1, 3))) {
                  it.remove();
               }
            }
            SensorPlot plot;
            sensor = (plot = new SensorPlot(this.getName(), this.source, index, this.sensorModel, this.definition, this.listener)).supply();
            instances.put(key, sensor);
         }

         sensors.add(sensor);
      }

      // The array follows model order, with index 0 first.
      return (ArbGroup[])sensors.toArray(new ArbGroup[0]);
   }

   public final boolean isEnabled() {
      return true;
   }

   public final int getOrder() {
      return 0;
   }
}
