// Stand-in for Genius-Android kit-handler's Action (not served): a unit of work, call() runs it.
package net.qiujuer.genius.kit.handler.runable;

public interface Action {
    void call();
}
