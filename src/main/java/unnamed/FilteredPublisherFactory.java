/*
 * Builds publishers that may span several scopes. For a single scope the given factory is used
 * directly. For a multi-scope, the protections picked by the master flag drive a BindingOperation,
 * and its vector cell is wrapped in a StrategyScalar. The class also acts as a refresh task that
 * refreshes the observers of a ModuleCollection.
 */
package unnamed;

import portal.publishers.ComputedCell;
import portal.publishers.RowSource2;
import portal.publishers.StrategyScalar;
import portal.publishers.Table;
import portal.publishers.ValueCell;

public class FilteredPublisherFactory implements Refreshable2
  {
    private ModuleCollection holder;

    FilteredPublisherFactory(ModuleCollection obsUI)
      {
        this.holder = obsUI;
      }

    public final void refresh()
      {
        this.holder.observers.refresh();
      }

    public FilteredPublisherFactory()
      {
      }

    public static ValueCell buildConditional(Scope scope, boolean master, PublisherSource att)
      {
        if (!scope.isMultiScope())
          return att.createPublisher(scope);
        ValueCell vectorF = SlotProtectionManager.getProtectionsByFlag(scope, master);
        ValueCell vectorC = ComputedCell.create(new BindingOperation(scope, vectorF, att), vectorF);
        return new StrategyScalar(vectorC);
      }

    public static Table buildConditionalSource(Scope scope, boolean master,
        PublisherFactory4 source)
      {
        // The table is built for the whole scope even when it is a multi-scope. In that case only
        // its columns are kept.
        Table data = source.create(scope);
        if (!scope.isMultiScope())
          return data;
        // Here master is passed as true and the caller's master value is not handed on. The source
        // factory is adapted by SourceBinder.
        ValueCell bridge = buildConditional(scope, true, new SourceBinder(source));
        return RowSource2.create(bridge, data.getColumns());
      }
  }
