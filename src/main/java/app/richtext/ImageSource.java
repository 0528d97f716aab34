package app.richtext;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One sticker category: the pictures in the assets folder "sticker/<name>/", with the tab icons
 * "sticker/<name>.png" (normal) and "sticker/<name>_s.png" (checked).
 */
public class ImageSource {

    public static final String ROOT = "sticker";

    public String name;
    public List<ImageItem> items;

    public ImageSource(String name, List<ImageItem> items) {
        this.name = name;
        this.items = items != null ? items : new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    /**
     * The pictures as ImageItem(category name, file name).
     */
    public List getItems() {
        return items;
    }

    public InputStream openNormalImage(Context context) throws IOException {
        return context.getAssets().open(ROOT + "/" + name + ".png");
    }

    public InputStream openCheckedImage(Context context) throws IOException {
        return context.getAssets().open(ROOT + "/" + name + "_s.png");
    }
}
