/*
 * Key built from an operation, a context id, a device type and optional parent and fallback keys.
 * Equality and hashing use the context id, device type, parent and fallback but not the operation,
 * so two keys that differ only in operation are equal and hash alike.
 */
package unnamed;

import portal.publishers.Operation;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

public final class ScopeKey {
   private final ContextId contextId;
   private final DeviceType descriptor;
   /**
    * Package-visible, unlike the other fields, and left out of equals and hashCode.
    */
   final Operation publisher;
   private final ScopeKey parentKey;
   private final ScopeKey fallbackKey;

   public ScopeKey(Operation op, ContextId ctx, DeviceType dt, ScopeKey key1, ScopeKey key2, FormulaHost host) {
      this.publisher = op;
      this.contextId = ctx;
      this.descriptor = dt;
      this.parentKey = key1;
      this.fallbackKey = key2;
   }

   public ScopeKey(Operation op, ContextId ctx, DeviceType dt, FormulaHost host) {
      // Builds a key with no parent and no fallback.
      this(op, ctx, dt, (ScopeKey)null, (ScopeKey)null, host);
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         ScopeKey key = (ScopeKey)other;
         // Each field is compared null-safely: two nulls match, and null against a value does not.
         // Parent and fallback keys recurse through their own equals.
         if(this.descriptor != null?!this.descriptor.equals(key.descriptor):key.descriptor != null) {
            return false;
         } else if(this.contextId != null?!this.contextId.equals(key.contextId):key.contextId != null) {
            return false;
         } else if(this.parentKey != null?!this.parentKey.equals(key.parentKey):key.parentKey != null) {
            return false;
         } else {
            return this.fallbackKey != null?this.fallbackKey.equals(key.fallbackKey):key.fallbackKey == null;
         }
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // Null fields count as 0 in the 31-based combination, in the same field order each time.
      int hash = this.contextId != null?this.contextId.hashCode():0;
      hash = 31 * hash + (this.descriptor != null?this.descriptor.hashCode():0);
      hash = 31 * hash + (this.parentKey != null?this.parentKey.hashCode():0);
      hash = 31 * hash + (this.fallbackKey != null?this.fallbackKey.hashCode():0);
      return hash;
   }
}
