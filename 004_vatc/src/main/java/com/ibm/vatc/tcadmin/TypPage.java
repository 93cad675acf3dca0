/*
 * Lets the user edit the configurable field types held in a cfgModel: the list shows each type by
 * name, and the table shows the values of the selected type with value text, description, default
 * flag and a read-only help column. List selection refills the table through fillValues, and cell
 * edits flow back into the model through tableChanged. The buttons add, rename, delete and reorder
 * types and values, each time refilling the list or table from the model and reselecting a row.
 * NewTypeDialog and HelpTextDialog report back through processResult, and the help target waits in
 * helpCfg and helpChoice between opening the dialog and that call.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Editor of the configurable field types of config.ld. The list holds the types; the table holds
 * the values of the selected type, where table row k is value element k+1 (element 0 carries the
 * type's own help text). Edits go straight into the cfgModel; OK marks it writeable and Cancel
 * not writeable.
 */
public class TypPage extends JFrame implements tcaDialogInterface, ActionListener,
		ListSelectionListener, TableModelListener {

	private ListResourceBundle locResource = tcadmin.locResource;
	private cfgModel config;
	private JList TypeList;
	private DefaultListModel TypeListModel;
	private JLabel TypeName;
	private JTable ValueTable;
	private DefaultTableModel ValueModel;
	private JButton NewTypeButton;
	private JButton ModifyTypeButton;
	private JButton DeleteTypeButton;
	private JButton NewValueButton;
	private JButton DeleteValueButton;
	private JButton UpButton;
	private JButton DownButton;
	private JButton HelpTextButton;
	private JButton SetConditionButton;
	private JButton OKButton;
	private JButton CancelButton;
	private JButton HelpButton;
	/**
	 * Set while fillValues rebuilds the table, so tableChanged ignores the events that the rebuild
	 * itself fires.
	 */
	private boolean filling = false;
	// type and value that an open HelpTextDialog edits
	private int helpCfg;
	private int helpChoice;

	/**
	 * Column indexes of ValueModel, in the order getMainPanel adds the columns; fillValues builds
	 * its rows with the same indexes.
	 */
	static final int VALUE = 0;
	static final int DESCRIPTION = 1;
	static final int DEFAULT = 2;
	static final int HELP = 3;

	public TypPage(Frame owner, cfgModel config) {
		super();
		this.config = config;
		setIconImage(Toolkit.getDefaultToolkit().getImage(tcadmin.class.getResource("fg.gif")));
		setTitle((String) locResource.handleGetObject("STR_CFG_SETTINGS_TYPE"));
		setBounds(100, 100, 700, 420);
		// With an owner, the window opens 40 pixels to the right of and below it instead of at the
		// fixed bounds.
		if (owner != null)
			setLocation(owner.getX() + 40, owner.getY() + 40);

		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.add("Center", getMainPanel());
		c.add("South", getButtonPanel());

		fillTypes();
		// Selecting index 0 already fires valueChanged; the call after it also covers an empty
		// list, where it clears the type name.
		if (TypeListModel.getSize() > 0)
			TypeList.setSelectedIndex(0);
		fillValues();

		// Closing the window only disposes it and leaves the model's writeable flag as it was,
		// unlike OK and Cancel.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { dispose(); }
		});
	}

	private JButton newButton(String key) {
		JButton b = new JButton((String) locResource.handleGetObject(key));
		b.setFont(tcadmin.getDefaultFont());
		b.addActionListener(this);
		return b;
	}

	private JButton newArrowButton(String key) {
		// The resource entry names an image, loaded relative to TblPage; the button shows only the
		// icon, without a border.
		JButton b = new JButton(new ImageIcon(TblPage.class.getResource((String) locResource.handleGetObject(key))));
		b.setBorderPainted(false);
		b.addActionListener(this);
		return b;
	}

	private JPanel getMainPanel() {
		JPanel p = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(5, 10, 5, 10);

		JLabel types = new JLabel((String) locResource.handleGetObject("STR_CFG_TYPES"));
		types.setFont(tcadmin.getDefaultFont());
		gbc.gridx = 0;
		gbc.gridy = 0;
		p.add(types, gbc);

		JLabel type = new JLabel((String) locResource.handleGetObject("STR_TYPES_TITLE"));
		type.setFont(tcadmin.getDefaultFont());
		JPanel tp = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		tp.add(type);
		TypeName = new JLabel();
		TypeName.setFont(tcadmin.getDefaultFont());
		tp.add(new JLabel("  "));
		tp.add(TypeName);
		gbc.gridx = 1;
		p.add(tp, gbc);

		TypeListModel = new DefaultListModel();
		TypeList = new JList(TypeListModel);
		TypeList.setFont(tcadmin.getDefaultFont());
		TypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		TypeList.addListSelectionListener(this);
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0.3;
		gbc.weighty = 1.0;
		p.add(new JScrollPane(TypeList), gbc);

		// The help text column is read-only; its text changes only through HelpTextButton and
		// processResult.
		ValueModel = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return column != HELP;
			}
		};
		ValueModel.addColumn((String) locResource.handleGetObject("STR_TYPES_VALUE"));
		ValueModel.addColumn((String) locResource.handleGetObject("STR_TYPES_DESCRIPTION"));
		ValueModel.addColumn((String) locResource.handleGetObject("STR_TYPES_DEFAULT"));
		ValueModel.addColumn((String) locResource.handleGetObject("STR_TYPES_HELP_TEXT"));
		ValueTable = new JTable(ValueModel);
		ValueTable.setFont(tcadmin.getDefaultFont());
		ValueTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTextField valueField = new JTextField();
		NoColumnEntry.filter(valueField);
		ValueTable.getColumnModel().getColumn(VALUE).setCellEditor(new TCDefaultCellEditor(valueField));
		JTextField descField = new JTextField();
		NoColumnEntry.filter(descField);
		ValueTable.getColumnModel().getColumn(DESCRIPTION).setCellEditor(new TCDefaultCellEditor(descField));
		JRadioButton defaultButton = new JRadioButton();
		defaultButton.setHorizontalAlignment(JRadioButton.CENTER);
		ValueTable.getColumnModel().getColumn(DEFAULT).setCellEditor(new tcDCellEditor(defaultButton));
		// One radio button is reused for every cell of the default column; a cell is checked only
		// when its value is Boolean.TRUE.
		ValueTable.getColumnModel().getColumn(DEFAULT).setCellRenderer(new TableCellRenderer() {
			JRadioButton b = new JRadioButton();
			public Component getTableCellRendererComponent(JTable table, Object value,
					boolean isSelected, boolean hasFocus, int row, int column) {
				b.setHorizontalAlignment(JRadioButton.CENTER);
				b.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
				b.setSelected(Boolean.TRUE.equals(value));
				return b;
			}
		});
		ValueModel.addTableModelListener(this);
		gbc.gridx = 1;
		gbc.weightx = 0.7;
		p.add(new JScrollPane(ValueTable), gbc);

		JPanel tb = new JPanel(new FlowLayout(FlowLayout.LEFT));
		NewTypeButton = newButton("STR_BTN_NEW_TYPE");
		ModifyTypeButton = newButton("STR_BTN_MODIFY_TYPE");
		DeleteTypeButton = newButton("STR_BTN_DELETE_TYPE");
		tb.add(NewTypeButton);
		tb.add(ModifyTypeButton);
		tb.add(DeleteTypeButton);
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weighty = 0.0;
		p.add(tb, gbc);

		JPanel vb = new JPanel(new FlowLayout(FlowLayout.LEFT));
		NewValueButton = newButton("STR_BTN_NEW_VALUE");
		DeleteValueButton = newButton("STR_BTN_DELETE_VALUE");
		UpButton = newArrowButton("STR_BTN_UP");
		DownButton = newArrowButton("STR_BTN_DOWN");
		HelpTextButton = newButton("STR_TYPES_MODIFY");
		SetConditionButton = newButton("STR_BTN_SET_CONDITION");
		vb.add(NewValueButton);
		vb.add(DeleteValueButton);
		vb.add(UpButton);
		vb.add(DownButton);
		vb.add(HelpTextButton);
		vb.add(SetConditionButton);
		gbc.gridy = 3;
		p.add(vb, gbc);
		return p;
	}

	private JPanel getButtonPanel() {
		FlowLayout fl = new FlowLayout();
		fl.setAlignment(FlowLayout.RIGHT);
		fl.setVgap(10);
		fl.setHgap(10);
		JPanel p = new JPanel(fl);
		p.setBackground(Color.lightGray);
		OKButton = newButton("STR_BTN_OK");
		CancelButton = newButton("STR_BTN_CANCEL");
		HelpButton = newButton("STR_BTN_HELP");
		p.add(OKButton);
		p.add(CancelButton);
		p.add(HelpButton);
		return p;
	}

	private void fillTypes() {
		TypeListModel.removeAllElements();
		for (int i = 0; i < config.getCfgsElements(); i++)
			TypeListModel.addElement(config.getFieldType(i));
	}

	private void fillValues() {
		int cfg = TypeList.getSelectedIndex();
		filling = true;
		// An open cell editor is cancelled rather than stopped, so its text is dropped instead of
		// being written to a row that the rebuild removes.
		if (ValueTable.isEditing())
			ValueTable.getCellEditor().cancelCellEditing();
		ValueModel.setRowCount(0);
		if (cfg != -1) {
			TypeName.setText(config.getFieldType(cfg));
			Vector values = config.getValues(cfg);
			// element 0 is the type itself
			for (int i = 1; i < values.size(); i++) {
				cfgValue v = (cfgValue) values.elementAt(i);
				Object row[] = new Object[4];
				// A null value or description shows as empty text; the default flag goes in as a
				// Boolean for the radio button renderer and editor.
				row[VALUE] = v.getValue() == null ? "" : v.getValue();
				row[DESCRIPTION] = v.getDesc() == null ? "" : v.getDesc();
				row[DEFAULT] = new Boolean(v.getIsDefault());
				row[HELP] = v.getModifiedHelpText();
				ValueModel.addRow(row);
			}
		} else
			TypeName.setText("");
		filling = false;
	}

	private void selectRow(int row) {
		// Row numbers out of range, such as -1 after the last value is deleted, leave the
		// selection as it is.
		if (row >= 0 && row < ValueModel.getRowCount())
			ValueTable.setRowSelectionInterval(row, row);
	}

	private boolean confirmDelete(String name) {
		Object[] args = { name };
		MessageFormat form = new MessageFormat((String) locResource.handleGetObject("STR_CONFIRM_DELETE_MESSAGE"));
		ImageIcon helpIcon = new ImageIcon(ldPanel.class.getResource("deltrans.gif"));
		// The message pattern gets the name as argument 0; only the Yes answer counts as
		// confirmed, so closing the dialog counts as No.
		return JOptionPane.showConfirmDialog(this, form.format(args), (String) locResource.handleGetObject("STR_CONFIRM_DELETE"),
			JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, helpIcon) == JOptionPane.YES_OPTION;
	}

	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting())
			fillValues();
	}

	/**
	 * A finished cell edit goes into the model: value, description or the default flag.
	 */
	public void tableChanged(TableModelEvent e) {
		int cfg = TypeList.getSelectedIndex();
		int row = e.getFirstRow();
		// Only UPDATE events for an existing row while a type is selected are written; rows added
		// or removed come from fillValues or the buttons, which change the model themselves.
		if (filling || cfg == -1 || e.getType() != TableModelEvent.UPDATE || row < 0 || row >= ValueModel.getRowCount())
			return;
		int col = e.getColumn();
		// Table row k is value element k + 1, so an edit of row 0 updates element 1. A new value
		// text is stored together with the row's current description.
		if (col == VALUE)
			config.modifyValue(cfg, row + 1, (String) ValueModel.getValueAt(row, VALUE),
				(String) ValueModel.getValueAt(row, DESCRIPTION));
		else if (col == DESCRIPTION)
			config.setDesc(cfg, row + 1, (String) ValueModel.getValueAt(row, DESCRIPTION));
		else if (col == DEFAULT) {
			config.setIsDefault(cfg, row + 1, ((Boolean) ValueModel.getValueAt(row, DEFAULT)).booleanValue());
			// the other values lose their default flag; show that once the edit has ended
			final int sel = row;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() { fillValues(); selectRow(sel); }
			});
		}
	}

	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		int cfg = TypeList.getSelectedIndex();
		int row = ValueTable.getSelectedRow();

		// A pending cell edit is committed first, so it reaches the model through tableChanged
		// before any button changes or rereads it; row was taken before this and still names the
		// edited row.
		if (ValueTable.isEditing())
			ValueTable.getCellEditor().stopCellEditing();

		if (source == NewTypeButton) {
			new NewTypeDialog(this, (String) locResource.handleGetObject("STR_NEW_TYPE")).setVisible(true);
		} else if (source == ModifyTypeButton) {
			if (cfg == -1) return;
			String help = ((cfgValue) config.getValues(cfg).elementAt(0)).getHelpText();
			new NewTypeDialog(this, (String) locResource.handleGetObject("STR_MODIFY_TYPE"),
				config.getFieldType(cfg), config.getKind(cfg), help).setVisible(true);
		} else if (source == DeleteTypeButton) {
			if (cfg == -1) return;
			if (confirmDelete(config.getFieldType(cfg))) {
				config.deleteCfg(cfg);
				fillTypes();
				if (TypeListModel.getSize() > 0)
					TypeList.setSelectedIndex(Math.min(cfg, TypeListModel.getSize() - 1));
				fillValues();
			}
		} else if (source == NewValueButton) {
			if (cfg == -1) return;
			// the new value goes below the selected one, or at the end
			int pos = (row == -1) ? config.getValuesSize(cfg) : row + 2;
			config.addValue(cfg, pos, "", "");
			fillValues();
			selectRow(pos - 1);
		} else if (source == DeleteValueButton) {
			if (cfg == -1 || row == -1) return;
			if (confirmDelete((String) ValueModel.getValueAt(row, VALUE))) {
				config.removeValue(cfg, row + 1);
				fillValues();
				selectRow(Math.min(row, ValueModel.getRowCount() - 1));
			}
		} else if (source == UpButton) {
			// Row 0 is refused, since above it in the model lies only element 0, the type's own
			// entry.
			if (cfg == -1 || row < 1) return;
			config.moveValue(cfg, row + 1, -1);
			fillValues();
			selectRow(row - 1);
		} else if (source == DownButton) {
			// The last row is refused, and so is an empty selection.
			if (cfg == -1 || row == -1 || row >= ValueModel.getRowCount() - 1) return;
			config.moveValue(cfg, row + 1, 1);
			fillValues();
			selectRow(row + 1);
		} else if (source == HelpTextButton) {
			if (cfg == -1 || row == -1) return;
			// The target is kept here because the dialog returns only the text to processResult,
			// and the list or table selection may change meanwhile.
			helpCfg = cfg;
			helpChoice = row + 1;
			// the dialog shows itself
			new HelpTextDialog(this, ((cfgValue) config.getValues(cfg).elementAt(row + 1)).getHelpText());
		} else if (source == SetConditionButton) {
			// SetCondition opens only when at least one type exists.
			if (config.getCfgsElements() == 0) return;
			new SetCondition(config);
		} else if (source == OKButton) {
			// Neither button undoes edits already made in config; each only sets its writeable
			// flag before the window goes.
			config.setWriteable(true);
			dispose();
		} else if (source == CancelButton) {
			config.setWriteable(false);
			dispose();
		} else if (source == HelpButton) {
			tcahelp.startHelp(tcahelp.HDRDFFLDTP, this);
		}
	}

	/**
	 * Takes the result of NewTypeDialog (new or modified type) and HelpTextDialog (help text of a
	 * value).
	 */
	public void processResult(Dialog parentDialog, Object[] result) {
		// The help text goes to the value that HelpTextButton recorded; the table is then rebuilt
		// and that value's row selected again, element n being row n - 1.
		if (parentDialog instanceof HelpTextDialog) {
			config.setHelpText(helpCfg, helpChoice, (String) result[0]);
			fillValues();
			selectRow(helpChoice - 1);
		} else if (parentDialog instanceof NewTypeDialog) {
			// The result holds, in order, whether the type is new, its old name, the new name, the
			// kind as a Short and the help text.
			boolean isNew = ((Boolean) result[0]).booleanValue();
			String name = ((String) result[2]).trim();
			short kind = ((Short) result[3]).shortValue();
			String help = (String) result[4];
			int cfg;
			// A name that is empty after trimming leaves the model unchanged.
			if (name.length() == 0) return;
			if (isNew)
				cfg = config.newCfg(name, kind, help);
			else {
				cfg = TypeList.getSelectedIndex();
				config.renameFieldType((String) result[1], name);
				config.setKind(cfg, kind);
				// The kind is set on the type and on every value element, element 0 included; the
				// type's help text is kept in element 0.
				for (int i = 0; i < config.getValuesSize(cfg); i++)
					config.setKind(cfg, i, kind);
				config.setHelpText(cfg, 0, help);
			}
			fillTypes();
			// The list is rebuilt from the model, so the type is reselected by the index that
			// newCfg returned or that it already had.
			TypeList.setSelectedIndex(cfg);
			fillValues();
		}
	}
}
