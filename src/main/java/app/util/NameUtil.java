/*
 * Checks for a dot followed by at least one character: "a.txt" is true, while "a." is false.
 */
package app.util;

public class NameUtil {
    public static boolean hasExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > -1 && dot < (name.length() - 1);
    }
}
