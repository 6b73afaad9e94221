/*
 * Builds a Swing panel that lays out one view per enabled port in a grid, with overlay chart
 * layers drawn across it. The constructor first creates one layer per color map, then binds the
 * title and listeners to those layers, then arranges the title, legend or counter label around the
 * content area. Changes to the base value, configuration, enabled flag, head memory, port enums or
 * port labels trigger refresh or repaint actions on the content view. rebuild clears and
 * repopulates the grid from the current element type and builds the overlay model. chartLayers,
 * seriesList and publishers grow together, one entry each per layer.
 */
package unnamed;

import java.awt.Color;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import portal.publishers.ConstantBinding;
import portal.publishers.PublisherWrapper;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ConditionalLabel;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.ToggleButtonWidget;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.components.ChartStyle;
import wmt.common.components.LegendPanel;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;

public final class MeasurementPanel {
   private static final Color grayColor = new Color(13434828);
   private static final ChartStyle grayLabel;
   private static final Color accentColor;
   private static final ChartStyle accentLabel;
   private static final Insets cellInsets;
   /**
    * Registry passed to each port control in rebuild, together with its channel number.
    */
   private final MnemonicRegistry layout;
   private final FormLayout gridLayout;
   private final ToggleGroupPanel panel;
   final ToggleGroupPanel contentView;
   private final PortBank source;
   private final ValueCell enabledSource;
   private final AlfPresenter settings;
   final List chartLayers;
   private final List seriesList;
   /**
    * Rebuilt on each rebuild; it is null while the base value is unsettled.
    */
   GraphicsOverlay model;
   /**
    * Fixed header port model built entirely from constant bindings; it is passed into every
    * GraphicsOverlay.
    */
   private ConnectorPanel headerModel;
   private final LegendPanel headerWidget;
   private final List publishers;
   private final ConditionalLabel titleWidget;

   public MeasurementPanel(PortBank portBank, ValueCell enabled) {
      // Uses a WidgetProvider over the same port bank as the view settings.
      this(portBank, enabled, new WidgetProvider(portBank));
   }

   public MeasurementPanel(PortBank source, ValueCell enabledSource, AlfPresenter settings) {
      this.layout = new MnemonicRegistry();
      this.gridLayout = new FormLayout();
      this.panel = new ToggleGroupPanel(new FormLayout());
      this.contentView = new PaintingPanel(this, this.gridLayout);
      this.chartLayers = new ArrayList();
      this.seriesList = new ArrayList();
      this.headerModel = new ConnectorPanel(new PublisherGraph("L1", 0, 0, ShelfSlot.CHANNEL_SPECIAL, ConstantBinding.FALSE, ConstantBinding.FALSE, new ConstantBinding(0), ConstantBinding.TRUE, ConstantBinding.TRUE, ConstantBinding.FALSE, ConstantBinding.TRUE, new ConstantBinding(LinkType.RADIO_TRANSPORT, (byte)0), ConstantBinding.FALSE, ConstantBinding.ZERO, ConstantBinding.TRUE, ConstantBinding.of(ProtectionRole.NO_PROTECTION)));
      this.headerWidget = new LegendPanel(LegendPanel.horizontalLayout);
      this.publishers = new ArrayList();
      this.source = source;
      this.enabledSource = enabledSource;
      this.settings = settings;
      // Must run before the title binding and series attachment below, because it fills publishers
      // and seriesList; called later, both would see empty arrays.
      this.buildColorMaps();
      // Joins the two title parts with a line break when settings are ready, otherwise with a
      // space.
      String text = Strings.TITLE_START.format() + (settings.isReady() ? "<br>" : " ") + Strings.TITLE_END.format();
      this.titleWidget = new ConditionalLabel(text);
      // Binds the title to the negation of all layer selection publishers combined, paired with
      // the title text. The next statement attaches every layer's series so that changes refresh
      // the content view through ViewRefreshListener.
      this.titleWidget.bindBox(Pair.create(NegationOperator.negate(AllTrueCombiner.allOfArray((ValueCell[])this.publishers.toArray(new ValueCell[0]))), text));
      (new WidgetUpdateHelper()).attachAll((Subscribable[])this.seriesList.toArray(new LinkRouter[0]), this.contentView, new ViewRefreshListener(this));
      this.attachColumnListeners();
      this.contentView.setOpaque(false);
      this.contentView.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
      this.panel.add(this.contentView, (new GridBagBuilder(0, 1, (byte)0)).fillHorizontalExpand().getConstraints());
      // When settings are ready, counter B goes in row 2 and the title in row 3, both below the
      // content in row 1. Otherwise a legend with the accent and gray entries goes in row 2 and
      // the title in row 0, above the content.
      if(this.settings.isReady()) {
         LabelWidget2 backLabel = new LabelWidget2(source.getCounterB());
         backLabel.setHorizontalAlignment(SwingConstants.CENTER);
         this.panel.add(backLabel.getEditorComponent(), (new GridBagBuilder(0, 2, (byte)0)).fillHorizontal().getConstraints());
         this.panel.add(this.titleWidget.getPanel(), (new GridBagBuilder(0, 3, (byte)0)).fillHorizontal().getConstraints());
      } else {
         this.panel.add(this.headerWidget.getComponent(), (new GridBagBuilder(0, 2, (byte)0)).fillHorizontal().getConstraints());
         this.headerWidget.addEntry(accentLabel);
         this.headerWidget.addEntry(grayLabel);
         this.panel.add(this.titleWidget.getPanel(), (new GridBagBuilder(0, 0, (byte)0)).fillHorizontal().getConstraints());
      }

      // Changes to any of these inputs, including every port enum, trigger RefreshAction8 on the
      // content view.
      ArrayList stateRefresh = new ArrayList();
      stateRefresh.add(this.source.getBaseValue());
      stateRefresh.add(this.source.getConfigValueBound());
      stateRefresh.add(this.enabledSource);
      stateRefresh.add(this.source.getHeadMemory());
      stateRefresh.addAll(Arrays.asList(this.source.getPortEnums()));
      (new WidgetUpdateHelper()).attachAll((Subscribable[])stateRefresh.toArray(new Subscribable[0]), this.contentView, new RefreshAction8(this));
   }

   /**
    * Builds one accent layer that maps each port to its label, then one gray layer per primary
    * slot. For example, a primary count of 2 gives three layers in total.
    */
   private void buildColorMaps() {
      // one layer keyed by each port's label
      Map accentColorMap = new HashMap();
      for (PublisherGraph entity : source.getPorts()) {
         accentColorMap.put(entity, entity.getLabel());
      }
      this.addLayer(accentColorMap, accentColor);

      // one layer per primary slot
      for (int slot = 0; slot < source.getPrimaryCount(); slot++) {
         Map layerMap = new HashMap();
         for (PublisherGraph entity : source.getPorts()) {
            layerMap.put(entity, entity.slotAt(slot));
         }
         this.addLayer(layerMap, grayColor);
      }
   }

   /**
    * Creates a 7 by 6 cell grid in the given color and appends one entry each to chartLayers,
    * seriesList and publishers, keeping the three lists index-aligned. The layer's selection
    * combines the map with the base value.
    */
   private void addLayer(Map layerMap, Color color) {
      CellGrid layer = new CellGrid(this.gridLayout, 7, 6, color);
      this.chartLayers.add(layer);
      PublisherWrapper selectedObj = new PublisherWrapper(new CompositeCondition(layerMap, this.source.getBaseValue()));
      LinkRouter series = new LinkRouter(layer, new PublisherWrapper(new MapValueOperator(layerMap)), selectedObj);
      this.seriesList.add(series);
      this.publishers.add(selectedObj);
   }

// ── Column Listeners ──────────────────────────────────────────────────────────

   private void attachColumnListeners() {
      // Each port's label source plus the base value trigger RepaintAction on the content view.
      PublisherGraph[] entities = source.getPorts();
      List columnTriggers = new ArrayList();
      for (int i = 0; i < entities.length; i++) {
         columnTriggers.add(entities[i].getLabelSource());
      }
      columnTriggers.add(source.getBaseValue());
      WidgetUpdateHelper updateHelper = new WidgetUpdateHelper();
      updateHelper.attachAll((Subscribable[])columnTriggers.toArray(new Subscribable[columnTriggers.size()]),
            this.contentView, new RepaintAction(this));
   }

   public final void rebuild() {
      // Clears all children first, so every rebuild starts from an empty grid.
      this.contentView.removeAll();
      // Without a settled base value there is no element type, so the model is dropped and only
      // validation runs.
      if (!this.source.getBaseValue().isSettled()) {
         this.model = null;
         this.contentView.validate();
      } else {
         // True only when the configuration is settled and its value is true; this enables port
         // controls.
         boolean isSplit = this.source.getConfigValueBound().isSettled() && (Boolean)this.source.getConfigValueBound().getValue();
         ElementType type = (ElementType)this.source.getBaseValue().getValue();
         // OCTONARY elements use a RankMap layout; all other types use a SlotLayout with the same
         // arguments.
         ValueSourceFactory statusLight = type == ElementType.OCTONARY ? new RankMap(this.source, 1, 5, 1) : new SlotLayout(this.source, 1, 5, 1);
         ValueSourceFactory cellLayout = statusLight;
         PublisherGraph[] entities = this.source.getPorts();
         ConnectorPanel[] ports = new ConnectorPanel[entities.length];

         for(int i = 0; i < entities.length; ++i) {
            PublisherGraph entity = entities[i];
            // Every port's first view is stored in ports, including disabled ports, but only
            // enabled ports are added to the grid.
            ConnectorPanel model = this.settings.createFirstView(entity);
            ports[i] = model;
            if(entity.isEnabled()) {
               model.hide();
               this.contentView.add(model.getComponent(), (new GridBagBuilder(cellLayout.getPrimary(entity))).setInsets(cellInsets).anchorNorthEast().getConstraints());
               ConnectorPanel secondView;
               if((secondView = this.settings.createSecondView(entity)) != null) {
                  this.contentView.add(secondView.getComponent(), (new GridBagBuilder(cellLayout.getSecondary(entity))).setInsets(cellInsets).fillVertical().anchorNorthEast().getConstraints());
               }

               ToggleButtonWidget control;
               if((control = this.settings.createControl(entity)) != null) {
                  // Channel numbers start at 49 for index 0 and follow the port's index; for
                  // example, the port at index 2 gets 51.
                  int channelNum =  49 + i ;
                  model.setLevel(channelNum);
                  control.addTo(this.layout,  channelNum);
                  control.setEnabledState(isSplit);
                  // The control is placed at the same secondary cell as the second view, anchored
                  // west rather than filled.
                  this.contentView.add(control.getComponent(), (new GridBagBuilder(cellLayout.getSecondary(entity))).setInsets(cellInsets).anchorWest().getConstraints());
               }
            }
         }

         this.contentView.add(new SpacerPanel(), new LayoutSpec(2, 0, 1, 4, 0.0D, 0.0D, 10, 1, new Insets(0, 0, 0, 0), 35, 0));
         this.contentView.add(new SpacerPanel(), new LayoutSpec(3, 0, 1, 4, 1.0D, 0.0D, 10, 1, new Insets(0, 0, 0, 0), 80, 0));
         this.contentView.add(new SpacerPanel(), new LayoutSpec(4, 0, 1, 4, 0.0D, 0.0D, 10, 1, new Insets(0, 0, 0, 0), 31, 0));
         // Every series is pointed at the layout just chosen, so it follows the current element
         // type.
         Iterator chartLayer = this.seriesList.iterator();
         while(chartLayer.hasNext()) {
            LinkRouter router;
            (router = (LinkRouter)chartLayer.next()).setSelection(cellLayout);
         }

         this.model = new GraphicsOverlay(this.headerModel, ports, this.seriesList);
         GraphicsOverlay overlay = this.model;
         // True only when the enabled source is settled and holds true.
         boolean fastCaptureMode = this.enabledSource.isSettled() && (Boolean)this.enabledSource.getValue();
         // Checks run in order: PRIMARY with fast capture gives the plain style, then QUATERNARY,
         // QUINARY and OCTONARY get fixed styles. Other special types get the dashed style, and
         // any remaining type gets a ConnectionPainter. PRIMARY without fast capture therefore
         // falls through to the later checks.
         overlay.setStyle(type == ElementType.PRIMARY && fastCaptureMode?GraphicsOverlay.plainStyle:(type == ElementType.QUATERNARY?GraphicsOverlay.solidStyle:(type == ElementType.QUINARY?GraphicsOverlay.hiddenStyle:(type == ElementType.OCTONARY?GraphicsOverlay.dottedStyle:(type.isSpecial()?GraphicsOverlay.dashedStyle:new ConnectionPainter(type))))));
         this.contentView.revalidate();
         this.contentView.repaint();
      }
   }

   public final JComponent getPanel() {
      return this.panel;
   }

   static {
      // Relies on grayColor being set by its field initializer, which runs before this static
      // block.
      grayLabel = new ChartStyle(Strings.GRAY_LEGEND.format(), grayColor);
      accentColor = new Color(16710585);
      accentLabel = new ChartStyle(Strings.ACCENT_LEGEND.format(), accentColor);
      cellInsets = new Insets(6, 6, 6, 6);
   }
}
