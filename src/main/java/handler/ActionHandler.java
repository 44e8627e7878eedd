/*
 * An immutable pair of an action code and an owner; readers cast the owner back to the type the
 * code implies.
 */
package handler;

/**
 * Carries an action code and the object that owns the action, such as the sheet a row belongs to.
 */
public final class ActionHandler {
    public final int what;
    public final Object owner;

    public ActionHandler(int what, Object owner) {
        this.what = what;
        this.owner = owner;
    }
}
