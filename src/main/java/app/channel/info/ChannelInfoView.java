/*
 * Channel info view contract, adding no methods to BasePresenter.
 */
package app.channel.info;

import app.chat.client.mvp.BasePresenter;

public interface ChannelInfoView extends BasePresenter {}
