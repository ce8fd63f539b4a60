// Stand-in for the application server's class.
package com.bea.logging;

public class MsgIdPrefixConverter {
    /**
     * The message id of an entry that has none of its own.
     */
    public static String getDefaultMsgId() {
        return "000000";
    }
}
