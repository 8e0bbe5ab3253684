package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.UnassignConnection;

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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UnassignConnectionMutation implements m_2<UnassignConnectionMutation.Data, UnassignConnectionMutation.Data, UnassignConnectionMutation.Variables> {
  /**
   * Returned unchanged by operationId(); it belongs with QUERY_DOCUMENT, so the two should be
   * changed together.
   */
  public static final String OPERATION_ID = "7fa621145fdb81a55add41be956a85029eeec737d51f693a832bee3e32868ccb";

  public static final String QUERY_DOCUMENT = k_2.a(
    "mutation UnassignConnection($input: UnassignConnection!) {\n"
      + "  unassign_connection(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}"
  );

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override public String name() {
      return "UnassignConnection";
    }
  };

  private final Variables variables;

  public UnassignConnectionMutation(UnassignConnection input) {
    t_2.b(input, "input == null");
    variables = new Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped type, so it is passed through as is.
    return data;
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
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Sends the full query document and turns auto-persisting off, the same as the defaults used by
   * the no-argument overload.
   */
  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public q_2<Data> parse(
      if_.h_2 source,
      d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<Data> parse(
      if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<Data> parse(i_2 byteString,
      d1.t_2 scalarTypeAdapters) {
    return parse(new f_2().F(byteString), scalarTypeAdapters);
  }

  public q_2<Data> parse(i_2 byteString) {
    return parse(byteString, d1.t_2.d_4);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UnassignConnection input;

    Builder() {
    }

    public Builder input(UnassignConnection input) {
      this.input = input;
      return this;
    }

    public UnassignConnectionMutation build() {
      // Checked here as well as in the constructor, so a builder whose input was never set fails
      // at build().
      t_2.b(input, "input == null");
      return new UnassignConnectionMutation(input);
    }
  }

  public static final class Variables extends d1.n_2.c_2 {
    private final UnassignConnection input;

    /**
     * Transient and filled only in the constructor; valueMap() hands out a read-only view, so
     * callers cannot add or drop variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UnassignConnection input) {
      this.input = input;
      // The key "input" must match $input in QUERY_DOCUMENT, the key written by marshaller(), and
      // the variableName in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public UnassignConnection input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          writer.d("input", input.marshaller());
        }
      };
    }
  }

  public static class Unassign_connection {
    /**
     * Order matters: marshaller() and Mapper read these by index (0 for __typename, 1 for id). The
     * casts at index 1 rely on that entry being the one built with CustomType.ID.
     */
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Lazily cached. Racing threads may compute the value twice, but they always get the same
     * result, so no lock is needed.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag lets a hash that comes out as 0 still count as cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Unassign_connection(String __typename, String id) {
      // equals, hashCode and toString use both fields directly and rely on these constructor
      // checks.
      this.__typename = t_2.b(__typename, "__typename == null");
      this.id = t_2.b(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.h((r_2.d_2) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Unassign_connection{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Unassign_connection) {
        Unassign_connection that = (Unassign_connection) o;
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash is ((1 * 1000003) ^ h(__typename)) * 1000003 ^ h(id). Int overflow wraps
        // silently, which is acceptable for a hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        // Store the hash before setting the volatile flag, so a thread that sees the flag set also
        // sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Unassign_connection> {
      @Override
      public Unassign_connection map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final String id = (String) reader.f((r_2.d_2) $responseFields[1]);
        return new Unassign_connection(__typename, id);
      }
    }
  }

  public static class Data implements d1.n_2.b_2 {
    /**
     * The field argument "input" points to the operation variable "input" instead of a literal
     * value.
     */
    static final r_2[] $responseFields = {
      r_2.g("unassign_connection", "unassign_connection", new s_2<String, Object>(1)
        .b("input", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "input")
        .a())
      .a(), false, Collections.emptyList())
    };

    final Unassign_connection unassign_connection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Unassign_connection unassign_connection) {
      this.unassign_connection = t_2.b(unassign_connection, "unassign_connection == null");
    }

    public Unassign_connection unassign_connection() {
      return this.unassign_connection;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b($responseFields[0], unassign_connection.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "unassign_connection=" + unassign_connection
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.unassign_connection.equals(that.unassign_connection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= unassign_connection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Data> {
      /**
       * One field mapper is reused for every map() call on this Data.Mapper.
       */
      final Unassign_connection.Mapper unassign_connectionFieldMapper = new Unassign_connection.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        final Unassign_connection unassign_connection = reader.c($responseFields[0], new f1.o_2.c_2<Unassign_connection>() {
          @Override
          public Unassign_connection a(f1.o_2 reader) {
            return unassign_connectionFieldMapper.map(reader);
          }
        });
        return new Data(unassign_connection);
      }
    }
  }
}
