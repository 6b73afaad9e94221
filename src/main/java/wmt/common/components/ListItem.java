package wmt.common.components;

/**
 * An entry of a list of periods; declares no members.
 */
public interface ListItem
{
}
