// Stand-in for Genius-Android kit-handler's Action (not served): a unit of work, call() runs it.
package util.handler.action;

public interface Action {
    void call();
}
