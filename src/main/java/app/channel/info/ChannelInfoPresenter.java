/*
 * Presenter contract for channel info, adding no methods to BaseMvpPresenter.
 */
package app.channel.info;

import app.chat.client.mvp.BaseMvpPresenter;

public interface ChannelInfoPresenter extends BaseMvpPresenter {}
