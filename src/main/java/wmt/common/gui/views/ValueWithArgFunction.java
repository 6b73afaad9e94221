package wmt.common.gui.views;

import unnamed.ModelFactory;
import unnamed.ModelResolver;
import unnamed.ReportPresenter;
import unnamed.WeatherPublishers;

/**
 * Resolves to the strict comparison publisher for the given presenter; AltValueWithArgFunction
 * uses the non-strict form.
 */
final class ValueWithArgFunction
  implements ModelResolver
{
  private ReportPresenter presenter;

  ValueWithArgFunction(LinkPluginConfigView2 parent, ReportPresenter presenter)
  {
    this.presenter = presenter;
  }

  public final Object resolve(ModelFactory resolver)
  {
    return WeatherPublishers.publishComparedStrict(resolver, this.presenter);
  }
}
