package app.richtext;

import android.content.res.AssetManager;

import com.galnenia.libcommon.app.Application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sticker categories found under the assets folder "sticker/" (one sub-folder per category),
 * and the address of each sticker picture for the image loader.
 */
public class ImageUrlFactory {

    private static ImageUrlFactory instance;

    private List<ImageSource> sources;

    public static synchronized ImageUrlFactory getInstance() {
        if (instance == null) {
            instance = new ImageUrlFactory();
        }
        return instance;
    }

    /**
     * Read once from the assets; empty when the app has no sticker folder.
     */
    public synchronized List<ImageSource> getSources() {
        if (sources == null) {
            sources = new ArrayList<>();
            if (Application.getContext() != null) {
                AssetManager assets = Application.getContext().getAssets();
                try {
                    String[] names = assets.list(ImageSource.ROOT);
                    if (names != null) {
                        Arrays.sort(names);
                        for (String name : names) {
                            String[] files = assets.list(ImageSource.ROOT + "/" + name);
                            // Plain files (the tab icons) have no children.
                            if (files == null || files.length == 0) {
                                continue;
                            }
                            Arrays.sort(files);
                            List<ImageItem> items = new ArrayList<>();
                            for (String file : files) {
                                items.add(new ImageItem(name, file));
                            }
                            sources.add(new ImageSource(name, items));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sources;
    }

    /**
     * The asset address of picture title in category url.
     */
    public Object create(String url, String title) {
        return "file:///android_asset/" + ImageSource.ROOT + "/" + url + "/" + title;
    }
}
