/*
 * Shows the channels from ChannelRepository as a vertical list and opens a chat when a child view
 * of an item is clicked; the header buttons close the screen or open group search. The list is
 * read once in initView. The same list gives the count in the footer row, so the footer does not
 * change if channels change later.
 */
package com.galnenia.chat.ui.activity.group_list;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.core.app.mvp.BasePresenter;
import app.util.ChannelRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.adapter.GroupListAdapter;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.chat.ChatActivity;
import com.galnenia.chat.ui.activity.search_contact.SearchMoreGroupActivity;
import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public class GroupListActivity extends BaseActivity {


    @BindView(R.id.activity_group_list_rv)
    public RecyclerView activityGroupListRv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        List<ChannelDB> channels = ChannelRepository.getChannels();
        activityGroupListRv.setLayoutManager(new LinearLayoutManager(this));
        GroupListAdapter groupListAdapter = new GroupListAdapter(channels);
        activityGroupListRv.setAdapter(groupListAdapter);

        // The position indexes the adapter's own data list, so the click opens the ChannelDB shown
        // at that row.
        groupListAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            ChatActivity.start(this, (ChannelDB) baseAdapter.getData().get(position));
        });
        // Inflating against the RecyclerView's parent with attachToRoot false gives the footer
        // layout params without adding it to that parent.
        View footerView = getLayoutInflater().inflate(R.layout.item_group_num, (ViewGroup) activityGroupListRv.getParent(), false);
        TextView groupNum = footerView.findViewById(R.id.item_group_num);
        // The "" turns the int count into text before the group label is appended, e.g. 3 channels
        // gives "3" followed by the group string.
        groupNum.setText(channels.size() + "" + getString(R.string.group));
        groupListAdapter.addFooterView(footerView);
    }


    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                startActivity(new Intent(this, SearchMoreGroupActivity.class));
                break;
        }
    }


}
