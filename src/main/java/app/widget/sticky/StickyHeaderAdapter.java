package app.widget.sticky;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Adapter whose rows are grouped under sticky headers (getHeaderId / getHeaderView), usable with
 * StickyListHeadersListView.setAdapter.
 */
public interface StickyHeaderAdapter extends StickyListHeadersAdapter {
}
