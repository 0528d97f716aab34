/*
 * UI contract for channel info; declares nothing beyond BaseMvpView.
 */
package app.channel.info;

import app.chat.client.mvp.BaseMvpView;

public interface ChannelInfoUi extends BaseMvpView {}
