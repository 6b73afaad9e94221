package wmt.common.gui.views;

import unnamed.ModelFactory;
import unnamed.ModelResolver;
import unnamed.ReportPresenter;
import unnamed.WeatherPublishers;

/**
 * Resolves to the publisher that takes both inputs for the given presenter.
 */
final class ParamFunction
  implements ModelResolver
{
  private ReportPresenter presenter;

  ParamFunction(LinkPluginConfigView2 parent, ReportPresenter presenter)
  {
    this.presenter = presenter;
  }

  public final Object resolve(ModelFactory resolver)
  {
    return WeatherPublishers.publishBoth(resolver, this.presenter);
  }
}
