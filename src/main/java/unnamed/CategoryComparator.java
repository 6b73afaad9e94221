package unnamed;

import java.util.Comparator;

import syviza.definition.ModulationType;

/**
 * Orders modulation categories by their base modulation (see CodeDescriptor.typeOf), so a base
 * type and its long-form variant sit side by side, and then by the category itself.
 */
final class CategoryComparator implements Comparator {

    public final int compare(Object first, Object second) {
        ModulationType left = (ModulationType) first;
        ModulationType right = (ModulationType) second;
        int result = CodeDescriptor.typeOf(left).compareTo(CodeDescriptor.typeOf(right));
        if (result == 0) {
            result = left.compareTo(right);
        }
        return result;
    }
}
