/*
 * Builds PayloadEncryptionScheme values on request for the payloadEncryptionType registry, which
 * is created with this factory; each gets an empty configuration list.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class PayloadEncryptionSchemeFactory extends AbstractEntryFactory {
  public EnumBase create(String name, int symbol) {
    return new PayloadEncryptionScheme(name, symbol, new ConfigMapBuilder[] {});
  }
}
