/*
 * Holds two object definitions as an ordered pair; the constructor also takes a transaction
 * handler and a lock type but keeps only the two definitions, which the getters return unchanged.
 */
package unnamed;

import syviza.definition.ObjectDef;

final class KeyPair
{
  private final ObjectDef first;
  private final ObjectDef second;

  public KeyPair(TransactionHandler paramSettingsContext, LockType paramLockType, ObjectDef paramObjectDef1, ObjectDef paramObjectDef2)
  {
    this.first = paramObjectDef1;
    this.second = paramObjectDef2;
  }

  public final ObjectDef getFirst()
  {
    return this.first;
  }

  public final ObjectDef getSecond()
  {
    return this.second;
  }
}
