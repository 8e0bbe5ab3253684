/*
 * Builds a GraphQL mutation that sends one required email string and reads back a route_login
 * object, which is either a PasswordRequested result carrying analytics_data.user_type or any
 * other type holding only its __typename. The outer class hands the Apollo runtime the query text,
 * operation id, name and variables; the runtime composes the request body and parses the reply
 * through Data.Mapper. Parsing runs top down: Data.Mapper reads route_login through
 * Route_login.Mapper, which tries the PasswordRequested fragment first and otherwise falls back to
 * AsRouteLogin. Each concrete response class caches its toString and hashCode, and its marshaller
 * writes fields back in the order its RESPONSE_FIELDS array declares them.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.ByteString;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CheckEligibleEmailMutation implements Mutation<CheckEligibleEmailMutation.Data, CheckEligibleEmailMutation.Data, CheckEligibleEmailMutation.Variables> {
  /**
   * The unique identifier for this specific operation.
   */
  public static final String OPERATION_ID = "67e96e3fe6ba0fd2612bdf19e09875134b25c0907bfe58f34870f4494fd7e0d6";

  /**
   * The GraphQL query document.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation CheckEligibleEmail($email: String!) {\n"
      + "  route_login(email: $email, origin: \"\") {\n"
      + "    __typename\n"
      + "    ... on PasswordRequested {\n"
      + "      analytics_data {\n"
      + "        __typename\n"
      + "        user_type\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Operation name, used to identify the operation to the service.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CheckEligibleEmail";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request composed from this instance
   * carries the same email.
   */
  private final Variables variables;

  /**
   * A null email throws here, before Variables exists, so the variables map never holds a null
   * email.
   */
  public CheckEligibleEmailMutation(String email) {
    Utils.checkNotNull(email, "email == null");
    variables = new Variables(email);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new mapper on each call; that mapper builds its own child mappers for route_login
    // and the nested types.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped data type in the Mutation generics, so wrapping hands
    // back the same object.
    return data;
  }

  public ByteString composeRequestBody() {
    // Passes false for auto-persisted queries and true for including the query document, with the
    // default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    // The two no-flag overloads above both end here with fixed flags; this one lets the caller
    // choose both flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(okio.BufferedSource source,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here, and Data.Mapper turns the JSON data into typed objects.
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so ByteString input goes through the same
    // BufferedSource path as streamed input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * email can be set any number of times, and the last value wins; build() throws if it was never
   * set or was set to null.
   */
  public static final class Builder {
    private String email;

    Builder() {
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public CheckEligibleEmailMutation build() {
      Utils.checkNotNull(email, "email == null");
      return new CheckEligibleEmailMutation(email);
    }
  }

  /**
   * Keeps the email twice: as a field the marshaller writes into the request, and as an entry in
   * valueMap for map-based access.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final String email;

    /**
     * LinkedHashMap keeps insertion order, and transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String email) {
      this.email = email;
      this.valueMap.put("email", email);
    }

    public String email() {
      return email;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or change entries in the map this object
      // keeps.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "email" must match the $email variable in QUERY_DOCUMENT, or the server would
          // not bind the value.
          writer.writeString("email", email);
        }
      };
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The one field is route_login and is not optional. In its argument map, email is a reference
     * to the variable named email rather than a literal, and origin is a literal that matches the
     * document.
     */
    static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] {
      ResponseField.forObject("route_login", "route_login", new UnmodifiableMapBuilder<String, Object>(2)
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
        .put("origin", "")
      .build(), false, Collections.emptyList())
    };

    final Route_login route_login;

    /**
     * The three cached fields are filled on first use. A concurrent first call may compute them
     * twice, but the final fields always give the same result.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Data(Route_login route_login) {
      // A null route_login throws, so toString, equals and hashCode can call route_login without a
      // null check.
      this.route_login = Utils.checkNotNull(route_login, "route_login == null");
    }

    public Route_login route_login() {
      return this.route_login;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is the only entry in RESPONSE_FIELDS; route_login's own marshaller writes the
          // nested fields.
          writer.writeObject(RESPONSE_FIELDS[0], route_login.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "route_login=" + route_login
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.route_login.equals(that.route_login);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // hashCodeCache is written before hashCodeMemoized. Because both are volatile, a thread that
      // sees the flag as true also sees the stored value.
      if (!hashCodeMemoized) {
        int h = 1;
        // For example, if route_login.hashCode() were 5, h becomes 1 * 1000003 = 1000003, then
        // 1000003 ^ 5 = 1000006.
        h *= 1000003;
        h ^= route_login.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      final Route_login.Mapper route_loginFieldMapper = new Route_login.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readObject gives the nested JSON object to the callback as its own reader, and the
        // result is passed to Data's constructor, which rejects null.
        final Route_login route_login = reader.readObject(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Route_login>() {
          @Override
          public Route_login read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return route_loginFieldMapper.map(reader);
          }
        });
        return new Data(route_login);
      }
    }
  }

  /**
   * Implemented here by AsPasswordRequested and AsRouteLogin; a caller checks the concrete class
   * or __typename to learn which branch came back.
   */
  public interface Route_login {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Route_login> {
      /**
       * The fragment field is keyed on __typename and carries a type condition for
       * PasswordRequested; map() below handles both the matching case and the non-matching case.
       */
      static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {"PasswordRequested"})
        }))
      };

      final AsPasswordRequested.Mapper asPasswordRequestedFieldMapper = new AsPasswordRequested.Mapper();

      final AsRouteLogin.Mapper asRouteLoginFieldMapper = new AsRouteLogin.Mapper();

      @Override
      public Route_login map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // For an object whose __typename is PasswordRequested, this returns an AsPasswordRequested
        // with its analytics_data. For any other __typename it gives null, and the fallback below
        // runs.
        final AsPasswordRequested asPasswordRequested = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsPasswordRequested>() {
          @Override
          public AsPasswordRequested read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return asPasswordRequestedFieldMapper.map(reader);
          }
        });
        if (asPasswordRequested != null) {
          return asPasswordRequested;
        }
        // Any other type is read with only its __typename.
        return asRouteLoginFieldMapper.map(reader);
      }
    }
  }

  public static class AsPasswordRequested implements Route_login {
    /**
     * Both fields are non-optional, and the Mapper and marshaller both use index 0 for __typename
     * and index 1 for analytics_data.
     */
    static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("analytics_data", "analytics_data", null, false, Collections.emptyList())
    };

    final String __typename;

    final Analytics_data analytics_data;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public AsPasswordRequested(String __typename, Analytics_data analytics_data) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both parts are required; a reply missing analytics_data fails here and is not kept as a
      // partial object.
      this.analytics_data = Utils.checkNotNull(analytics_data, "analytics_data == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Analytics_data analytics_data() {
      return this.analytics_data;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          writer.writeObject(RESPONSE_FIELDS[1], analytics_data.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "AsPasswordRequested{"
          + "__typename=" + __typename + ", "
          + "analytics_data=" + analytics_data
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsPasswordRequested) {
        AsPasswordRequested that = (AsPasswordRequested) o;
        // Equality compares values field by field, so two separately parsed replies with the same
        // content are equal.
        return this.__typename.equals(that.__typename)
         && this.analytics_data.equals(that.analytics_data);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // With int overflow wrapping: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
        // analyticsHash. Swapping the two field values usually changes the result, because the
        // first hash is multiplied again.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= analytics_data.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsPasswordRequested> {
      final Analytics_data.Mapper analytics_dataFieldMapper = new Analytics_data.Mapper();

      @Override
      public AsPasswordRequested map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads in RESPONSE_FIELDS order, __typename first and then the nested analytics_data
        // object.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final Analytics_data analytics_data = reader.readObject(RESPONSE_FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Analytics_data>() {
          @Override
          public Analytics_data read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return analytics_dataFieldMapper.map(reader);
          }
        });
        return new AsPasswordRequested(__typename, analytics_data);
      }
    }
  }

  /**
   * The fallback branch: it keeps only __typename for any route_login type other than
   * PasswordRequested.
   */
  public static class AsRouteLogin implements Route_login {
    static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public AsRouteLogin(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "AsRouteLogin{"
          + "__typename=" + __typename
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsRouteLogin) {
        AsRouteLogin that = (AsRouteLogin) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For example, with a __typename hash of 7, h is 1000003 ^ 7 = 1000004.
        h ^= __typename.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsRouteLogin> {
      @Override
      public AsRouteLogin map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Only __typename is read; any other fields of such an object are not mapped.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        return new AsRouteLogin(__typename);
      }
    }
  }

  /**
   * The nested object under PasswordRequested; both of its string fields are required.
   */
  public static class Analytics_data {
    static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("user_type", "user_type", null, false, Collections.emptyList())
    };

    final String __typename;

    final String user_type;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Analytics_data(String __typename, String user_type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null user_type throws, so a PasswordRequested reply always yields a non-null user_type.
      this.user_type = Utils.checkNotNull(user_type, "user_type == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String user_type() {
      return this.user_type;
    }

    /**
     * Not an override, because Analytics_data implements no interface; AsPasswordRequested's
     * marshaller calls it to write the nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          writer.writeString(RESPONSE_FIELDS[1], user_type);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Analytics_data{"
          + "__typename=" + __typename + ", "
          + "user_type=" + user_type
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Analytics_data) {
        Analytics_data that = (Analytics_data) o;
        return this.__typename.equals(that.__typename)
         && this.user_type.equals(that.user_type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= user_type.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Analytics_data> {
      @Override
      public Analytics_data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // Reads user_type after __typename, matching indices 0 and 1 of RESPONSE_FIELDS, and both
        // go to the constructor, which rejects null.
        final String user_type = reader.readString(RESPONSE_FIELDS[1]);
        return new Analytics_data(__typename, user_type);
      }
    }
  }
}
