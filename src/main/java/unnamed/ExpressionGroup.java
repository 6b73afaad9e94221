/*
 * Groups a root scope with its child scopes and turns a per-scope source into one combined table
 * or value over all the children. The table methods build one table per child and merge them
 * through CombinedTable. The value methods build one cell per child and fold them with
 * CommonValue, which also receives the default value. flatten lists each scope once for callers
 * that walk the whole group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.CombinedTable;
import portal.publishers.CommonRows;
import portal.publishers.OperationNode;
import portal.publishers.PublishedTableListener;
import syviza.definition.ObjectDef;

public final class ExpressionGroup
{

    /**
     * children is taken once here from the root's scopes and kept for the life of the group.
     */
    public ExpressionGroup(Scope prf)
    {
        root = prf;
        children = prf.scopes();
    }

    public final portal.publishers.Table bind(ObjectDef def[], portal.publishers.Checkable dependencies[])
    {
        // subTables follows the order of children, one table per child, all built from the same
        // definitions.
        portal.publishers.Table subTables[] = new portal.publishers.Table[children.length];
        for(int i = 0; i < children.length; i++)
            subTables[i] = children[i].tableAll(def);

        // The synchronizer receives this group along with the child tables, the definitions and
        // the dependencies.
        return new CombinedTable(new ScopeSynchronizer(this, def, subTables, dependencies));
    }

    public final portal.publishers.Table bindAll(PublisherFactory4 loader)
    {
        List recordSources = new ArrayList();
        for(int i = 0; i < children.length; i++)
            recordSources.add(loader.create(children[i]));

        portal.publishers.Table tables[] = (portal.publishers.Table[])recordSources.toArray(new portal.publishers.Table[0]);
        portal.publishers.Table rows[] = tables;
        return new CombinedTable(new CommonRows(rows));
    }

    public final portal.publishers.ValueCell bindValue(ObjectDef parent, Object defaultValue)
    {
        List sources = new ArrayList();
        Scope children2[];
        int len = (children2 = children).length;
        for(int i = 0; i < len; i++)
        {
            Scope pcg = children2[i];
            sources.add(pcg.scalarAll(parent));
        }

        portal.publishers.ValueCell arr[] = (portal.publishers.ValueCell[])sources.toArray(new portal.publishers.ValueCell[0]);
        CommonValue compiled = new CommonValue(defaultValue, arr);
        portal.publishers.ValueCell definitions[] = arr;
        // bindResolver and combineValues wrap CommonValue in an OperationNode, while this method
        // goes through PublishedTableListener over the same child cells.
        return PublishedTableListener.create(compiled, definitions);
    }

    public final portal.publishers.ValueCell bindResolver(PublisherSource resolver, Object defaultValue)
    {
        List sources = new ArrayList();
        Scope children2[];
        int len = (children2 = children).length;
        for(int i = 0; i < len; i++)
        {
            Scope pcg = children2[i];
            sources.add(resolver.createPublisher(pcg));
        }

        portal.publishers.ValueCell arr[] = (portal.publishers.ValueCell[])sources.toArray(new portal.publishers.ValueCell[0]);
        CommonValue compiled = new CommonValue(defaultValue, arr);
        portal.publishers.ValueCell definitions[] = arr;
        return new OperationNode(compiled, definitions);
    }

    public final portal.publishers.ValueCell combineValues(ObjectDef parent, Object defaultValue)
    {
        List sources = new ArrayList();
        Scope children2[];
        int len = (children2 = children).length;
        for(int i = 0; i < len; i++)
        {
            Scope pcg = children2[i];
            // The default value reaches each child's cell here as well as CommonValue.
            sources.add(pcg.immediateScalar(parent, defaultValue));
        }

        portal.publishers.ValueCell arr[] = (portal.publishers.ValueCell[])sources.toArray(new portal.publishers.ValueCell[0]);
        CommonValue compiled = new CommonValue(defaultValue, arr);
        portal.publishers.ValueCell definitions[] = arr;
        return new OperationNode(compiled, definitions);
    }

    public final Scope getRoot()
    {
        return root;
    }

    public final Scope[] getChildren()
    {
        // Returns the stored array itself, so a caller that changes it changes this group.
        return children;
    }

    /**
     * The root and the children under the names the composite data source uses.
     */
    public final Scope getSelection()
    {
        return getRoot();
    }

    public final Scope[] getFactories()
    {
        return getChildren();
    }

    public final List flatten()
    {
        List rval;
        // When the children are exactly the root alone, the result is that fixed-size array view
        // and the root is listed once. Otherwise the root comes first and then each child: root R
        // with children A and B gives R, A, B.
        if(Arrays.equals(new Scope[] {
    root

        }, children))
            rval = Arrays.asList(children);
        else
        {
            rval = new ArrayList();
            rval.add(root);
            rval.addAll(Arrays.asList(children));
        }
        return rval;
    }

    private final Scope root;
    private final Scope children[];
}
