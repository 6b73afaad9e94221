package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;

public final class Styles
{

/**
 * Colors use only the low 24 RGB bits; the alpha byte is zero, which this Color constructor
 * ignores.
 */
public static final wmt.common.components.ChartStyle alertStyle = ( new wmt.common.components.ChartStyle( Strings.alertLabel.format( new String[] { } ), new Color( 0x00EF0D05 ) ) );

public static final wmt.common.components.ChartStyle noticeStyle = ( new wmt.common.components.ChartStyle( Strings.noticeLabel.format( new String[] { } ), new Color( 0x008C7FB9 ) ) );

public static final DecimalFormat integerFormat;

static {
   // This pattern object is built and then discarded; only integerFormat is kept, e.g. 12345.6
   // formats as "12,346".
   new DecimalFormat( "#,##0.00" );
   integerFormat = (new DecimalFormat( "#,##0" ));
   }
}
