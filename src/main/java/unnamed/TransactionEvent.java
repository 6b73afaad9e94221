package unnamed;

/**
 * Adds the lock changes reported to it to a transaction: for each lock type its handler
 * registered, the trigger object with the period and the command object with the value.
 */
final class TransactionEvent implements EventHandler2
{
  private final TransactionHandler handler;
  private final ConnectionContext transaction;

  TransactionEvent(TransactionHandler handler, ConnectionContext transaction)
  {
    this.handler = handler;
    this.transaction = transaction;
  }

  public final void handle(LockType lockType, int seconds, EnumBase value)
  {
    KeyPair keys = (KeyPair) handler.handlers.get(lockType);
    // Lock types without a registered handler are not part of this transaction.
    if (keys == null)
    {
      return;
    }
    SlotContext slot = handler.lockWrite();
    ProtocolObject trigger = ObjectDefinitions.createHandler(keys.getFirst(), new ObjectIdentifier2(), slot);
    trigger.setValue(new Integer(seconds));
    transaction.addEntry(trigger);
    ProtocolObject command = ObjectDefinitions.createHandler(keys.getSecond(), new ObjectIdentifier2(), slot);
    command.setValue(value);
    transaction.addEntry(command);
  }
}
