package unnamed;

/**
 * The comparisons a condition can make between two values.
 */
enum ComparisonOperator
{
	lt,
	gt,
	lte,
	gte,
	equal,
	not_equal
}
