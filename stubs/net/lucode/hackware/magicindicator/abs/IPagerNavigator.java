// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served): the
// navigator a MagicIndicator hosts, fed with the pager's scroll callbacks.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
