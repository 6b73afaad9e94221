/*
 * Represents a numbered context from 1 to 10, pairing the number with a display label and the
 * matching slot ContextId. Numbers 1 to 4 take fixed labels from a static table, and the others
 * get a formatted label containing the number. Equality and hashing use the label and the
 * ContextId, while ordering uses the number alone.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.ContextId;

public final class ContextNumber implements Comparable {
    private String label;
    private ContextId contextId;

    private int number;
    public ContextNumber(int newNum) {
        // Rejects anything outside 1..10, such as 0 or 11, with a message-less
        // IllegalArgumentException.
        if (newNum < 1 || newNum > 10) {
            throw new IllegalArgumentException();
        }
        number = newNum;

        // Set the label.
        if (LABELS.containsKey(NumberUtil.boxInt(number))) {
            LabelFormatter formatting = (LabelFormatter)LABELS.get(NumberUtil.boxInt(number));
            label = formatting.format();
        } else {
            label = Strings.dB.format(String.valueOf(number));
        }

        contextId = ContextId.fromSlotNumber(number);
    }
    public static ContextNumber fromContextId(ContextId id) {
        if (!id.isSlot()) {
            throw new IllegalArgumentException("Context ID is not valid: " + id);
        }

        // Only a NumberFormatException is rewrapped with the id in the message; a slot number
        // outside 1..10 surfaces as the constructor's own IllegalArgumentException, which this
        // catch does not intercept.
        try {
            return new ContextNumber(id.getSlotNumber());
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Context ID is not valid: " + id);
        }

    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof ContextNumber)) {
                return false;
            }

            ContextNumber newNum = (ContextNumber)obj;
            if (contextId != null ? !contextId.equals(newNum.contextId) : newNum.contextId != null) {
                return false;
            }

            if (label != null ? !label.equals(newNum.label) : newNum.label != null) {
                return false;
            }
            return true;

        }
    }

    public final int hashCode() {
        int result;
        result = (label != null ? label.hashCode() : 0);
        // Uses the same two fields as equals, so equal instances hash alike.
        result = 29 * result + (contextId != null ? contextId.hashCode() : 0);
        return result;
    }

    public final ContextId getContextId() {
        return contextId;
    }

    public final String toString() {
        return label;
    }

    private final static Map LABELS = new HashMap();
    static {
        LABELS.put(NumberUtil.boxInt(1), Strings.dC);
        LABELS.put(NumberUtil.boxInt(2), Strings.dD);
        LABELS.put(NumberUtil.boxInt(3), Strings.dE);
        LABELS.put(NumberUtil.boxInt(4), Strings.dF);
    }
    public final int compareTo(Object paramObject1) {
        ContextNumber newNum = (ContextNumber)paramObject1;
        // Orders by number only, so 3 sorts before 10; any argument that is not a ContextNumber
        // throws ClassCastException.
        return new Integer(number).compareTo(new Integer(newNum.number));
    }

}
