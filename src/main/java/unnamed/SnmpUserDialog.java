/*
 * Modal dialog that gathers an SNMP user's name, access level, and authentication and privacy
 * passwords, showing only the rows the mode calls for. The constructor lays out the form, attaches
 * one listener built on the dialog to every text document, and runs validateInput. validateInput
 * sets the status icons and tooltips and enables OK only when the input passes. Once setVisible
 * returns, collectUserData turns a confirmed dialog into a row whose passkeys are derived from the
 * passwords and the salt. The static show methods run this sequence for adding or editing a user.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import portal.publishers.ColumnRow;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import portal.ui.widgets.ComboWidget;
import wmt.common.app.UserAccount;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;
import syviza.definition.MibDefinitions;
import syviza.definition.SnmpUserAccessLevel;
import syviza.definition.SnmpUserAuthType;
import syviza.definition.SnmpUserPrivType;
import syviza.definition.Tables;

/**
 * Dialog for creating and editing SNMP users.
 *
 */
public final class SnmpUserDialog extends JDialog
{
   /**
    * Maximum name length from the MIB definition; it sets the field width, the document limit and
    * the upper bound in validateInput.
    */
   private static final int nameMaxLength = MibDefinitions.snmpUserName.getSize();

   private final JButton okButton = new JButton(Strings.OK_BUTTON.format());
   private final JButton cancelButton = new JButton(Strings.CANCEL_BUTTON.format());

   /**
    * Index 0 is the authentication password and index 1 the privacy password; every array of
    * labels and fields here follows that order.
    */
   private JPasswordField[] passwordFields = 
   {
      new JPasswordField(32),
      new JPasswordField(32)
   };

   private JPasswordField[] confirmFields =
   {
      new JPasswordField(32),
      new JPasswordField(32)
   };

   private JLabel[] passwordStatusLabels =
   {
      new JLabel(Icons.INVALID.getIcon()),
      new JLabel(Icons.INVALID.getIcon())
   };
   
   /**
    * Starts with the invalid icon until validateInput runs.
    */
   private JLabel nameStatusLabel = new JLabel(Icons.INVALID.getIcon());
   
   private JLabel[] confirmStatusLabels = 
   {
      new JLabel(Icons.INVALID.getIcon()),
      new JLabel(Icons.INVALID.getIcon())
   };
   
   private JLabel nameLabel = new JLabel(Strings.USER_NAME_LABEL.formatStrings());
   
   private JLabel[] passwordLabels =
   {
      new JLabel(Strings.AUTH_PASSWORD_LABEL.formatStrings()),
      new JLabel(Strings.PRIV_PASSWORD_LABEL.formatStrings())      
      
   };
   
   private JLabel[] confirmLabels =
   {
      new JLabel(Strings.CONFIRM_PASSWORD_LABEL.formatStrings()),
      new JLabel(Strings.CONFIRM_PASSWORD_LABEL.formatStrings())
   };

   {
      // the info text label is created but not shown
      new JLabel(Strings.USER_INFO_TEXT.formatStrings());
   }

   	/**
   	 * The constructor replaces this field's document with one built from nameMaxLength.
   	 */
   	private final JTextField nameField = new JTextField();
   	private final ComboWidget nameEditor = new ComboWidget(Strings.ACCESS_LEVEL_LABEL.format());
   	/**
   	 * Holds the access level chosen in the combo, starting at VIEW; collectUserData reads it in
   	 * add mode.
   	 */
   	private final CompositePublisher2 sessionPublisher = new CompositePublisher2(SnmpUserAccessLevel.VIEW);

   private final JLabel messageLabel = new JLabel();
   /* package */ boolean confirmed; 
   private final UserDialogMode mode;
   /**
    * Names checked with indexOf for duplicates; the edit dialog passes an empty list, so no name
    * is reported as taken there.
    */
   private final List existingNames;
   /**
    * Salt passed with each password to UserAccount.deriveKey.
    */
   private final byte[] salt;
   
   public SnmpUserDialog(final Frame owner, final UserDialogMode dialogMode, List existingNames,
         final LabelFormatter aTitle, final byte[] salt)
   {
      // Modal, so setVisible blocks until the dialog closes.
      super(owner, aTitle.format(), true);
      this.mode = dialogMode;
      this.salt = salt;
      nameEditor.bindValues(
            createProtocolOptions(),
            sessionPublisher);
      this.existingNames = existingNames;
      final JPanel topPanel = PanelFactory.createBorderPanel();
      getContentPane().setLayout(new BorderLayout());
      getContentPane().add(topPanel);
      this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      nameField.setColumns(nameMaxLength);
      final JPanel paramsPanel = PanelFactory.createGridBagPanel();
      nameField.setDocument(new TextUtil(new ValueHolder5(
            NumberUtil.boxInt(nameMaxLength)), null));
      int curRow = 0;
      PanelFactory.addFormPair(paramsPanel, nameLabel, nameField, curRow++);
      nameStatusLabel.setToolTipText(Strings.NAME_LENGTH_INVALID.format(new String[]
          { String.valueOf(nameMaxLength)}));
      PanelFactory.addFormPair(paramsPanel, nameLabel, PanelFactory.createEastSplitPanel(nameField,
            nameStatusLabel), curRow++);
      
      // Add mode gives both password pairs, four rows; the other modes give one pair.
      for (int i = 0; i < passwordLabels.length; i++)
      {
         if (isRowVisible(i))
         {
            PanelFactory.addFormPair(paramsPanel, passwordLabels[i],
            PanelFactory.createEastSplitPanel(passwordFields[i],
                  passwordStatusLabels[i]), curRow++);
            PanelFactory.addFormPair(paramsPanel, confirmLabels[i], PanelFactory
                  .createEastSplitPanel(confirmFields[i],
                        confirmStatusLabels[i]), curRow++);            
         }
      }

       // The requirements message takes a full row below the password rows.
       paramsPanel.add(
          messageLabel,
          new GridBagBuilder(0, curRow++, (byte) 0).resetGridX().fillVerticalExpand().setInsetsValues(0, 0, 6, 6).anchorCenter()
             .getConstraints());  

      // The access-level editor appears only when adding, on the row after the message, and curRow
      // is not advanced because nothing follows it.
      if (mode == UserDialogMode.add)
      {
      PanelFactory.addFormPair(paramsPanel, nameEditor.getLabel(), nameEditor.getEditor(), curRow);
      }
      topPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
      topPanel.add(PanelFactory.createWestPanel(PanelFactory.createNorthPanel(paramsPanel)));

      topPanel.add(PanelFactory.createSplitPanel(new JComponent[]{okButton}, new JComponent[]{cancelButton}),
         BorderLayout.SOUTH);

      final RevalidateOnEditListener listener = new RevalidateOnEditListener(this);
      final LabelFormatter message = Strings.PASSWORD_REQUIREMENTS;
      messageLabel.setVerticalTextPosition(JLabel.TOP);
      // Without a requirements message the label is blank and has no icon.
      if (message != null)
      {
         messageLabel.setText("<html>" + StringUtils.toHtml(message.format()));
         messageLabel.setIcon(Icons.INFO.getIcon());
      }
      else
      {
         messageLabel.setText("");
         messageLabel.setIcon(null);
      }
      // wrap the message to at most 500 pixels, growing the height per wrapped line
      final Dimension preferredSize = messageLabel.getPreferredSize();
      // Estimates wrapped lines from the unwrapped width: 1200 pixels gives 1200/500+1 = 3 lines,
      // so the label becomes 500 wide and three times as tall; 400 pixels gives one line at 400
      // wide.
      final int lineCount = preferredSize.width / 500 + 1;
      messageLabel.setVerticalAlignment(JLabel.TOP);
      messageLabel.setPreferredSize(new Dimension(Math.min(500, preferredSize.width),
            preferredSize.height * lineCount));
      
      // Fields of hidden rows get the listener too; validateInput skips them.
      for(int i = 0; i < passwordFields.length; i++)
      {
         passwordFields[i].getDocument().addDocumentListener(listener);
         confirmFields[i].getDocument().addDocumentListener(listener);
      }
      
      nameField.getDocument().addDocumentListener(listener);
      okButton.addActionListener(new ConfirmAndCloseListener(this));
      cancelButton.addActionListener(new DisposeOnActionListener(this));
      WindowUtils.bindEscape(this);
      getRootPane().setDefaultButton(okButton);
      // Runs once before packing, so the icons and the OK state match the empty fields from the
      // start.
      validateInput();
      pack();
      WindowUtils.centerOnOwner(this);
   }
   
   /**
    * Records whether the dialog was confirmed (the OK button gives true); collectUserData gives
    * data only for a confirmed dialog.
    */
   final void updateMessage(final boolean confirming)
   {
      this.confirmed = confirming;
   }

   /**
    * Add shows both rows, authPwd only row 0, and privPwd or any other mode only row 1.
    */
   private boolean isRowVisible(final int row)
   {
      switch(mode)
      {
         case add:
            return true;
         case authPwd:
            return row == 0;
         case privPwd:
         default:
            return row == 1;
      }
   }
   
   /** 
    * Validates the data input.
    * 
    * Sets the enabled state of the ok button appropritately
    * based on whether the data of the dialog is valid or not.
    *
    */
   protected final void validateInput()
   {
      final String userName = nameField.getText();
      LabelFormatter md;
      
      // The length check comes before the duplicate check: an empty name gets the length message,
      // and only names of 1 to nameMaxLength characters are looked up in existingNames.
      if ((userName.length() <= 0) || (userName.length() > nameMaxLength))
      {
         md = (Strings.NAME_LENGTH_INVALID.withArgs(String.valueOf(nameMaxLength)));         
      }
      else if (existingNames.indexOf(userName) != -1)
      {
         md = Strings.NAME_ALREADY_EXISTS;         
      }
      else
      {
         md = null;
      }

      boolean passwordsValid = true;
      
      // The bound 2 matches the two-element field arrays.
      for(int i = 0; i < 2; i++)
      {
         if (isRowVisible(i))
         {
            final char[] password = this.passwordFields[i].getPassword();
            // A password needs at least 8 characters, and the confirm field must equal it
            // character for character.
            final boolean passwordLengthValid = password.length >= 8;
            this.passwordStatusLabels[i].setIcon(statusIcon(passwordLengthValid));
            
            final boolean passwordMatch = Arrays.equals(this.passwordFields[i].getPassword(), this.confirmFields[i].getPassword());
            
            this.passwordStatusLabels[i].setToolTipText("<html>" + StringUtils.wrapText(
                  Strings.PASSWORD_REQUIREMENTS.format(),
                  80, "<br>") + "</html>");
            this.confirmStatusLabels[i].setToolTipText(passwordMatch ? null : Strings.PASSWORDS_DO_NOT_MATCH
                  .format());
            this.passwordStatusLabels[i].setIcon(statusIcon(passwordLengthValid));
            this.confirmStatusLabels[i].setIcon(statusIcon(passwordMatch));   
            
            // Once a visible row fails, passwordsValid stays false for the rest of the loop.
            passwordsValid = passwordsValid ? passwordLengthValid && passwordMatch: false;
         }
      }
      
      nameStatusLabel.setIcon(statusIcon(md == null));
      nameStatusLabel.setToolTipText(md == null ? null : "<html>"
         + StringUtils.wrapText(md.format(), 80, "<br>") + "</html>");
      // OK is enabled only when the name has no message and every visible password row passes.
      okButton.setEnabled(md == null && passwordsValid);      
   }

   /**
    * Maps a check result to the valid or invalid icon.
    */
   private static Icon statusIcon(final boolean valid)
   {
      if (valid)
      {
         return Icons.VALID.getIcon();
      }
      else
      {
         return Icons.INVALID.getIcon();
      }
   }
   
   /**
    * The one-element array lets the runner hand back its result from inside a new publisher stack;
    * it stays null unless the runner stores a row.
    */
   public static RowValues showAddUserDialog(final Frame owner, final List aExisitingNames, byte[] salt)
   {
      final RowValues[] newProfile =
      { null };
      final AddItemDialogRunner codeToRun =
         new AddItemDialogRunner(owner, aExisitingNames, salt, newProfile);
      PublisherTransactionManager.runInNewStack(codeToRun);
      return newProfile[0]; 
   }

   public static RowValues showEditUserDialog(final Frame owner, final RowValues initialValues,
      final UserDialogMode dialogMode, final ColumnRow userColumns, final byte[] salt)
   {
      // Edit mode fills the name from the existing row and locks it, so only the passwords of the
      // mode can change.
      final SnmpUserDialog dialog = new SnmpUserDialog(owner, dialogMode, new ArrayList(),
            Strings.EDIT_USER_TITLE, salt);
      final Tables.SnmpUser col = (Tables.SnmpUser)TableProxy.createProxy(Tables.SnmpUser.class);
      dialog.nameField.setText((String)initialValues.getValue2(col.name()));
      dialog.nameField.setEditable(false);
      dialog.setVisible(true);
      RowValues newslot = dialog.collectUserData();
      if(newslot != null)
      {
         // The collected row is merged with the initial values; a cancelled dialog returns null
         // without merging.
         newslot = initialValues.merge(newslot);
      }
      return newslot;
   }

   /**
    * Gives null unless the dialog was confirmed. Each confirmed row carries the name and the fixed
    * protocols SHA_1 and NONE_PRIV, plus the access level in add mode.
    */
   final RowValues collectUserData()
   {
      if(this.confirmed)
      {
         final Tables.SnmpUser col = (Tables.SnmpUser)TableProxy.createProxy(Tables.SnmpUser.class);
         
         final ValueRow row = new ValueRow();
         row.setValue(col.name(), nameField.getText());
         
         if (mode == UserDialogMode.add)
         {
            row.setValue(col.accessLevel(), sessionPublisher.peekValue());
         }

         {
            row.setValue( col.authProt(), SnmpUserAuthType.SHA_1 );
            row.setValue( col.privProt(), SnmpUserPrivType.NONE_PRIV );
                  
            try
            {
               // Each derived key is written to both its column and its duplicate column: add sets
               // both key pairs, authPwd only the auth pair from field 0, and privPwd only the
               // privacy pair from field 1.
               if(mode == UserDialogMode.add)
               {
                  row.setValue( col.authPasskey(), new ByteArrayKey(UserAccount.deriveKey(passwordFields[0].getPassword(), salt)));
                  row.setValue( col.authPasskeyDuplicate(), new ByteArrayKey(UserAccount.deriveKey(passwordFields[0].getPassword(), salt)));
                  row.setValue( col.privPasskey(), new ByteArrayKey(UserAccount.deriveKey(passwordFields[1].getPassword(), salt)));
                  row.setValue( col.privPasskeyDuplicate(), new ByteArrayKey(UserAccount.deriveKey(passwordFields[1].getPassword(), salt)));
               }
               else if(mode == UserDialogMode.authPwd)
               {
                  row.setValue( col.authPasskey(), new ByteArrayKey(UserAccount.deriveKey(passwordFields[0].getPassword(), salt)));
                  row.setValue( col.authPasskeyDuplicate(), new ByteArrayKey(UserAccount.deriveKey(passwordFields[0].getPassword(), salt)));
               }
               else if(mode == UserDialogMode.privPwd)
               {
                  row.setValue( col.privPasskey(), new ByteArrayKey(UserAccount.deriveKey(passwordFields[1].getPassword(), salt)));
                  row.setValue( col.privPasskeyDuplicate(), new ByteArrayKey(UserAccount.deriveKey(passwordFields[1].getPassword(), salt)));
               }
            }
            catch (UnsupportedEncodingException e2)
            {
               // If key derivation throws, the trace is printed and no row is returned, as with a
               // cancel.
               e2.printStackTrace();
               return null;
            }
            catch (NoSuchAlgorithmException e2)
            {
               e2.printStackTrace();
               return null;
            }
         }
         return new RowValues(row);
      }
      else
      {
         return null;//didn't click ok button.
      }
   }
   
   public static ValueCell createProtocolOptions()
   {
      // Options appear in this order; the combo starts on VIEW through sessionPublisher.
      return ConstantBinding.ofList(new SnmpUserAccessLevel[]
          { SnmpUserAccessLevel.CRYPTO
          , SnmpUserAccessLevel.CONTROL
          , SnmpUserAccessLevel.ADMIN
          , SnmpUserAccessLevel.VIEW }
      );
   }


   
}
