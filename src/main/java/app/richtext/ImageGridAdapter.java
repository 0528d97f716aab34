/*
 * Feeds a grid with one page of images from an ImageSource, starting at a fixed offset and showing
 * at most eight items. Each cell reuses its view through a ViewHolder and loads the item's image
 * into it with Glide, hiding the title text.
 */
package app.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnenia.chat.R;

public class ImageGridAdapter extends BaseAdapter {

    public Context context;
    public ImageSource source;
    public int offset;

    public ImageGridAdapter(Context context, ImageSource source, int start) {
        this.context = context;
        this.source = source;
        this.offset = start;
    }

    @Override
    public int getCount() {
        // The page size is the number of items left after offset, capped at 8; e.g. 20 items with
        // offset 16 give min(4, 8) = 4 cells.
        return Math.min(source.getItems().size() - offset, 8);
    }

    @Override
    public Object getItem(int position) {
        return source.getItems().get(offset + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute positions in the source rather than positions on this page.
        return offset + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_image, null);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.imageview);
            holder.title = convertView.findViewById(R.id.textview);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        int index = offset + position;
        // For an out-of-range or null item the view is returned unchanged, so a recycled cell
        // keeps whatever it last showed.
        if (index >= source.getItems().size()) {
            return convertView;
        }
        ImageItem imageItem = (ImageItem) source.getItems().get(index);
        if (imageItem == null) {
            return convertView;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(ImageUrlFactory.getInstance().create(imageItem.getUrl(), imageItem.getTitle()));
        // Nothing is written to the disk cache, the grey placeholder color fills the cell until
        // the image arrives, and no fade animation runs.
        requestBuilder.apply(new RequestOptions().placeholder(R.color.c_efefef).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate());
        requestBuilder.into(holder.image);
        holder.title.setVisibility(View.GONE);
        return convertView;
    }

    public class ViewHolder{
        public ImageView image;
        public TextView title;
    }
}
