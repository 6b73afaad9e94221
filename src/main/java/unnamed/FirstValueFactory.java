/*
 * For a scope, builds a ConditionalValue.ifTrueOr cell from the context's smoothed-combined cell,
 * its channel-state cell and the HIGH_BAND constant; the registry argument is not kept.
 */
package unnamed;

final class FirstValueFactory implements FkResolver2 {
  FirstValueFactory(PublisherRegistry vm) { }

  public final Object resolve(final Scope context) {
    final portal.publishers.ValueCell dest = PublisherFactory3.getSmoothedCombined(context);
    final portal.publishers.ValueCell source =
    PublisherFactory3.getChannelState(context);
    return portal.publishers.ConditionalValue.ifTrueOr(dest,
                                                     source,
                                                     FrequencyBandType.HIGH_BAND);
  }
}
