/*
 * Holds three on/off flags for the navigator, legend and collision windows, all false at first;
 * IOProperties fills the navigator and legend flags from saved settings.
 */
package com.ibm.vatc.tcmerge;

public class Layout {

    Layout() {
    }

    private boolean navigator;
    private boolean legend;
    /**
     * No saved key sets this flag in the shown code, so only setInvokeCollision changes it.
     */
    private boolean collision;

    // Initialize
    {
       navigator = false;
       legend = false;
       collision = false;
    }

    public void setInvokeNavigator(boolean truth) {
       navigator = truth;
    }

    public boolean getInvokeNavigator() {
       return navigator;
    }

    public void setInvokeLegend(boolean truth) {
       legend = truth;
    }

    public boolean getInvokeLegend() {
       return legend;
    }

    public void setInvokeCollision(boolean truth) {
       collision = truth;
    }

    public boolean getInvokeCollision() {
       return collision;
    }

}
