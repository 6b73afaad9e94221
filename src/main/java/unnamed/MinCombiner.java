package unnamed;

import wmt.common.framework.MessageLevel;

/**
 * Combiner "min" returning the smaller of two values.
 */
public final class MinCombiner implements BinaryReducer {

  // This class is final

  // ==============================================

  /**
   * Constructor.
   */
  public MinCombiner() {

  }

  // ==============================================

  /**
   * Combines two values of a multiplexed parameter.
   *
   * @return the minimum of both values.
   */
  public final Object combine(final MessageLevel quality,
                              final Object complexV,
                              final Object simpleV) {

    // Both values are expected to be of type "Decimal"
    Decimal result = (Decimal)complexV;
    Decimal simple = (Decimal)simpleV;

    // Both arguments must be Decimal, or the casts above throw ClassCastException; quality is not
    // used.
    result = Decimal.min(result, simple);

    return result;
  }
}
