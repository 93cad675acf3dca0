/*
 * Stand-in for the wizard host itself, as the exits find it in their object
 * table under "sg-smartguide".
 */
package sguide;

public interface SmartGuideInterface {

    public void showMessage(String title, String message);

    public void exit();

    public void setDebugFlag(boolean on);
}
