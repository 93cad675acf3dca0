/*
 * Lets the user pick what to print (the composite, one of three inputs, or the merged output) and
 * prints it page by page. The dialog is modal; pressing Print makes ButtonListener create a fresh
 * Printer and call printComposite, printInput or printOutput. Each of these starts a print job,
 * returns at once if no page size comes back, stores the page size, prints a header, and sends
 * each line through fitToPage and println. Those two methods keep textLocation as the running
 * vertical position and begin a new page with a header near the bottom. Cancel, Esc and the
 * window's close button all just hide the dialog.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;
import com.ibm.vatc.reuse.awt.GridTools;

import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

    //--------------------------------------------------------------------
    /**
     * The <code>PrintDialog</code> class in the tcMerge application shows
     * the print dialog when the Print Menu item is chosen.
     */
    public class PrintDialog extends Dialog 
    {
        Frame              parentFrame;
        /**
         * Replaced with a new Printer on every Print press in ButtonListener, and the print
         * routines depend on it being set before they run.
         */
        Printer            printer;
        MakeViews          makeViews;

        /**
         * Holds the five radio boxes. The label of the selected box is what ButtonListener matches
         * to choose the print routine.
         */
        CheckboxGroup      cbg;
    	Checkbox           cb1;

        ButtonPanel        buttonPanel;

        Font               font;
        FontMetrics        fontmetric;
        /**
         * textLocation is the vertical offset reached on the current page. pageHeight and
         * pageWidth are reloaded from createPrintJob at the start of every job.
         */
        int                textLocation, fontHeight, pageHeight, pageWidth;

    //--------------------------------------------------------------------
        /**
         * Construct Print Dialog given the parent frame and returns
         * constructed PrintDialog.
         *
         * @param parent parent frame for creating this PrintDialog
         * @param mViews MakeViews object for accessing the data structures
         */
        public PrintDialog(Frame parent, MakeViews mViews)
        {
            // The true argument makes the dialog modal.
            super(parent, tcmerge.locResource.getString("TITLE_PRINT"), true);

            parentFrame = parent;
            makeViews = mViews;

            font = new Font("SansSerif", Font.PLAIN, 10);
            fontmetric = getToolkit().getFontMetrics(font);
            // Adds two units of leading. textLocation grows by this amount for each printed line,
            // so it sets how many lines fit on a page.
            fontHeight = fontmetric.getHeight() + 2;

            // Must run after parentFrame is assigned, because createDialog centres the dialog over
            // that frame.
            createDialog();
        }

    //--------------------------------------------------------------------
        /**
         * Create the Print Dialog GUI.  
         */
        public void createDialog()
        {
            addWindowListener(new DialogListener(this));
        
            // The dialog, every checkbox and the button panel share this one listener, so Esc
            // closes the dialog whichever of them has focus.
            KeyboardListener keyboardListener = new KeyboardListener(this);
            addKeyListener(keyboardListener);

            // The fixed size is set before getSize is read below for centring.
            setSize(260, 230);
            setResizable(false);
            setLayout(new GridBagLayout());

            Label label1 = new Label(tcmerge.locResource.getString("TITLE_PRINT"));
            GridTools.constrain(this, label1, 2, 2, 1, 1, 0, 0, 17, 0);

            // radio buttons for the print selections
            cbg = new CheckboxGroup();
            // Only this box starts selected, so the composite is printed unless the user picks
            // another item.
            cb1 = new Checkbox(
                    tcmerge.locResource.getString("ITEM_COMPOSITE"), cbg, true);
            cb1.addKeyListener(keyboardListener);
            GridTools.constrain(this, cb1, 2, 3, 1, 1, 0, 0, 17, 0);
    
            Checkbox cb2 = new Checkbox(
                    tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT1"), cbg, false);
            cb2.addKeyListener(keyboardListener);
            GridTools.constrain(this, cb2, 2, 4, 1, 1, 0, 0, 17, 0);

            Checkbox cb3 = new Checkbox(
                    tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT2"), cbg, false);
            cb3.addKeyListener(keyboardListener);
            GridTools.constrain(this, cb3, 2, 5, 1, 1, 0, 0, 17, 0);
            
            Checkbox cb4 = new Checkbox(
                    tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT3"), cbg, false);
            cb4.addKeyListener(keyboardListener);
            GridTools.constrain(this, cb4, 2, 6, 1, 1, 0, 0, 17, 0);

            Checkbox cb5 = new Checkbox(
                    tcmerge.locResource.getString("ITEM_MAXIMIZE_OUTPUT"), cbg, false);
            cb5.addKeyListener(keyboardListener);
            GridTools.constrain(this, cb5, 2, 7, 1, 1, 0, 0, 17, 0);

    
            // ButtonListener compares action commands, not the shown labels, so the Cancel test
            // depends on the untranslated "Cancel" entry staying as it is.
            String[][] labels = {
                {tcmerge.locResource.getString("TITLE_PRINT"),"Print"},
                {tcmerge.locResource.getString("STR_CANCEL"),"Cancel"}
            };
            ButtonPanel panel = new ButtonPanel(labels, new ButtonListener());
    
            panel.addKeyListener(keyboardListener);

            GridTools.constrain(this, panel, 2, 9, 1, 1, 0, 0, 13, 0);

            Canvas spacer1 = new Canvas();
            spacer1.setSize(15, 15);
            GridTools.constrain(this, spacer1, 1, 1, 1, 1);
    
            Canvas spacer2 = new Canvas();
            spacer2.setSize(15, 15);
            GridTools.constrain(this, spacer2, 3, 10, 1, 1);
            
            Canvas spacer3 = new Canvas();
            spacer3.setSize(190, 20);
            GridTools.constrain(this, spacer3, 2, 8, 1, 1);

            // Centres the dialog over the parent. For example, an 800x600 parent at (100,50) puts
            // this 260x230 dialog at x = 100 + 270 = 370 and y = 50 + 185 = 235.
            // getLocationOnScreen needs the parent to be showing.
            Dimension frameSize = parentFrame.getSize();
            Dimension ourSize = getSize();
            Point p = parentFrame.getLocationOnScreen();
            setLocation(p.x+(frameSize.width-ourSize.width)/2,
                p.y+(frameSize.height-ourSize.height)/2);
        }

    //--------------------------------------------------------------------
        /**
         * Print the composite file
         */
        private void printComposite()
        {
            Vector        tableComposite;
            Dimension     pageSize;
    
            tableComposite = makeViews.getTableComposite(); 
            pageSize = printer.createPrintJob();
            // A null page size means no job exists, so nothing is printed and endJob is never
            // called.
            if (pageSize == null) return;
  
            pageHeight = pageSize.height;
            pageWidth = pageSize.width;
            printHeader();
    
            for (Enumeration e1 = tableComposite.elements(); e1.hasMoreElements() ;) 
            {
                TextComposite  textComposite = (TextComposite) e1.nextElement();
                // Unmatched lines get a source marker at tab 5: "1:" for ZEROTHFILE, "2:" for
                // FIRSTFILE, and "3:" for anything else. Matched lines get no marker. Every line's
                // text starts at tab 8.
                if( (textComposite.flag & MakeViews.NOTMATCHED) != 0)
                {
                    printer.tab(5);
                    if( (textComposite.flag & MakeViews.ZEROTHFILE) != 0)
                        printer.print("1:");
                    else if( (textComposite.flag & MakeViews.FIRSTFILE) != 0)
                        printer.print("2:");
                    else                           //INPUT3ONLY
                       printer.print("3:");
                  }
                  printer.tab(8);
                  fitToPage(formatString(textComposite.text));
                  //end the page
                  if (textLocation + 10 > pageHeight)
                  { 
                      printer.newPage();
                      printHeader();
                  }
            }
            // Ends the last page before closing the job.
            printer.newPage();
            printer.endJob();
           
        }

    //--------------------------------------------------------------------
        /**
         * Print one of the input files.
         */
        private void printInput(int fileNum)
        {
            Vector tableRefFiles;
            Vector tableComposite;
            TextRefFiles textRefFiles;
            TextComposite  textComposite; 
            Enumeration e;
            Dimension     pageSize;
    
            // 1 and 2 choose the first and second input tables, and any other value falls through
            // to the third.
            switch (fileNum)
            {
                case 1:
                    tableRefFiles = makeViews.getTableFileZero();
                    e = tableRefFiles.elements();
                    break;
                case 2:
                    tableRefFiles = makeViews.getTableFileOne();
                    e = tableRefFiles.elements();
                    break;
                default:
                    tableRefFiles = makeViews.getTableFileTwo();
                    e = tableRefFiles.elements();
                    break;
            } 
    
            tableComposite = makeViews.getTableComposite();
            pageSize = printer.createPrintJob();
            if (pageSize == null) return;
 
            pageHeight = pageSize.height;
            pageWidth = pageSize.width;   
    
            printHeader();
    
            while(e.hasMoreElements() ) 
            {
                textRefFiles = (TextRefFiles) e.nextElement();
                // An input-file entry stores only an index into the composite table, which holds
                // the actual text.
                textComposite = (TextComposite) tableComposite.elementAt(textRefFiles.reference);
              
                printer.tab(8);
                fitToPage(formatString(textComposite.text));
    
                //end the page
                if (textLocation + 10 > pageHeight)
                {
                    printer.newPage();
                    printHeader();
                }
            }
            printer.newPage();
            printer.endJob();
        }


    //--------------------------------------------------------------------
        /**
         * Print the output file.
         */
        private void printOutput()
        {
            Vector          tableComposite, tableEdit;
            Vector          tableOutput;
            TextRefOutput   textrefOutput;
            String          text;
            Dimension       pageSize;
    
            tableComposite = makeViews.getTableComposite();
            tableEdit = makeViews.getTableEdit();
    
            pageSize = printer.createPrintJob();
            if (pageSize == null) return;
    
            pageHeight = pageSize.height;
            pageWidth = pageSize.width;
            printHeader();
            tableOutput = makeViews.getTableOutput();
    
            for (Enumeration e1 = tableOutput.elements(); e1.hasMoreElements();) 
            {
                textrefOutput = (TextRefOutput) e1.nextElement();
                printer.tab(8);
                // textRef codes: -2 lines are skipped by the empty statement, -1 (a diff with no
                // line) prints ">>>", and -3 (a deleted line) prints an empty line. Any other
                // value indexes a text table.
                if (textrefOutput.textRef == -2);//lines that will not be saved are skipped
                else if (textrefOutput.textRef == -1) println(">>>");
                else if (textrefOutput.textRef == -3) println("");
                else
                {
                    // Text comes from the edit table only when the line is both unmatched and
                    // edited. Otherwise textRef indexes the composite table.
                    if (((textrefOutput.flag & MakeViews.NOTMATCHED) != 0) && 
                        ((textrefOutput.flag & MakeViews.EDITEDTEXT) != 0) ) 
                    {
                        text = (String) tableEdit.elementAt(textrefOutput.textRef);
                        fitToPage( formatString(text));
                    }
                    else 
                    {
                        text = ((TextComposite) (tableComposite.elementAt(textrefOutput.textRef))).text;
                        fitToPage(formatString(text));
                    }
                    //end the page
                    if (textLocation + 10 > pageHeight)
                    {
                        printer.newPage();
                        printHeader();
                    }
               }
            }
            printer.newPage();
            printer.endJob();
        }

    //--------------------------------------------------------------------
        /**
         * Fit the string to the page.
         * 
         * @param inputString   Input string for printing
         */
        private void fitToPage(String inputString)
        {
            int i;
            // The budget keeps 10*12 = 120 units spare on top of the string's width.
            if(fontmetric.stringWidth(inputString) + 10 * 12 > pageWidth)
              //greater than the entire page width with 10 tabs
            {
                // Walks back from length-1 to the longest prefix that fits, prints it, then
                // re-indents with tab 8 and recurses on the remainder. For example, with pageWidth
                // 500 and 6-unit characters, the loop stops at i = 63 (378 + 120 = 498), so 63
                // characters go on this line.
                for (i = inputString.length() - 1;
                     fontmetric.stringWidth(inputString.substring(0,i)) +10*12 > pageWidth; i--);
                println(inputString.substring( 0, i));
                printer.tab(8);
                fitToPage(inputString.substring(i));    //recursive call 
            }
            else println(inputString);
        }

    //--------------------------------------------------------------------
        /**
         * Print
         * 
         * @param line   String line to be printed.
         */
        private void println(String line)
        {
            // Every printed line, including wrapped pieces and blank lines, moves textLocation
            // down by fontHeight. A page break follows once fewer than 10 units remain.
            printer.println(line);
            textLocation += fontHeight;
            //end the page
            if (textLocation + 10 > pageHeight)
            {
                printer.newPage();
                printHeader();
            }
        }

    //--------------------------------------------------------------------
        /**
         * Print the header line of the print object constructed in the 
         * printer class
         */
        private void printHeader()
        {
            // Reapplies the font for each page and prints three empty lines. textLocation is then
            // set to match those three lines.
            printer.setFont(font);
            printer.println("");
            printer.println("");
            printer.println("");
            textLocation = 3 * fontHeight;
        }

    //--------------------------------------------------------------------
        /**
         * Process the input string such that the "\t" tabs are counted
         */
        private String formatString(String str)
        {
            String retString;
            StringBuffer workBuff;
            int col, pos, tabSize;
    
            workBuff = new StringBuffer(512);
    
            // This literal marker string is printed as an empty line.
            if (str.equals("^~:ZeroLength:~^"))
            retString = "";
            else if(str.length()!=0)
            {
                // Tab stops fall every 12 columns. Each tab becomes enough spaces to reach the
                // next stop: in "ab\tc" the tab at position 2 becomes 10 spaces (one replaces it
                // and nine are inserted), so "c" lands at column 12. Searching again from index 0
                // works because each replaced tab is gone.
                tabSize = 12;
                workBuff.insert(0,str);
                //returns the index of the first occurence of '\t' 
                //  starting at index 0
                pos = workBuff.toString().indexOf('\t',0);
                while (pos != -1)
                {
                    col = (pos % tabSize);
                    for (int i = 0; i < tabSize - col; i++) 
                    {      
                        if (i == 0) workBuff.setCharAt(pos+i,' ');
                        else workBuff.insert(pos+i,' ');
                    }
                    pos = workBuff.toString().indexOf('\t',0);
                }
                retString = workBuff.toString();
                workBuff = null;
            }
            else
                retString = "";
    
            return retString;
        }


        //Inner class to implement action listeners for the button panel
        class ButtonListener implements ActionListener
        {
            public void actionPerformed(ActionEvent evt)
            {
                if(evt.getActionCommand().equals("Cancel")) 
                {
                    // Cancel hides the dialog without creating a Printer.
                    PrintDialog.this.setVisible(false); 
                    return;
                }
       
                printer = new Printer(parentFrame);
                // Dispatch compares the selected label with the same resource strings used to
                // build the checkboxes, so these keys must match those in createDialog.
                String selectedItem = cbg.getSelectedCheckbox().getLabel();
                
                if( selectedItem.equals(
                        tcmerge.locResource.getString("ITEM_COMPOSITE"))) 
                {
                    printComposite();
                }
                else if( selectedItem.equals(
                        tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT1")))
                {
                    printInput(1);
                }
                else if( selectedItem.equals(
                        tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT2")))
                {
                    printInput(2);
                }
                else if( selectedItem.equals(
                        tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT3")))
                {
                  // Warn if input file 3 is not present
                  if(makeViews.getDiffInput().numInputFiles()<3)
                  {
                      WarningDialog pd = new WarningDialog(parentFrame,
                           tcmerge.locResource.getString("STR_CANNOT_PRINT_INPUT3"));
                      pd.show();
                      return;
                  } 
                  printInput(3);
                }
                else 
                {
                    // Reached only for the fifth box, the output file.
                    printOutput();
                }
                // Runs after the chosen print routine returns, including when it returned early
                // because there was no page size.
                PrintDialog.this.setVisible(false);
            } //end actionPerformed
        } //end ButtonListener
    
        //Inner Class to implement window listener for closing the dialog when
        //the 'x' button is pressed
        static class DialogListener extends WindowAdapter 
        {
            private PrintDialog printDialog;
            
            public void windowClosing(WindowEvent event) 
            {
                // Only hides the dialog.
                printDialog.setVisible(false);
            }
    
            DialogListener( PrintDialog dialog )
            {
                printDialog = dialog;
            }
        }
    
        //Inner class to implement a key listener for closing the dialog when
        //the Esc key is pressed
        static class KeyboardListener extends KeyAdapter
        {
            private PrintDialog printDialog;
            
            public void keyPressed(KeyEvent event) 
            {
                // Only Esc hides the dialog. Other keys are ignored.
                if(event.getKeyCode()== KeyEvent.VK_ESCAPE)
                    printDialog.setVisible(false);
            }
    
            KeyboardListener( PrintDialog dialog )
            {
                printDialog = dialog;
            }   
        }
    } //end printDialog class
