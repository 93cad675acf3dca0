package com.ibm.vatc.tcadmin;

import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeCellEditor;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

/**
 * An implementation of the {@link TableCellEditor} and {@link TreeCellEditor}
 * interfaces that edits table or tree cells with a JRadioButton.
 *
 */
 
public  class tcDCellEditor implements TableCellEditor, TreeCellEditor, Serializable { 
    
    /** The registered cell editor listeners */
    protected EventListenerList listenerList = new EventListenerList();
    /**
     * Created on first use and then reused for every notification; being transient, it is rebuilt
     * after deserialization.
     */
    transient protected ChangeEvent changeEvent;
    /** Component used in the editing */
    protected JComponent  editorComponent;
    /** Helper class to handle interface */
    protected EditorDelegate delegate;
    /** The number of clicks to start the cell editing */
    protected int clickCountToStart = 1;

    /**
     * Constructor for a tcDCellEditor.
     * @param box - radio button to be placed in the cell. 
     */
    public tcDCellEditor(final JRadioButton box) {
	editorComponent = box;	
	delegate = new EditorDelegate() {	    
            public void setValue(Object value) {
		super.setValue(value);
                if (value instanceof Boolean) {
                    ((JRadioButton)editorComponent).setSelected(((Boolean)value).booleanValue());
                }
                else if (value instanceof String) {
                    // Only "true", in any letter case, selects the button; any other text clears
                    // it.
                    Boolean b = new Boolean((String)value);
                    ((JRadioButton)editorComponent).setSelected(b.booleanValue());
                }
                else 
                    ((JRadioButton)editorComponent).setSelected(false);	
	    }
            // Reports the button's current selection rather than the value set last, so a click
            // made while editing is returned.
            public Object getCellEditorValue() {
		 boolean button = ((JRadioButton)editorComponent).isSelected();
                 return new Boolean(button);
	    }
	    // Editing starts only for AWT events; a null event gives false.
	    public boolean startCellEditing(EventObject event) {
                if ( event instanceof AWTEvent ) {
                    return true;
		}
		return false; 
            }    
	    public boolean stopCellEditing() {
		return true;
	    }
	};
	((JRadioButton)editorComponent).addActionListener(delegate);
    }
        
    
    /**
     * Specifies the number of clicks needed to start editing.
     * @param count  An int specifying the number of clicks needed to start editing
     * @see getClickCountToStart
     */   
    public void setClickCountToStart(int count) {
        clickCountToStart = count;
    }    

    /**
     * Returns the number of clicks needed to start editing.
     */   
    public int getClickCountToStart() {
        return clickCountToStart;
    }    
    
    /**
     * Returns the current value in the editor. 
     */
    public Object getCellEditorValue() {
        return delegate.getCellEditorValue();
    }    

    /**
     * Returns false if anEvent is a MouseEvent with fewer than the necessary
     * number of clicks; otherwise asks the delegate.
     */
    public boolean isCellEditable(EventObject event) {
	// With the default of 1, any click starts editing; raising the count makes single clicks pass
	// through without editing.
	if (event instanceof MouseEvent && ((MouseEvent)event).getClickCount() < clickCountToStart) { 
            return false;
        }
        return delegate.isCellEditable(event);
    }

    /**
     * Starts editing through the delegate when the cell is editable and the
     * necessary number of clicks have occurred.
     */
    public boolean shouldSelectCell(EventObject anEvent) {
        boolean retValue = true;
        if (isCellEditable(anEvent)) {
            // A null event means editing was started from code rather than by a click, so the
            // click count is not checked.
            if (anEvent == null || 
                ((MouseEvent)anEvent).getClickCount() >= clickCountToStart) {
                retValue = delegate.startCellEditing(anEvent);
            }
        }
        return retValue;
    }
    
    /**
     * Tells the editor to stop editing and accept any partially edited value.
     */
    public boolean stopCellEditing() {
        boolean retValue = delegate.stopCellEditing();
        if (retValue) {
            fireEditingStopped();
        }
        return retValue;
    }

    /**
     * Tells the editor to cancel editing and not accept any partially edited value.
     */
    public void cancelCellEditing() {
         delegate.cancelCellEditing();
         fireEditingCanceled();
    }
    
    /**
     * Adds a listener to the list that is notified when the editor stops, or cancels editing.
     */
    public void addCellEditorListener(CellEditorListener l) {
	// The listener class is resolved once and cached in a static field; add, remove and the fire
	// methods all use the same class object as the key.
	listenerList.add(cellEditorListenerClass != null ? cellEditorListenerClass : (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")), l);
    }
    
    /**
     * Removes a listener to the list that is notified when the editor stops, or cancels editing.
     */
    public void removeCellEditorListener(CellEditorListener l) {
	listenerList.remove(cellEditorListenerClass != null ?
                                cellEditorListenerClass :
                                (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")), l);
    }

    /**
     * Notifies all CellEditorListeners that the editor has stopped editing.
     */
    protected void fireEditingStopped() {
	// Guaranteed to return a non-null array
	Object[] listeners = listenerList.getListenerList();
	// Process the listeners last to first, notifying
	// those that are interested in this event
	for (int i = listeners.length-2; i>=0; i-=2) {
	    if (listeners[i]==(cellEditorListenerClass != null ?
                               cellEditorListenerClass :
                               (cellEditorListenerClass =
                                classForName("javax.swing.event.CellEditorListener")))) {
		if (changeEvent == null)
		    changeEvent = new ChangeEvent(this);
		((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
	    }	       
	}
    }

    /**
     * Notifies all CellEditorListeners that the editor has canceled editing.
     */
    protected void fireEditingCanceled() {
	// Guaranteed to return a non-null array
	Object[] listeners = listenerList.getListenerList();
	// Process the listeners last to first, notifying
	// those that are interested in this event
	for (int i = listeners.length-2; i>=0; i-=2) {
	    if (listeners[i]==(cellEditorListenerClass != null ?
                               cellEditorListenerClass :
                               (cellEditorListenerClass =
                                classForName("javax.swing.event.CellEditorListener")))) {
		if (changeEvent == null)
		    changeEvent = new ChangeEvent(this);
		((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
	    }	       
	}
    }
    
    /**
     * Sets the radio button from the text of the tree node and returns it as the editor. 
     */ 
    public Component getTreeCellEditorComponent(JTree tree, Object value,
				 boolean isSelected, boolean expanded,
				 boolean leaf, int row) {
        // The tree node's text is handed to the delegate, so a node shows as selected only when
        // its text is "true".
        String	stringValue = tree.convertValueToText(value, isSelected,
						      expanded, leaf, row, false);
        delegate.setValue(stringValue);
	return editorComponent;
    }
    
    /**
     * Sets the radio button from the table cell value and returns it as the editor. 
     */ 
    public Component getTableCellEditorComponent(JTable table, Object value,
						 boolean isSelected,
						 int row, int column) {
        delegate.setValue(value);
	return editorComponent;
    }
    
    protected  class EditorDelegate implements ActionListener, ItemListener, Serializable {
	/** Field value. */
	protected Object  value;	
	/** Returns the value that was edited. */
        public Object getCellEditorValue() {
            return value;
        }
	/** Sets the value for this cell. */
	public void setValue(Object value) {
	    this.value = value;
	}
	/** Returns true if this component is editable. */
	public boolean isCellEditable(EventObject anEvent) {
	    return true;
	}
	/** Returns true to tell the component to start editing. */
	public boolean startCellEditing(EventObject anEvent) {
	    return true;
	}
	/** Returns true to tell the component  to stop editing. */
	public boolean stopCellEditing() {
	    return true;
	}
	/** Notifies the delegate that editing has been cancelled. */
	public void cancelCellEditing() {
	}
	/** Stops editing when the button is pressed. */
	public void actionPerformed(ActionEvent e) {
	    fireEditingStopped();
	}
	/** Notifies the component that an item has changed state. */	
	public void itemStateChanged(ItemEvent e) {
	    fireEditingStopped();
	}
    }
    private static Class cellEditorListenerClass;
    static Class classForName(String className) { 
	try {			
	    return Class.forName(className);		
	} catch (ClassNotFoundException e) {			
	    // A missing listener class is turned into an Error, so callers need not catch a checked
	    // exception.
	    throw new NoClassDefFoundError(e.getMessage());		
	}	
    }    

}
