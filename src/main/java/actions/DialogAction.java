package actions;

/**
 * What a dialog button acts on: target is the object the action uses and code selects the action
 * in DialogButtonListener.
 */
public final class DialogAction {
    public final Object target;
    public final int code;

    public DialogAction(Object target, int code) {
        this.target = target;
        this.code = code;
    }
}
