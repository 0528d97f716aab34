/*
 * Channel info presenter that only binds to its ChannelInfoView through the base constructor.
 */
package app.channel.info;

import app.chat.client.mvp.BasePresenterImpl;

public class ChannelInfoPresenterImpl extends BasePresenterImpl<ChannelInfoView>
    implements ChannelInfoPresenter {
  public ChannelInfoPresenterImpl(ChannelInfoView view) {
    super(view);
  }
}
