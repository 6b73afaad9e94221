package unnamed;

/**
 * Callback that receives a single value.
 */
public interface ValueSink2 {
  void accept(Object object);
}
