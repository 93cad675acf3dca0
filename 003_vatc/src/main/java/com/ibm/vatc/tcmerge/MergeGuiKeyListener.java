package com.ibm.vatc.tcmerge;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * This class places a key listener on the MergeGui frame, plus listeners
 * for the PAGE UP and PAGE DOWN keys in MergeGui frame, to implement view 
 * synchronization by scrolling of the File and Output panes. 
 */
public class MergeGuiKeyListener extends KeyAdapter{
	private Status 		 status;
	private MergeGui 	 mergeGui;
	private ViewParam 	 viewParam;
	private MakeViews    makeViews;
	/**
	 * These three are set on each key release, not in the constructor.
	 */
	private FileZeroView fileZeroView;
	private FileOneView  fileOneView;
	private FileTwoView  fileTwoView;
	 
	/**
	 * The constructor for this class gets references to some of the principal classes of MergeGui,
	 * which might be needed while implementing the key bindings. 
	 */
	MergeGuiKeyListener(MergeGui mergeGui){
		this.mergeGui   = mergeGui;
	    status  = mergeGui.getStatus();
	    viewParam = mergeGui.getViewParam();
	    makeViews = mergeGui.getMakeViews();
	}
	 
	/**
	 * This method is for implementing the various key bindings.
	 * Any key press clears the status message.
   * The present key bindings are:
	 * ctrl shift 1 		 - copy the difference being displayed from File 0 to the Output
	 * ctrl shift 2 		 - copy the difference being displayed from File 1 to the Output
	 * ctrl shift 3 		 - copy the difference being displayed from File 2 to the Output 
	 * ctrl c, ctrl INS  - copy the contents of the current Input view to the clipboard
	 * ctrl v, shift INS - paste the contents of the clipboard into the output
	 * alt c             - view collisions window
	 * alt n             - view navigator window
	 * alt l 					 - view legend window
	 * alt r 					 - reset panes
	 * alt i 					 - maximize the input pane
	 * alt o 					 - maximize the output pane
	 * N                 -	move to the next difference
	 * P 					     -	move to the previous difference
	 */
	public void keyPressed(KeyEvent ke) {
		int col;
		int code = ke.getKeyCode();
    // The status message is cleared before any binding runs, even for keys that do nothing.
    status.setMessageFlag(false);
    status.repaint();

    switch(code) {
  		//============================================================
			case KeyEvent.VK_1:	    	
		    // Acts only when both ctrl and shift are held. The first argument picks File 0, 1 or 2
		    // as the source of the current difference.
		    if(ke.isControlDown() && ke.isShiftDown()){
		    	col =viewParam.getCurrentDiff();
		    	makeViews.insertOneDiff(0,col); 
		    	mergeGui.getOutputView().repaint();
				// Copying a difference marks the output as unsaved and refreshes its title. The
				// navigator is refreshed only when it exists and is visible.
				viewParam.setOutputSaved(false);
				mergeGui.setOutputViewTitle();
		    	NavigatorDialog navigatorDialog = mergeGui.getNavigatorDialog();
				if(navigatorDialog!=null)
				    if(navigatorDialog.isVisible())
						navigatorDialog.updateNavigator();
		    }
		    break;
				
			case KeyEvent.VK_2:	    	
		    if(ke.isControlDown() && ke.isShiftDown()){
		    	col =viewParam.getCurrentDiff();
		    	makeViews.insertOneDiff(1,col); 
		    	mergeGui.getOutputView().repaint();
				viewParam.setOutputSaved(false);
				mergeGui.setOutputViewTitle();
		    	NavigatorDialog navigatorDialog = mergeGui.getNavigatorDialog();
				if(navigatorDialog!=null)
				    if(navigatorDialog.isVisible())
						navigatorDialog.updateNavigator();
		    }
		    break;
				
			case KeyEvent.VK_3:	    	
		    if(ke.isControlDown() && ke.isShiftDown()){
		    	col =viewParam.getCurrentDiff();
		    	makeViews.insertOneDiff(2,col); 
		    	mergeGui.getOutputView().repaint();
				viewParam.setOutputSaved(false);
				mergeGui.setOutputViewTitle();
		    	NavigatorDialog navigatorDialog = mergeGui.getNavigatorDialog();
				if(navigatorDialog!=null)
				    if(navigatorDialog.isVisible())
						navigatorDialog.updateNavigator();
		    }
		    break;
   		    		
			//============================================================
			case KeyEvent.VK_C:
				// Ctrl takes precedence, so ctrl alt c copies and does not open collisions.
				if(ke.isControlDown()){
				    mergeGui.copyToClipboard();
				}
				else if (ke.isAltDown())
					//Collisions Window
					mergeGui.collisionsWindow();
				return;			   
				
			//============================================================
			case KeyEvent.VK_INSERT:
			// Ctrl takes precedence over shift when both are held.
			if(ke.isControlDown()){
				// copy
				mergeGui.copyToClipboard();
			}
		    else if(ke.isShiftDown()){
		    	// paste
		   	    mergeGui.pasteFromClipboard();
		    }
		    break;
		    
			case KeyEvent.VK_V:
		      if(ke.isControlDown()){
		          mergeGui.pasteFromClipboard();
		          // consumed, so the Paste menu shortcut (also ctrl v) does not paste again
		          ke.consume();
		      }
		    break;
		    
			case KeyEvent.VK_R:
			 if(ke.isAltDown()){
			   mergeGui.resetPanes();
			  }
		    break;
	
			case KeyEvent.VK_I:
			 if(ke.isAltDown()){
			   //Input Pane Maximize
			   mergeGui.maximizeInput();
				return;
			 }
		    break;
	    case KeyEvent.VK_O:
			 if(ke.isAltDown()){
			   //Output Pane Maximize
			   mergeGui.maximizeOutput();
				return;
			 }
		    break;
	    // With alt this opens the navigator. Without alt, N with any other modifiers moves to the
	    // next difference.
	    case KeyEvent.VK_N:
			 if(ke.isAltDown()){
			   //Navigator Pane Show
			   mergeGui.navigatorWindow();
				return;
			 } else{
				//Go to Next Difference
			   Navigate nav = new Navigate(mergeGui);
			   nav.nextDifference();	 
				return;
			 }
	    case KeyEvent.VK_L:
			 if(ke.isAltDown()){
			   //legend window show
			   mergeGui.legendWindow();
				return;
			 }
		    break;

      // P moves to the previous difference whatever modifiers are held.
      case KeyEvent.VK_P:
      	 //Go to Previous Difference
			   Navigate nav = new Navigate(mergeGui);
			   nav.previousDifference();	 
				return;
	    default:
	    	
		} // end switch
	}
	
  /** 
   * This method implements the following key bindings:
   * PAGE_UP - Scroll the component window upwards a distance equal to 
   * one window height; scroll the partner windows by the same amount
   * PAGE_DOWN - Scroll the component window downwards a distance equal to 
   * one window height; scroll the partner windows by the same amount
   */
   public void keyReleased(KeyEvent ke){
   	   // Paging runs on key release rather than press, so holding the key down pages only once.
   	   // The views are fetched again on every release.
   	   CompositeView compositeView = mergeGui.getCompositeView();
   	   OutputView outputView = mergeGui.getOutputView();
       fileZeroView   = mergeGui.getFileZeroView();
       fileOneView    = mergeGui.getFileOneView();
       fileTwoView    = mergeGui.getFileTwoView();   	   
   	   int v;
   	   switch(ke.getKeyCode()){
   	   	  case KeyEvent.VK_PAGE_UP:
	          // In composite mode only the composite view and the output scroll. Otherwise each of
	          // the three file views scrolls by its own visible height. The output pane always
	          // scrolls.
	          if(viewParam.getIsCompo()){
	          	 // Moves back by one view height and clamps at the top. For example, value 500
	          	 // with height 300 gives 200, and value 100 gives 0.
	          	 v = compositeView.vAdj.getValue() - compositeView.getSize().height;
	          	 if(v <0)	v = 0;
	          	 compositeView.vAdj.setValue(v);
	          	 compositeView.repaint();
	          }
	          else{
	          	 v = fileZeroView.vAdj.getValue() - fileZeroView.getSize().height;
	          	 if(v <0)	v = 0;
	          	 fileZeroView.vAdj.setValue(v);
	          	 fileZeroView.repaint();
	          	 v = fileOneView.vAdj.getValue() - fileOneView.getSize().height;
	          	 if(v <0)	v = 0;
	          	 fileOneView.vAdj.setValue(v);
	          	 fileOneView.repaint();
	          	 v = fileTwoView.vAdj.getValue() - fileTwoView.getSize().height;
	          	 if(v <0)	v = 0;
	          	 fileTwoView.vAdj.setValue(v);
	          	 fileTwoView.repaint();
	          	 }
	          v = outputView.vAdj.getValue() - outputView.getSize().height;
	          if(v <0)	v = 0;
	          outputView.vAdj.setValue(v);
	          outputView.repaint();
	          break;
   	   	  case KeyEvent.VK_PAGE_DOWN:
	          if(viewParam.getIsCompo()){
	          	 // No upper bound is applied here. The value is passed on as the sum.
	          	 v = compositeView.vAdj.getValue() + compositeView.getSize().height;
	          	 compositeView.vAdj.setValue(v);
	          	 compositeView.repaint();
	          }
	          else{
	          	 v = fileZeroView.vAdj.getValue() + fileZeroView.getSize().height;
	          	 fileZeroView.vAdj.setValue(v);
	          	 fileZeroView.repaint();
	          	 v = fileOneView.vAdj.getValue() + fileOneView.getSize().height;
	          	 fileOneView.vAdj.setValue(v);
	          	 fileOneView.repaint();
	          	 v = fileTwoView.vAdj.getValue() + fileTwoView.getSize().height;
	          	 fileTwoView.vAdj.setValue(v);
	          	 fileTwoView.repaint();
	          }
	          v = outputView.vAdj.getValue() + outputView.getSize().height;
	          outputView.vAdj.setValue(v);
	          outputView.repaint();
	          break;
   	   } // end switch	
   }
    
	public void keyTyped(KeyEvent ke) {
    }
    
}
