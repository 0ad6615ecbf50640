// Replacement for androidx.activity.result's ActivityResultCallback: told a launch's result.
package activityresult;

public interface LaunchCallback {
    void onIntentSenderResult(Object result);
}
