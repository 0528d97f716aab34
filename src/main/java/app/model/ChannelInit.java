package app.model;

import com.galnenia.factory.db.ChannelDB;

/**
 * The constructor argument is not stored; instances hold no state.
 */
public class ChannelInit {
    public ChannelInit(ChannelDB chnl) {
    }
}
