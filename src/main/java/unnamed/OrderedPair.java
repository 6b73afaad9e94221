/*
 * Holds two Comparable values in ascending order, so building with (a, b) or (b, a) gives equal
 * objects; equals and hashCode compare the two fields by reflection.
 */
package unnamed;

/**
 * 두 {@link Comparable} 객체를 정렬된 순서로 가지고 있는 변경 불가능한 객체입니다.
 */
public final class OrderedPair implements Expression2 {
    public final Comparable _first;
    public final Comparable _second;

    public OrderedPair(final Comparable i, final Comparable j) {
        // When the two values compare equal, j becomes _first.
        if (i.compareTo(j) < 0) {
            _first = i;
            _second = j;
        } else {
            _first = j;
            _second = i;
        }
    }

    public final boolean equals(final Object other) {
        return ReflectionUtils.reflectionEquals(this, other);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
