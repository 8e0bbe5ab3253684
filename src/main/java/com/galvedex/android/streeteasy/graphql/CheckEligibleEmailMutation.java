package com.galvedex.android.streeteasy.graphql;

import d1.m_2;
import d1.o_2;
import d1.q_2;
import d1.r_2;

import f1.g_2;
import f1.h_2;
import f1.k_2;
import f1.n_2;
import f1.p_2;
import f1.s_2;
import f1.t_2;

import if_.f_2;
import if_.i_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CheckEligibleEmailMutation implements m_2<CheckEligibleEmailMutation.Data, CheckEligibleEmailMutation.Data, CheckEligibleEmailMutation.Variables> {
  /**
   * The unique identifier for this specific operation.
   */
  public static final String OPERATION_ID = "67e96e3fe6ba0fd2612bdf19e09875134b25c0907bfe58f34870f4494fd7e0d6";

  /**
   * The GraphQL query document.
   */
  public static final String QUERY_DOCUMENT = k_2.a("mutation CheckEligibleEmail($email: String!) {\n"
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
  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "CheckEligibleEmail";
    }
  };

  private final Variables variables;

  public CheckEligibleEmailMutation(String email) {
    t_2.b(email, "email == null");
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
  public f1.m_2<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // The operation's data type and its wrapped type are the same class, so no conversion happens.
    return data;
  }

  public i_2 composeRequestBody() {
    // By default the request carries the full query document and does not use automatic persisted
    // queries.
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source) {
    // Uses the default scalar adapters, as the no-argument composeRequestBody does.
    return parse(source, d1.t_2.d_4);
  }

  public q_2<Data> parse(if_.h_2 source,
      d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<Data> parse(i_2 requestBody) {
    return parse(requestBody, d1.t_2.d_4);
  }

  public q_2<Data> parse(i_2 requestBody,
      d1.t_2 scalarTypeAdapters) {
    return parse(new f_2().F(requestBody), scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String email;

    Builder() {
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public CheckEligibleEmailMutation build() {
      // The field may still be unset if email(...) was never called, so it is checked again here
      // before construction.
      t_2.b(email, "email == null");
      return new CheckEligibleEmailMutation(email);
    }
  }

  public static final class Variables extends d1.n_2.c_2 {
    private final String email;

    /**
     * Transient, so it is left out of Java serialization. The email field alone is the serialized
     * state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String email) {
      this.email = email;
      // The key "email" must match $email in QUERY_DOCUMENT. LinkedHashMap keeps insertion order,
      // so valueMap() lists variables in the order they are put.
      this.valueMap.put("email", email);
    }

    public String email() {
      return email;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variables cannot be changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          // Writes the same single variable that valueMap() exposes.
          writer.f("email", email);
        }
      };
    }
  }

  public static class Data implements d1.n_2.b_2 {
    /**
     * The argument map mirrors route_login(email: $email, origin: "") in QUERY_DOCUMENT.
     * "variableName" must equal the key written by Variables, and origin stays the literal empty
     * string.
     */
    static final r_2[] RESPONSE_FIELDS = new r_2[] {
      r_2.g("route_login", "route_login", new s_2<String, Object>(2)
        .b("email", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "email")
        .a())
        .b("origin", "")
      .a(), false, Collections.emptyList())
    };

    final Route_login route_login;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Data(Route_login route_login) {
      this.route_login = t_2.b(route_login, "route_login == null");
    }

    public Route_login route_login() {
      return this.route_login;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // Writes route_login through the nested object's own marshaller, matching how the Mapper
          // reads it.
          writer.b(RESPONSE_FIELDS[0], route_login.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Caching is valid because every field shown in the string is final.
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
        // route_login is dereferenced without a null test, so the constructor must never let a
        // null through.
        return this.route_login.equals(that.route_login);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // With one field the hash is 1000003 ^ route_login.hashCode(). Each further field
        // multiplies by 1000003 again before XOR-ing its own hash in.
        h *= 1000003;
        h ^= route_login.hashCode();
        // hashCodeCache is written before the volatile flag, so any thread that sees
        // hashCodeMemoized true also sees the stored value. Two threads racing here compute the
        // same number, because it depends only on final fields.
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements f1.m_2<Data> {
      final Route_login.Mapper route_loginFieldMapper = new Route_login.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        final Route_login route_login = reader.c(RESPONSE_FIELDS[0], new f1.o_2.c_2<Route_login>() {
          @Override
          public Route_login a(f1.o_2 reader) {
            return route_loginFieldMapper.map(reader);
          }
        });
        // The Data constructor requires a non-null route_login. A missing field here fails
        // construction rather than yielding an empty Data.
        return new Data(route_login);
      }
    }
  }

  public interface Route_login {
    String __typename();

    n_2 marshaller();

    final class Mapper implements f1.m_2<Route_login> {
      /**
       * The condition list must name the same types as the "... on" fragments in QUERY_DOCUMENT,
       * here only PasswordRequested.
       */
      static final r_2[] RESPONSE_FIELDS = new r_2[] {
        r_2.d("__typename", "__typename", Arrays.asList(new r_2.c_2[] {
          r_2.c_2.a(new String[] {"PasswordRequested"})
        }))
      };

      final AsPasswordRequested.Mapper asPasswordRequestedFieldMapper = new AsPasswordRequested.Mapper();

      final AsRouteLogin.Mapper asRouteLoginFieldMapper = new AsRouteLogin.Mapper();

      @Override
      public Route_login map(f1.o_2 reader) {
        // PasswordRequested is tried first; the plain __typename fallback runs only when this read
        // yields null. Any new fragment type must be tried before that fallback, or it will never
        // be reached.
        final AsPasswordRequested asPasswordRequested = reader.d(RESPONSE_FIELDS[0], new f1.o_2.c_2<AsPasswordRequested>() {
          @Override
          public AsPasswordRequested a(f1.o_2 reader) {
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
     * Index order here is the order the Mapper reads and the marshaller writes. Reordering entries
     * means updating every RESPONSE_FIELDS[i] use.
     */
    static final r_2[] RESPONSE_FIELDS = new r_2[] {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      r_2.g("analytics_data", "analytics_data", null, false, Collections.emptyList())
    };

    final String __typename;

    final Analytics_data analytics_data;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public AsPasswordRequested(String __typename, Analytics_data analytics_data) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.analytics_data = t_2.b(analytics_data, "analytics_data == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public Analytics_data analytics_data() {
      return this.analytics_data;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.f(RESPONSE_FIELDS[0], __typename);
          writer.b(RESPONSE_FIELDS[1], analytics_data.marshaller());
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
      // An AsRouteLogin never equals an AsPasswordRequested, even with the same __typename,
      // because each type only matches its own class.
      if (o instanceof AsPasswordRequested) {
        AsPasswordRequested that = (AsPasswordRequested) o;
        return this.__typename.equals(that.__typename)
         && this.analytics_data.equals(that.analytics_data);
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
        h ^= analytics_data.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements f1.m_2<AsPasswordRequested> {
      final Analytics_data.Mapper analytics_dataFieldMapper = new Analytics_data.Mapper();

      @Override
      public AsPasswordRequested map(f1.o_2 reader) {
        // Fields are read in RESPONSE_FIELDS order: __typename first, then the nested
        // analytics_data object.
        final String __typename = reader.a(RESPONSE_FIELDS[0]);
        final Analytics_data analytics_data = reader.c(RESPONSE_FIELDS[1], new f1.o_2.c_2<Analytics_data>() {
          @Override
          public Analytics_data a(f1.o_2 reader) {
            return analytics_dataFieldMapper.map(reader);
          }
        });
        return new AsPasswordRequested(__typename, analytics_data);
      }
    }
  }

  /**
   * Catch-all for route_login results that are not PasswordRequested. It exposes only __typename.
   */
  public static class AsRouteLogin implements Route_login {
    static final r_2[] RESPONSE_FIELDS = new r_2[] {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public AsRouteLogin(String __typename) {
      this.__typename = t_2.b(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.f(RESPONSE_FIELDS[0], __typename);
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
        h ^= __typename.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements f1.m_2<AsRouteLogin> {
      @Override
      public AsRouteLogin map(f1.o_2 reader) {
        final String __typename = reader.a(RESPONSE_FIELDS[0]);
        return new AsRouteLogin(__typename);
      }
    }
  }

  /**
   * Both fields are required. equals and hashCode use them without null checks.
   */
  public static class Analytics_data {
    static final r_2[] RESPONSE_FIELDS = new r_2[] {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      r_2.h("user_type", "user_type", null, false, Collections.emptyList())
    };

    final String __typename;

    final String user_type;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Analytics_data(String __typename, String user_type) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.user_type = t_2.b(user_type, "user_type == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String user_type() {
      return this.user_type;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.f(RESPONSE_FIELDS[0], __typename);
          writer.f(RESPONSE_FIELDS[1], user_type);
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

    public static final class Mapper implements f1.m_2<Analytics_data> {
      @Override
      public Analytics_data map(f1.o_2 reader) {
        // user_type is read after __typename, matching the RESPONSE_FIELDS indices.
        final String __typename = reader.a(RESPONSE_FIELDS[0]);
        final String user_type = reader.a(RESPONSE_FIELDS[1]);
        return new Analytics_data(__typename, user_type);
      }
    }
  }
}
