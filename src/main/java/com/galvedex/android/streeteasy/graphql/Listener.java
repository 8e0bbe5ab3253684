package com.galvedex.android.streeteasy.graphql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives the result of a request. Errors that a listener does not handle itself go on to the registered
 * {@link ErrorListener}s, each handing on what it did not handle.
 */
public interface Listener<T> {

    List<ErrorListener> errorListeners = new ArrayList<>();

    void onUpdate(T data);

    default void onError(List<ApiError> errors) {
        for (ErrorListener errorListener : new ArrayList<>(errorListeners)) {
            errors = errorListener.onError(errors);
        }
    }

    default void onError() {
        onError(Collections.emptyList());
    }
}
