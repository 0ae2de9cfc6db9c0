/*
 * One Popup_Ads entry; redirect holds the entry's integer is_redirect value.
 */
package ads;

public class PopupAd
{
    public String description, imageUrl, appName, appId, icon;
    public int redirect;
}
