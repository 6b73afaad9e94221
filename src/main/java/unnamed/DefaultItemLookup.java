/*
 * Registry lookup in which code 0 always maps to PortSpeed.CODE_ZERO, while other codes go through
 * the normal lookup, which can throw.
 */
package unnamed;

final class DefaultItemLookup extends EnumRegistry {
   DefaultItemLookup(String name, Class type, SettingScheme scheme) {
      super(name, type, scheme);
   }

   public final EnumBase lookupOrThrow(int code) throws UnsupportedMibEncodingException {
      return (code == 0?PortSpeed.CODE_ZERO:super.lookupOrThrow(code));
   }
}
