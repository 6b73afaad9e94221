package wmt.common.gui.views;

import portal.publishers.ValueCell;

import syviza.definition.ObjectDef;
import unnamed.ObjectDefinitions;

import unnamed.Scope;

/**
 * Whether the view of a scope is shown: the terminal's view-visible flag, read in that scope.
 */
public final class ViewVisibility
{
    private static final ObjectDef VIEW_VISIBLE = ObjectDefinitions.getInstance().getObject("VIEW_VISIBLE");

    private ViewVisibility()
    {
    }

    public static ValueCell visibleFor(Scope scope)
    {
        return scope.scalarAll(VIEW_VISIBLE);
    }
}
