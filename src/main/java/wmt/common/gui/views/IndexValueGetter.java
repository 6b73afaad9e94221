/*
 * Resolver that returns the protocol column header at a fixed index, built within whichever scope
 * it is given.
 */
package wmt.common.gui.views;

import unnamed.Scope;
import unnamed.FkResolver2;
import unnamed.ProtocolColumnSet;

/**
 * gets the indexed value
 */
final class IndexValueGetter implements FkResolver2
{
    private int index;

    IndexValueGetter(LinkPluginConfigView2 view, int index)
    {
        this.index = index;
    }

    public Object resolve(final Scope parent)
    {
        return ProtocolColumnSet.createHeader(parent, index);
    }
}
