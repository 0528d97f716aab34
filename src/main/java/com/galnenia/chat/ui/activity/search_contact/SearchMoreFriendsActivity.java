/*
 * Shows a searchable list of the user's friends, filtering on each keystroke and opening a
 * friend's detail screen when one is tapped. initView reads a starting keyword from the intent and
 * calls setupSearch. setupSearch attaches the text listener and then sets the field's text, so the
 * first search runs through that listener. Each search runs searchFriends on a thread pool and
 * returns a ChannelListData that carries its keyword. Back on the UI thread, a result is shown
 * only if that keyword still equals filterString, the query shared with the UI. FriendAdapter
 * renders the hits and highlights the field that matched.
 */
package com.galnenia.chat.ui.activity.search_contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;
import app.friend.channel.ChannelListData;
import app.loading.SimpleTextWatcher;
import lib.core.common.text.highlight.TextHighlighter;
import lib.core.common.text.match.StringMatcher;
import app.util.ChannelRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.factory.db.ChannelDB;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SearchMoreFriendsActivity extends BaseActivity {

    @BindView(R.id.pressBackImageView)
    public LinearLayout mPressBackImageView;
    @BindView(R.id.searchEditText)
    public EditText mSearchEditText;
    @BindView(R.id.friend_list_view)
    public ListView mFriendListView;
    @BindView(R.id.friend_list_result_ln)
    public LinearLayout mFriendListResultLinearLayout;
    @BindView(R.id.friend_search_no_result)
    public TextView mSearchNoResultsTextView;
    @BindView(R.id.friend_manager_search_cancel)
    public ImageView mCancel;

    /**
     * Current query, written on the UI thread by initView and onTextChanged. onPostExecute
     * compares each result's keyword against it to drop stale results.
     */
    public String filterString;

    /**
     * Built in setupSearch with a core size of three and an unbounded queue. ThreadPoolExecutor
     * only adds threads past the core size when the queue refuses a task, so at most three
     * searches run at once and the rest wait in order. onDestroy shuts it down.
     */
    public ThreadPoolExecutor executor;
    /**
     * Holds only the most recently started search, which is the one onDestroy cancels.
     */
    public AsyncTask searchTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_more_friends;
    }

    @Override
    public void initView() {
        // Hidden at start. onTextChanged shows it again once the field has text.
        mCancel.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the intent has no "filterString" extra. setupSearch then passes it
            // to setText.
            filterString = intent.getStringExtra("filterString");
        }
        setupSearch();
    }

    public final void setupSearch() {
        executor = new ThreadPoolExecutor(3, 5,
                0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        mSearchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field holds at least one character.
                if (s.length()>0){
                    mCancel.setVisibility(View.VISIBLE);
                }else {
                    mCancel.setVisibility(View.GONE);
                }
                filterString = s.toString();
                // A new task is started on every text change. Several can be in flight; each
                // result is matched back to its query through the keyword in ChannelListData.
                searchTask = new AsyncTask<String, Void, ChannelListData>() {
                    @Override
                    public ChannelListData doInBackground(String... params) {
                        // Reads the filterString field when the task runs, not the submitted
                        // parameter. The result's keyword records what was actually searched.
                        return searchFriends(filterString);
                    }

                    @Override
                    public void onPostExecute(ChannelListData channelListData) {
                        // Ignore results of a keyword that is no longer current
                        if (channelListData.getKeyword().equals(filterString)) {
                            List<ChannelDB> friends = channelListData.getFilteredChannels();
                            if (friends.size() > 0) {
                                mFriendListResultLinearLayout.setVisibility(View.VISIBLE);
                                mFriendListView.setVisibility(View.VISIBLE);
                                // A new adapter is built for each accepted result, carrying the
                                // query so rows can highlight it.
                                FriendAdapter adapter = new FriendAdapter(friends, filterString);
                                mFriendListView.setAdapter(adapter);
                            } else {
                                mFriendListResultLinearLayout.setVisibility(View.GONE);
                                mFriendListView.setVisibility(View.GONE);
                            }

                            if ("".equals(filterString)) {
                                mSearchNoResultsTextView.setVisibility(View.GONE);
                            }
                            // The no-result message appears only when nothing matched and the
                            // query is non-empty. An empty field shows neither the list nor the
                            // message.
                            if (friends.size() == 0) {
                                if ("".equals(filterString)) {
                                    mSearchNoResultsTextView.setVisibility(View.GONE);
                                } else {
                                    mSearchNoResultsTextView.setVisibility(View.VISIBLE);
                                    // Builds the message as the first string resource, then the
                                    // query in a colored span, then the second resource. The span
                                    // covers the query's full length.
                                    SpannableStringBuilder searchNoResult = new SpannableStringBuilder();
                                    searchNoResult.append(getResources().getString(R.string.friend_search_no_result));
                                    SpannableStringBuilder nameStyle = new SpannableStringBuilder(filterString);
                                    nameStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#008681")), 0, filterString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    searchNoResult.append(nameStyle);
                                    searchNoResult.append(getResources().getString(R.string.friend_search_now_result));
                                    mSearchNoResultsTextView.setText(searchNoResult);
                                }
                            } else {
                                mSearchNoResultsTextView.setVisibility(View.GONE);
                            }
                        }
                    }
                }.executeOnExecutor(executor, s.toString());
            }
        });
        mFriendListView.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition goes through FriendAdapter.getItem, which returns null for an
            // out-of-range position, so the instanceof check also skips nulls.
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof ChannelDB) {
                ChannelDB friendsBean = (ChannelDB) obj;
                FriendDetailActivity.start(SearchMoreFriendsActivity.this, friendsBean,true);
                // Closes the search screen so that going back from the detail screen skips it.
                finish();
            }
        });
        // Must come after the listener is attached, so the text from the intent triggers the first
        // search and the first visibility update.
        mSearchEditText.setText(filterString);
    }

    @Override
    public void onDestroy() {
        if (searchTask != null) {
            // cancel(true) interrupts the running task and stops onPostExecute from being called.
            // shutdown() stops new tasks, while already queued searches still run.
            searchTask.cancel(true);
            searchTask = null;
        }
        executor.shutdown();
        super.onDestroy();
    }

    @OnClick({R.id.pressBackImageView, R.id.friend_manager_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pressBackImageView:
                finish();
                break;

            case R.id.friend_manager_search_cancel:
                searchFriends("");
                // Clearing the text fires onTextChanged with an empty string, which hides the
                // clear button and starts a search for "".
                mSearchEditText.setText("");
                mSearchEditText.clearFocus();
                break;
        }
    }

    /**
     * 搜索好友
     */
    public final ChannelListData searchFriends(String keyword) {
        // Scans every channel returned by ChannelRepository.getChannels(false). A friend is kept
        // if the keyword matches its memo alias, nickname or account name, with each test made
        // with the same false flag. The result list keeps the repository's order, and the returned
        // object pairs it with the keyword.
        ChannelListData channelListData = new ChannelListData();
        List<ChannelDB> friends = ChannelRepository.getChannels(false);
        List<ChannelDB> filteredFriends = new ArrayList<>();
        for (ChannelDB friend : friends) {
            String account = friend.getName();
            String memo = friend.getMemo_alias();
            String nickname = friend.getNickname();
            if (
                    StringMatcher.matches(false, memo, keyword) ||
                            StringMatcher.matches(false, nickname, keyword) ||
                            StringMatcher.matches(false, account, keyword)
            ) {
                filteredFriends.add(friend);
            }
        }
        channelListData.setKeyword(keyword);
        channelListData.setFilteredChannels(filteredFriends);
        return channelListData;
    }

    public class FriendAdapter extends BaseAdapter {

        /**
         * The rows to show, held by reference as given by the caller. getCount and getItem treat
         * null as an empty list.
         */
        public List<ChannelDB> friends;

        public String keyword;

        public FriendAdapter(List<ChannelDB> friends, String keyword) {
            this.friends = friends;
            this.keyword = keyword;
        }

        @Override
        public int getCount() {
            if (friends != null) {
                return friends.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (friends == null) {
                return null;
            }
            if (position >= friends.size()) {
                return null;
            }
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChannelDB bean = (ChannelDB) getItem(position);
            ViewHolder holder;
            // Standard ViewHolder reuse: a row is inflated and its two child views are looked up
            // only once, then found again through the tag on recycled rows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(SearchMoreFriendsActivity.this, R.layout.activity_search_more_friends_item, null);
                holder.avatarView = convertView.findViewById(R.id.friendTeamAvatarImageView);
                holder.nameView = convertView.findViewById(R.id.friendNamesNoticeTextView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (bean != null) {
                holder.nameView.setVisibility(View.VISIBLE);
                String memo = bean.getMemo_alias();
                String nickname = bean.getNickname();
                String account = bean.getName();
                String desc;
                // Picks which text to show in the same order searchFriends tests the fields: memo
                // alias, then nickname, then account name. For example, a friend whose memo does
                // not match but whose nickname does shows the nickname with the query highlighted.
                // An empty string is used when none match.
                if (StringMatcher.matches(false, memo, keyword)) {
                    desc = memo;
                } else if (StringMatcher.matches(false, nickname, keyword)) {
                    desc = nickname;
                } else if (StringMatcher.matches(false, account, keyword)) {
                    desc = account;
                } else {
                    desc = "";
                }
                ErrorCodeMapper.getInstance().load(bean.getAvatar(), holder.avatarView);
                holder.nameView.setText(TextHighlighter.getInstance().highlight(keyword, desc));
            }
            return convertView;
        }

        /**
         * Caches the two child views of a row so a recycled row does not look them up again.
         */
        public class ViewHolder {
            public RoundedImageView avatarView;
            public TextView nameView;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }
}
