/*
 * Shows the members of one group channel in a five-column grid. A tap on a member opens that
 * member's detail screen, and a trailing placeholder cell opens the add-member screen. initView
 * reads the channel id from the launch intent, builds the grid and its adapter over the shared
 * channelUsers list, and then requests the members over the socket. The success callback appends
 * to that same list and refreshes the adapter, so setupRecyclerView must run before loadUsers or
 * the list and adapter would still be null.
 */
package com.galnenia.chat.ui.activity.group_detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtil;
import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.util.ChannelRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.adapter.GroupUserAdapter;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.add_group_user.AddGroupUserActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.chat.ui.activity.search_contact.SearchContactsActivity;
import com.galnenia.chat.widget.SpaceItemDecoration;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.entity.SearchFriendEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupUserActivity extends BaseActivity {
    @BindView(R.id.activity_group_user_title_tv)
    public TextView activityGroupUserTitleTv;
    @BindView(R.id.activity_group_user_rv)
    public RecyclerView activityGroupUserRv;
    /**
     * Read from the "channelId" extra in initView, with -1 when the extra is absent; used both for
     * the member request and for the add-member screen.
     */
    public int channelId;
    public GroupUserAdapter userAdapter;
    /**
     * Backing list shared with userAdapter, created in setupRecyclerView and filled by loadUsers,
     * which puts the "add" placeholder as its last entry.
     */
    public List<ChannelDB> channelUsers;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_user;
    }

    /**
     * The extra key here must match the one initView reads.
     */
    public static void start(Context from, int channelId) {
        Intent intent = new Intent(from, GroupUserActivity.class);
        intent.putExtra("channelId", channelId);
        from.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        channelId = getIntent().getIntExtra("channelId", -1);
        // The grid and the list must exist before the request is sent, because the callback writes
        // into them.
        setupRecyclerView();
        loadUsers();
    }

    // 加载群成员
    public final void loadUsers() {
        // Request payload: the channel id plus "getAll" set to true.
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", channelId);
        map.put("getAll", true);
        SocketClient.getInstance().emit("channel:getUsers", map, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                List<ChannelDB> list = new Gson().fromJson(data, new TypeToken<List<ChannelDB>>() {
                }.getType());
                ChannelDB addCell = new ChannelDB();
                // The count is taken before the placeholder is appended, so with 7 members the
                // title ends in "(7)" while the grid holds 8 cells.
                activityGroupUserTitleTv.setText(getString(R.string.group_user) + String.format("(%d)", list.size()));
                // placeholder entry shown as the "add member" cell
                addCell.setAvatar("add");
                list.add(addCell);
                // Appends rather than replaces, so each call adds its results and another
                // placeholder to whatever the list already holds.
                channelUsers.addAll(list);
                userAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String data, String message) {
                ErrorCodeMapper.getInstance().showError(message);
            }
        });
    }

    public final void setupRecyclerView() {
        activityGroupUserRv.setLayoutManager(new GridLayoutManager(this, 5));
        activityGroupUserRv.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(50.0F),
                DensityUtil.dp2px(19.0F), DensityUtil.dp2px(19.0F)));
        channelUsers = new ArrayList<>();
        userAdapter = new GroupUserAdapter(channelUsers);
        // Only taps on the avatar child view do anything, and position indexes channelUsers
        // directly, so the adapter and the list must stay in step.
        userAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_head_picture) {
                // The placeholder is recognised only by the avatar string "add" that loadUsers
                // sets on it.
                if ("add".equals(channelUsers.get(position).getAvatar())) {
                    startAddUserActivity(channelId);
                } else {
                    ChannelDB channelDb = channelUsers.get(position);
                    int user_id = channelDb.getUser_id();
                    // A known friend opens with the stored friend record and true; anyone else
                    // gets a SearchFriendEntity copied from the channel row and false.
                    if (ChannelRepository.isFriend(user_id)) {
                        FriendDetailActivity.start(this, ChannelRepository.getFriend(user_id), true);
                    } else {
                        SearchFriendEntity entity = new SearchFriendEntity();
                        entity.setAvatar(channelDb.getAvatar());
                        entity.setNickname(channelDb.getNickname());
                        entity.setGender(channelDb.getGender());
                        entity.setId(channelDb.getUser_id());
                        entity.setUid(channelDb.getUid());
                        FriendDetailActivity.start(this, entity, false);
                    }
                }
            }
        });
        activityGroupUserRv.setAdapter(userAdapter);
    }

    @OnClick({R.id.activity_group_user_back, R.id.activity_group_user_invite_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_group_user_back:
                finish();
                break;
            case R.id.activity_group_user_invite_ll:
                // Opens contact search without passing the channel id.
                startActivity(new Intent(this, SearchContactsActivity.class));
                break;
        }
    }

    /**
     * Passes the whole current list, placeholder included, and the channel id to
     * AddGroupUserActivity, then closes this screen.
     */
    public void startAddUserActivity(int channelId) {
        Intent intent = new Intent();
        intent.putExtra("ChannelUser", (Serializable) channelUsers);
        intent.putExtra("channelId", channelId);
        intent.setClass(this, AddGroupUserActivity.class);
        startActivity(intent);
        finish();
    }

}
