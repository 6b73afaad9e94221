/*
 * Formats a Decimal for display: null stays null and the NaN value shows as "N/A". Parsing ignores
 * the text and always returns zero.
 */
package unnamed;

final class DecimalFormatter implements ValueFormatter {

	private DecimalFormatter(SummaryPanel3 panel3, byte b) {
	}

	public final Object parseValue(Object previous, String display) {
		return Decimal.ZERO;
	}

	public final String formatValue( Object source) {
		Decimal value;
		if ((value = (Decimal) source) == null) {
			return null;
		}
		// Identity comparison, so only the shared NAN instance itself produces "N/A".
		if (value.bigDecimalValue() == DoubleBigDecimal.NAN) {
			return "N/A";
		}
		return value.toString();
	}

	DecimalFormatter(SummaryPanel3 panel3) {
		this(panel3, (byte) 0);
	}
}
