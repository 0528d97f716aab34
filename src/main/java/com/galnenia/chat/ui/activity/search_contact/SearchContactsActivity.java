/*
 * Runs a combined friend and group search on each edit of the search field. It shows the results
 * in two sections of a scroll view, or a no-result message that names the keyword. search() stores
 * the trimmed keyword in filterString before building the sections, because each ResultAdapter
 * highlights with it and the "more" rows pass it on in the intent extra "filterString". The static
 * searchFriends and searchGroups scan ChannelRepository again on every call, and
 * SearchMoreGroupActivity reuses them together with ResultAdapter. Tapping a friend opens
 * FriendDetailActivity, and tapping a group opens its chat.
 */
package com.galnenia.chat.ui.activity.search_contact;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;
import app.loading.SimpleTextWatcher;
import app.socket.SocketClient;
import lib.core.common.text.highlight.TextHighlighter;
import lib.core.common.text.match.StringMatcher;
import app.util.ChannelRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.chat.ChatActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.chat.view.NestedListView;
import com.galnenia.factory.db.ChannelDB;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches friends and groups at once while the user types. Each section shows its first
 * MAX_SHOWN matches; a "more" row opens the full friend or group search with the same keyword.
 * Friends match on memo alias, nickname or name, groups on their name, ignoring case.
 */
public class SearchContactsActivity extends BaseActivity {

    /**
     * With 5 matches, 3 rows show and the "more" row appears; with exactly 3 matches, the "more"
     * row stays hidden.
     */
    public static final int MAX_SHOWN = 3;

    @BindView(R.id.ll_back)
    public LinearLayout ll_back;
    @BindView(R.id.search_et)
    public EditText mSearchEditText;
    @BindView(R.id.friends_list)
    public LinearLayout mFriendListLinearLayout;
    @BindView(R.id.friends_lv)
    public NestedListView mFriendListView;
    @BindView(R.id.more_contacts)
    public LinearLayout mMoreFriendLinearLayout;
    @BindView(R.id.groups_list)
    public LinearLayout mGroupListLinearLayout;
    @BindView(R.id.groups_lv)
    public NestedListView mGroupsListView;
    @BindView(R.id.more_groups)
    public LinearLayout mMoreGroupsLinearLayout;
    @BindView(R.id.search_no_result)
    public TextView mSearchNoResultsTextView;
    @BindView(R.id.view_search)
    public ScrollView mSearchView;
    @BindView(R.id.no_connect)
    public TextView mNoConnect;
    @BindView(R.id.cancel_iv)
    public ImageView mCancel;

    /**
     * The last keyword searched, already trimmed; the adapters and the "more" intents read it.
     */
    public String filterString = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_contacts;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mCancel.setVisibility(View.GONE);
        // The connection state is read only here and is not updated while the screen stays open.
        mNoConnect.setVisibility(SocketClient.getInstance().isConnected() ? View.GONE : View.VISIBLE);
        mSearchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel icon follows the raw text, so spaces alone show it while the trimmed
                // keyword is empty and the results stay hidden.
                mCancel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                search(s.toString().trim());
            }
        });
        mFriendListView.setOnItemClickListener((parent, view, position, id) -> {
            Object obj = parent.getItemAtPosition(position);
            // getItemAtPosition returns the adapter's ChannelDB; anything else is ignored.
            if (obj instanceof ChannelDB) {
                FriendDetailActivity.start(SearchContactsActivity.this, obj, true);
            }
        });
        mGroupsListView.setOnItemClickListener((parent, view, position, id) -> {
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof ChannelDB) {
                ChatActivity.start(SearchContactsActivity.this, (ChannelDB) obj);
            }
        });
        // Runs once with an empty keyword so that the results and the no-result text both start
        // hidden.
        search("");
    }

    public final void search(String keyword) {
        // Stored first because showSection builds its adapters from filterString.
        filterString = keyword;
        // Returns without searching. The sections keep their old contents, but the scroll view
        // holding them is hidden.
        if (keyword.isEmpty()) {
            mSearchView.setVisibility(View.GONE);
            mSearchNoResultsTextView.setVisibility(View.GONE);
            return;
        }
        List<ChannelDB> friends = searchFriends(keyword);
        List<ChannelDB> groups = searchGroups(keyword);
        showSection(friends, false, mFriendListLinearLayout, mFriendListView, mMoreFriendLinearLayout);
        showSection(groups, true, mGroupListLinearLayout, mGroupsListView, mMoreGroupsLinearLayout);
        // The no-result message replaces the scroll view only when both sections came back empty.
        if (friends.isEmpty() && groups.isEmpty()) {
            mSearchView.setVisibility(View.GONE);
            mSearchNoResultsTextView.setVisibility(View.VISIBLE);
            SpannableStringBuilder searchNoResult = new SpannableStringBuilder();
            searchNoResult.append(getString(R.string.friend_search_no_result));
            // The keyword is coloured over its whole length and placed between the two string
            // resources.
            SpannableStringBuilder nameStyle = new SpannableStringBuilder(keyword);
            nameStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#008681")), 0, keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            searchNoResult.append(nameStyle);
            searchNoResult.append(getString(R.string.friend_search_now_result));
            mSearchNoResultsTextView.setText(searchNoResult);
        } else {
            mSearchView.setVisibility(View.VISIBLE);
            mSearchNoResultsTextView.setVisibility(View.GONE);
        }
    }

    public final void showSection(List<ChannelDB> found, boolean group, LinearLayout section, NestedListView list, LinearLayout more) {
        // A section with no matches is hidden as a whole, including its "more" row.
        if (found.isEmpty()) {
            section.setVisibility(View.GONE);
            return;
        }
        section.setVisibility(View.VISIBLE);
        // subList is a view backed by found, which is a new list on each search, so a later search
        // does not change the rows shown.
        list.setAdapter(new ResultAdapter(found.subList(0, Math.min(MAX_SHOWN, found.size())), filterString, group));
        more.setVisibility(found.size() > MAX_SHOWN ? View.VISIBLE : View.GONE);
    }

    public static List<ChannelDB> searchFriends(String keyword) {
        List<ChannelDB> found = new ArrayList<>();
        for (ChannelDB friend : ChannelRepository.getChannels(false)) {
            // Fields are tested in the order memo alias, nickname, name. ResultAdapter.getView
            // uses the same order to choose which field to display, so the two must change
            // together.
            if (StringMatcher.matches(false, friend.getMemo_alias(), keyword)
                    || StringMatcher.matches(false, friend.getNickname(), keyword)
                    || StringMatcher.matches(false, friend.getName(), keyword)) {
                found.add(friend);
            }
        }
        return found;
    }

    public static List<ChannelDB> searchGroups(String keyword) {
        List<ChannelDB> found = new ArrayList<>();
        // Groups come from the no-argument getChannels and match on their name only.
        for (ChannelDB group : ChannelRepository.getChannels()) {
            if (StringMatcher.matches(false, group.getName(), keyword)) {
                found.add(group);
            }
        }
        return found;
    }

    @OnClick({R.id.ll_back, R.id.more_contacts, R.id.more_groups, R.id.cancel_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.more_contacts:
                // The keyword goes in the extra "filterString", which SearchMoreGroupActivity
                // reads in initView.
                startActivity(new Intent(this, SearchMoreFriendsActivity.class).putExtra("filterString", filterString));
                break;
            case R.id.more_groups:
                startActivity(new Intent(this, SearchMoreGroupActivity.class).putExtra("filterString", filterString));
                break;
            case R.id.cancel_iv:
                // Clearing the text fires the watcher, which hides the cancel icon and runs
                // search("") to hide the results.
                mSearchEditText.setText("");
                break;
        }
    }

    /**
     * Rows of avatar and name with the keyword highlighted. A friend row shows the first field
     * that matched (memo alias, nickname, name), a group row the group name.
     */
    public static class ResultAdapter extends BaseAdapter {

        public List<ChannelDB> channels;
        public String keyword;
        public boolean group;

        public ResultAdapter(List<ChannelDB> channels, String keyword, boolean group) {
            this.channels = channels;
            this.keyword = keyword;
            this.group = group;
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public Object getItem(int position) {
            return channels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and a new one is inflated only when none is given.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.activity_search_more_friends_item, null);
            }
            RoundedImageView avatarView = convertView.findViewById(R.id.friendTeamAvatarImageView);
            TextView nameView = convertView.findViewById(R.id.friendNamesNoticeTextView);
            ChannelDB channel = channels.get(position);
            String desc;
            if (group) {
                desc = channel.getName();
            } else if (StringMatcher.matches(false, channel.getMemo_alias(), keyword)) {
                desc = channel.getMemo_alias();
            } else if (StringMatcher.matches(false, channel.getNickname(), keyword)) {
                desc = channel.getNickname();
            } else {
                desc = channel.getName();
            }
            ErrorCodeMapper.getInstance().load(channel.getAvatar(), avatarView);
            // A null field becomes an empty string before highlighting.
            nameView.setText(TextHighlighter.getInstance().highlight(keyword, desc == null ? "" : desc));
            return convertView;
        }
    }
}
