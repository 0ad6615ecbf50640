// Stand-in for the Flutter engine's back-handling delegate: told whether the framework handles back.
package channels;

public interface BackHandlingDelegate {
    void setFrameworkHandlesBack(boolean frameworkHandlesBack);
}
