package com.galnenia.chat.ui.activity.new_friend;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.friend.reply.FriendRequestReplyView;
import app.friend.reply.FriendRequestReplyViewImpl;
import app.friend.reply.FriendRequestReplyModel;
import app.util.ChannelRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.adapter.NewFriendAdapter;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.add_friend.AddFriendActivity;
import com.galnenia.chat.ui.activity.add_friend.AddFriendSecondActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.db.FriendRequestDB;
import com.galnenia.factory.entity.SearchFriendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的朋友
 */
public class NewFriendActivity extends BaseActivity<FriendRequestReplyView> implements FriendRequestReplyModel {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public NewFriendAdapter adapter;
    public ArrayList<FriendRequestDB> friendRequests;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_friend;
    }

    @Override
    public void initView() {
        ChannelRepository.markFriendRequestsRead();
        // 获取3天内和3天外的好友请求数据
        List<FriendRequestDB> recentRequests = ChannelRepository.getFriendRequests(false);
        List<FriendRequestDB> oldRequests = ChannelRepository.getFriendRequests(true);
        friendRequests = new ArrayList<>();
        addSection(friendRequests, recentRequests, "近三天");
        addSection(friendRequests, oldRequests, "三天前");
        // 初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewFriendAdapter(friendRequests);
        mRecyclerView.setAdapter(adapter);
        // 设置Adapter的点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.status:
                    presenter.replyFriendRequestOffline(
                            friendRequests.get(position).getId(),
                            "accept"
                    );
                    break;
                case R.id.request_layout:
                    presenter.replyFriendRequestOffline(
                            friendRequests.get(position).getId(),
                            "deleted"
                    );
                    break;
                case R.id.see_particular:
                    // 跳转到好友详情
                    FriendRequestDB friendRequest = (FriendRequestDB) this.adapter.getData().get(position);
                    // 检查是否已是好友
                    ChannelDB friendDB = ChannelRepository.getChannelByUserId(friendRequest.getUser_id());
                    if (friendDB != null) {
                        FriendDetailActivity.start(this, friendDB, true);
                    } else {
                        SearchFriendEntity entity = new SearchFriendEntity();
                        entity.setUid(friendRequest.getUid());
                        entity.setGender(friendRequest.getGender());
                        entity.setNickname(friendRequest.getNickname());
                        entity.setAvatar(friendRequest.getAvatar());
                        entity.setId(friendRequest.getUser_id());
                        FriendDetailActivity.start(this, entity, false);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public FriendRequestReplyView createPresenter() {
        return new FriendRequestReplyViewImpl(this);
    }

    @OnClick({R.id.back_btn, R.id.add_friend_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_friend_iv:
                startActivity(new Intent(this, AddFriendActivity.class));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.search_cl)
    public void onViewClicked() {
        startActivity(new Intent(this, AddFriendSecondActivity.class));
    }

    /**
     * 回复好友请求
     *
     * @param id     好友请求数据表主键
     * @param status 状态
     */
    @Override
    public void replyFriendRequest(int id, String status) {
        // 查找并更新friendRequests列表
        for (int i = 0; i < friendRequests.size(); i++) {
            FriendRequestDB request = friendRequests.get(i);
            if (request.getId() == id) {
                // 更新请求状态
                if ("deleted".equals(status)) {
                    // 删除该好友请求
                    ChannelRepository.deleteFriendRequest(id);
                    // 从列表中移除该项
                    friendRequests.remove(i);
                    adapter.notifyItemRemoved(i);
                } else {
                    // 编辑
                    request.setStatus(status);
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }


    /**
     * 添加一组好友请求数据及其标题
     *
     * @param target 目标列表
     * @param source 源列表
     * @param title  标题内容
     */
    public final void addSection(ArrayList<FriendRequestDB> target, List<FriendRequestDB> source, String title) {
        if (!source.isEmpty()) {
            // 添加标题项
            FriendRequestDB header = new FriendRequestDB();
            header.setType(1);
            header.setTitle(title);
            target.add(header);
            // 添加好友请求数据
            target.addAll(source);
        }
    }
}
