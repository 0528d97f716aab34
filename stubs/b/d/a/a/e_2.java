// Thin hand-on for Blankj AndroidUtilCode 1.30 (served): this scrambled name stands for
// com.blankj.utilcode.util.SizeUtils. a(dp) = dp2px(dp).
package b.d.a.a;

import com.blankj.utilcode.util.SizeUtils;

public final class e_2 {
    private e_2() {
    }

    public static int a(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
