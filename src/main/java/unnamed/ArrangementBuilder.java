/*
 * Turns a flat array of hardware nodes into a list of top-level display components, pairing nodes
 * according to the protection entries from the data source. createQuery detaches and sorts the
 * nodes and indexes them by location. pairNodes then replaces each protected pair with one
 * DualComponent, and appendGroup gathers the first ncc-type node and the fan-group nodes under a
 * ComponentWrapper. Finally appendAll wraps whatever is left. The sorted set and the location
 * index are shared by these steps: pairing removes used nodes from the set and stores each new
 * pair in the index. Failed pairings are collected and returned as one error text beside the
 * components.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class ArrangementBuilder extends wmt.common.framework.ServiceBase implements QueryFactory
{
    /**
     * stateStore supplies every label through resolveNameForLocation. host, layoutOptions and
     * theme are handed unchanged to each wrapper component built below.
     */
    public ArrangementBuilder(wmt.common.framework.NamedHandler context, EntryIndex dataSource, wmt.common.framework.LabelProvider labelcache, LabelProvider stateStore, wmt.common.framework.TargetHost host, AbstractConnectorFactory layoutOptions, ModelSource theme)
    {
        super(context);
        
        Checks.requireNonNullElements(new Object[] {
            dataSource, labelcache, stateStore, host, layoutOptions, theme
        });

        this.dataSource = dataSource;
        this.stateStore = stateStore;
        this.factoryContext = host;
        this.layoutOptions = layoutOptions;
        this.theme = theme;
        
        // Registers the data source as a dependency of this service; pairNodes reads its
        // configuration on every query.
        addServiceDependencies(dataSource);
    }
    
    /**
     * The result order is fixed: first the paired components in the order they were built
     * (inactive pass first), then the group wrapper if an ncc node exists, then the remaining
     * nodes, wrapped, in comparator order. The error text is null when no pairing failed.
     */
    public final NamedItems createQuery(wmt.common.framework.LogicalComponent2[] nodes)
    {
        Checks.requireNonNullElements(nodes, false);
        
        for(int i=0; i<nodes.length; i++)
        {
            // Every node starts with no parent, and the next loop also drops its alternate model
            // providers, so state set by whatever held the node before does not carry into this
            // arrangement.
            nodes[i].setParent(null);
        }
        
        for(int i=0; i<nodes.length; i++)
        {
            nodes[i].clearAlternateModelProviders();
        }
        
        Comparator order = new PhysicalLocationComparator(this);
        
        // The TreeSet keeps only one of any nodes the PhysicalLocationComparator ranks as equal.
        // It iterates in that comparator's order, which is the order in which appendAll emits
        // leftovers.
        TreeSet sorted = new TreeSet(order);

        sorted.addAll(Arrays.asList(nodes));
        
        Map nodeIndex = indexByLocation(nodes);
        List errors = new ArrayList();

        // pairNodes removes each paired node from sorted, so only unpaired nodes reach appendGroup
        // and appendAll.
        List result = pairNodes(errors, sorted, nodeIndex);
        
        // Must run before appendAll: it takes the first ncc node out of sorted, so that node is
        // not wrapped a second time by wrapNode's ncc rule.
        appendGroup(result, sorted);

        appendAll(result, sorted);
        
        wmt.common.framework.LogicalComponent2[] array = new wmt.common.framework.LogicalComponent2[result.size()];
        
        result.toArray(array);
        
        return new NamedItems(array, describeErrors(errors));
    }

    /**
     * For each protection entry whose selection is not detail, looks up its two nodes and, when
     * both exist, builds one DualComponent whose kind follows the selection level. Returns the
     * built pairs; nodeSet and nodeIndex are changed in place.
     */
    private List pairNodes(List errors, Set nodeSet, Map nodeIndex)
    {
        List result = new ArrayList();
        
        // Each element is cast to ProtectionInfo, so the configuration must hold only those.
        Collection states = this.dataSource.getConfig();
        
        // Two passes: selections that are not active first, then the active ones
        Boolean[] upDown = { DisplayFlags.box(false), DisplayFlags.box(true) };
        
        wmt.common.framework.LogicalComponent2 dn = null;
        
        for(int ud=0; ud<upDown.length; ud++)
        {
            boolean processActive = upDown[ud];
            
            for(Iterator withheld = states.iterator(); withheld.hasNext();)
            {
                ProtectionInfo info = (ProtectionInfo)withheld.next();
                
                // An entry is handled in the pass that matches its isEnabled value. Detail entries
                // are skipped in both passes, so their protection is neither built nor cleared.
                if( info.getSelection().isEnabled() == processActive && info.getSelection() != wmt.common.framework.MessageLevel.detail )
                {
                    try
                    {
                        Map map = nodeIndex;
                        
                        Set physicalNodes = nodeSet;
                        
                        QueryContext ctx = info;
                        
                        ArrangementBuilder builder = this;
                        
                        // left comes from the parent context and right from the root context;
                        // either is null when the index has nothing under that key. Built pairs
                        // are put back into nodeIndex, so a lookup in the active pass can return a
                        // pair from the inactive pass and nest it.
                        wmt.common.framework.LogicalComponent2 left  = lookupNode(ctx.getParentContext(), map);
                        wmt.common.framework.LogicalComponent2 right = lookupNode(ctx.getRootContext(), map);
                        
                        wmt.common.framework.MessageLevel strength = ctx.getSelection();
                        
                        wmt.common.framework.DualComponent protector;
                        
                        if( left != null && right != null )
                        {
                            wmt.common.framework.LogicalComponent2 primaryShadow = left;
                            wmt.common.framework.LogicalComponent2 secondaryShadow = right;
                            wmt.common.framework.LogicalComponent2 testChild = left;
                            
                            // Level to component: debug keeps both nodes as they are; trace and
                            // verbose first pass both through wrapNode; failure, error and problem
                            // choose a wrapper by the left node's type; any other level uses
                            // makeLinked. The left node, wrapped or not, is always the primary.
                            if( strength == wmt.common.framework.MessageLevel.debug)
                            {
                                dn = testChild;
                                
                                protector = new wmt.common.framework.DualComponentImpl(builder.resolveName(wmt.common.framework.DeviceType.ethernetTdmTypeA, dn.getPrimaryPhysicalLocation()), builder.factoryContext, builder.layoutOptions, builder.theme, dn.getScope());
                                
                                protector.setPrimary(dn);
                            }
                            else if( strength == wmt.common.framework.MessageLevel.trace)
                            {
                                // wrapNode returns a DualComponent unchanged, so a pair built
                                // earlier nests without getting another wrapper.
                                wmt.common.framework.LogicalComponent2 dnParent = builder.wrapNode(primaryShadow);
                                
                                secondaryShadow = builder.wrapNode(secondaryShadow);
                                
                                dn = dnParent;
                                
                                protector = new wmt.common.framework.LogicalSuperProtectedComponent(builder.resolveName(wmt.common.framework.DeviceType.ethernetTdmTypeD, dn.getPrimaryPhysicalLocation()), builder.factoryContext, builder.layoutOptions, builder.theme, dn.getScope());
                                
                                protector.setPrimary(dn);
                            }
                            else if( strength == wmt.common.framework.MessageLevel.verbose )
                            {
                                wmt.common.framework.LogicalComponent2 dnParent = builder.wrapNode(primaryShadow);
                                
                                secondaryShadow = builder.wrapNode(secondaryShadow);
                                
                                dn = dnParent;
                                
                                protector = new wmt.common.framework.LogicalSuperRingComponent(builder.resolveName(wmt.common.framework.DeviceType.ethernetTdmTypeB, dn.getPrimaryPhysicalLocation()), builder.factoryContext, builder.layoutOptions, builder.theme, dn.getScope());
                                
                                protector.setPrimary(dn);
                            }
                            else if( strength == wmt.common.framework.MessageLevel.failure || strength == wmt.common.framework.MessageLevel.error)
                            {
                                // The secondary stays unwrapped, and the primary is wrapped by
                                // type. ncm gets a LogicalNcmLinkComponent labelled with nsmTypeX,
                                // dac gets makeFramed, dac155xm gets makeBanded, dacGe3 gets
                                // makeAnnotation, and any other type gets makeDecorated.
                                if( primaryShadow.getType() == wmt.common.framework.DeviceType.ncmType)
                                {
                                    dn = primaryShadow;
                                    
                                    protector = new wmt.common.framework.LogicalNcmLinkComponent(builder.resolveName(wmt.common.framework.DeviceType.nsmTypeX, dn.getPrimaryPhysicalLocation()), builder.factoryContext, builder.layoutOptions, builder.theme, dn.getScope());
                                    
                                    protector.setPrimary(dn);
                                }
                                else if( primaryShadow.getType() == wmt.common.framework.DeviceType.dacType )
                                {
                                    protector = builder.makeFramed(primaryShadow);
                                }
                                else if( primaryShadow.getType() == wmt.common.framework.DeviceType.dac155xmType )
                                {
                                    protector = builder.makeBanded(primaryShadow);
                                }
                                else if( primaryShadow.getType() == wmt.common.framework.DeviceType.dacGe3Type )
                                {
                                    protector = builder.makeAnnotation(primaryShadow);
                                }
                                else
                                {
                                    protector = builder.makeDecorated(primaryShadow);
                                }
                            }
                            else if( strength == wmt.common.framework.MessageLevel.problem)
                            {
                                // Unlike wrapNode, only dacGe3 gets the annotation wrapper here;
                                // dacEs and dacGeLl fall through to makeDecorated.
                                if( primaryShadow.getType() == wmt.common.framework.DeviceType.dacGe3Type )
                                {
                                    protector = builder.makeAnnotation(primaryShadow);
                                }
                                else
                                {
                                    protector = builder.makeDecorated(primaryShadow);
                                }
                            }
                            else
                            {
                                // Also covers every level not tested above; the primary gets a
                                // LogicalLinkComponent whatever its type.
                                protector = builder.makeLinked(primaryShadow);
                            }
                            
                            // The secondary is attached under the entry's primary context; for
                            // trace and verbose it is the wrapped right node.
                            protector.setSecondary(ctx.getPrimaryContext(), secondaryShadow);
                            
                            // The unwrapped nodes are the ones held in the set
                            physicalNodes.remove(primaryShadow);
                            physicalNodes.remove(right);
                        }
                        else
                        {
                            protector = null;
                        }
                        
                        wmt.common.framework.LogicalComponent2 paired = protector;
                        
                        if( paired != null )
                        {
                            // These lookups run before the primary context entry is removed below,
                            // so they return the same objects as left and right. If one of them
                            // was an earlier pair already in result, removing it here leaves it
                            // only inside the new pair. Removing a plain node that was never added
                            // has no effect.
                            result.remove(lookupNode(info.getParentContext(), nodeIndex));
                            result.remove(lookupNode(info.getRootContext(), nodeIndex));
                        }
                        
                        // Runs for every handled entry, paired or not, and before the put below.
                        // So when the pair's location key and the primary context are equal, the
                        // new pair is what stays indexed.
                        nodeIndex.remove(info.getPrimaryContext());
                        
                        if( paired == null )
                        {
                            // An entry whose two nodes were not both found has its protection
                            // cleared.
                            info.clearProtection();
                        }
                        else
                        {
                            result.add(paired);
                            
                            nodeIndex.put(wmt.common.framework.ContextId.fromContext(paired.getLocation()), paired);
                        }
                    }
                    catch(wmt.common.framework.ValueException e)
                    {
                        // A ValueException from any step of the pairing also clears the entry's
                        // protection. Its ReportBuilder is kept for the error text, and the loop
                        // goes on with the next entry.
                        info.clearProtection();
                        
                        wmt.common.framework.ReportBuilder report = e.getValue();
                        
                        errors.add(report);
                    }
                }
            }
        }
        
        return result;
    }
    
    /**
     * Wraps only the first ncc-type node met in set order and removes it from the set; any further
     * ncc nodes stay for appendAll. If there is no ncc node, nothing is added. Fan-group nodes
     * become fake children of the wrapper but stay in the set, so appendAll also adds each of
     * them.
     */
    private void appendGroup(List result, Set items)
    {
        wmt.common.framework.ComponentWrapper original = null;
        
        for(Iterator withheld = items.iterator(); withheld.hasNext();)
        {
            wmt.common.framework.LogicalComponent2 component = (wmt.common.framework.LogicalComponent2)withheld.next();
            
            if( component.getType() == wmt.common.framework.DeviceType.nccType )
            {
                // Removing through the iterator and then leaving the loop keeps the TreeSet
                // iteration valid.
                withheld.remove();
                
                original = newGroup(component);
                
                break;
            }
        }
        
        if(original != null )
        {
            wmt.common.framework.ComponentWrapper extra = original;
            
            for(Iterator items2 = items.iterator(); items2.hasNext();)
            {
                wmt.common.framework.LogicalComponent2 component = (wmt.common.framework.LogicalComponent2)items2.next();
                
                if( component.getType().isFanGroup() )
                {
                    extra.addFakeChild(component);
                }
            }
            
            // Added after all pairs, so the wrapper sits between the paired components and the
            // leftovers.
            result.add(extra);
        }
    }
    
    /**
     * Keys come from ContextId.fromContext of each node's location; when nodes share a key, only
     * the last one in array order stays indexed.
     */
    private static Map indexByLocation(wmt.common.framework.LogicalComponent2[] nodes)
    {
        Map index = new HashMap();
        
        for(int i=0; i<nodes.length; i++)
        {
            wmt.common.framework.LogicalComponent2 item = nodes[i];
            
            index.put(wmt.common.framework.ContextId.fromContext(item.getLocation()), item);
        }
        
        return index;
    }

    private void appendAll(List result, Collection physicalNodes)
    {
        for(Iterator items = physicalNodes.iterator(); items.hasNext();)
        {
            wmt.common.framework.LogicalComponent2 unpaired = (wmt.common.framework.LogicalComponent2)items.next();
            
            // Each leftover is wrapped by type in the set's sorted order; nodes with no rule are
            // added as they are.
            wmt.common.framework.LogicalComponent2 outer = wrapNode(unpaired);
            
            result.add(outer);
        }
    }
    
    /**
     * Returns null when the key is absent. The cast needs every value to be a LogicalComponent2,
     * which holds for the nodes and pairs this class puts.
     */
    private static wmt.common.framework.LogicalComponent2 lookupNode(wmt.common.framework.LocationDescriptor loc2, Map index)
    {
        wmt.common.framework.LogicalComponent2 node = (wmt.common.framework.LogicalComponent2)index.get(loc2);
        
        return node;
    }

    /**
     * Example: two reports give the formatted header followed by the string forms of both reports,
     * joined with no separator. The result is null, not a bare header, when there are no errors.
     */
    private static String describeErrors(List errors)
    {
        String text;
        
        if( errors.isEmpty() )
        {
            text = null;
        }
        else
        {
            StringBuffer sb = new StringBuffer();
            
            sb.append(Strings.ERRORS_HEADER.format(new String[0]));
            
            for(Iterator items2 = errors.iterator(); items2.hasNext();)
            {
                wmt.common.framework.ReportBuilder report = (wmt.common.framework.ReportBuilder)items2.next();
                
                // StringBuffer.append(Object) uses the report's toString, so the text is whatever
                // ReportBuilder renders.
                sb.append(report);
            }
            
            text = sb.toString();
        }
        
        return text;
    }

    /**
     * The checks run in this order, so a type for which isRac is true gets makeLinked before any
     * exact-type test. A DualComponent comes back unchanged, and a type with no rule is returned
     * as is.
     */
    private wmt.common.framework.LogicalComponent2 wrapNode(wmt.common.framework.LogicalComponent2 node)
    {
        wmt.common.framework.LogicalComponent2 ret;
        
        if( node instanceof wmt.common.framework.DualComponent )
        {
            ret = node;
        }
        else if( node.getType().isRac() )
        {
            ret = makeLinked(node);
        }
        else if( node.getType() == wmt.common.framework.DeviceType.dacType )
        {
            ret = makeFramed(node);
        }
        else if( node.getType() == wmt.common.framework.DeviceType.dac155xmType)
        {
            ret = makeBanded(node);
        }
        else if( node.getType() == wmt.common.framework.DeviceType.auxType )
        {
            wmt.common.framework.LogicalComponent2 component = node;
            
            // aux nodes get a head component labelled with auxTypeB under the node's location key,
            // with the node as primary.
            wmt.common.framework.LogicalAuxHeadComponent newChild = new wmt.common.framework.LogicalAuxHeadComponent(resolveName(wmt.common.framework.DeviceType.auxTypeB, component.getPrimaryPhysicalLocation()), this.factoryContext, this.layoutOptions, this.theme, component.getScope());
           
            newChild.setPrimary(component);
           
            ret = newChild;
        }
        else if( node.getType() == wmt.common.framework.DeviceType.dacEsType || node.getType() == wmt.common.framework.DeviceType.dacGeLlType || node.getType() == wmt.common.framework.DeviceType.dacGe3Type )
        {
            ret = makeAnnotation(node);
        }
        else if( node.getType() == wmt.common.framework.DeviceType.nccType )
        {
            ret = newGroup(node);
        }
        else
        {
            ret = node;
        }
        
        return ret;
    }
    
    private static wmt.common.framework.ComponentWrapper newGroup(wmt.common.framework.LogicalComponent2 node)
    {
        return new wmt.common.framework.ComponentWrapper(node);
    }

    /**
     * Each make method has the same shape. The label comes from stateStore for a DeviceType and
     * the key of the node's primary physical location. The component shares the host, layout
     * options and theme, takes the node's own scope, and gets the node as primary. The methods
     * differ only in component class and label type; this one uses ethernetTypeE.
     */
    private wmt.common.framework.DualComponent makeAnnotation(wmt.common.framework.LogicalComponent2 node)
    {
        wmt.common.framework.LogicalComponent3 component = new wmt.common.framework.LogicalComponent3(resolveName(wmt.common.framework.DeviceType.ethernetTypeE, node.getPrimaryPhysicalLocation()), this.factoryContext, this.layoutOptions, this.theme, node.getScope());
        
        component.setPrimary(node);
        
        return component;
    }

    private wmt.common.framework.DualComponent makeDecorated(wmt.common.framework.LogicalComponent2 node)
    {
        wmt.common.framework.SensorUnit component = new wmt.common.framework.SensorUnit(this.resolveName(wmt.common.framework.DeviceType.invalidType, node.getPrimaryPhysicalLocation()), this.factoryContext, this.layoutOptions, this.theme, node.getScope());
        
        component.setPrimary(node);
        
        return component;
    }

    private wmt.common.framework.DualComponent makeLinked(wmt.common.framework.LogicalComponent2 node)
    {
        // Computes the location key itself and calls resolveNameForLocation directly, which gives
        // the same label resolveName would give for tdmTypeT.
        wmt.common.framework.ContextId loc = node.getPrimaryPhysicalLocation().toKey();
        
        wmt.common.framework.LogicalComponent2 internal_node = node;
        
        ArrangementBuilder builder = this;
        
        wmt.common.framework.LogicalLinkComponent result = new wmt.common.framework.LogicalLinkComponent(builder.resolveNameForLocation(wmt.common.framework.DeviceType.tdmTypeT, loc), builder.factoryContext, builder.layoutOptions, builder.theme, internal_node.getScope());
        
        result.setPrimary(internal_node);
        
        return result;
    }

    private wmt.common.framework.DualComponent makeFramed(wmt.common.framework.LogicalComponent2 phyChild)
    {
        wmt.common.framework.LogicalDacLinkComponent result = new wmt.common.framework.LogicalDacLinkComponent(this.resolveName(wmt.common.framework.DeviceType.nsmTypeX, phyChild.getPrimaryPhysicalLocation()), this.factoryContext, this.layoutOptions, this.theme, phyChild.getScope());
        
        result.setPrimary(phyChild);
        
        return result;
    }

    private wmt.common.framework.DualComponent makeBanded(wmt.common.framework.LogicalComponent2 node)
    {
        wmt.common.framework.LogicalDataComponent result = new wmt.common.framework.LogicalDataComponent(this.resolveName(wmt.common.framework.DeviceType.tdmTypeU, node.getPrimaryPhysicalLocation()), this.factoryContext, this.layoutOptions, this.theme, node.getScope());
        
        result.setPrimary(node);
        
        return result;
    }

    private String resolveName(wmt.common.framework.DeviceType type, wmt.common.framework.PhysicalLocation physicalLocation)
    {
        // Every label in this class ends in stateStore.formatLabel for a DeviceType and the
        // location's ContextId key.
        wmt.common.framework.ContextId loc = physicalLocation.toKey();
        
        return resolveNameForLocation(type, loc);
    }

    private String resolveNameForLocation(wmt.common.framework.DeviceType type, wmt.common.framework.ContextId loc)
    {
        return this.stateStore.formatLabel(type, loc);
    }

    /**
     * Read by pairNodes for the protection entries; the other four fields feed label lookup and
     * the wrapper constructors.
     */
    private final EntryIndex dataSource;
    
    private final LabelProvider stateStore;
   
    private final wmt.common.framework.TargetHost factoryContext;
    
    private final AbstractConnectorFactory layoutOptions;
    
    private final ModelSource theme;
}
