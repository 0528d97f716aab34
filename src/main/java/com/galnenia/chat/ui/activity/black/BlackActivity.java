/*
 * Shows the list of blacklisted channels and keeps it in step with channel-change events. initList
 * reads the list once from the repository and hands that same list object to the adapter.
 * onChannelChangeEvent later edits the list in place and refreshes the adapter. Tapping a row
 * opens the friend detail screen for the channel at that position. The back button closes the
 * screen, and the add button opens the search screen with the extra "searchBlack" set to true.
 */
package com.galnenia.chat.ui.activity.black;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.info.ChannelInfoUi;
import app.channel.info.ChannelInfoView;
import app.model.ChannelHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.adapter.BlackAdapter;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.add_friend.AddFriendSecondActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.factory.db.ChannelDB;

import app.channel.info.ChannelInfoViewDelegate;
import app.util.ChannelRepository;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class BlackActivity extends BaseActivity<ChannelInfoView> implements ChannelInfoUi {

    @BindView(R.id.activity_black_rv)
    public RecyclerView activityBlackRv;
    public BlackAdapter blackAdapter;
    /**
     * Shared with blackAdapter, so in-place edits show after notifyDataSetChanged; assigning a new
     * list here would leave the adapter showing the old one.
     */
    public List<ChannelDB> blackList;

    @OnClick({R.id.activity_black_back, R.id.activity_black_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_black_back:
                BlackActivity.this.finish();
                break;
            case R.id.activity_black_add:
                Intent intent = new Intent(this, AddFriendSecondActivity.class);
                intent.putExtra("searchBlack", true);
                startActivity(intent);
                break;
        }
    }

    public final void initList() {
        // Read only once; every later change arrives through onChannelChangeEvent.
        blackList = ChannelRepository.getChannels(true);
        activityBlackRv.setLayoutManager(new LinearLayoutManager(this));
        blackAdapter = new BlackAdapter(blackList);
        activityBlackRv.setAdapter(blackAdapter);
        blackAdapter.setOnItemChildClickListener((adapter, view, position) ->{
            // position indexes blackList directly, which matches the adapter because both hold the
            // same list.
            FriendDetailActivity.start(BlackActivity.this, blackList.get(position), true);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_black;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe
    public void onChannelChangeEvent(ChannelHolder channelHolder) {
        ChannelDB channel = channelHolder.getChannel();
        // Newly blacklisted or changed blacklisted channels go to the top, in place of an earlier
        // row of the same id. Removal matches by id rather than by object and stops at the first
        // hit.
        if (channelHolder.getChannel().isBlacklisted()) {
            // Drops every row with this id before inserting, so the channel appears once. Example:
            // [A(5), B(7)] with an event for id 7 becomes [B'(7), A(5)].
            blackList.removeIf(row -> row.getId() == channel.getId());
            blackList.add(0, channel);  // 添加到黑名单
            blackAdapter.notifyDataSetChanged();
        } else {
            // A channel that is not in the list leaves it unchanged and triggers no refresh.
            for (int i = 0; i < blackList.size(); i++) {
                if (blackList.get(i).getId() == channel.getId()) {
                    blackList.remove(i);    // 从黑名单移除
                    blackAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void initView() {
        initList();
    }

    @Override
    public ChannelInfoView createPresenter() {
        return new ChannelInfoViewDelegate(this);
    }
}
