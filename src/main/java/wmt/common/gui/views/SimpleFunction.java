package wmt.common.gui.views;

import unnamed.ModelFactory;
import unnamed.ModelResolver;
import unnamed.WeatherPublishers;

/**
 * Resolves to the primary weather publisher; the parent is not used.
 */
final class SimpleFunction
  implements ModelResolver
{
  SimpleFunction(LinkPluginConfigView2 parent)
  {
  }

  public final Object resolve(ModelFactory resolver)
  {
    return WeatherPublishers.publishPrimary(resolver);
  }
}
