package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.Checks;
import unnamed.ConfigurablePanel;
import unnamed.ContentPanel2;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.ProtectionType2;
import unnamed.Radio;
import unnamed.ViewModelType;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.WindowUtils;

/**
 * Panel that shows the content of the RADIO model and repaints whenever that model changes.
 */
public final class DeviceControlsView extends ConfigurablePanel 
{
   private static final ModelIdentifier panelRequirement = new ModelIdentifier( ViewModelType.RADIO, ProtectionType2.RADIO );
   private static final ModelIdentifier[] requirements = { panelRequirement };
   private final ContentPanel2 content = new ContentPanel2();
   
   public DeviceControlsView()
   {
      this.setLayout(new FormLayout());
      this.add( content, new LayoutSpec(0,0,1,1, 1.0,1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,0,0,0), 0, 0) );
   }
   
   
   protected final ModelIdentifier[] createComponents() 
   {
      return requirements;
   }

   
   public final void unsubscribe(ModelRegistry model) 
   {
      Radio radio = (Radio) model.find( panelRequirement);
      // The RADIO model must be present, since its content fills this panel.
      Checks.requireNonNull(radio);
      content.setContent( radio.getComponent() );
      dispatchEvent(model);
   }

   
   public final void close() 
   {
      super.close();
   }


   public final void onItemChanged(ModelChangeNotifier source, AttributeEvent event) 
   {
      WindowUtils.revalidateAndRepaint(this);
   }
   
   
   /**
    * Enables or disables the content together with the panel state.
    */
   protected final void onStateChanged(boolean is) 
   {
      super.onStateChanged(is);
      content.setEnabled(is);
   }
}
