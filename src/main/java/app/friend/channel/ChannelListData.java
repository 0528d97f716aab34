/*
 * Holds a channel list together with a search keyword and a separate list for filtered results. It
 * has only plain getters and setters and does no filtering itself.
 */
package app.friend.channel;

import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public class ChannelListData {
    public String keyword;

    public List<ChannelDB> channels;
    /**
     * Set on its own, so nothing here keeps it in step with keyword or channels.
     */
    public List<ChannelDB> filteredChannels;

    public String getKeyword() {
        return keyword;
    }

    public void setChannels(List<ChannelDB> channels) {
        this.channels = channels;
    }

    public List<ChannelDB> getChannels() {
        return channels;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<ChannelDB> getFilteredChannels() {
        return filteredChannels;
    }

    public void setFilteredChannels(List<ChannelDB> filteredChannels) {
        this.filteredChannels = filteredChannels;
    }
}
