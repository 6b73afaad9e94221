/*
 * Value provider that reports the current Decimals of a from-holder and a to-holder. The row index
 * is ignored, so every row sees the same pair at any moment, and the panel argument is not kept.
 */
package portal.config.ncm;

import portal.publishers.ValueHolder;

import unnamed.Decimal;
import unnamed.ValueProvider;

final class PairValueProvider implements ValueProvider {
  PairValueProvider(final NcmMainPanel actualPanel,
                    final ValueHolder fromSource,
                    final ValueHolder toSource) {
    this.fromSource = fromSource;
    this.toSource = toSource;
  }

  public Decimal firstValueAt(final int row) {
    return (Decimal)this.fromSource.getValue();
  }

  public Decimal secondValueAt(final int row) {
    return (Decimal)this.toSource.getValue();
  }

  private ValueHolder fromSource;
  private ValueHolder toSource;
}
