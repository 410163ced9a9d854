package cn.drabevex.android.express;

import java.io.Serializable;
import java.util.List;

/**
 * Tracking reply of the express query: the parcel's state and its transport steps.
 */
public class Express implements Serializable {
    private static final long serialVersionUID = 1L;

    private String state;
    private List<Transport> transports;

    public String getState() {
        return state;
    }

    public List<Transport> getTransports() {
        return transports;
    }
}
