/*
 * The constructor links this sink into the SymbolTable, setting firstSink only for the first sink
 * and lastSink every time, then adds its strings and any constant to the table's pools.
 */
package unnamed;

/**
 * Registers its strings and optional value with the builder on creation
 * and collects the writers and segments added to it.
 */
final class SequenceBuilder implements ActionSink {
  private final SymbolTable builder;
  private AnnotationWriter first;
  private AnnotationWriter second;
  private ByteSegment last;

  SequenceBuilder(SymbolTable b, int _flag,
                     String mark, String _sink, String source, Object metadata) {
    if (b.firstSink == null) {
      b.firstSink = this;
    }
    b.lastSink = this;

    this.builder = b;

    b.addString(mark);
    b.addString(_sink);
    if (source != null) {
      b.addString(source);
    }
    if (metadata != null) {
      b.addConstant(metadata);
    }
  }

  public final ChainedLogger writeString(String codec, boolean _source) {
    ByteBufferWriter header = new ByteBufferWriter();
    // The header holds the index addString returns for the codec, followed by a zero short.
    header.writeShort(builder.addString(codec));
    header.writeShort(0);

    AnnotationWriter logger =
                   new AnnotationWriter(builder, true, header, header, 0x2);

    // One writer is kept per flag value; a later call with the same flag replaces the earlier
    // writer.
    if (_source) {
      first = logger;
    } else {
      second = logger;
    }

    return logger;
  }

  public final void writeMessage(ByteSegment msg) {
    // Segments are prepended, so last is the newest and the chain runs from newest to oldest.
    msg.next = this.last;
    this.last = msg;
  }

  public final void flush() {}
}
