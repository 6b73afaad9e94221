/*
 * Fills three 84-entry rows, row i holding (j / divisors[i]) % multipliers[i] + 1 at index j.
 */
package wmt.common.framework;

final class RotationTable
{
	int[][] table;

	public RotationTable(int[] divisors, int[] multipliers)
	{
		table = new int[][] {new int[84], new int[84], new int[84]};

		for(int i = 0; i < divisors.length; i++)
		{
			for(int j = 0; j < table[i].length; j++)
			{
				// With divisor 2 and multiplier 3 a row reads 1,1,2,2,3,3,1 and so on.
				table[i][j] = ((j / divisors[i]) % multipliers[i]) + 1;
			}
		}
	}
}
