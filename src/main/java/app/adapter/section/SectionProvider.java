/*
 * Declares section lookups over a list of T, but both final methods throw NullPointerException on
 * every call.
 */
package app.adapter.section;

import java.util.List;

public abstract class SectionProvider<T> {

    public final int getSectionIndex(int position) {
        throw new NullPointerException();
    }

    public final int getSectionIndexOf(List<T> data, int position) {
        throw new NullPointerException();
    }


}
