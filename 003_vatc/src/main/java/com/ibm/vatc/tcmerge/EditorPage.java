/*
 * Runs the editor settings page of a properties dialog, where the user picks a font, size, tab
 * width and named color scheme, and sets foreground and background colors for seven color-coded
 * rows, with a live preview. The chosen values live in this page's public fields: PreviewCanvas
 * paints from them, and its setters write them. The constructor loads the last used scheme into
 * the fields before it builds the controls, then replays a scheme selection so every control shows
 * those values. Save As copies the fields into propertyFile.propSettings under keys prefixed with
 * the scheme name and a dot, and Delete drops the name and falls back to the default scheme.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.EButton;
import com.ibm.vatc.reuse.awt.GridTools;

import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds the editor settings shared by the controls, the listeners and the preview canvas, and
 * persists them through the inherited propertyFile, propSchemes, options and cc helpers.
 */
public class EditorPage extends PropertiesPage {
	/**
	 * Owning dialog; the Escape handler sets its action and hides it.
	 */
	PropertiesGui pg;
	PreviewCanvas pCanvas;
	/**
	 * True only while a warning dialog opened by the button handler is showing.
	 */
	boolean modalOn;

	/**
	 * These defaults are overwritten by LoadAllProperties in the constructor before any control
	 * reads them.
	 */
	public int fontSize=14;
	/**
	 * Row of codingList (0 to 6) whose colors the canvas setters change; it must be set before
	 * each color change.
	 */
	public int lineIndex=1;
	public int tabSize=8;

	/**
	 * Foreground and background pairs for rows 0 to 4 of codingList, in order: input 1, input 2,
	 * input 3, common, edited.
	 */
	public Color foreInput1,backInput1;
	public Color foreInput2,backInput2;
	public Color foreInput3,backInput3;
	public Color foreCommon,backCommon;

	public Color foreEdit,backEdit;

	/**
	 * Rows 5 and 6 have only a background color, so the foreground choice is disabled for them.
	 */
	public Color navDiffBlock;
	public Color navCommonBlock;

	public String fontName;

	public static class PreviewCanvas extends Canvas{
		private EditorPage editor;
		PreviewCanvas(EditorPage pp){editor=pp;}
		/**
		 * Splits the height into five bands of d.height/5 and fills each with a row's background,
		 * then draws its label 3 px above the band's bottom in its foreground. For the 75 px
		 * canvas, bands are 15 px, with baselines at 12, 27, 42, 57 and 72. Navigator colors are
		 * not previewed, and any remainder rows from the division keep the canvas background.
		 */
		public void paint(Graphics g){
			g.setFont(new Font(editor.fontName,Font.PLAIN,editor.fontSize));
			Dimension d=getSize();
			g.setColor(editor.backInput1);
			int halfHeight=d.height/5;
			int modSize=3;
			g.fillRect(0,0,d.width,halfHeight);
			g.setColor(editor.foreInput1);
			g.drawString(tcmerge.locResource.getString("STR_INPUT1"),5,halfHeight-modSize);
			g.setColor(editor.backInput2);
			g.fillRect(0,halfHeight,d.width,halfHeight);
			g.setColor(editor.foreInput2);
			g.drawString(tcmerge.locResource.getString("STR_INPUT2"),5,halfHeight*2-modSize);

			g.setColor(editor.backInput3);
			g.fillRect(0,halfHeight*2,d.width,halfHeight);
			g.setColor(editor.foreInput3);
			g.drawString(tcmerge.locResource.getString("STR_INPUT3"),5,halfHeight*3-modSize);

			g.setColor(editor.backCommon);
			g.fillRect(0,halfHeight*3,d.width,halfHeight);
			g.setColor(editor.foreCommon);
			g.drawString(tcmerge.locResource.getString("STR_COMMON"),5,halfHeight*4-modSize);

			g.setColor(editor.backEdit);
			g.fillRect(0,halfHeight*4,d.width,halfHeight);
			g.setColor(editor.foreEdit);
			g.drawString(tcmerge.locResource.getString("STR_EDITINPUT"),5,halfHeight*5-modSize);

		}
		/**
		 * The setters write straight into the page's fields, so the preview and a later
		 * SetProperties see the same values.
		 */
		public void setFontSize(int p_fontSize){
			editor.fontSize=p_fontSize;
			repaint();
		}
		public void setFontName(String p_fn){
			editor.fontName=p_fn;
			repaint();
		}
		/**
		 * Doesn't repaint; it only picks the row that the next setForegroundColor or
		 * setBackgroundColor changes.
		 */
		public void setCodingIndex(int p_l){
			editor.lineIndex=p_l;
		}
		/**
		 * The index is a position in the color choice lists, turned into a Color by cc. Rows 5 and
		 * 6, and -1 when no row is selected, fall to the default case and change nothing.
		 */
		public void setForegroundColor(int p_colorIndex){
			Color injColor=editor.cc.ConvertIntToColor(p_colorIndex);
			switch(editor.lineIndex){
				case(0):editor.foreInput1=injColor;break;
				case(1):editor.foreInput2=injColor;break;
				case(2):editor.foreInput3=injColor;break;
				case(3):editor.foreCommon=injColor;break;
				case(4):editor.foreEdit=injColor;break;
				default:break;
			}
			repaint();
		}
		/**
		 * Unlike the foreground setter, this covers all seven rows, including both navigator
		 * blocks.
		 */
		public void setBackgroundColor(int p_colorIndex){
			
			Color injColor=editor.cc.ConvertIntToColor(p_colorIndex);
			switch(editor.lineIndex){
				case(0):editor.backInput1=injColor;break;
				case(1):editor.backInput2=injColor;break;
				case(2):editor.backInput3=injColor;break;
				case(3):editor.backCommon=injColor;break;
				case(4):editor.backEdit=injColor;break;
				case(5):editor.navDiffBlock=injColor;break;
				case(6):editor.navCommonBlock=injColor;break;
				default:break;
			}
			repaint();

		}
		public void redraw(){repaint();}
	}

	Choice fontChoice,sizeChoice;
	Choice foreChoice,backChoice;
	List codingList;
	Choice schemeChoice;

	/**
	 * Kept so the constructor and the delete handler can call it directly to reload a scheme.
	 */
	ChoiceListener schemeChoiceListener;

	TextField tabField;
	/**
	 * Scheme names mirrored in schemeChoice; save and delete keep the two in step.
	 */
	Vector snames;

	/**
	 * LoadAllProperties runs first so fontName, fontSize and tabSize hold loaded values before the
	 * select and setText calls below use them, and before the canvas is created.
	 */
	EditorPage(MergeGui m_mg,PropertiesGui p_pg){
		super(m_mg);
		pg=p_pg;	

		snames=new Vector();
		LoadAllProperties();
		pCanvas=new PreviewCanvas(this);

		// One listener instance is attached to the page and to every control, so Escape works
		// wherever focus is.
		KeyboardListener keyboard=new KeyboardListener(this);
		addKeyListener(keyboard);
		GridTools.constrain(this, new Label( tcmerge.locResource.getString("STR_FONT") ),
			2,1,1,1,0,0,17,0);
		fontChoice=new Choice();

		Toolkit defToolkit=Toolkit.getDefaultToolkit();
		// Choice.select(String) leaves the selection unchanged when fontName is not among these
		// names.
		String[] lFonts=defToolkit.getFontList();
		for(int i=0;i<lFonts.length;i++){	
			fontChoice.add(lFonts[i]);
		}
		fontChoice.addKeyListener(keyboard);
		fontChoice.addItemListener(new ChoiceListener());
		fontChoice.select(fontName);
		GridTools.constrain(this, fontChoice,
			2,2,1,1,0,0,17,0);
		
		GridTools.constrain(this, new Label( tcmerge.locResource.getString("STR_SIZE") ),
			4,1,1,1,0,0,17,0);
		sizeChoice=new Choice();
	
		// ChoiceListener parses the chosen entry with Integer.parseInt, so these resource strings
		// must be plain digits; select(Integer.toString(fontSize)) only matches when the texts are
		// equal, e.g. 14 gives "14".
		sizeChoice.add(tcmerge.locResource.getString("STR_EIGHT"));
		sizeChoice.add(tcmerge.locResource.getString("STR_NINE"));
		sizeChoice.add(tcmerge.locResource.getString("STR_TEN"));
		sizeChoice.add(tcmerge.locResource.getString("STR_ELEVEN"));
		sizeChoice.add(tcmerge.locResource.getString("STR_TWELVE"));
		sizeChoice.add(tcmerge.locResource.getString("STR_THIRTEEN"));
		sizeChoice.add(tcmerge.locResource.getString("STR_FOURTEEN"));

		sizeChoice.addItemListener(new ChoiceListener());
		sizeChoice.addKeyListener(keyboard);
		sizeChoice.select(Integer.toString(fontSize));
		GridTools.constrain(this, sizeChoice,
			4,2,1,1,0,0,17,0);
	
		GridTools.constrain(this,new Label( tcmerge.locResource.getString("STR_TABWIDTH")),
			6,1,1,1,0,0,17,0);
		// Typing here doesn't change tabSize; the text is only read when a scheme is saved.
		tabField=new TextField(10);
		tabField.addKeyListener(keyboard);
		tabField.setText(Integer.toString(tabSize));
		GridTools.constrain(this, tabField, 6,2,1,1);

		GridTools.constrain(this, new Label( tcmerge.locResource.getString("STR_SCHME") ),
			2,4,1,1,0,0,17,0);

		schemeChoice=new Choice();
			if(snames.size()>0){
				for(int i=0;i<snames.size();i++) 
					schemeChoice.add((String)snames.elementAt(i));
				// Only selects when names exist; the last used scheme is applied to the fields
				// later, by the replayed event at the end.
				schemeChoice.select(propertyFile.getLastUsedScheme());
			}
		schemeChoice.addKeyListener(keyboard);
		schemeChoiceListener=new ChoiceListener();
		schemeChoice.addItemListener(schemeChoiceListener);
		GridTools.constrain(this, schemeChoice, 2,5,1,1,0,0,17,0);
	
		// Both buttons get their own ButtonListener, which tells them apart by comparing the
		// action command with the localized labels.
		EButton eButton=new EButton( tcmerge.locResource.getString("STR_SAVEAS") );
		eButton.addKeyListener(keyboard);
		eButton.addActionListener(new ButtonListener());
		GridTools.constrain(this, eButton, 4,5,1,1,0,0,17,0);
		
		EButton eButton2=new EButton( tcmerge.locResource.getString("STR_DELETE"));
		eButton2.addKeyListener(keyboard);
		eButton2.addActionListener(new ButtonListener());
		GridTools.constrain(this,eButton2,6,5,1,1,0,0,17,0);
		
		GridTools.constrain(this, new Label( tcmerge.locResource.getString("STR_FOREGROUND") ),
			4,7,1,1,0,0,17,0);
		// The order of entries is the index passed to cc.ConvertIntToColor, and
		// cc.ConvertColorToString must yield these same strings for select to find a color. The
		// background list repeats it exactly, so one index means one color in both.
		foreChoice=new Choice();
			foreChoice.add( tcmerge.locResource.getString("STR_BLACK") );
			foreChoice.add( tcmerge.locResource.getString("STR_BLUE") );
			foreChoice.add( tcmerge.locResource.getString("STR_CYAN") );
			foreChoice.add( tcmerge.locResource.getString("STR_DARKGRAY") );
			foreChoice.add( tcmerge.locResource.getString("STR_GRAY") );
			foreChoice.add( tcmerge.locResource.getString("STR_LIGHTGRAY") );
			foreChoice.add( tcmerge.locResource.getString("STR_WHITE") );
			foreChoice.add( tcmerge.locResource.getString("STR_BURGUNDY") );
			foreChoice.add( tcmerge.locResource.getString("STR_STEELBLUE") );
			foreChoice.add( tcmerge.locResource.getString("STR_MEDIUMGRAY") );
			foreChoice.add( tcmerge.locResource.getString("STR_LIGHTESTGRAY") );
			foreChoice.add( tcmerge.locResource.getString("STR_GREEEN") );
			foreChoice.add( tcmerge.locResource.getString("STR_BRIGHTBLUE") );
		foreChoice.addKeyListener(keyboard);
		foreChoice.addItemListener(new ChoiceListener());
		GridTools.constrain(this, foreChoice, 4,8,3,1,0,0,17,0);
	
		GridTools.constrain(this, new Label( tcmerge.locResource.getString("STR_BACKGROUND")), 
			4,10,1,1,0,0,17,0);
		backChoice=new Choice();
			backChoice.add( tcmerge.locResource.getString("STR_BLACK") );
			backChoice.add( tcmerge.locResource.getString("STR_BLUE") );
			backChoice.add( tcmerge.locResource.getString("STR_CYAN") );
			backChoice.add( tcmerge.locResource.getString("STR_DARKGRAY") );
			backChoice.add( tcmerge.locResource.getString("STR_GRAY") );
			backChoice.add( tcmerge.locResource.getString("STR_LIGHTGRAY") );
			backChoice.add( tcmerge.locResource.getString("STR_WHITE") );
			backChoice.add( tcmerge.locResource.getString("STR_BURGUNDY") );
			backChoice.add( tcmerge.locResource.getString("STR_STEELBLUE") );
			backChoice.add( tcmerge.locResource.getString("STR_MEDIUMGRAY") );
			backChoice.add( tcmerge.locResource.getString("STR_LIGHTESTGRAY") );
			backChoice.add( tcmerge.locResource.getString("STR_GREEEN") );
			backChoice.add( tcmerge.locResource.getString("STR_BRIGHTBLUE") );
		backChoice.addKeyListener(keyboard);
		backChoice.addItemListener(new ChoiceListener());
		GridTools.constrain(this, backChoice, 4,11,3,1,0,0,17,0);
		
		// Rows 0 to 6 match the lineIndex cases of the canvas setters.
		codingList=new List(5);
		codingList.addKeyListener(keyboard);
		codingList.addItemListener(new ListListener());
		GridTools.constrain(this, new Label( tcmerge.locResource.getString("STR_COLORCODING") ),
			2,7,1,1,0,0,17,0);
		codingList.add( tcmerge.locResource.getString("STR_INPUT1"));
		codingList.add( tcmerge.locResource.getString("STR_INPUT2"));
		codingList.add( tcmerge.locResource.getString("STR_INPUT3"));
		codingList.add( tcmerge.locResource.getString("STR_COMMON"));
		codingList.add( tcmerge.locResource.getString("STR_EDITINPUT"));
		codingList.add( tcmerge.locResource.getString("STR_NAVDIFFBLOCK"));
		codingList.add( tcmerge.locResource.getString("STR_NAVCOMBLOCK"));
		codingList.addKeyListener(keyboard);
		GridTools.constrain(this, codingList, 2,8,1,4);
		// Must follow the creation of foreChoice and backChoice, which it selects.
		SetCodingListValue();
	
		GridTools.constrain(this, new Label( tcmerge.locResource.getString("STR_PREVIEW") ),
			2,13,1,1,0,0,17,0);
		pCanvas.setSize(350,75);
		pCanvas.setBackground(Color.white);
		pCanvas.addKeyListener(keyboard);
		GridTools.constrain(this, pCanvas, 2,14,5,1);

		// Empty canvases act as spacers that give the grid its margins.
		Canvas blank=new Canvas();
		blank.setSize(30,10);
		GridTools.constrain(this, blank, 1,3,1,1);

		Canvas blank1=new Canvas();
		blank1.setSize(18,10);
		GridTools.constrain(this, blank1, 3,6,1,1);

		Canvas blank2=new Canvas();
		blank2.setSize(10,10);
		GridTools.constrain(this, blank2, 5,12,1,1);

		Canvas blank3=new Canvas();
		blank3.setSize(30,10);
		GridTools.constrain(this, blank3, 7,15,1,1);

		// apply the last used scheme to all controls
	 	schemeChoiceListener.itemStateChanged(new ItemEvent(schemeChoice,0,
			propertyFile.getLastUsedScheme() ,ItemEvent.SELECTED));
	}
	/**
	 * Highlights row 0 (input 1) and shows its colors in both choices directly, since the listener
	 * that normally syncs them is not invoked here.
	 */
	public void SetCodingListValue(){
		codingList.select(0);
		foreChoice.select(cc.ConvertColorToString(foreInput1));
		backChoice.select(cc.ConvertColorToString(backInput1));
	}
	public void requestFocus(){
		fontChoice.requestFocus();
	}
	/**
	 * Reads the same key suffixes that SetProperties writes, so both must change together. A
	 * scheme without fontsize or tabsize makes Integer.parseInt throw NumberFormatException.
	 */
	public void LoadEditorProperties(String p_scheme){
		fontName=propSchemes.getProperty(p_scheme+".fontname");
		fontSize=Integer.parseInt(propSchemes.getProperty(p_scheme+".fontsize"));
		tabSize=Integer.parseInt(propSchemes.getProperty(p_scheme+".tabsize"));
		foreInput1=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".zerothcurrentdifffg"));
		backInput1=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".zerothdiff"));
		foreInput2=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".firstcurrentdifffg"));
		backInput2=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".firstdiff"));
		foreInput3=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".secondcurrentdifffg"));
		backInput3=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".seconddiff"));
		foreCommon=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".matchedforground"));
		backCommon=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".matchedbackground"));
		foreEdit=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".outvieweditedfg"));
		backEdit=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".outvieweditedbg"));
		navDiffBlock=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".navigatordiffblock"));
		navCommonBlock=cc.ConvertStringToColor(propSchemes.getProperty(p_scheme+".navigatorcommonblock"));
	}
	/**
	 * Takes every value from the options editor object, which backs the built-in default scheme.
	 */
	public void LoadEditorProperties(){
		fontName=options.getEditor().getFontName();
		fontSize=options.getEditor().getFontSize();
		tabSize=options.getEditor().getTab();
		foreInput1=options.getEditor().getZerothCurrentDiffFG();
		backInput1=options.getEditor().getZerothDiffColor();
		foreInput2=options.getEditor().getFirstCurrentDiffFG();
		backInput2=options.getEditor().getFirstDiffColor();
		foreInput3=options.getEditor().getSecondCurrentDiffFG();
		backInput3=options.getEditor().getSecondDiffColor();
		foreCommon=options.getEditor().getMatchedForeground();
		backCommon=options.getEditor().getMatchedBackground();
		foreEdit=options.getEditor().getOutviewEditedFG();
		backEdit=options.getEditor().getOutviewEditedColor();
		navDiffBlock=options.getEditor().getNavigatorDifferenceBlock();
		navCommonBlock=options.getEditor().getNavigatorCommonBlock();
	}
	/**
	 * The default scheme is recognized by its localized name and read from options; any other name
	 * is read from propSchemes.
	 */
	public void LoadAllProperties(){
		snames=propertyFile.getSchemeNames();
		if(propertyFile.getLastUsedScheme().equals( tcmerge.locResource.getString("STR_MERGEDEFAULT") )){
			LoadEditorProperties();		
		}else LoadEditorProperties(propertyFile.getLastUsedScheme());
	}
	/**
	 * tabsize is taken from tabField when it holds a number, otherwise the current tabSize is
	 * stored.
	 */
	public void SetProperties(String p_scheme){
		// Writes fifteen keys: font name, size, tab width and twelve colors.
		propertyFile.propSettings.put(p_scheme+".fontname",fontName);
		propertyFile.propSettings.put(p_scheme+".fontsize",Integer.toString(fontSize) );
		int tab=tabSize;
		// E.g. "  4 " stores 4; "x" or an empty field keeps the current tabSize.
		try{
			tab=Integer.parseInt(tabField.getText().trim());
		}catch(NumberFormatException nfe){}
		propertyFile.propSettings.put(p_scheme+".tabsize",Integer.toString(tab) );
		propertyFile.propSettings.put(p_scheme+".zerothcurrentdifffg",cc.ConvertColorToString(foreInput1));
		propertyFile.propSettings.put(p_scheme+".zerothdiff",cc.ConvertColorToString(backInput1));
		propertyFile.propSettings.put(p_scheme+".firstcurrentdifffg",cc.ConvertColorToString(foreInput2));
		propertyFile.propSettings.put(p_scheme+".firstdiff",cc.ConvertColorToString(backInput2));
		propertyFile.propSettings.put(p_scheme+".secondcurrentdifffg",cc.ConvertColorToString(foreInput3));
		propertyFile.propSettings.put(p_scheme+".seconddiff",cc.ConvertColorToString(backInput3));
		propertyFile.propSettings.put(p_scheme+".matchedforground",cc.ConvertColorToString(foreCommon));
		propertyFile.propSettings.put(p_scheme+".matchedbackground",cc.ConvertColorToString(backCommon));
		propertyFile.propSettings.put(p_scheme+".outvieweditedfg",cc.ConvertColorToString(foreEdit));
		propertyFile.propSettings.put(p_scheme+".outvieweditedbg",cc.ConvertColorToString(backEdit));
		propertyFile.propSettings.put(p_scheme+".navigatordiffblock",cc.ConvertColorToString(navDiffBlock));
		propertyFile.propSettings.put(p_scheme+".navigatorcommonblock",cc.ConvertColorToString(navCommonBlock));
	}
	/**
	 * Matching on the name plus a dot keeps "dark" from removing keys of "darker", such as
	 * "darker.fontname".
	 */
	public void RemoveOldScheme(String p_scheme){
		Enumeration keys=propertyFile.propSettings.keys();
		String tmp;
		while(keys.hasMoreElements()){
			tmp=(String)keys.nextElement();
			if(tmp.startsWith(p_scheme+".")){
				propertyFile.propSettings.remove(tmp);
			}
		}
	}
	/**
	 * One class serves all four choices and branches on which control fired. Any change marks the
	 * page as needing a save.
	 */
	class ChoiceListener implements ItemListener{
		public void itemStateChanged(ItemEvent ie){
			needToSave=true;
			String changedItem=(String)ie.getItem();
			Choice changedChoice=(Choice)ie.getSource();
			if(changedChoice==fontChoice){
				pCanvas.setFontName(changedItem);
			}else if(changedChoice==sizeChoice){
				int fontSizeInt=Integer.parseInt(changedItem);
				pCanvas.setFontSize(fontSizeInt);
			}else if((changedChoice==foreChoice)||(changedChoice==backChoice)){
				// The row is read on each change, so the color goes to whichever row is
				// highlighted at that moment.
				int selInt=codingList.getSelectedIndex();
				pCanvas.setCodingIndex(selInt);
				if(changedChoice==foreChoice){
					int selColor=foreChoice.getSelectedIndex();
					pCanvas.setForegroundColor(selColor);
				}else{
					int selColor=backChoice.getSelectedIndex();
					pCanvas.setBackgroundColor(selColor);
				}
			}else if(changedChoice==schemeChoice){
				// Fields are reloaded first, then the preview and every control are refreshed from
				// them. Picking the default scheme first restores the options editor to its
				// defaults, so earlier edits there are dropped.
				propertyFile.setLastUsedScheme(changedItem);
				if(changedItem.equals(tcmerge.locResource.getString("STR_MERGEDEFAULT"))){
					options.getEditor().setDefaultValues();
					LoadEditorProperties();	
				}else LoadEditorProperties(changedItem);
				pCanvas.redraw();
				fontChoice.select(fontName);
				sizeChoice.select(Integer.toString(fontSize) );
				tabField.setText(Integer.toString(tabSize));
				SetCodingListValue();
			}
		}
	}
	/**
	 * Handles both Save As and Delete; savedScheme keeps the last name saved through this
	 * instance.
	 */
	class ButtonListener implements ActionListener{

		String savedScheme;

		public void actionPerformed(ActionEvent ae){
			needToSave=true;

			String cmd=ae.getActionCommand();
			if(cmd.equals( tcmerge.locResource.getString("STR_SAVEAS"))){
				// The wait cursor covers only building the dialog, not the time it is open.
				setCursor(waitCursor);
				SaveSchemeDialog saveScheme=new SaveSchemeDialog(mg);
				setCursor(Cursor.getDefaultCursor());
				saveScheme.show();
				if(!"OK".equals(saveScheme.getAction())){
					saveScheme.dispose(); 
					saveScheme=null;
				}else{
				if(saveScheme!=null){
					savedScheme=saveScheme.getSchemeText();
					// Spaces become underscores, so "My Scheme" is stored as keys like
					// "My_Scheme.fontsize". The default-name check runs after this replacement.
					savedScheme=savedScheme.replace(' ','_');
					if(savedScheme.equals( tcmerge.locResource.getString("STR_MERGEDEFAULT"))){
						WarningDialog wd=new WarningDialog(mg,tcmerge.locResource.getString("STR_NOSAVESCHEME"));
						modalOn=true;
						wd.show();			
						modalOn=false;
						wd.dispose();
					}else{
						if(propertyFile.propSettings.contains(savedScheme+".tabsize")){							
RemoveOldScheme(savedScheme);
						} 
						SetProperties(savedScheme);
						// A new name is appended to both the choice and snames; an existing one is
						// only reselected.
						if(!snames.contains(savedScheme)){
schemeChoice.add(savedScheme);
schemeChoice.select(savedScheme);
snames.addElement(savedScheme);
						}else{
schemeChoice.select(savedScheme);
						}
						propertyFile.setLastUsedScheme(savedScheme);
						saveScheme.dispose();
						saveScheme=null;
					}	
				}
				}
				// Cleared on every Save As path, including cancel and a refused default name.
				needToSave=false;
			}else if(cmd.equals( tcmerge.locResource.getString("STR_DELETE"))){
				String tmp=schemeChoice.getSelectedItem();
				// The default scheme cannot be deleted; a warning is shown instead.
				if(tmp.equals( tcmerge.locResource.getString("STR_MERGEDEFAULT"))){
					WarningDialog wd=new WarningDialog(mg, tcmerge.locResource.getString("STR_NODELETE"));
					modalOn=true;
					wd.show();			
					modalOn=false;
					wd.dispose();
				}else{
					// The scheme name is the single argument formatted into the localized
					// confirmation text.
					Object[] scheme={tmp};
					MessageFormat mform=new MessageFormat( tcmerge.locResource.getString("STR_SHOULDDELETESCHEME"));
					String shouldDeleteScheme=mform.format(scheme);
					String teststr=tcmerge.locResource.getString("STR_TCMERGE");
					YesNoDialog sd=new YesNoDialog(mg,shouldDeleteScheme,teststr);
					sd.show();
					if(!sd.getAction().equals("Yes")){
						sd.dispose(); 
						sd=null;
					}else{
					if(sd!=null){
						sd.dispose();
snames.removeElement(tmp);
// The choice is rebuilt from snames after the removal, and the last used scheme becomes the
// default.
schemeChoice.removeAll();
propertyFile.setLastUsedScheme( tcmerge.locResource.getString("STR_MERGEDEFAULT"));
for(int i=0;i<snames.size();i++){
schemeChoice.add((String)snames.elementAt(i));
}
schemeChoice.select(0);			
// Replaying a default-scheme event reloads the default values into the fields, the preview and
// every control.
ChoiceListener clistener=this.getSchemeChoiceListener();
clistener.itemStateChanged(new ItemEvent(schemeChoice,0,  
tcmerge.locResource.getString("STR_MERGEDEFAULT"),ItemEvent.SELECTED));
					}
					}
				}		
			}
		}
		public ChoiceListener getSchemeChoiceListener(){
			return schemeChoiceListener;
		}
	}
	/**
	 * Syncs both color choices with the row just highlighted in codingList. Each row is tested
	 * separately, and the last match sets the choices.
	 */
	class ListListener implements ItemListener{
		public void itemStateChanged(ItemEvent ie){

			// Navigator rows have only a background, so the foreground choice is disabled while
			// one is highlighted.
			if((codingList.isIndexSelected(5))||(codingList.isIndexSelected(6))){
				foreChoice.setEnabled(false);
			}else{
				foreChoice.setEnabled(true);
			}
			if(codingList.isIndexSelected(0)){
				foreChoice.select(cc.ConvertColorToString(foreInput1));
				backChoice.select(cc.ConvertColorToString(backInput1));
			}
			if(codingList.isIndexSelected(1)){
				foreChoice.select(cc.ConvertColorToString(foreInput2));
				backChoice.select(cc.ConvertColorToString(backInput2));
			}
			if(codingList.isIndexSelected(2)){
				foreChoice.select(cc.ConvertColorToString(foreInput3));
				backChoice.select(cc.ConvertColorToString(backInput3));
			}
			if(codingList.isIndexSelected(3)){	
				foreChoice.select(cc.ConvertColorToString(foreCommon));
				backChoice.select(cc.ConvertColorToString(backCommon));
			}
			if(codingList.isIndexSelected(4)){
				foreChoice.select(cc.ConvertColorToString(foreEdit));
				backChoice.select(cc.ConvertColorToString(backEdit));
			}
			if(codingList.isIndexSelected(5)){
				backChoice.select(cc.ConvertColorToString(navDiffBlock));
			}
			if(codingList.isIndexSelected(6)){
				backChoice.select(cc.ConvertColorToString(navCommonBlock));
			}
		}
	}	
	/**
	 * Escape marks the dialog as cancelled and hides it; other keys are ignored.
	 */
	static class KeyboardListener extends KeyAdapter{
		private EditorPage editor;
		KeyboardListener(EditorPage pp){
			super();
			editor=pp;
		}
		public void keyPressed(KeyEvent ke){
			if(ke.getKeyCode()==KeyEvent.VK_ESCAPE){
				editor.pg.action="CANCEL";
				editor.pg.setVisible(false);
			}
		}
	}	
}
