package j3;

import com.google.android.gms.common.api.Status;

/**
 * A result that reports a Status.
 */
public interface n_2 {
    Status getStatus();
}
