package com.galvedex.android.streeteasy.graphql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives the result of a request. Errors that a listener does not handle itself go on to the registered
 * {@link ErrorListener}s, the latest registered first (the listing editor, registered after the main screen, files
 * its input errors before the main screen shows the rest), each handing on what it did not handle.
 */
public interface Listener<T> {

    List<ErrorListener> errorListeners = new ArrayList<>();

    void onUpdate(T data);

    default void onError(List<ApiError> errors) {
        List<ErrorListener> latestFirst = new ArrayList<>(errorListeners);
        Collections.reverse(latestFirst);
        for (ErrorListener errorListener : latestFirst) {
            errors = errorListener.onError(errors);
        }
    }

    default void onError() {
        onError(Collections.emptyList());
    }
}
