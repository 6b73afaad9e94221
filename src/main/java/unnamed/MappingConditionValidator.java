package unnamed;

/**
 * Checks and converts the condition cells of the mapping table: a cell is valid when its text
 * parses as a condition over the predefined symbols.
 */
final class MappingConditionValidator implements Validator, ValueFormatter{

	MappingConditionValidator(){
	}

	/**
	 * Returns null when the text does not parse, which isValid treats as invalid.
	 */
	private static Condition parseCondition( String value ){
		ExpressionParser parser = new ExpressionParser( value, ConditionMap.createSymbolMap() );
		return parser.parseCondition();
	}

	public final String getFailureReason(){
		return Strings.SYMBOL_FAILURE_REASON.format( new String[0] );
	}

	public final boolean isValid( Object owner, String value ){
		return parseCondition( value ) != null;
	}

	public final Object parseValue( Object owner, String value ){
		return parseCondition( value );
	}

	public final String formatValue( Object value ){
		// Expects a Condition, as produced by parseValue.
		Condition condition = (Condition) value;
		return condition.getDisplayString();
	}
}
