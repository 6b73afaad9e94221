package wmt.common.gui.views;

import unnamed.FkResolver2;
import unnamed.Scope;
import unnamed.WeatherPublishers;

/**
 * Inline implementation of an FkResolver2.
 */
final class ViewValueMapperH implements FkResolver2
{
  /**
   * The owning view is not used.
   */
  ViewValueMapperH( LinkPluginConfigView2 v )
  {
    super();
  }

  /** {@inheritDoc} */
  public final Object resolve( final Scope scope )
  {
    // Scope is passed straight through, so resolution depends only on the scope and never on the
    // view given to the constructor.
    return WeatherPublishers.publishScalar( scope );
  }
  
}
