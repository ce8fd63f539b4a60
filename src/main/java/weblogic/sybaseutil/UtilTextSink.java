package weblogic.sybaseutil;

/**
 * Where a UtilStringStream writes its transformed text.
 */
public interface UtilTextSink {
}
