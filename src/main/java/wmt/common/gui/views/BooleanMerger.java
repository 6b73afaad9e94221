/*
 * Passes a message level and two Boolean values unchanged to the inherited or-operation and
 * returns its result, adding no logic of its own.
 */
package wmt.common.gui.views;

import portal.publishers.BooleanOrOperator;

import wmt.common.framework.MessageLevel;

/**
 * merges two operator attributes together
 */
final class BooleanMerger extends BooleanOrOperator
{
    BooleanMerger(LinkPluginConfigView2 view)
    {
    }

    public final Boolean orBoolean(final MessageLevel level, final Boolean left,
        final Boolean right)
    {
        return super.orBoolean(level, left, right);
    }
}
