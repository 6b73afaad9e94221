/*
 * Lays out a white grid of summary cells from an ItemListBuilder's entries. Groups run across the
 * grid in three-column blocks, and titled sections run down it with one row per chart style. The
 * constructor must call buildGroups, buildHeaders and buildCells in that order: the last two read
 * the groups and headers that the first collects, and they must agree on row numbers. attachView
 * later refreshes every cell with a range and then rebalances the weights of each row group.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import wmt.common.components.ChartStyle;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.HalfOpenRange;
import wmt.common.gui.views.SiPrefixFormatter;
import wmt.common.gui.views.VerticalLabelBar;

public final class GridPanelBuilder
        implements ComponentProvider {
    private static final Insets LABEL_INSETS = new Insets(0, 3, 0, 0);
    private static final Insets SECTION_INSETS = new Insets(3, 3, 0, 0);
    private static final Insets ROW_INSETS = new Insets(0, 3, 0, 0);
    /**
     * ItemGroups kept by buildGroups, meaning those with at least one non-empty ConfigValue; their
     * count sets the grid width.
     */
    private final List groups = new ArrayList();
    /**
     * One ValueHolder2 per distinct ConfigValue title across all groups, in first-seen order; each
     * holds the chart styles for its rows and up to three unit strings.
     */
    private final List headers = new ArrayList();
    private final JPanel panel = new JPanel(new FormLayout());
    private final List cells = new ArrayList();
    /**
     * One WeightedDistributor per pair of group and header.
     */
    private final List rowGroups = new ArrayList();
    private final DataSeries provider;

    public GridPanelBuilder(ItemListBuilder builder) {
        this.provider = builder.getContext();
        panel.setBackground(Color.WHITE);
        buildGroups(builder.getEntries());
        buildHeaders();
        buildCells();
        ComponentUtils.setFontRecursive(panel, PortalLookAndFeel.getPlainFont());
    }

    public final void attachView(HalfOpenRange range) {
        // All cells are refreshed first; the distributors are normalized only after this loop
        // ends.
        for (SummaryPanel2 cell : (List<SummaryPanel2>) cells) {
            cell.refresh(range);
        }
        for (WeightedDistributor distributor : (List<WeightedDistributor>) rowGroups) {
            distributor.normalizeWeights();
        }
    }

    private void buildGroups(List list) {
        for (ItemGroup group : (List<ItemGroup>) list) {
            List configValues = group.getItems();
            boolean hasNonEmptyGroupName = false;
            for (ConfigValue configValue : (List<ConfigValue>) configValues) {
                // A config value with no items adds no header and does not keep its group.
                if (!configValue.getItems().isEmpty()) {
                    hasNonEmptyGroupName = true;

                    ValueHolder2 valueHolder = null;
                    for (Iterator valueIterator = headers.iterator(); valueIterator.hasNext(); ) {
                        ValueHolder2 candidate = (ValueHolder2) valueIterator.next();
                        // Titles are matched null-safely, so untitled config values share one
                        // untitled header.
                        if (Checks.equalsNullSafe(candidate.getName(), configValue.getTitle())) {
                            valueHolder = candidate;
                            break;
                        }
                    }
                    if (valueHolder == null) {
                        valueHolder = new ValueHolder2(configValue.getTitle());
                        headers.add(valueHolder);
                    }

                    List items = configValue.getItems();
                    ViewBundle bundle;
                    for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                        bundle = (ViewBundle) iterator.next();
                        // The bundle's header style becomes a row of this section; slots 0, 1 and
                        // 2 take the units of the primary, secondary and footer views.
                        valueHolder.addListener(bundle.getHeader());
                        setValue(valueHolder, 0, bundle.getPrimaryView());
                        setValue(valueHolder, 1, bundle.getSecondaryView());
                        setValue(valueHolder, 2, bundle.getFooterView());
                    }
                }
            }
            // A group whose config values are all empty gets no column block.
            if (hasNonEmptyGroupName) {
                groups.add(group);
            }
        }
    }

    private static void setValue(ValueHolder2 valueHolder, int index, SiPrefixFormatter prefixFormatter) {
        if (prefixFormatter == null) {
            return;
        }
        String unit = prefixFormatter.getUnit();
        valueHolder.setValue(index, unit);
    }

    private void buildHeaders() {
        // Row 0 is left for the group labels that buildCells places.
        int i = 1;
        for (ValueHolder2 header : (List<ValueHolder2>) headers) {
            if (header.getName() != null) {
                JLabel jLabel = createHeaderLabel(header.getName(), TitleCell.TEXT_COLOR, TitleCell.BACKGROUND_COLOR);
                // The 3 * groups.size() figure matches the three columns each group takes, so a
                // section title spans every group block, starting at column 1.
                panel.add(jLabel, new GridBagBuilder(1, i, (byte) 0).setGridPosition(3 * groups.size(), 1).setInsets(SECTION_INSETS).fillHorizontal().getConstraints());
                i++;
            }
            // Skips the unit row and one empty gap row, counting rows the same way buildCells
            // does; a titled section with two styles puts its title at row 1, units at 2, the gap
            // at 3 and styles at 4 and 5.
            i += 2;
            List listeners = header.getListeners();
            for (Object listener : listeners) {
                ChartStyle chartStyle = (ChartStyle) listener;
                JLabel label = new JLabel(chartStyle.getName());
                panel.add(label, new GridBagBuilder(0, i, (byte) 0).getConstraints());
                i++;
            }
        }
        // A spacer to the right of the last group block, in the final row, takes the spare width.
        panel.add(new SpacerPanel(), new GridBagBuilder(3 * groups.size() + 1, i, (byte) 0).fillHorizontalExpand().getConstraints());
    }

    private void buildCells() {
        // i is the first of this group's three columns: 1, 4, 7 and so on.
        int i = 1;
        for (ItemGroup item : (List<ItemGroup>) groups) {
            JLabel label = createHeaderLabel(item.getName(), VerticalLabelBar.TEXT_COLOR, VerticalLabelBar.HIGHLIGHT);
            panel.add(label, new GridBagBuilder(i, 0, (byte) 0).setGridPosition(3, 1).setInsets(LABEL_INSETS).fillHorizontal().getConstraints());
            int j = i;
            // k restarts for each group and walks the rows exactly as buildHeaders does.
            int k = 1;
            for (ValueHolder2 header : (List<ValueHolder2>) headers) {
                ValueHolder2 loopHeader = header;
                ConfigValue configValue = null;
                // A group may have no config value with this title; configValue then stays null
                // and the section's cells stay empty for this group.
                for (ConfigValue temp : (List<ConfigValue>) item.getItems()) {
                    if (Checks.equalsNullSafe(loopHeader.getName(), temp.getTitle())) {
                        configValue = temp;
                        break;
                    }
                }
                if (header.getName() != null) {
                    k++;
                }
                List units = header.getValues();
                int m = k;
                for (int n = 0; n < units.size(); n++) {
                    String str = (String) units.get(n);
                    if (str != null) {
                        JLabel unitLabel = new JLabel(str, SwingConstants.RIGHT);
                        unitLabel.setBorder(SummaryPanel2.EMPTY_BORDER);
                        unitLabel.setPreferredSize(new Dimension(70, unitLabel.getPreferredSize().height));
                        // Units sit at columns j, j+1 and j+2, above the left, middle and right
                        // labels of each cell; null slots stay blank.
                        addComponent(j + n, m, unitLabel, true);
                    }
                }
                k += 2;
                // Each group gets a new distributor for each header, so weights are shared only
                // within one section of one group.
                WeightedDistributor r = new WeightedDistributor();
                rowGroups.add(r);
                for (Object listener : header.getListeners()) {
                    ChartStyle temp = (ChartStyle) listener;
                    ViewBundle viewBundle = findCell(configValue, temp);
                    if (viewBundle != null) {
                        SummaryPanel2 summary = new SummaryPanel2(provider, viewBundle);
                        cells.add(summary);
                        addComponent(j, k, summary.getLeftLabel(), true);
                        addComponent(j + 1, k, summary.getMiddleLabel(), false);
                        addComponent(j + 2, k, summary.getRightLabel(), false);
                        if (viewBundle.getFooterView() != null) {
                            // Only cells whose bundle has a footer view share the row's weights.
                            r.addAdjustable(summary);
                        }
                    }
                    // The row advances even when no cell is found, which keeps rows aligned with
                    // the style labels in column 0.
                    k++;
                }
            }
            i += 3;
        }
    }

    private static JLabel createHeaderLabel(String str, Color textColor, Color backgroundColor) {
        JLabel label = new JLabel(str, SwingConstants.CENTER);
        label.setOpaque(true);
        label.setForeground(textColor);
        label.setBackground(backgroundColor);
        return label;
    }

    private void addComponent(int x, int y, JComponent component, boolean bottomBorder) {
        // Null labels from a SummaryPanel2 are skipped.
        if (component == null) {
            return;
        }
        Insets currentInsets = ROW_INSETS;
        // false sets the left inset to 0, so the middle and right labels sit flush against the
        // label before them.
        if (!bottomBorder) {
            currentInsets = new Insets(currentInsets.top, 0, currentInsets.bottom, currentInsets.right);
        }
        panel.add(component, new GridBagBuilder(x, y, (byte) 0).setInsets(currentInsets).fillHorizontal().getConstraints());
    }

    private static ViewBundle findCell(ConfigValue configValue, ChartStyle example) {
        if (configValue == null) {
            return null;
        }
        for (Object item : configValue.getItems()) {
            ViewBundle bundle = (ViewBundle) item;
            // Matches by ChartStyle equality with the header that each bundle was registered
            // under.
            if (bundle.getHeader().equals(example)) {
                return bundle;
            }
        }
        return null;
    }

    public final JComponent getComponent() {
        return panel;
    }
}
