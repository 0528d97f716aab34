/*
 * Pairs an image URL with its title; two items are equal when both the URL and the title match.
 */
package app.richtext;

public class ImageItem {
    public String url;
    public String title;

    public ImageItem(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof ImageItem) {
                ImageItem item = (ImageItem) obj;
                // Both fields are compared with equals, e.g. ("a.png", "x") equals ("a.png", "x")
                // but not ("a.png", "y").
                if (item.getUrl().equals(url) && item.getTitle().equals(title)) {
                    return true;
                }
            }
        }
        return false;
    }
}
