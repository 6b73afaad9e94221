package wmt.common.gui.views;

import unnamed.ModelFactory;
import unnamed.ModelResolver;
import unnamed.ReportPresenter;
import unnamed.WeatherPublishers;

/**
 * Same as ValueWithArgFunction, except that it calls the non-strict publishCompared.
 */
final class AltValueWithArgFunction
  implements ModelResolver
{
  private ReportPresenter presenter;

  AltValueWithArgFunction(LinkPluginConfigView2 parent, ReportPresenter presenter)
  {
    this.presenter = presenter;
  }

  public final Object resolve(ModelFactory resolver)
  {
    return WeatherPublishers.publishCompared(resolver, this.presenter);
  }
}
