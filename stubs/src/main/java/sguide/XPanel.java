/*
 * Stand-in for the wizard host's panel that holds the elements: an element
 * tells it when its value changed so it can enable or disable Next/Finish.
 */
package sguide;

public interface XPanel {

    public void updateNavigationButtons();
}
