// Stand-in for the app's backend (the GraphQL server the app talks to): an error as the app reads it.
package com.galvedex.android.streeteasy.backend;

import graphql.ErrorClassification;
import graphql.ErrorType;
import graphql.GraphQLError;
import graphql.language.SourceLocation;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A GraphQL error whose "type" (and any other attribute, e.g. "input_argument") is a top-level key of the error object:
 * the app reads them as the custom attributes of Apollo's Error.
 */
final class ApiException extends RuntimeException implements GraphQLError {
    final String type;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private List<Object> path;
    private List<SourceLocation> locations;

    ApiException(String type, String message) {
        super(message);
        this.type = type;
    }

    /** An error on one input field of a listing: the listing editor files it under that field. */
    static ApiException input(String field, String message) {
        return new ApiException("input_argument", message).with("input_argument", field);
    }

    static ApiException notFound(String what, Object id) {
        return new ApiException("request_failed", "No " + what + " with id " + id + " for this account");
    }

    ApiException with(String key, Object value) {
        attributes.put(key, value);
        return this;
    }

    ApiException at(List<Object> path, List<SourceLocation> locations) {
        this.path = path;
        this.locations = locations;
        return this;
    }

    @Override
    public List<SourceLocation> getLocations() {
        return locations;
    }

    @Override
    public List<Object> getPath() {
        return path;
    }

    @Override
    public ErrorClassification getErrorType() {
        return ErrorType.DataFetchingException;
    }

    @Override
    public Map<String, Object> toSpecification() {
        Map<String, Object> spec = new LinkedHashMap<>();
        spec.put("message", getMessage());
        spec.put("type", type);
        spec.putAll(attributes);
        if (path != null) spec.put("path", path);
        return spec;
    }
}
