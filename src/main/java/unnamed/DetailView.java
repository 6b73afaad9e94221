package unnamed;

/**
 * A group of detail controls that a sensor panel offers in its menu.
 */
interface DetailView extends ItemTableSource
{
}
