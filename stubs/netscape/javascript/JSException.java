/*
 * Stand-in for the Java Plug-in's JSException: thrown when the page's JavaScript can't be reached.
 */
package netscape.javascript;

public class JSException extends RuntimeException {
    public JSException(String message) {
        super(message);
    }
}
