// Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves; written from the app's calls.
package com.igexin.sdk.message;

/** A command result; the action code tells which subclass it is (see SetTagCmdMessage, FeedbackCmdMessage). */
public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{action=" + action + "}";
    }
}
