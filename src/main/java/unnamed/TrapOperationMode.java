/*
 * Enum-like trap operation mode with two instances, codes 1 and 2, labelled from message texts and
 * kept in public constants. The static block creates the registry before the instances.
 */
package unnamed;

public final class TrapOperationMode extends EnumBase
{
  public static final EnumRegistry trapMode;
  public static final TrapOperationMode firstMode;
  public static final TrapOperationMode secondMode;

  static
  {
    trapMode = new EnumRegistry("Trap Operation Mode", TrapOperationMode.class, new DataItemFactory());
    firstMode = new TrapOperationMode(Messages.TRAP_MODE_1.format(new String[0]), 1);
    secondMode = new TrapOperationMode(Messages.TRAP_MODE_2.format(new String[0]), 2);
  }

  public TrapOperationMode(String s, int i)
  {
    super(s, i);
  }
}
