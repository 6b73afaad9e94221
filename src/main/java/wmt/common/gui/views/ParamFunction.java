/*
 * Resolves a scope by passing it, with the presenter given at construction, to
 * WeatherPublishers.publishBoth, and returns that result.
 */
package wmt.common.gui.views;

import unnamed.Scope;
import unnamed.FkResolver2;
import unnamed.ReportPresenter;
import unnamed.WeatherPublishers;

final class ParamFunction
  implements FkResolver2
{
  private ReportPresenter presenter;

  ParamFunction(LinkPluginConfigView2 parent, ReportPresenter presenter)
  {
    this.presenter = presenter;
  }

  public final Object resolve(Scope resolver)
  {
    return WeatherPublishers.publishBoth(resolver, this.presenter);
  }
}
