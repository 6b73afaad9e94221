package unnamed;

/**
 * Callback that receives a single int index.
 */
interface IndexListener
{
public void handleIndex( final int index );
}
