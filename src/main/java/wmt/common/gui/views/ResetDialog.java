/*
 * A dialog that resets one module through the support panel's export service. setModule fills in
 * the module line and shows the dialog. The Reset button leads to beginReset, which switches the
 * card panel from 'preReset' to 'postReset', locks the options and starts the service in quick,
 * full or none mode. updateState then copies the service's status, icon, message and activity into
 * the second card, and dismiss cancels an active run before the window is disposed. Level 2 users
 * get a shorter notice and no mode check boxes.
 */
package wmt.common.gui.views;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import unnamed.ConnectionInfo;
import unnamed.EmptyPanel;
import unnamed.EscapeDialog;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.MainFrame;
import unnamed.Strings;

import wmt.common.app.BrandingConfig;
import wmt.common.app.UserAccount;
import wmt.common.components.ScanMode;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;

final class ResetDialog extends EscapeDialog
{
   final JProgressBar progressBar = new JProgressBar();
   private final MessagePanel statusLabel = new MessagePanel();
   private final JTextArea messageArea = new JTextArea();
   private final MessagePanel detailLabel = new MessagePanel();
   final JButton restartButton = new JButton(Strings.RESET_BUTTON.text());
   /**
    * The Cancel-captioned button on the first card and the Close-captioned one on the second share
    * one RefreshActionListener2.
    */
   private final JButton okButton = new JButton(Strings.CANCEL_BUTTON.text());
   private final JButton cancelButton = new JButton(Strings.CLOSE_BUTTON.text());
   private final JPanel preResetPanel = new ToggleGroupPanel(new FormLayout());
   private final JPanel postResetPanel = new ToggleGroupPanel(new FormLayout());
   private final JLabel moduleLabel = new JLabel();
   final JCheckBox quickCheckBox = new JCheckBox(Strings.QUICK_RESET.text());
   /**
    * It is hidden at construction, and beginReset honours it only while it is visible.
    */
   final JCheckBox noHelpdeskCheckBox = new JCheckBox("No Helpdesk file");
   private final JPanel optionsPanel = new JPanel(new FormLayout());
   /**
    * Switches between the 'preReset' card, which holds the notice and buttons, and the 'postReset'
    * card, which holds the details, status and progress.
    */
   final CardLayout cards = new CardLayout();
   final JPanel cardPanel = new JPanel(cards);
   /**
    * Set by setModule; beginReset reads its context id, so setModule must run before a reset
    * starts.
    */
   ConnectionInfo module;
   private JScrollPane scrollPane;
   /**
    * Owner of exportService, which updateState, beginReset and dismiss all use.
    */
   SupportPanel controller;

   public ResetDialog(SupportPanel supportPanel)
   {
      super(MainFrame.getMainFrame(), Strings.RESET_DIALOG_TITLE.text(), true);
      controller = supportPanel;
      setResizable(false);
      getRootPane().setDefaultButton(restartButton);
      RefreshActionListener2 eventHandler = new RefreshActionListener2(this, supportPanel);
      addMouseListener(new DebugToggleMouseListener(this, supportPanel));
      okButton.addActionListener(eventHandler);
      cancelButton.addActionListener(eventHandler);
      restartButton.addActionListener(new ResetActionListener(this, supportPanel));
      statusLabel.setFont(PortalLookAndFeel.getUserTextFont());
      messageArea.setFont(PortalLookAndFeel.getUserTextFont());
      detailLabel.setFont(PortalLookAndFeel.getUserTextFont());
      // Level 2 gets only the limited notice and messageArea stays empty; other levels get the
      // branded notice and the details text.
      if (UserAccount.create().getLevel() == 2)
      {
         statusLabel.setMessage(Strings.RESET_INFO_LIMITED.text());
      }
      else
      {
         statusLabel.setMessage(Strings.RESET_INFO_PREFIX.text() + " " + BrandingConfig.getApplicationShortName() + Strings.RESET_INFO_SUFFIX.text());
         messageArea.setText(BrandingConfig.getApplicationShortName() + Strings.RESET_DETAILS.text() + " " + Strings.RESET_DETAILS_HINT.text());
      }
      // Indeterminate, so it only shows activity; updateState makes it visible only while
      // exportService is saving.
      progressBar.setIndeterminate(true);
      progressBar.setPreferredSize(new Dimension(200, 12));
      messageArea.setFocusable(true);
      messageArea.setWrapStyleWord(true);
      messageArea.setLineWrap(true);
      messageArea.setOpaque(false);
      messageArea.setEditable(false);
      setSize(500, 280);
      noHelpdeskCheckBox.setVisible(false);
      preResetPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
      cardPanel.add(preResetPanel, "preReset");
      preResetPanel.add(statusLabel, new LayoutSpec(
            0, 1, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      preResetPanel.add(new EmptyPanel(), new LayoutSpec(
            0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      // The filler in column 0 carries all the spare width, which pushes the Reset and Cancel
      // buttons to the right of row 2.
      preResetPanel.add(restartButton, new LayoutSpec(
            1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.SOUTHWEST,
            GridBagConstraints.NONE, new Insets(18, 0, 0, 12), 0, 0));
      preResetPanel.add(okButton, new LayoutSpec(
            2, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.SOUTHWEST,
            GridBagConstraints.NONE, new Insets(18, 0, 0, 0), 0, 0));
      postResetPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
      cardPanel.add(postResetPanel, "postReset");
      scrollPane = new JScrollPane(messageArea);
      scrollPane.setBorder(null);
      scrollPane.getViewport().setPreferredSize(new Dimension(50, 50));
      postResetPanel.add(scrollPane, new LayoutSpec(
            0, 1, 2, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      postResetPanel.add(detailLabel, new LayoutSpec(
            0, 3, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0, 0));
      postResetPanel.add(progressBar, new LayoutSpec(
            0, 4, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));
      postResetPanel.add(new EmptyPanel(), new LayoutSpec(
            0, 4, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      postResetPanel.add(cancelButton, new LayoutSpec(
            1, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(12, 12, 0, 0), 0, 0));
      cards.show(cardPanel, "preReset");
      WindowUtils.centerOnOwner(this);
      optionsPanel.add(moduleLabel, new LayoutSpec(
            1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      // Level 2 users get no check boxes, so with the boxes at their defaults their resets run in
      // full mode.
      if (UserAccount.create().getLevel() != 2)
      {
         optionsPanel.add(quickCheckBox, new LayoutSpec(
               1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST,
               GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
         optionsPanel.add(noHelpdeskCheckBox, new LayoutSpec(
               1, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST,
               GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      }
      optionsPanel.add(new EmptyPanel(), new LayoutSpec(
            2, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      getContentPane().setLayout(new FormLayout());
      getContentPane().add(optionsPanel, new LayoutSpec(
            0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(12, 12, 0, 18), 0, 0));
      getContentPane().add(cardPanel, new LayoutSpec(
            0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      pack();
   }

   /**
    * Terminal and IDU modules are labelled by the display name of their type; others by id and
    * short type name. The dialog is shown afterwards.
    */
   public final void setModule(ConnectionInfo module)
   {
      this.module = module;
      if (this.module.getConnectable().getContextId().isTerminalOrIdu())
         moduleLabel.setText(Strings.MODULE_LABEL.text() + " " + this.module.getModuleType().getDisplayName());
      else
         moduleLabel.setText(Strings.MODULE_LABEL.text() + " " + this.module.getId() + " - " + this.module.getModuleType().getShortName());
      moduleLabel.setIcon(this.module.getModuleType().getIcon());
      show();
   }

   /**
    * Does nothing while the dialog is hidden. Otherwise it copies status and icon to the detail
    * line and replaces the text area only when the service has a non-empty message, so earlier
    * details stay. The button reads Cancel while the service is active and Close after, and the
    * bar shows only while the service is saving.
    */
   public final void updateState()
   {
      if (!isShowing())
         return;
      detailLabel.setMessage(controller.exportService.getStatus());
      detailLabel.setMessageIcon(controller.exportService.getIcon());
      if (controller.exportService.getMessage().length() > 0)
         messageArea.setText(controller.exportService.getMessage());
      cancelButton.setText(controller.exportService.isActive() ? Strings.CANCEL_BUTTON.text() : Strings.CLOSE_BUTTON.text());
      progressBar.setVisible(controller.exportService.isSaving());
      cancelButton.requestFocusInWindow();
   }

   /**
    * The Reset button's action (ResetActionListener): starts the reset of the dialog's module in the
    * chosen mode.
    */
   static void updateState(ResetDialog dialog)
   {
      dialog.beginReset();
   }

   /**
    * An active run is cancelled before the dialog closes and is disposed, so closing mid-reset
    * stops the service first.
    */
   public final void dismiss()
   {
      if (controller.exportService.isActive())
         controller.exportService.cancel();
      super.dismiss();
      dispose();
   }

   // Switches to the progress card and starts the reset in the chosen mode.
   final void beginReset()
   {
      cards.show(cardPanel, "postReset");
      // Reset and the mode boxes are locked so a run cannot be started again or have its mode
      // changed midway.
      restartButton.setEnabled(false);
      progressBar.setVisible(true);
      quickCheckBox.setEnabled(false);
      noHelpdeskCheckBox.setEnabled(false);
      // Quick when its box is ticked, full otherwise; a visible, ticked no-helpdesk box overrides
      // either choice with none. For example, both boxes ticked and visible gives none.
      ScanMode mode = quickCheckBox.isSelected() ? ScanMode.quick : ScanMode.full;
      if (noHelpdeskCheckBox.isVisible() && noHelpdeskCheckBox.isSelected())
         mode = ScanMode.none;
      controller.exportService.start(module.getConnectable().getContextId(), mode);
   }

}
