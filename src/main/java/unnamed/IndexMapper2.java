/*
 * Service model that maps one integer index to another.
 */
package unnamed;

public abstract interface IndexMapper2 extends wmt.common.framework.ServiceModel
{
  public abstract int mapIndex(int paramInt);
}
