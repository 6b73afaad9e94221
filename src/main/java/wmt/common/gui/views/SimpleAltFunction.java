/*
 * Resolves each scope to the result of WeatherPublishers.publishTertiary for that scope, and holds
 * no state of its own.
 */
package wmt.common.gui.views;

import unnamed.Scope;
import unnamed.FkResolver2;
import unnamed.WeatherPublishers;

final class SimpleAltFunction
  implements FkResolver2
{
  SimpleAltFunction(LinkPluginConfigView2 parent)
  {
  }

  public final Object resolve(Scope resolver)
  {
    return WeatherPublishers.publishTertiary(resolver);
  }
}
