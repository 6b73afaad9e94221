package wmt.common.gui.views;

import unnamed.ModelFactory;
import unnamed.ModelResolver;
import unnamed.WeatherPublishers;

/**
 * Resolves to the tertiary weather publisher; the parent is not used.
 */
final class SimpleAltFunction
  implements ModelResolver
{
  SimpleAltFunction(LinkPluginConfigView2 parent)
  {
  }

  public final Object resolve(ModelFactory resolver)
  {
    return WeatherPublishers.publishTertiary(resolver);
  }
}
