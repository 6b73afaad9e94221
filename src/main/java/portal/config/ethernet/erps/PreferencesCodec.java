/*
 * Produces PortGroupSettings for the index given at construction. From preferences, each key is
 * parsed as an integer range offset by -1, and its value is parsed as a set. From a component
 * record, range 0 maps to the variant's slot templates. convert builds the settings from a table
 * instead.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import unnamed.Applicator;
import unnamed.ComponentVariant;
import unnamed.IntegerRange;
import unnamed.LookupConverter;
import unnamed.ShelfSlot;
import portal.publishers.Table;

final class PreferencesCodec implements LookupConverter {
   private final Integer index;

   public PreferencesCodec(Integer index) {
      this.index = index;
   }

   @Override
   public final Object loadFromPreferences(Preferences preferences) {
      return this.readPreferences(preferences);
   }

   private PortGroupSettings readPreferences(Preferences preferences) {
      Map map = new HashMap();

      try {
         String[] ss;
         int length = (ss = preferences.keys()).length;
         int i = 0;

         while(i < length) {
            String s = ss[i];

            try {
               // The key is parsed as an integer range and offset by -1 before use. A non-numeric
               // key escapes as IllegalArgumentException; i advances only after a successful put.
               map.put(IntegerRange.parseIntegerRange(s).add(-1), PortGroupSettings.parseSet(preferences.get(s, "")));
               i++;
            } catch (NumberFormatException e) {
               throw new IllegalArgumentException(e);
            }
         }
      } catch (BackingStoreException e) {
      }

      return new PortGroupSettings(map, this.index, 0);
   }

   @Override
   public final Applicator convert(Object o) {
      return PortGroupSettings.of((Table)o, this.index);
   }

   @Override
   public final Object loadFromRecord(ComponentVariant record) {
      ComponentVariant variant = record;
      PreferencesCodec codec = this;
      HashMap map;
      (map = new HashMap()).put(new IntegerRange(0), new HashSet(Arrays.asList(ShelfSlot.slotTemplates(variant))));
      return new PortGroupSettings(map, codec.index, 0);
   }
}
