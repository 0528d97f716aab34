/*
 * Feeds a list of channels to an AdapterView as avatar images: one inflated item per entry, with
 * its ImageView cached in a tag holder for reuse. A null entry shows a blank image, and the list
 * starts as a single null entry until setChannels replaces it.
 */
package app.ui.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.util.ErrorCodeMapper;

import com.galnenia.chat.R;
import com.galnenia.factory.db.ChannelDB;

import java.util.ArrayList;
import java.util.List;

public class ChannelAvatarAdapter extends BaseAdapter {

    public Context context;
    public List<ChannelDB> channels;

    public ChannelAvatarAdapter(Context context) {
        this.context = context;
        channels = new ArrayList<>();
        channels.add(null);
    }

    /**
     * Stores the given list itself rather than a copy and does not call notifyDataSetChanged, so
     * callers must trigger the redraw. Later changes to that list appear on the next redraw.
     */
    public void setChannels(ArrayList<ChannelDB> channels) {
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int pos) {
        return channels.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        AvatarViewHolder avatarViewHolder;
        View view;
        ImageView avatarView;
        if (null == convertView) {
            avatarViewHolder = new AvatarViewHolder();
            // Inflated without a parent, so the root's XML layout params are not applied and the
            // AdapterView supplies its own.
            view = LayoutInflater.from(context).inflate(R.layout.channel_avatar_item, null);
            avatarView = view.findViewById(R.id.channel_avatar);
            avatarViewHolder.avatar = avatarView;
            view.setTag(avatarViewHolder);
        } else {
            avatarViewHolder = (AvatarViewHolder) convertView.getTag();
            view = convertView;
            avatarView = avatarViewHolder.avatar;
        }
        ChannelDB channelDB = channels.get(pos);
        if (channelDB == null) {
            // Clearing the drawable stops a recycled view from keeping the previous avatar.
            avatarView.setImageDrawable(null);
        } else {
            ErrorCodeMapper.getInstance().loadImage(channelDB.getAvatar(), avatarView);
        }
        return view;
    }

    public class AvatarViewHolder {

        public ImageView avatar;
    }
}
