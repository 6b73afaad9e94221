package wmt.common.gui.views;

import unnamed.FkResolver2;
import unnamed.Scope;
import unnamed.WeatherPublishers;

/**
 * Inline implementation of an FkResolver2.
 */
final class ViewValueMapperB implements FkResolver2
{
  /**
   * The owning view is not used.
   */
  ViewValueMapperB( LinkPluginConfigView2 v )
  {
    super();
  }

  /** {@inheritDoc} */
  public final Object resolve( final Scope scope )
  {
    // Scope is passed straight through to the secondary publisher; the view given to the
    // constructor plays no part.
    return WeatherPublishers.publishSecondary( scope );
  }
  
}
