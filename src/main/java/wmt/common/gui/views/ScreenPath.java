/*
 * Holds a screen object together with a list view of the path arguments, each exposed through a
 * getter.
 */
package wmt.common.gui.views;

import java.util.Arrays;
import java.util.List;

import unnamed.Expression2;

public final class ScreenPath implements Expression2 {
    private final Object _screen;
    private final List _path;

    public ScreenPath(Object screen, Object... paths) {
        _screen = screen;
        // Arrays.asList gives a fixed-size list backed by the varargs array; calling with no paths
        // gives an empty list.
        _path = Arrays.asList(paths);
    }

    public final Object getScreen() {
        return _screen;
    }

    public final List getPath() {
        return _path;
    }
}
