package wmt.common.framework;

//*** A value together with the result of its validity checks

public interface Validatable
{
	//*** formatted value

	public Object getValue();


	//*** returns the result of the entry validity tests

	public SortedValueSet getValidityCheckResult();
}
