/*
 * Resolves a scope by passing it, with the presenter given at construction, to
 * WeatherPublishers.publishCompared, and returns what that call builds.
 */
package wmt.common.gui.views;

import unnamed.Scope;
import unnamed.FkResolver2;
import unnamed.ReportPresenter;
import unnamed.WeatherPublishers;

final class AltValueWithArgFunction
  implements FkResolver2
{
  private ReportPresenter presenter;

  AltValueWithArgFunction(LinkPluginConfigView2 parent, ReportPresenter presenter)
  {
    this.presenter = presenter;
  }

  public final Object resolve(Scope resolver)
  {
    return WeatherPublishers.publishCompared(resolver, this.presenter);
  }
}
