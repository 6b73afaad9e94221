/*
 * Supplies G.826 statistics entries: one for the root scope and one for each child scope, each
 * backed by a publisher over that scope's G.826 counter range. Client entries cut single counters
 * out of the range with ByteRangePublisher and combine them into a sum and ratios. Non-client
 * entries bind the shared empty cell to every column. Two static caches, keyed by scope, share
 * counter and efficiency publishers across all instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class G826StatsProvider implements StatisticsProvider {
    private final Scope rootModel;
    private final ComponentRegistry rateCalc;
    private final int port;
    private static final portal.publishers.ValueCell emptyBundle;
    /**
     * Static, so shared by every instance. sinkA holds efficiency publishers keyed by scope and
     * definition, and sinkB holds counter publishers keyed by scope and boxed index.
     */
    private static portal.publishers.LookupCache sinkA = new portal.publishers.LookupCache();
    private static portal.publishers.LookupCache sinkB = new portal.publishers.LookupCache();

    static {
        // A constant cell built with a null value and a zero byte argument, bound to every column
        // that gets no computed publisher.
        emptyBundle = new portal.publishers.ConstantBinding(null, (byte) 0); 
    }

    public G826StatsProvider(int port, Scope rootModel) {
        // The header port is fixed at 1, and the port argument is not stored.
        this.port = 1;
        this.rootModel = rootModel;
        rateCalc = ComponentRegistry.forScope(rootModel);
    }
    public final String getStandardName() {
        return "G.826";  
    }

    public final boolean isCumulative() {
        return (true);
    }

    public final int getPriority() {
        return 0;
    }

    /**
     * The root entry is always a client. Children are clients only when the "Show All Stats"
     * setting is enabled, and they are always marked as members.
     */
    public final ArbGroup[] createSeries(ViewSwitcher switcher) {
        List result = new ArrayList();
        result.add(createSeriesEntry(rootModel.getScope(), true, false, switcher));
        AdTree[] scopes = rootModel.getScope().getChildren();
        int n = scopes.length;
        for (int i = 0; i < n; ++i) {
            result.add(createSeriesEntry(scopes[i], wmt.common.app.AppPrefs.isFlagLU(), true, switcher));
        }
        return (ArbGroup[]) result.toArray(new ArbGroup[0]);
    }

    private ConfigurationModel createSeriesEntry(AdTree scope, boolean isClient, boolean isMember, ViewSwitcher switcher) {
        portal.publishers.CompositePublisher compositePublisher;
        compositePublisher = new portal.publishers.CompositePublisher();
        Scope model;
        model = rootModel.withScope(scope);
        compositePublisher.add(buildBundle(model));
        ConfigurationModel baseEntityAttributes;
        baseEntityAttributes 
                = new ConfigurationModel(
                new GroupHeader(port, getStandardName()),
                scope.getLabel(), compositePublisher);
        ColorProvider color;
        // Non-clients get the default view. Client members get the detail view, and the client
        // non-member, which is the root, gets the summary view.
        if (!isClient)
            color = switcher.getDefaultView();
        else if (isMember)
            color = switcher.getDetailView();
        else
            color = switcher.getSummaryView();

        portal.publishers.ValueCell s, es, es1, _es, dm, ses, dm2es, total, fcs, _btR;
        // Every column starts as emptyBundle, so all ten bindings below have a cell even when
        // isClient is false.
        s = es = es1 = _es = dm = ses = dm2es
                = total = fcs = _btR = emptyBundle;
        if (isClient) {
            // Counters 28 and 32 feed the sum s. Counters 4 and 12 are later divided by counter
            // 28, and counters 20 and 0 are shown as they are.
            es = createThreshold(model, 28);
            es1 = createThreshold(model, 32);
            s = SumPublisher.sumOf(es, es1);
            _es = createThreshold(model, 4);
            // dm is counter 4 over counter 28, and dm2es below is counter 12 over counter 28. Both
            // use divide3 and are shown with the decimal format.
            dm = portal.publishers.DivideOperation2.divide3(_es, es);
            ses = createThreshold(model, 12);
            dm2es = portal.publishers.DivideOperation2.divide3(ses, es);
            
            // Counter 47 is registered as an observable on the entry, then scaled by a constant
            // 100 into percentage.
            portal.publishers.DeltaAccumulator btR = createThreshold(model, 47);
            baseEntityAttributes.addObservable(btR);
            portal.publishers.ValueCell percentage;
            percentage = portal.publishers.Operations.scale2(btR,
                    new portal.publishers.ConstantBinding(100));
            fcs = createThreshold(model, 20);
            portal.publishers.DivideOperation2.divide3(fcs, portal.publishers.ProductOperation.product(percentage, s));
            syviza.definition.ObjectDef frameEfficiencyDef;
            frameEfficiencyDef = syviza.definition.MibDefinitions.frameEfficiency;
            portal.publishers.ConfiguredValue f;
            // Efficiency reads its own frameEfficiency range, 1 to 500, wrapped in a
            // ConfiguredValue and looked up through sinkA by scope and definition.
            f = createPublisher(model.getScope(), model.scalarRange(frameEfficiencyDef, 1, 500));
            _btR = sinkA.getOrCreate(model.getScope(), frameEfficiencyDef, f); 
            total = createThreshold(model, 0);
        }
        // Ten columns are bound in a fixed order. The two ratio columns use the decimal format and
        // the rest use the integer format.
        baseEntityAttributes.putBinding(new ColumnSpec2(
                Messages.g826SumLabel.format(new String[0]),
                NumberFormats.getInstance().getIntegerFormat())
        ,s,color);
        baseEntityAttributes.putBinding(new ColumnSpec2(
                Messages.g826Counter28Label.format(new String[0]),
                NumberFormats.getInstance().getIntegerFormat())
                ,es,color);
        baseEntityAttributes.putBinding(new ColumnSpec2(
                Messages.g826Counter32Label.format(new String[0]),
                NumberFormats.getInstance().getIntegerFormat())
                ,es1,color);
        baseEntityAttributes.putBinding(new ColumnSpec2(
                Messages.g826Counter4Label.format(new String[0]),
                NumberFormats.getInstance().getIntegerFormat())
                ,_es, color);
        baseEntityAttributes.putBinding(new ColumnSpec2(
                Messages.g826Ratio4Label.format(new String[0]),
                NumberFormats.getInstance().getDecimalFormat())
                ,dm,color);
        baseEntityAttributes.putBinding(new ColumnSpec2(
                Messages.g826Counter12Label.format(new String[0]),
                NumberFormats.getInstance().getIntegerFormat())
                ,ses,color);
        baseEntityAttributes.putBinding(new ColumnSpec2(
                Messages.g826Ratio12Label.format(new String[0]),
                NumberFormats.getInstance().getDecimalFormat())
                ,dm2es,color);
        baseEntityAttributes.putBinding(new ColumnSpec2(
                Messages.g826Counter0Label.format(new String[0]),
                NumberFormats.getInstance().getIntegerFormat())
                ,total,color);
        baseEntityAttributes.putBinding(new ColumnSpec2(
                Messages.g826Counter20Label.format(new String[0]),
                NumberFormats.getInstance().getIntegerFormat())
                ,fcs,color);
        baseEntityAttributes.putBinding(new ColumnSpec2(
                Messages.g826EfficiencyLabel.format(new String[0]),
                NumberFormats.getInstance().getIntegerFormat())
                ,_btR,color);
        return baseEntityAttributes;
    }

    /**
     * Each call builds a new ConfiguredValue over range 1 to 500 of the G.826 counters. The
     * composite gets one, and each createThreshold call builds another.
     */
    private portal.publishers.ValueCell buildBundle(Scope model) {
        return createPublisher(model.getScope(), model.scalarRange(syviza.definition.MibDefinitions.g826Counters,1,500)); 
    }

    private portal.publishers.ConfiguredValue createPublisher(AdTree scope, portal.publishers.ValueCell value) {
        return new portal.publishers.ConfiguredValue(scope.getAd(), rateCalc, value);
    }

    /**
     * Keyed in sinkB by scope and boxed index i, so different counters of one scope get separate
     * entries. Arguments i and 4 go to ByteRangePublisher.
     */
    private portal.publishers.DeltaAccumulator createThreshold(Scope model, int i) {
        return sinkB.getOrCreate(model.getScope(),NumberUtil.boxInt(i),new portal.publishers.ByteRangePublisher(buildBundle(model),i,4));
    }

}
