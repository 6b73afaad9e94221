package unnamed;

import wmt.common.framework.LogicalComponent2;

/**
 * Factory that builds a panel provider for a component within a scope.
 */
public interface ResultFactory3 {

  /**
   * Build a new PanelProvider.
   *
   * @param networkScope Scope to build the provider in.
   * @param identity Component for which the provider is built.
   * @return the new PanelProvider.
   */
  PanelProvider resolve(Scope networkScope, LogicalComponent2 identity);

} // ResultFactory3
