/*
 * One parsed ads config, holding the Flags section and the Popup_Ads list.
 */
package ads;

import java.util.ArrayList;

public class AdsDetails
{
    public AdsFlags flags;
    public ArrayList<PopupAd> popups;
}
