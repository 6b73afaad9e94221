/*
 * Holds a presence flag and a possibly null string. Its static builders each wrap one or more
 * source cells in an OperationNode, whose operator derives a new value from them, and pass the
 * same cells as the node's inputs. joinWith chains two of these builders, and EMPTY is a constant
 * cell holding text that is present but empty.
 */
package unnamed;

/**
 * Text that may or may not be present, with static factory methods for
 * publishers built from it.
 */
public final class OptionalText {
  /**
   * Shared constant cell whose value reports present but has no text, so its hasText is false.
   */
  public static final portal.publishers.ValueCell EMPTY =
  new portal.publishers.ConstantBinding(new OptionalText(true,""), (byte)0);

  /**
   * Kept separately from the text, so text that is present can still be empty or null.
   */
  private boolean present;

  /**
   * Package-visible, so code in this package may read it directly instead of through getValue.
   */
  String value;

  public OptionalText(final boolean aBoolean, final String s) {
    present = aBoolean;
    value = s;
  }

  public final boolean isPresent() {
    return present;
  }

  /**
   * Access the text.
   *
   * @return the text; may be null
   */
  public final String getValue() {
    return value;
  }

  /**
   * Same as {@link #prefixed}, with the message produced by the given formatter.
   */
  public static portal.publishers.ValueCell formatWith(final portal.publishers.ValueCell source,
                                                final LabelFormatter format) {
    // The formatter runs once, with no arguments, when the cell is built, so the message does not
    // change afterwards.
    return prefixed(source, format.format(new String[0]));
  }

  public static portal.publishers.ValueCell prefixed(final portal.publishers.ValueCell source,
                                              final String message) {
    // Only the source is an input, so the node follows changes to the source alone; the message is
    // a fixed string.
    return new portal.publishers.OperationNode(new ConditionalMessageOperator(source, message),
                                      source);
  }

  public static portal.publishers.ValueCell suffixed(final portal.publishers.ValueCell source,
                                              final String message) {
    return new portal.publishers.OperationNode(new NegatedConditionalOperator(source, message),
                                      source);
  }

  public static portal.publishers.ValueCell combine(final portal.publishers.ValueCell source,
                                             final portal.publishers.ValueCell message) {
    // Both the source and the message cell are inputs here, unlike prefixed and suffixed, whose
    // message is fixed.
    return new portal.publishers.OperationNode(new ConditionalResultOperator(source, message),
                                      source, message);
  }

  public static portal.publishers.ValueCell transformed(final portal.publishers.ValueCell source) {
    return new portal.publishers.OperationNode(new BooleanResultOperator(source),
                                      source);
  }

  public static portal.publishers.ValueCell converted(final portal.publishers.ValueCell message) {
    return new portal.publishers.OperationNode(new MessageExtractor(message),
                                      message);
  }

  public static portal.publishers.ValueCell rendered(final portal.publishers.ValueCell lastResult) {
    return new portal.publishers.OperationNode(new StatusToBoolean(lastResult), lastResult);
  }

  /**
   * Determines if this value has non-blank text.
   *
   * @return <code>true</code> if text is present
   */
  public final boolean hasText() {
    // Whitespace-only text counts as absent: "  " trims to length 0 and gives false, as does null,
    // regardless of the present flag.
    return value != null &&
    value.trim().length() > 0;
  }

  public static portal.publishers.ValueCell joined(final portal.publishers.ValueCell a,
                                            final portal.publishers.ValueCell b) {
    return new portal.publishers.OperationNode(new MessageCombiner(a, b),
                                      a, b);
  }

  public static portal.publishers.ValueCell allOf(final portal.publishers.ValueCell a,
                                           final portal.publishers.ValueCell b,
                                           final portal.publishers.ValueCell c,
                                           final portal.publishers.ValueCell d,
                                           final portal.publishers.ValueCell e,
                                           final portal.publishers.ValueCell f,
                                           final portal.publishers.ValueCell g,
                                           final portal.publishers.ValueCell h) {
    // Exactly eight cells are accepted, and the same array is given both to the joiner and as the
    // node's inputs.
    final portal.publishers.ValueCell[] sources = new portal.publishers.ValueCell[] {
      a, b, c, d, e, f, g, h
    };
    return new portal.publishers.OperationNode(new MessageJoiner(sources), sources);
  }

  public static portal.publishers.ValueCell paired(final portal.publishers.ValueCell aggr,
                                            final portal.publishers.ValueCell msg) {
    return new portal.publishers.OperationNode(new ConditionalSelector4(aggr, msg), aggr, msg);
  }

  public static portal.publishers.ValueCell nullable(final portal.publishers.ValueCell source) {
    return new portal.publishers.OperationNode(new NullableOperator(source), source);
  }

  /**
   * Return a formatted summary of this.
   */
  public final String toString() {
    return ReflectionUtils.reflectionToString(this);
  }

  public static portal.publishers.ValueCell joinWith(final portal.publishers.ValueCell source,
                                              final portal.publishers.ValueCell message) {
    // Passes the transformed source, not the source itself, into joined together with the message.
    return joined(transformed(source),
                  message);
  }
}
