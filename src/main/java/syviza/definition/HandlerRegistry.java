/*
 * Maps string keys to ProtocolDomain handlers in a HashMap: register stores them and find looks
 * them up.
 */
package syviza.definition;

import java.util.HashMap;
import java.util.Map;

final class HandlerRegistry {
   private final Map handlers;

   private HandlerRegistry(byte unused) {
      this.handlers = new HashMap();
   }

   /**
    * A repeated key replaces the earlier handler.
    */
   public final void register(String key, ProtocolDomain domain) {
      this.handlers.put(key, domain);
   }

   /**
    * Returns null when no handler is stored under the key.
    */
   public final ProtocolDomain find(String key) {
      return (ProtocolDomain)this.handlers.get(key);
   }

   HandlerRegistry() {
      this((byte) 0);
   }
}
