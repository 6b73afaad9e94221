package unnamed;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;

/** Editor for text fields that indicates how many letters can be entered. */
public final class LimitedTextCellEditor extends DefaultCellEditor {

	/** The field contained in this cell editor. */
	private final RestrictedTextField textField;

	/**
	 * Only set by the configuring constructor; the field-only constructor leaves it at 0 with no
	 * length limit applied.
	 */
	private int maxLength;
	
	/** The formatter given at construction. */
	ValueFormatter characterCounter;
	
	private String tooltipBase;
	
	/** The ValidatedField handling validation of the text field. */
	ValidatedField tooltipUpdater;
	
	/** The listeners on this component. */
	private List listeners = new ArrayList();
	
	private LimitedTextCellEditor(final RestrictedTextField textField) {
		super(textField);
		
		// remember some important variables
		this.textField = textField;
		// The validator created by configure() replaces this null.
		this.tooltipUpdater = null;
		this.characterCounter = new DefaultValueFormatter();
		
		// configure the component
		this.configure(false, 0, new NonBlankValidator());
	}
	
	/** Creates a new LimitedTextCellEditor without any character filtering. */
	public LimitedTextCellEditor() {
		this(new RestrictedTextField());
	}
	
	/** Creates a new LimitedTextCellEditor with a limit of 100 characters; the arguments are not used. */
	public LimitedTextCellEditor(final int maxLength, final boolean tooltip) {
		// Both arguments are ignored: the limit is always 100 and the validator a NullValidator2.
		this(100, new DefaultValueFormatter(), new NullValidator2());
	}
	
	/**
	 * Creates a LimitedTextCellEditor with the given limit.
	 * @param maxLength The number of characters allowed in the editor
	 * @param format The formatter kept by the editor
	 * @param validator Used to validate the field's text
	 */
	public LimitedTextCellEditor(final int maxLength, final ValueFormatter format, final Validator validator) {
		this(new RestrictedTextField(), maxLength, format, validator);
	}
	
	/** 
	 * Creates a new LimitedTextCellEditor ensuring that all characters in the given set are accepted.
	 * @param allowed The set of characters that should be allowed in addition to those allowed by the RestrictedTextField
	 */
	public LimitedTextCellEditor(final int maxLength, final ValueFormatter format, final Validator validator, final Character[] allowed) {
		this(new RestrictedTextField(allowed), maxLength, format, validator);
	}

	/* Configures the given field using the given arguments. */
	private LimitedTextCellEditor(final RestrictedTextField textField, final int maxLength, final ValueFormatter format, final Validator validator) {
		super(textField);
		
		// Set before configure() runs, so it is available during configuration.
		this.characterCounter = format;
		
		// remember important variables
		this.textField = textField;
		
		// configure the component
		this.configure(true, maxLength, validator);
	}
	
	private void configure(final boolean incompatible, final int maxLength, final Validator connection) {
		// Sets the number of clicks necessary to engage this editor
		this.setClickCountToStart(1);
		
		// remove the default action listener
		this.textField.removeActionListener(this.delegate);

		if (incompatible) {
			// set the max length
			this.maxLength = maxLength;
			// Negative limits throw, but only after the field is assigned.
			if (this.maxLength < 0) throw new IllegalArgumentException();
			
			// update the tooltip
			final String prefix = tooltipBase == null ? "" : tooltipBase + "<br>";
			final String str = "<html>" + prefix +
			Strings.MAX_LENGTH_PREFIX.get() + " " + this.maxLength + " characters.</html>";
			this.textField.setToolTipText(str);			
			this.textField.setMaxLength(maxLength);
		}
		
		// set up the editor component
		this.editorComponent = this.textField;
		
		this.tooltipUpdater = new ValidatedField(this.textField, connection);
		// The validator starts from the tooltip just set, so it must run after the length tooltip
		// is built.
		this.tooltipUpdater.setTooltip(this.textField.getToolTipText());
		
		// add the editor's action listener
		final RestrictedTextField field = this.textField;
		this.delegate = new LongTextFilterDelegate(this);
		field.addActionListener(this.delegate);
		
		// add a document listener
		field.getDocument().addDocumentListener(new DocumentChangeListener4(this));
	}
	
	/** Invokes refresh() on all registered listeners. */
	protected final void notifyListeners() {
		// make a copy to avoid concurrent modification
		for (Iterator i = new ArrayList(this.listeners).iterator(); i.hasNext(); ) {
			final Refreshable2 listener = (Refreshable2)i.next();
			listener.refresh();
		}
	}
	
	/** Sets the editor font. */
	public final void setEditorFont(final Font font) {
		this.textField.setFont(font);
	}
	
	/** Changes the message base in the tooltip. */
	public final void setHint(final String message) {
		this.tooltipBase = message;
		
		// regenerate text long-way
		final String prefix = this.tooltipBase == null ? 
				"" : new StringBuffer().append(this.tooltipBase).toString();
		StringBuffer buffer = new StringBuffer();
		String snippet = prefix;

		if (this.tooltipBase != null) {
			String p = snippet;
			if (p.trim().startsWith("<html>")) {
				// A hint already wrapped in html tags is unwrapped so it can be embedded without
				// nesting; 6 and 7 are the lengths of "<html>" and "</html>".
				p = p.trim().substring(6);
				if (p.endsWith("</html>")) {
					p = p.substring(0, p.length() - 7);
				}
			}
			p = buffer.append(p).append("<br>").toString();
			snippet = p;
		}
		
		// e.g. hint "Name" gives "<html>Name<br>" + prefix + " 40 characters.</html>" for a limit
		// of 40.
		final String tooltip = "<html>" + snippet + Strings.MAX_LENGTH_PREFIX.get() + " " + this.maxLength + " characters.</html>";
		this.textField.setToolTipText(tooltip);
		
		// Keeps the validator's base tooltip in step with the new text.
		if (this.tooltipUpdater != null) {
			this.tooltipUpdater.setTooltip(this.textField.getToolTipText());
		}
	}
	
	/** Adds the given listener to this component to respond to certain events. */
	public final void addListener(final Refreshable2 listener) {
		this.listeners.add(listener);
	}

	/**
	 * Edits a table cell through the owning editor's tooltip updater and character counter.
	 */
	final class LongTextFilterDelegate extends DefaultCellEditor.EditorDelegate {
	  private Object value;
	  private LimitedTextCellEditor owner;

	  LongTextFilterDelegate(LimitedTextCellEditor owner) {
	    this.owner = owner;
	  }

	  public final void setValue(Object value) {
	    // A null value clears the previous value and text.
	    this.value = value;
	    if (value == null) {
	      owner.tooltipUpdater.setText("");
	    } else {
	      // The header row gets an empty tooltip.
	      if (value == HeaderRowTableModel.HEADER_ROW) { owner.tooltipUpdater.setTooltip(""); }
	      else {
	        owner.tooltipUpdater.setText(owner.characterCounter.formatValue(value));
	        owner.tooltipUpdater.validate(this.value);
	      }
	    }
	  }

	  /**
	   * Converts the value to the current format when the updater accepts it; otherwise returns it
	   * unchanged.
	   */
	  public final Object getCellEditorValue() {
	    if (owner.tooltipUpdater.validate(value)) { return owner.characterCounter.parseValue(value, owner.tooltipUpdater.getValidatedText()); }

	    return value;
	  }
	}
}
