package portal.publishers;

import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.Messages;

/**
 * Maps an integer column to a boolean through a BinaryToggle.
 * When a value does not survive the round trip, all rows with such values are reset
 * to the value of false and a message is logged.
 */
public class IntegerReconciler implements Instantiator {
	/**
	 * The rows that are checked and reset
	 */
	private ExtendedRows rows;

	/**
	 * The integer column
	 */
	private Checkable column;

	/**
	 * Integer - boolean conversion
	 */
	private BinaryToggle toggle;

	/**
	 * Name used in the reset message
	 */
	private String name;

	public IntegerReconciler(ExtendedRows rows, Checkable column, String name, BinaryToggle toggle) {
		this.rows = rows;
		this.column = column;
		this.name = name;
		this.toggle = toggle;
	}

	private boolean matches(int value) {
		Boolean selected;
		try {
			selected = toggle.select(new Decimal(value));
		} catch (Exception ignored) {
			return false;
		}
		// A value matches only if mapping it to a boolean and back gives the same integer; a
		// throwing select counts as a mismatch.
		if (value == (toggle.toNumber(selected)).intValue()) {
			return true;
		}
		return false;
	}

	/**
	 * Stores the boolean as its integer value
	 */
	public final boolean assign(MutableTable row, Object value) {
		return row.set(column, toggle.toNumber((Boolean) value));
	}

	/**
	 * Reads the boolean, resetting rows whose integer value does not match
	 */
	public final Object instantiate(MutableTable row) {
		Decimal speed = (Decimal) row.getValue2(column);
        // One bad value in the current row resets every mismatching row in the table, and each
        // reset is logged.
        if (!matches(speed.intValue())) {
			final Decimal zeroResult = toggle.toNumber(DisplayFlags.box(false));

			// check all rows
			for (int i = 0; i < rows.size2(); i++) {
				// Non-Number cells throw a ClassCastException here, and null cells throw a
				// NullPointerException.
				int value = ((Number) rows.getValue(i, column)).intValue();

				if (!matches(value)) {
					rows.setValue(i, column, zeroResult);
					rows.log(Messages.RESET_PREFIX.format(new String[0]) + " " + name + Messages.RESET_FROM.format(new String[0]) + value + Messages.RESET_TO.format(new String[0]) + " " + zeroResult.intValue());
				}
			}
			speed = zeroResult;
		}
		// Reads the current row's value, so a row that was just reset returns the select result
		// for its reset value.
		return toggle.select(speed);
	}

    public IntegerReconciler() {
    }

    /**
     * Scale a micro value
     * @param value a value in millionths
     * @param scale the factor to apply
     * @return the scaled value in whole units
     */
    public static int scaledFloor(long value, int scale) {
        // value*scale is a long product divided with floorDiv, so negatives round down:
        // -1500000*1 gives -2.
        return (int) Math.floorDiv(value * scale, 1000000L);
    }

    /**
     * Calculate the whole units of a micro value
     * @param microUnits a value in millionths
     * @return an whole units of the argument, rounded toward zero
     */
    public static int toWholeUnits(long microUnits) {
        // Truncating long division happens before floor, so -1500000 gives -1.
        return (int) Math.floor(microUnits / 1000000);
    }

    /**
     * The helpers above under the names their callers use: one long gives its whole units (a bit
     * rate in Mbps), a long and an int the scaled floor, two longs the division rounding up.
     */
    public static int reconcile(long microUnits) {
        return toWholeUnits(microUnits);
    }

    public static int toMbps(long bitRate) {
        return toWholeUnits(bitRate);
    }

    public static int reconcile(long value, int scale) {
        return scaledFloor(value, scale);
    }

    public static int reconcile(long divisor, long dividend) {
        return ceilDiv(divisor, dividend);
    }

    /**
     * Integer division rounding up
     * @param divisor the number to divide with
     * @param dividend the value to divide
     * @return the quotient, increased by one if there is a remainder and the quotient is positive
     */
    public static int ceilDiv(long divisor, long dividend) {
        // The divisor comes first, so ceilDiv(4, 10) is 3. Remainders of
        // negative results add nothing, as truncation already rounds them up.
        int result = (int) (dividend / divisor);
        long nextZero = dividend % divisor;

        if (nextZero == 0 || (dividend < 0) != (divisor < 0)) {
            return result;
        } else {
            return result + 1;
        }
    }
}
