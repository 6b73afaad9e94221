package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Treats text that is blank as absent, so that a paired fallback takes its place.
 */
final class NullableOperator implements Operation2 {

  NullableOperator(ValueCell source) {
    this.source = source;
  }

  public final Object operate() {
    final OptionalText text = (OptionalText)source.getValue();
    return new OptionalText(text.isPresent() && text.hasText(), text.getValue());
  }

  private ValueCell source;

}
