/*
 * Channel info delegate wrapping a ChannelInfoUi, whose createPresenter builds a
 * ChannelInfoPresenterImpl bound to this delegate.
 */
package app.channel.info;

import app.chat.client.mvp.BaseViewImpl;

public class ChannelInfoViewDelegate extends BaseViewImpl<ChannelInfoUi, ChannelInfoPresenter>
    implements ChannelInfoView {
  public ChannelInfoViewDelegate(ChannelInfoUi ui) {
    super(ui);
  }

  @Override public ChannelInfoPresenter createPresenter() {
    return new ChannelInfoPresenterImpl(this);
  }
}
