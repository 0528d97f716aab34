// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x's generated R class (not served on Maven
// Central): the library's resources are merged into the app's, so its R names the same entries as
// com.galnenia.chat.R, as aapt does for a library package.
package com.chad.library;

public final class R {

    public static final class layout {
        public static final int brvah_quick_view_load_more = com.galnenia.chat.R.layout.brvah_quick_view_load_more;
    }

    public static final class id {
        public static final int load_more_loading_view = com.galnenia.chat.R.id.load_more_loading_view;
        public static final int load_more_load_fail_view = com.galnenia.chat.R.id.load_more_load_fail_view;
        public static final int load_more_load_end_view = com.galnenia.chat.R.id.load_more_load_end_view;
    }
}
