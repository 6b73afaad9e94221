/*
 * Converter that casts the value to ObjectIdentifier2 and returns the decimal text of its integer
 * at position 0; the enclosing panel is not kept.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;

final class IntToStringMapper implements ReflectiveInvoker {
        IntToStringMapper(final SettingsPanel4 enclosing) { /* this*/ }
        
        public Object invoke(final Object value) {
           final ObjectIdentifier2 slot = (ObjectIdentifier2) value;
           return Integer.toString(slot.getInt(0));
        }
        
    }
