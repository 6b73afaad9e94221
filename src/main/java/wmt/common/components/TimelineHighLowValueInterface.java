package wmt.common.components;

/**
 * Declares no members.
 */
public interface TimelineHighLowValueInterface
{
}
