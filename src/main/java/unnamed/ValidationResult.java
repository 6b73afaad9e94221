package unnamed;

/**
 * Holds information about whether an option is enabled, and if not, why not.
 */
public final class ValidationResult implements Expression2 {
    /** A licensed result accepts every target. */
    final boolean _licenced;

    /** Is this combination legal? */
    final boolean _valid;

    /**
     * Stored but not read here; isEnabled reports the licensed flag instead.
     */
    final boolean _enabled;

    /** Detailed-message explanation for non-legal combinations. Use to generate tooltips. */
    final String _reason;

    /** Decides validity of a target when the result is neither licensed nor valid. */
    final ObjectFilter _isValid;


    /** Returns a result that is always true. */
    public static portal.publishers.ValueCell createTrue()
    {
        // Licensed, valid and enabled, with no reason and a filter that accepts all targets.
        return portal.publishers.ConstantBinding.of(new ValidationResult(true, true, true, null, new AlwaysAppliesFilter()));
    }


    /** Returns a result that is always true; the target is ignored. */
    public static portal.publishers.ValueCell createTrue(Object target) { return portal.publishers.ConstantBinding.of(new ValidationResult(true, true, true, null, new AlwaysAppliesFilter())); }


    public ValidationResult(boolean licenced, boolean valid, boolean enabled, String reason, ObjectFilter isValidSetPredicate)
    {
        _licenced = licenced;
        _valid = valid;
        _enabled = enabled;
        _reason = reason;
        _isValid = isValidSetPredicate;
    }


    public static portal.publishers.ValueCell createEnabled(portal.publishers.ValueCell x) {
        return new portal.publishers.OperationNode(new ValidationStatusOperation(x), x);
    }


    public static portal.publishers.ValueCell createBoolean(portal.publishers.ValueCell x) {
        return new portal.publishers.OperationNode(new LicenseCheck(x), x);
    }


    /**
     * Equality and hash both go through reflection, so every field, including the filter instance,
     * takes part.
     */
    public boolean equals(Object o) { return ReflectionUtils.reflectionEquals(this, o); }

    public int hashCode() { return ReflectionUtils.reflectionHashCode(this); }


    /** Detailed-message explanation for non-legal combinations. Use to generate tooltips. */
	public String getReason() { return _reason; }


    public static portal.publishers.ValueCell ignoreInvalid(portal.publishers.ValueCell x)
    {
        return new portal.publishers.OperationNode(new LicenseGrant(x), x);
    }


    /** Is this combination legal? */
	public boolean isValid() { return _valid; }


    /** Licensed or valid results accept any target; otherwise the filter decides, accepting targets it cannot handle. */
	public boolean isValid(Object target) {
        if(_licenced) return true;
        if(_valid) return true;
        try {
            return _isValid.applies(target);
        } catch (ClassCastException e) {
            return true;
        }
    }


	public static portal.publishers.ValueCell addValue(portal.publishers.ValueCell x, portal.publishers.ValueCell y) {
        return new portal.publishers.OperationNode(new LicenseValidation(x, y), x, y);
    }


    /** This is a very simple mechanism for any item to determine if the license is enabled. */
	public boolean isEnabled() { return _licenced; }


    /**
     * The base-type cell is built first and listed as the first operand, ahead of x.
     */
    public static portal.publishers.ValueCell createLimitedBaseType(Scope fk, portal.publishers.ValueCell x, boolean limited) {
        portal.publishers.ValueCell baseType = ConditionResolver.fromScope(fk, limited);
        return new portal.publishers.OperationNode(new ModeLimiter(x, baseType), baseType, x);
    }


	public static portal.publishers.ValueCell createBooleanWithExplanation(portal.publishers.ValueCell applies) {
		return new portal.publishers.OperationNode(new EnableStatus(applies), applies);
	}


	/**
	 * Despite its name, this wraps x in a LicenseStatus operation.
	 */
	public static portal.publishers.ValueCell createInvalidFilter(portal.publishers.ValueCell x)
	{
        return new portal.publishers.OperationNode(new LicenseStatus(x), x);
    }
}
