/*
 * Lists every group that matches the keyword, searching again on each edit of its field. The
 * starting keyword arrives in the intent extra "filterString" and is written into the field, whose
 * watcher then runs the first search. Matching reuses SearchContactsActivity.searchGroups, and
 * rows reuse its ResultAdapter in group mode, so each row shows the group name with the keyword
 * highlighted. Tapping a row opens that group's chat and closes this screen.
 */
package com.galnenia.chat.ui.activity.search_contact;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import lib.core.app.mvp.BasePresenter;
import app.loading.SimpleTextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.chat.ChatActivity;
import com.galnenia.factory.db.ChannelDB;

import java.util.List;

/**
 * The group twin of SearchMoreFriendsActivity: every group whose name contains the keyword
 * (ignoring case), searched again on each keystroke. A row opens the group's chat.
 */
public class SearchMoreGroupActivity extends BaseActivity {

    @BindView(R.id.search_more_group_layout_press_back)
    public LinearLayout mPressBackImageView;
    @BindView(R.id.search_more_group_layout_search_ev)
    public EditText mSearchEditText;
    @BindView(R.id.search_more_group_layout_results_lv)
    public ListView mGroupsListView;
    @BindView(R.id.search_more_group_layout_results_ll)
    public LinearLayout mGroupListResultsLinearLayout;
    @BindView(R.id.search_more_group_layout_no_results_tv)
    public TextView mSearchNoResultsTextView;
    @BindView(R.id.search_more_group_layout_cancel_button_iv)
    public ImageView mCancel;

    /**
     * Null until initView reads the extra; after each edit it holds the trimmed text of the field.
     */
    public String filterString;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_more_group;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mCancel.setVisibility(View.GONE);
        Intent intent = getIntent();
        // A missing extra leaves filterString null, which the setText call below turns into an
        // empty field.
        if (intent != null) {
            filterString = intent.getStringExtra("filterString");
        }
        mSearchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCancel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Trimmed so that leading or trailing spaces do not change the matches.
                filterString = s.toString().trim();
                showGroups(filterString);
            }
        });
        mGroupsListView.setOnItemClickListener((parent, view, position, id) -> {
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof ChannelDB) {
                ChatActivity.start(SearchMoreGroupActivity.this, (ChannelDB) obj);
                // Finishing here means going back from the chat does not return to this list.
                finish();
            }
        });
        // Setting the text fires the watcher, which runs the first search.
        mSearchEditText.setText(filterString == null ? "" : filterString);
    }

    public final void showGroups(String keyword) {
        // An empty keyword hides both the list and the no-result text without searching.
        if (keyword.isEmpty()) {
            mGroupListResultsLinearLayout.setVisibility(View.GONE);
            mSearchNoResultsTextView.setVisibility(View.GONE);
            return;
        }
        List<ChannelDB> groups = SearchContactsActivity.searchGroups(keyword);
        if (groups.size() > 0) {
            mGroupListResultsLinearLayout.setVisibility(View.VISIBLE);
            // A new adapter is built on each search, with group true so that getView shows the
            // group name.
            mGroupsListView.setAdapter(new SearchContactsActivity.ResultAdapter(groups, keyword, true));
            mSearchNoResultsTextView.setVisibility(View.GONE);
        } else {
            mGroupListResultsLinearLayout.setVisibility(View.GONE);
            mSearchNoResultsTextView.setVisibility(View.VISIBLE);
            // Same message as in SearchContactsActivity: prefix text, then the keyword in colour,
            // then suffix text.
            SpannableStringBuilder searchNoResult = new SpannableStringBuilder();
            searchNoResult.append(getString(R.string.friend_search_no_result));
            SpannableStringBuilder nameStyle = new SpannableStringBuilder(keyword);
            nameStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#008681")), 0, keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            searchNoResult.append(nameStyle);
            searchNoResult.append(getString(R.string.friend_search_now_result));
            mSearchNoResultsTextView.setText(searchNoResult);
        }
    }

    @OnClick({R.id.search_more_group_layout_press_back, R.id.search_more_group_layout_cancel_button_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_more_group_layout_press_back:
                finish();
                break;
            case R.id.search_more_group_layout_cancel_button_iv:
                // Clearing fires the watcher, which hides the cancel icon and the results;
                // clearFocus then takes focus off the field.
                mSearchEditText.setText("");
                mSearchEditText.clearFocus();
                break;
        }
    }
}
