// Stand-in for the app's backend (the GraphQL server the app talks to): the schema and how its fields are answered.
package com.galvedex.android.streeteasy.backend;

import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.EnumValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.NullValue;
import graphql.language.ObjectField;
import graphql.language.ObjectTypeDefinition;
import graphql.language.ObjectValue;
import graphql.language.ScalarTypeDefinition;
import graphql.language.StringValue;
import graphql.language.Type;
import graphql.language.TypeDefinition;
import graphql.language.TypeName;
import graphql.language.Value;
import graphql.language.VariableReference;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLInterfaceType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLUnionType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.InterfaceWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.UnionWiringEnvironment;
import graphql.schema.idl.WiringFactory;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * Builds the executable schema from the app's schema file. The data are nested maps (see {@link Store}): a field with
 * no fetcher of its own reads the key of its name from its parent map (following "@id" references); fetchers are
 * registered by "Type.field" (or "Interface.field") for root fields and for fields with arguments or computed values;
 * an interface or union resolves to the object type named by the map's "__typename".
 */
final class Resolvers {
    private Resolvers() {}

    private static final Set<String> STANDARD_SCALARS = Set.of("String", "Int", "Float", "Boolean", "ID");

    static GraphQL build(Path schemaFile) throws IOException {
        if (!Files.exists(schemaFile)) throw new IOException("No schema at " + schemaFile);
        TypeDefinitionRegistry registry = new SchemaParser().parse(new String(Files.readAllBytes(schemaFile), StandardCharsets.UTF_8));
        Map<String, DataFetcher<?>> fetchers = new HashMap<>();
        AccountFetchers.register(fetchers);
        ListingFetchers.register(fetchers);
        ExpertsFetchers.register(fetchers);

        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring().wiringFactory(new Wiring(fetchers));
        for (ScalarTypeDefinition scalar : registry.scalars().values()) {
            if (!STANDARD_SCALARS.contains(scalar.getName())) wiring.scalar(passThrough(scalar.getName()));
        }
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(registry, wiring.build());
        checkFetchers(schema, fetchers);
        return GraphQL.newGraphQL(schema).defaultDataFetcherExceptionHandler(new ErrorHandler()).build();
    }

    /** Warns about registered fetchers that the schema has no field for (a renamed field would otherwise go unnoticed). */
    private static void checkFetchers(GraphQLSchema schema, Map<String, DataFetcher<?>> fetchers) {
        for (String key : fetchers.keySet()) {
            String[] parts = key.split("\\.");
            GraphQLType type = schema.getType(parts[0]);
            boolean known = type instanceof GraphQLObjectType && ((GraphQLObjectType) type).getFieldDefinition(parts[1]) != null
                    || type instanceof GraphQLInterfaceType && ((GraphQLInterfaceType) type).getFieldDefinition(parts[1]) != null;
            if (!known) System.err.println("[backend] the schema has no field " + key);
        }
    }

    static RequestContext ctx(DataFetchingEnvironment env) {
        GraphQLContext context = env.getGraphQlContext();
        return context.get(RequestContext.class);
    }

    private static final class Wiring implements WiringFactory {
        private final Map<String, DataFetcher<?>> fetchers;

        Wiring(Map<String, DataFetcher<?>> fetchers) {
            this.fetchers = fetchers;
        }

        private DataFetcher<?> find(FieldWiringEnvironment env) {
            String field = env.getFieldDefinition().getName();
            TypeDefinition<?> parent = env.getParentType();
            DataFetcher<?> fetcher = fetchers.get(parent.getName() + "." + field);
            if (fetcher == null && parent instanceof ObjectTypeDefinition) {
                for (Type<?> iface : ((ObjectTypeDefinition) parent).getImplements()) {
                    fetcher = fetchers.get(((TypeName) iface).getName() + "." + field);
                    if (fetcher != null) break;
                }
            }
            return fetcher;
        }

        @Override
        public boolean providesDataFetcher(FieldWiringEnvironment env) {
            return find(env) != null;
        }

        @Override
        public DataFetcher<?> getDataFetcher(FieldWiringEnvironment env) {
            return find(env);
        }

        @Override
        public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment env) {
            return Resolvers::readField;
        }

        @Override
        public boolean providesTypeResolver(InterfaceWiringEnvironment env) {
            return true;
        }

        @Override
        public TypeResolver getTypeResolver(InterfaceWiringEnvironment env) {
            return Resolvers::resolveType;
        }

        @Override
        public boolean providesTypeResolver(UnionWiringEnvironment env) {
            return true;
        }

        @Override
        public TypeResolver getTypeResolver(UnionWiringEnvironment env) {
            return Resolvers::resolveType;
        }
    }

    @SuppressWarnings("unchecked")
    private static GraphQLObjectType resolveType(graphql.TypeResolutionEnvironment env) {
        Object object = env.getObject();
        Object name = object instanceof Map ? ((Map<String, Object>) object).get("__typename") : null;
        if (name != null) return env.getSchema().getObjectType(String.valueOf(name));
        List<? extends GraphQLType> candidates = env.getFieldType() instanceof GraphQLUnionType
                ? ((GraphQLUnionType) env.getFieldType()).getTypes()
                : env.getSchema().getImplementations((GraphQLInterfaceType) env.getFieldType());
        return candidates.size() == 1 ? (GraphQLObjectType) candidates.get(0) : null;
    }

    /** The default: the parent map's key of the field's name, references followed, url paths made absolute. */
    @SuppressWarnings("unchecked")
    static Object readField(DataFetchingEnvironment env) {
        Object source = env.getSource();
        if (!(source instanceof Map)) return null;
        String name = env.getFieldDefinition().getName();
        RequestContext ctx = ctx(env);
        Object value = ctx.store.resolve(((Map<String, Object>) source).get(name));
        if (value instanceof String && (name.equals("url") || name.endsWith("_url"))) value = ctx.absolute((String) value);
        if (value == null) value = absentValue(env.getFieldType());
        return value;
    }

    /** An absent non-null list is empty and an absent non-null Boolean false; anything else absent is null. */
    private static Object absentValue(GraphQLOutputType type) {
        if (!(type instanceof GraphQLNonNull)) return null;
        GraphQLType inner = ((GraphQLNonNull) type).getWrappedType();
        if (inner instanceof GraphQLList) return new ArrayList<>();
        if (inner instanceof GraphQLScalarType && ((GraphQLScalarType) inner).getName().equals("Boolean")) return false;
        return null;
    }

    /** Scalars beyond the standard ones (BigDecimal, BigInt, Date, Time, Upload, ...) pass their JSON value through. */
    private static GraphQLScalarType passThrough(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value, GraphQLContext context, Locale locale) {
                return value;
            }

            @Override
            public Object parseValue(Object input, GraphQLContext context, Locale locale) {
                return normalize(name, input, false);
            }

            @Override
            public Object parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                return normalize(name, literal(input, variables), true);
            }

            @Override
            public Value<?> valueToLiteral(Object input, GraphQLContext context, Locale locale) {
                if (input == null) return NullValue.of();
                if (input instanceof Boolean) return BooleanValue.of((Boolean) input);
                if (input instanceof Long || input instanceof Integer) return IntValue.of(((Number) input).intValue());
                if (input instanceof Number) return FloatValue.of(((Number) input).doubleValue());
                return StringValue.of(String.valueOf(input));
            }
        }).build();
    }

    /** A Time is stored as an ISO-8601 instant (UTC), a Date as yyyy-MM-dd; anything else that doesn't parse is refused. */
    private static Object normalize(String scalar, Object input, boolean literal) {
        if (input == null || !(scalar.equals("Time") || scalar.equals("Date"))) return input;
        try {
            return scalar.equals("Time")
                    ? java.time.OffsetDateTime.parse(String.valueOf(input)).toInstant().toString()
                    : java.time.LocalDate.parse(String.valueOf(input)).toString();
        } catch (java.time.format.DateTimeParseException e) {
            String message = "Not a " + scalar + ": " + input;
            throw literal ? new graphql.schema.CoercingParseLiteralException(message) : new graphql.schema.CoercingParseValueException(message);
        }
    }

    private static Object literal(Value<?> value, CoercedVariables variables) {
        if (value instanceof StringValue) return ((StringValue) value).getValue();
        if (value instanceof IntValue) return ((IntValue) value).getValue().longValue();
        if (value instanceof FloatValue) return ((FloatValue) value).getValue().doubleValue();
        if (value instanceof BooleanValue) return ((BooleanValue) value).isValue();
        if (value instanceof EnumValue) return ((EnumValue) value).getName();
        if (value instanceof VariableReference) return variables.get(((VariableReference) value).getName());
        if (value instanceof ArrayValue) {
            List<Object> list = new ArrayList<>();
            for (Value<?> item : ((ArrayValue) value).getValues()) list.add(literal(item, variables));
            return list;
        }
        if (value instanceof ObjectValue) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (ObjectField field : ((ObjectValue) value).getObjectFields()) map.put(field.getName(), literal(field.getValue(), variables));
            return map;
        }
        return null;
    }

    /** An {@link ApiException} is the error itself; anything else is logged and answered as request_failed. */
    private static final class ErrorHandler implements DataFetcherExceptionHandler {
        @Override
        public CompletableFuture<DataFetcherExceptionHandlerResult> handleException(graphql.execution.DataFetcherExceptionHandlerParameters params) {
            Throwable e = params.getException();
            ApiException error;
            if (e instanceof ApiException) {
                error = (ApiException) e;
            } else {
                e.printStackTrace();
                error = new ApiException("request_failed", "The server failed: " + e);
            }
            error.at(params.getPath().toList(), params.getSourceLocation() == null ? null : List.of(params.getSourceLocation()));
            return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error).build());
        }
    }

    // --- helpers for the fetchers

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Object>) value;
    }

    /** A list held by the map under this key, created if absent. */
    @SuppressWarnings("unchecked")
    static List<Object> listOf(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (!(value instanceof List)) {
            value = new ArrayList<>();
            map.put(key, value);
        }
        return (List<Object>) value;
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    static boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value);
    }

    /** The current time as the Time scalar writes it (ISO-8601, UTC). */
    static String now() {
        return java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }
}
