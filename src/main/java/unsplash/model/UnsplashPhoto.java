/*
 * A photo record whose URL fields start as empty strings, not null, until a result handler fills
 * them.
 */
package unsplash.model;

public class UnsplashPhoto {
    public String id;
    public String fullUrl;
    public String thumbUrl;

    public UnsplashPhoto() {
        fullUrl = "";
        thumbUrl = "";
    }

}
