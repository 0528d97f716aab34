// Stand-in for Genius-Android kit-handler's Run (not served; this scrambled name is its
// net.qiujuer.genius.kit.handler.Run): a(runnable) runs it on the UI thread without waiting,
// through util.handler.ActionRunner, the same runner under its plain name.
package e.a.a.a.a;

import util.handler.ActionRunner;

public final class e_2 {
    private e_2() {
    }

    public static void a(final Runnable runnable) {
        ActionRunner.run(runnable::run);
    }
}
