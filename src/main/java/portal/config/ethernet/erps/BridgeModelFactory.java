package portal.config.ethernet.erps;

import unnamed.Decimal;
import unnamed.Factory;
import unnamed.Strings;

/**
 * A factory that wraps a number into a named identifier.
 */
public final class BridgeModelFactory implements Factory {
   public final Object create(Object value) {
      Decimal model = (Decimal)value;
      // The model number is kept in the identifier; the display name is the same fixed text for
      // every model.
      return new NamedIdentifier(model, Strings.MODEL_NAME.format(new String[0]));
   }
}
