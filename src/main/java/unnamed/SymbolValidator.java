/*
 * Validates and converts symbol text by parsing it against a freshly created symbol map. Text
 * counts as valid only when parsing returns non-null, the parsed expression is the stored value,
 * and formatting shows that expression's display string.
 */
package unnamed;

final class SymbolValidator implements Validator, ValueFormatter{

	SymbolValidator(){
	}

	private static DisplayedExpression parseSymbol( String value ){
		ExpressionParser parser = new ExpressionParser( value, ConditionMap.createSymbolMap() );
		return parser.parse();
	}

	public final String getFailureReason(){
		return Strings.SYMBOL_FAILURE_REASON.format( new String[0] );
	}

	public final boolean isValid( Object owner, String value ){
		if( parseSymbol( value ) != null ){
			return true;
		} else{
			return false;
		}
	}

	public final Object parseValue( Object owner, String value ){
		return parseSymbol( value );
	}

	/**
	 * The value must be a DisplayedExpression, such as one returned by parseValue; anything else
	 * throws ClassCastException.
	 */
	public final String formatValue( Object value ){
		DisplayedExpression condition = (DisplayedExpression) value;
		return condition.getDisplayString();
	}
}
