// Stand-in for Play Core's exception that carries a failed request's Status.
package failure;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    private final Status status;

    public StatusException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
