package unnamed;

public final class Direction extends AbstractEnum {

  private Direction(java.lang.String name, int ordinal) {
    super(name, ordinal);
  }

  public static Direction[] values() {
    return VALUES.clone();
  }

  /**
   * The same as values, under the name the switch maps use.
   */
  public static Direction[] all() {
    return values();
  }

  /**
   * The position of this direction among all(), as the switch maps index it.
   */
  public final int index() {
    return ordinal();
  }

  public final boolean isOutbound() {
    // Both counts as outbound and as inbound.
    return this == Direction.both || this == Direction.out;
  }

  public final boolean isInbound() {
    return this == Direction.both || this == Direction.in;
  }

  /**
   * Swaps in and out; both stays both.
   */
  public final Direction reverse() {
    return this == Direction.in ? Direction.out : (this == Direction.out ? Direction.in : this);
  }

  public static final Direction both;
  public static final Direction out;
  public static final Direction in;
  private static final Direction[] VALUES;

  static {
    both = new Direction("both", 0);
    out = new Direction("out", 1);
    in = new Direction("in", 2);
    VALUES = new Direction[] {both, out, in};
    Direction directions[] = values();
    AbstractEnum.registerValues(directions, Direction.class);
  }
}
