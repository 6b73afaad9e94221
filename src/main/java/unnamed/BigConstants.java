/*
 * Holds a shared BigInteger ten for callers needing that constant.
 */
package unnamed;

import java.math.BigInteger;

public final class BigConstants {
	public static final BigInteger TEN = BigInteger.valueOf(10);
}
