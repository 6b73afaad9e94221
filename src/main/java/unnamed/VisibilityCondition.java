/*
 * Immutable visibility rule made of an id, a mode, a group flag and a key that picks a Boolean
 * cell. Each with method returns a changed copy, and isVisible looks the key up in one of two cell
 * maps chosen by mode.
 */
package unnamed;

import java.util.Map;

import portal.publishers.ValueCell;

public final class VisibilityCondition {
    private final int id;
    private final int mode;
    private final boolean group;
    private final Object value;

    /**
     * Starts with id -1, so isValid is false until withId sets one; new
     * VisibilityCondition(1).withId(5) is valid and isSingle, and getMode returns 0.
     */
    public VisibilityCondition(int mode) {
        this(-1, mode, false, null);
    }

    private VisibilityCondition(int id, int mode, boolean isGroup, Object support) {
        this.id = id;
        this.mode = mode;
        this.group = isGroup;
        this.value = support;
    }

    public final VisibilityCondition withId(int id) {
        return new VisibilityCondition(id, this.mode, this.group, this.value);
    }

    public final VisibilityCondition withValue(Object value) {
        return new VisibilityCondition(this.id, this.mode, this.group, value);
    }

    public final VisibilityCondition withIdForLabel(int id) {
        // Sets the id; mode 2 becomes 0 and any other mode becomes 1.
        return new VisibilityCondition(id, this.mode == 2 ? 0 : 1, this.group, this.value);
    }

    public final boolean isValid() {
        return this.id != -1 && this.mode != -1;
    }

    public final int getMode() {
        return this.mode == 1 ? 0 : this.mode;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isSingle() {
        return this.mode == 1;
    }

    public final boolean isMulti() {
        // Mode 0 counts as multi here and also satisfies isModeOneOrZero.
        return this.mode == 2 || this.mode == 0;
    }

    public final Object asGroup() {
        return new VisibilityCondition(this.id, this.mode, true, this.value);
    }

    public final boolean isGroup() {
        return this.group;
    }

    public final boolean isModeOneOrZero() {
        return this.mode == 1 || this.mode == 0;
    }

    /**
     * With no key the condition is always visible; otherwise modes 0 and 2 read the multi map and
     * the other modes read the single map.
     */
    public final boolean isVisible(Map multiCells, Map singleCells) {
        if (this.value == null) {
            return true;
        } else {
            return this.isMulti() ? this.isVisibleIn(multiCells) : this.isVisibleIn(singleCells);
        }
    }

    private boolean isVisibleIn(Map cells) {
        if (cells == null) {
            return true;
        } else {
            ValueCell cell = (ValueCell)cells.get(this.value);
            // A null map, a missing cell or a cell with no value all count as visible; otherwise
            // the cell's Boolean decides.
            return cell == null || !cell.hasValue() || ((Boolean)cell.getValue()).booleanValue();
        }
    }
}
