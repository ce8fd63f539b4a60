// Stand-in for the application server's interface.
package weblogic.i18n.logging;

public interface MessageLogger {
    public MessageDispatcher getMessageDispatcher(String name);
}
