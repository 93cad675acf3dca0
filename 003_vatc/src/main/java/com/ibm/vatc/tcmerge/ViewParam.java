/*
 * Holds the user's view and merge settings as plain fields with getters and setters, shared by
 * whatever code holds the instance. The fields cover comparison options, display toggles, the
 * navigator's difference indexes, the output file name and folder, and the recent-files list.
 * updateViewParam resets only the per-merge state. Display and comparison choices, isLineShown,
 * the recent files and addToRecentFiles carry over to the next merge.
 */
package com.ibm.vatc.tcmerge;

import java.util.Vector;

// Stores the current values of view parameters 
public class ViewParam {
    /**
     * Package-private, so instances can only be created from inside this package.
     */
    ViewParam() {
    }
    
    //for comparison
    private boolean isCompo = true;
	private boolean scrollTogether = true;
	//for status of display
	private boolean toolbar = true;
	private boolean statusBar = true;
	private boolean navigator = false;
	private boolean collisions = false;
	private boolean legend = false;
	private boolean isTile = false;
	private boolean isMaximized = false;
	private boolean isOutputSaved = true;
	//for the Navigator
	private boolean isLineShown = true;
	/**
	 * Both indexes start at 0 and go back to 0 in updateViewParam.
	 */
	private int currentDiff = 0;
	private int previousDiff = 0;
	//to store default save path
	private String outfileDirName = "";
	//to store name of the output file
	private String outfileName = "";
	//for keeping recently opened files
	private Vector recentMergeFiles = new Vector();
	//check whether recent files need to be added
	private boolean addToRecentFiles = true;
	
	/**
	 * Resets tiling, the maximized state, both difference indexes and the output name and folder.
	 * isOutputSaved returns to true. The display toggles and recent-file settings are left
	 * unchanged.
	 */
	public void updateViewParam() {
	  //initialize the data members
	  isTile = false;
	  isMaximized = false;
	  isOutputSaved = true;
	  currentDiff = 0;
	  previousDiff = 0;
	  outfileDirName = "";
	  outfileName = "";
	}
	
	public void setIsCompo(boolean isCompo) {
		this.isCompo = isCompo;
	}
		
	public boolean getIsCompo() {
		return isCompo;
	}
	
	public void setScrollTogether(boolean scrollTogether) {
		this.scrollTogether = scrollTogether;
	}
		
	public boolean getScrollTogether() {
		return scrollTogether;
	}
	
	public void setToolbar(boolean toolbar) {
		this.toolbar = toolbar;
	}
		
	public boolean getToolbar() {
		return toolbar;
	}
	
	public void setStatusBar(boolean statusBar) {
		this.statusBar = statusBar;
	}
		
	public boolean getStatusBar() {
		return statusBar;
	}
	
	public void setNavigator(boolean navigator) {
		this.navigator = navigator;
	}
		
	public boolean getNavigator() {
		return navigator;
	}
	
	public void setCollisions(boolean collisions) {
		this.collisions = collisions;
	}
		
	public boolean getCollisions() {
		return collisions;
	}
	
	public void setLegend(boolean legend) {
		this.legend = legend;
	}
		
	public boolean getLegend() {
		return legend;
	}
	
	public void setIsTile(boolean isTile) {
		this.isTile = isTile;
	}
		
	public boolean getIsTile() {
		return isTile;
	}
	
	public void setIsMaximized(boolean isMaximized) {
		this.isMaximized = isMaximized;
	}
	
	public boolean getIsMaximized() {
		return isMaximized;
	}
	
	public void setOutputSaved(boolean isOutputSaved) {
		this.isOutputSaved = isOutputSaved;
	}
	
	public boolean getOutputSaved() {
		return isOutputSaved;
	}  
	
	public void setIsLineShown(boolean isLineShown) {
		this.isLineShown = isLineShown;
	}
		
	public boolean getIsLineShown() {
		return isLineShown;
	}
	
	public void setCurrentDiff(int currentDiff) {
		this.currentDiff = currentDiff;
	}
	
	public int getCurrentDiff() {
		return currentDiff;
	}
	
	public void setPreviousDiff(int previousDiff) {
		this.previousDiff = previousDiff;
	}
	
	public int getPreviousDiff() {
		return previousDiff;
	}
	
	public void setOutfile(String outfileName) {
       this.outfileName = outfileName;
    }
        
    public String getOutfile() {
        return outfileName;
    }
    
    public void setOutfileDir(String outfileDirName) {
       this.outfileDirName = outfileDirName;
    }
        
    public String getOutfileDir() {
        return outfileDirName;
    }
    
    /**
     * Returns the stored Vector itself, so any change a caller makes to it changes this object's
     * list.
     */
    public Vector getRecentMergeFiles() {
       return recentMergeFiles;
    }
    
    public void setAddToRecentFiles(boolean addToRecentFiles) {
       this.addToRecentFiles = addToRecentFiles;
    }
        
    public boolean getAddToRecentFiles() {
        return addToRecentFiles;
    }
	
}
