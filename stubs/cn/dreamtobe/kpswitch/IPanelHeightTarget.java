/* Stand-in for KPSwitch's IPanelHeightTarget: a panel told the keyboard's height and whether it shows. */
package cn.dreamtobe.kpswitch;

public interface IPanelHeightTarget {
    void refreshHeight(int panelHeight);

    void onKeyboardShowing(boolean showing);
}
