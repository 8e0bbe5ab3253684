package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;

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
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that saves a note on a connection. Data is both the raw and the wrapped result type, so
 * wrapData hands back its argument unchanged.
 */
public final class SaveNoteMutation implements m_2<SaveNoteMutation.Data, SaveNoteMutation.Data, SaveNoteMutation.Variables> {
  public static final String OPERATION_ID = "14e6bf3de03e01f518c252f57e0037d4e67b62c11aedd18795ecb57815191a77";

  /**
   * The names $connection_id and $note must match the keys in Variables and the variableName
   * entries in Data.$responseFields. The result is a union that Create_connection_note.Mapper
   * splits by __typename into AsNote, AsConnectionNoteError or AsConnectionNotePayload.
   */
  public static final String QUERY_DOCUMENT = k_2.a(
 "mutation SaveNote($connection_id: ID!, $note: String!) {\n"
      + "  create_connection_note(input: {notable_id: $connection_id, body: $note}) {\n"
      + "    __typename\n"
      + "    ... on Note {\n"
      + "      id\n"
      + "      body\n"
      + "      created_at\n"
      + "    }\n"
      + "    ... on ConnectionNoteError {\n"
      + "      error_message\n"
      + "    }\n"
      + "  }\n"
      + "}");

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "SaveNote";
    }
  };

  private final SaveNoteMutation.Variables variables;

  /**
   * Both arguments go through t_2.b before Variables is built, because the Variables constructor
   * does no checking of its own.
   */
  public SaveNoteMutation(String connection_id, String note) {
    t_2.b(connection_id, "connection_id == null");
    t_2.b(note, "note == null");
    variables = new SaveNoteMutation.Variables(connection_id, note);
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
  public SaveNoteMutation.Data wrapData(SaveNoteMutation.Data data) {
    return data;
  }

  @Override
  public SaveNoteMutation.Variables variables() {
    return variables;
  }

  @Override
  public f1.m_2<SaveNoteMutation.Data> responseFieldMapper() {
    return new SaveNoteMutation.Data.Mapper();
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public q_2<SaveNoteMutation.Data> parse(if_.h_2 source, d1.t_2 typeAdapters) {
    return f1.q_2.a(source, this, typeAdapters);
  }

  public q_2<SaveNoteMutation.Data> parse(i_2 bytes, d1.t_2 typeAdapters) {
    return parse(new f_2().F(bytes), typeAdapters);
  }

  public q_2<SaveNoteMutation.Data> parse(if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<SaveNoteMutation.Data> parse(i_2 bytes) {
    return parse(bytes, d1.t_2.d_4);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      d1.t_2 typeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, typeAdapters);
  }

  /**
   * The shorter overloads fix autoPersistQueries to false and withQueryDocument to true.
   */
  public i_2 composeRequestBody(d1.t_2 typeAdapters) {
    return h_2.a(this, false, true, typeAdapters);
  }

  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters accept anything, including null. Nothing is checked until build(), which repeats the
   * constructor's t_2.b calls with the same messages.
   */
  public static final class Builder {
    private String connection_id;

    private String note;

    Builder() {
    }

    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder note(String note) {
      this.note = note;
      return this;
    }

    public SaveNoteMutation build() {
      t_2.b(connection_id, "connection_id == null");
      t_2.b(note, "note == null");
      return new SaveNoteMutation(connection_id, note);
    }
  }

  /**
   * equals and hashCode use create_connection_note without a null guard. They rely on the t_2.b
   * call in the constructor.
   */
  public static class Data implements d1.n_2.b_2 {
    /**
     * The argument map mirrors QUERY_DOCUMENT: notable_id is bound to the variable connection_id,
     * and body to note. Renaming a variable means changing it here, in the query text and in
     * Variables.
     */
    static final r_2[] $responseFields = {
      r_2.g("create_connection_note", "create_connection_note", new s_2<String, Object>(1)
        .b("input", new s_2<String, Object>(2)
          .b("notable_id", new s_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "connection_id")
          .a())
          .b("body", new s_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "note")
          .a())
        .a())
      .a(), false, Collections.emptyList())
    };

    final SaveNoteMutation.Create_connection_note create_connection_note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SaveNoteMutation.Create_connection_note create_connection_note) {
      this.create_connection_note = t_2.b(create_connection_note, "create_connection_note == null");
    }

    public SaveNoteMutation.Create_connection_note create_connection_note() {
      return this.create_connection_note;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b($responseFields[0], create_connection_note.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The string is cached on the first call. All fields are final, so the cached text stays
      // valid for the life of the object.
      if ($toString == null) {
        $toString = "Data{"
          + "create_connection_note=" + create_connection_note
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
        return this.create_connection_note.equals(that.create_connection_note);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag is set, so a thread that sees the flag also
      // sees the value. Two threads computing it at once both get the same result. The value is 1
      // * 1000003 = 1000003, XOR the inner hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= create_connection_note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Data> {
      final SaveNoteMutation.Create_connection_note.Mapper create_connection_noteFieldMapper = new SaveNoteMutation.Create_connection_note.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        final SaveNoteMutation.Create_connection_note create_connection_note = reader.c($responseFields[0], new f1.o_2.c_2<SaveNoteMutation.Create_connection_note>() {
          @Override
          public SaveNoteMutation.Create_connection_note a(f1.o_2 reader) {
            return create_connection_noteFieldMapper.map(reader);
          }
        });
        return new Data(create_connection_note);
      }
    }
  }

  /**
   * This is the common type of the three union branches. Callers tell them apart by instanceof or
   * by __typename().
   */
  public interface Create_connection_note {
    String __typename();

    n_2 marshaller();

    final class Mapper implements f1.m_2<Create_connection_note> {
      /**
       * Both entries are named __typename and differ only in their type-condition list. Index 0
       * (Note) and index 1 (ConnectionNoteError) must stay in the order map() reads them.
       */
      static final r_2[] $responseFields = {
        r_2.d("__typename", "__typename", Arrays.asList(
          r_2.c_2.a(new String[]{"Note"})
        )), 
        r_2.d("__typename", "__typename", Arrays.asList(
          r_2.c_2.a(new String[]{"ConnectionNoteError"})
        ))
      };

      final SaveNoteMutation.AsNote.Mapper asNoteFieldMapper = new SaveNoteMutation.AsNote.Mapper();

      final SaveNoteMutation.AsConnectionNoteError.Mapper asConnectionNoteErrorFieldMapper = new SaveNoteMutation.AsConnectionNoteError.Mapper();

      final SaveNoteMutation.AsConnectionNotePayload.Mapper asConnectionNotePayloadFieldMapper = new SaveNoteMutation.AsConnectionNotePayload.Mapper();

      @Override
      public Create_connection_note map(f1.o_2 reader) {
        // Branches are tried in a fixed order, AsNote before AsConnectionNoteError. The first
        // non-null result is returned, so only one branch is ever built per response.
        final SaveNoteMutation.AsNote asNote = reader.d($responseFields[0], new f1.o_2.c_2<SaveNoteMutation.AsNote>() {
          @Override
          public SaveNoteMutation.AsNote a(f1.o_2 reader) {
            return asNoteFieldMapper.map(reader);
          }
        });
        if (asNote != null) {
          return asNote;
        }
        final SaveNoteMutation.AsConnectionNoteError asConnectionNoteError = reader.d($responseFields[1], new f1.o_2.c_2<SaveNoteMutation.AsConnectionNoteError>() {
          @Override
          public SaveNoteMutation.AsConnectionNoteError a(f1.o_2 reader) {
            return asConnectionNoteErrorFieldMapper.map(reader);
          }
        });
        if (asConnectionNoteError != null) {
          return asConnectionNoteError;
        }
        // Neither fragment matched: fall back to the plain payload type
        return asConnectionNotePayloadFieldMapper.map(reader);
      }
    }
  }

  /**
   * This branch holds a saved note. __typename, id and created_at go through t_2.b, while body may
   * be null, which equals and hashCode handle explicitly.
   */
  public static class AsNote implements SaveNoteMutation.Create_connection_note {
    /**
     * The index order is shared with marshaller() and Mapper.map(). id and created_at are custom
     * scalars (ID, TIME), which is why they use the casts to r_2.d_2.
     */
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()), 
      r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()), 
      r_2.h("body", "body", null, true, Collections.emptyList()), 
      r_2.b("created_at", "created_at", null, false, CustomType.TIME, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String body;

    final Date created_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsNote(String __typename, String id, String body,
        Date created_at) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.id = t_2.b(id, "id == null");
      this.body = body;
      this.created_at = t_2.b(created_at, "created_at == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String body() {
      return this.body;
    }

    /**
     * This returns the stored Date itself, not a copy. Mutating it would leave the memoized
     * hashCode and toString out of step with the field.
     */
    public Date created_at() {
      return this.created_at;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.h((r_2.d_2) $responseFields[1], id);
          writer.f($responseFields[2], body);
          writer.h((r_2.d_2) $responseFields[3], created_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsNote{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "body=" + body + ", "
          + "created_at=" + created_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsNote) {
        AsNote that = (AsNote) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.body == null) ? (that.body == null) : this.body.equals(that.body))
         && this.created_at.equals(that.created_at);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // A null body contributes 0, which matches equals treating two null bodies as equal.
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= created_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<AsNote> {
      @Override
      public AsNote map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        // Custom scalars come back as Object. The casts expect the ID adapter to yield a String
        // and the TIME adapter to yield a Date.
        final String id = (String) reader.f((r_2.d_2) $responseFields[1]);
        final String body = reader.a($responseFields[2]);
        final Date created_at = (Date) reader.f((r_2.d_2) $responseFields[3]);
        return new AsNote(__typename, id, body, created_at);
      }
    }
  }

  /**
   * This branch is for a ConnectionNoteError result. Its error_message is optional, so callers
   * must allow for a null message.
   */
  public static class AsConnectionNoteError implements SaveNoteMutation.Create_connection_note {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()), 
      r_2.h("error_message", "error_message", null, true, Collections.emptyList())
    };

    final String __typename;

    final String error_message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsConnectionNoteError(String __typename, String error_message) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.error_message = error_message;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String error_message() {
      return this.error_message;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.f($responseFields[1], error_message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsConnectionNoteError{"
          + "__typename=" + __typename + ", "
          + "error_message=" + error_message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsConnectionNoteError) {
        AsConnectionNoteError that = (AsConnectionNoteError) o;
        return this.__typename.equals(that.__typename)
         && ((this.error_message == null) ? (that.error_message == null) : this.error_message.equals(that.error_message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (error_message == null) ? 0 : error_message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<AsConnectionNoteError> {
      @Override
      public AsConnectionNoteError map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final String error_message = reader.a($responseFields[1]);
        return new AsConnectionNoteError(__typename, error_message);
      }
    }
  }

  /**
   * This fallback branch is for any __typename other than the two fragments. It carries only the
   * type name, with no note or error data.
   */
  public static class AsConnectionNotePayload implements SaveNoteMutation.Create_connection_note {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsConnectionNotePayload(String __typename) {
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
          writer.f($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsConnectionNotePayload{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsConnectionNotePayload) {
        AsConnectionNotePayload that = (AsConnectionNotePayload) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<AsConnectionNotePayload> {
      @Override
      public AsConnectionNotePayload map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        return new AsConnectionNotePayload(__typename);
      }
    }
  }

  /**
   * LinkedHashMap keeps insertion order, so valueMap() lists connection_id before note. valueMap()
   * is a read-only view rather than a copy, and the backing map is filled only in the constructor.
   */
  public static final class Variables extends d1.n_2.c_2 {
    private final String connection_id;

    private final String note;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String connection_id, String note) {
      this.connection_id = connection_id;
      this.note = note;
      this.valueMap.put("connection_id", connection_id);
      this.valueMap.put("note", note);
    }

    public String connection_id() {
      return connection_id;
    }

    public String note() {
      return note;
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
          // connection_id is written as CustomType.ID to match ID! in the query, while note goes
          // out as a plain string.
          writer.a("connection_id", CustomType.ID, connection_id);
          writer.f("note", note);
        }
      };
    }
  }
}
