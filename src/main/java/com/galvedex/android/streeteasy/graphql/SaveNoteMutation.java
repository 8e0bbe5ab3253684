/*
 * Builds a GraphQL mutation that creates a note on a connection and reads back whichever result
 * shape the server returns. A caller uses the constructor or Builder, which null-check both
 * arguments before storing them in Variables. composeRequestBody then serializes the query text or
 * OPERATION_ID together with the output of Variables.marshaller(). On the way back, parse hands
 * the data to Data.Mapper, which reads create_connection_note and passes it to
 * Create_connection_note.Mapper. That mapper picks AsNote, AsConnectionNoteError or
 * AsConnectionNotePayload by __typename. Each response class holds only final fields and caches
 * its toString and hashCode after first use.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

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
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SaveNoteMutation implements Mutation<SaveNoteMutation.Data, SaveNoteMutation.Data, SaveNoteMutation.Variables> {
  /**
   * Returned by operationId() and included in the request when composeRequestBody runs with
   * autoPersistQueries set, so it belongs with the exact text of QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "14e6bf3de03e01f518c252f57e0037d4e67b62c11aedd18795ecb57815191a77";

  /**
   * Minified once at class load, so the whitespace in the literal is not sent. The field returns
   * one of several types: the inline fragments on Note and ConnectionNoteError choose which fields
   * come back, and __typename is requested so that Create_connection_note.Mapper can tell the
   * branches apart.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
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

  /**
   * Reported by name(); the value is the operation name SaveNote declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SaveNote";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final SaveNoteMutation.Variables variables;

  /**
   * Both arguments go through Utils.b before Variables is built, because the Variables constructor
   * does no checking of its own.
   */
  public SaveNoteMutation(String connection_id, String note) {
    Utils.checkNotNull(connection_id, "connection_id == null");
    Utils.checkNotNull(note, "note == null");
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
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<SaveNoteMutation.Data> responseFieldMapper() {
    // A new mapper per call; that mapper builds its nested field mappers once, in its own fields.
    return new SaveNoteMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parse entry, where the other three overloads end up. SimpleOperationResponseParser reads
   * the JSON and takes the data part through responseFieldMapper(), so each parse builds a new
   * Data.Mapper.
   */
  public Response<SaveNoteMutation.Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, typeAdapters);
  }

  /**
   * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource.
   */
  public Response<SaveNoteMutation.Data> parse(ByteString bytes, com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) throws IOException {
    return parse(new Buffer().write(bytes), typeAdapters);
  }

  /**
   * This overload and the next one behave like the two-argument forms, with
   * ScalarTypeAdapters.DEFAULT as the scalar adapters.
   */
  public Response<SaveNoteMutation.Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<SaveNoteMutation.Data> parse(ByteString bytes) throws IOException {
    return parse(bytes, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, typeAdapters);
  }

  /**
   * Shorthand with autoPersistQueries false and withQueryDocument true, so the full query text is
   * sent along with the variables.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, typeAdapters);
  }

  /**
   * Same as above, but uses ScalarTypeAdapters.DEFAULT for the writeCustom call that encodes
   * connection_id.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Returns a fresh, empty Builder each time; connection_id and note must both be set before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters accept anything, including null. Nothing is checked until build(), which repeats the
   * constructor's Utils.b calls with the same messages.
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
      Utils.checkNotNull(connection_id, "connection_id == null");
      Utils.checkNotNull(note, "note == null");
      return new SaveNoteMutation(connection_id, note);
    }
  }

  /**
   * equals and hashCode use create_connection_note without a null guard. They rely on the Utils.b
   * call in the constructor.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Single entry describing create_connection_note. Its argument map marks input.notable_id and
     * input.body as variable references, resolved against connection_id and note in Variables
     * rather than given as literal values. The false flag declares the field non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("create_connection_note", "create_connection_note", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("notable_id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "connection_id")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "note")
          .build())
        .build())
      .build(), false, Collections.emptyList())
    };

    final SaveNoteMutation.Create_connection_note create_connection_note;

    /**
     * Filled on the first toString call; the fields are final, so the cached text never goes
     * stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode. Both are volatile, so a thread that sees true also sees the stored
     * hash. Two threads racing on the first call just compute the same value twice.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(SaveNoteMutation.Create_connection_note create_connection_note) {
      // A response whose create_connection_note is null fails here, because Mapper passes the
      // value from readObject straight to this constructor.
      this.create_connection_note = Utils.checkNotNull(create_connection_note, "create_connection_note == null");
    }

    public SaveNoteMutation.Create_connection_note create_connection_note() {
      return this.create_connection_note;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates to the marshaller of the concrete branch held in the field, so the written
          // object carries that branch's own fields.
          writer.writeObject($responseFields[0], create_connection_note.marshaller());
        }
      };
    }

    @Override
    public String toString() {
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
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same multiply-then-xor scheme used by each class in this file, starting from 1; with one
        // field the result is 1000003 xor that field's hash.
        h *= 1000003;
        h ^= create_connection_note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each read.
       */
      final SaveNoteMutation.Create_connection_note.Mapper create_connection_noteFieldMapper = new SaveNoteMutation.Create_connection_note.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The callback receives a reader scoped to the nested JSON object and hands it to the
        // union mapper.
        final SaveNoteMutation.Create_connection_note create_connection_note = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<SaveNoteMutation.Create_connection_note>() {
          @Override
          public SaveNoteMutation.Create_connection_note read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return create_connection_noteFieldMapper.map(reader);
          }
        });
        return new Data(create_connection_note);
      }
    }
  }

  /**
   * Common view of the three result shapes. Callers reach the branch-specific getters by checking
   * the concrete type or comparing __typename.
   */
  public interface Create_connection_note {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Create_connection_note> {
      /**
       * Both entries read __typename and differ only in their type condition. readFragment yields
       * a value only when the response's __typename matches the listed type, so index 0 selects
       * Note and index 1 selects ConnectionNoteError.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(new String[]{"Note"})
        )), 
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(new String[]{"ConnectionNoteError"})
        ))
      };

      final SaveNoteMutation.AsNote.Mapper asNoteFieldMapper = new SaveNoteMutation.AsNote.Mapper();

      final SaveNoteMutation.AsConnectionNoteError.Mapper asConnectionNoteErrorFieldMapper = new SaveNoteMutation.AsConnectionNoteError.Mapper();

      final SaveNoteMutation.AsConnectionNotePayload.Mapper asConnectionNotePayloadFieldMapper = new SaveNoteMutation.AsConnectionNotePayload.Mapper();

      @Override
      public Create_connection_note map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Tried first; when __typename is Note this yields an AsNote and the method returns it at
        // once.
        final SaveNoteMutation.AsNote asNote = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<SaveNoteMutation.AsNote>() {
          @Override
          public SaveNoteMutation.AsNote read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return asNoteFieldMapper.map(reader);
          }
        });
        if (asNote != null) {
          return asNote;
        }
        final SaveNoteMutation.AsConnectionNoteError asConnectionNoteError = reader.readFragment($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<SaveNoteMutation.AsConnectionNoteError>() {
          @Override
          public SaveNoteMutation.AsConnectionNoteError read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return asConnectionNoteErrorFieldMapper.map(reader);
          }
        });
        // Reached only when __typename is not Note. ConnectionNoteError returns here; any other
        // type name goes on to the plain payload below, which keeps only __typename.
        if (asConnectionNoteError != null) {
          return asConnectionNoteError;
        }
        // Neither fragment matched: fall back to the plain payload type
        return asConnectionNotePayloadFieldMapper.map(reader);
      }
    }
  }

  /**
   * This branch holds a saved note. __typename, id and created_at go through Utils.b, while body may
   * be null, which equals and hashCode handle explicitly.
   */
  public static class AsNote implements SaveNoteMutation.Create_connection_note {
    /**
     * The index order is shared with marshaller() and Mapper.map(). id and created_at are custom
     * scalars (ID, TIME), which is why they use the casts to ResponseField.CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), 
      ResponseField.forString("body", "body", null, true, Collections.emptyList()), 
      ResponseField.forCustomType("created_at", "created_at", null, false, CustomType.TIME, Collections.emptyList())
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
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.body = body;
      this.created_at = Utils.checkNotNull(created_at, "created_at == null");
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

    public Date created_at() {
      return this.created_at;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order as $responseFields. id and created_at go through the
          // custom-scalar writer so they pass back through their type adapters.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], body);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], created_at);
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
        // body is compared null-safely because it is the only optional field; the other three were
        // null-checked in the constructor.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.body == null) ? (that.body == null) : this.body.equals(that.body))
         && this.created_at.equals(that.created_at);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the four fields in declaration order. h starts at 1, and for each field it is
      // multiplied by 1000003 and then xored with that field's hash; a null body contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= created_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsNote> {
      @Override
      public AsNote map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // These casts assume the supplied ScalarTypeAdapters turn ID into a String and TIME into a
        // Date; any other mapping throws ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // body may be absent or null and is passed on as-is, in line with the nullable flag on its
        // field entry.
        final String body = reader.readString($responseFields[2]);
        final Date created_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new AsNote(__typename, id, body, created_at);
      }
    }
  }

  /**
   * Branch chosen when __typename is ConnectionNoteError. It keeps the type name and an optional
   * error_message, which stays null when the server sends none.
   */
  public static class AsConnectionNoteError implements SaveNoteMutation.Create_connection_note {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forString("error_message", "error_message", null, true, Collections.emptyList())
    };

    final String __typename;

    final String error_message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsConnectionNoteError(String __typename, String error_message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], error_message);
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
        // A null error_message contributes 0. Two errors with the same __typename and no message
        // therefore hash alike and are also equal.
        h ^= (error_message == null) ? 0 : error_message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsConnectionNoteError> {
      @Override
      public AsConnectionNoteError map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String error_message = reader.readString($responseFields[1]);
        return new AsConnectionNoteError(__typename, error_message);
      }
    }
  }

  /**
   * Branch for any __typename other than Note or ConnectionNoteError; it carries the type name and
   * no other data.
   */
  public static class AsConnectionNotePayload implements SaveNoteMutation.Create_connection_note {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename fails here, so even this branch needs the type name in the response.
     */
    public AsConnectionNotePayload(String __typename) {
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
          writer.writeString($responseFields[0], __typename);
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

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsConnectionNotePayload> {
      @Override
      public AsConnectionNotePayload map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsConnectionNotePayload(__typename);
      }
    }
  }

  /**
   * Holds the two mutation arguments in the form Apollo sends them. Only the outer constructor
   * creates it, after null-checking both values.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final String connection_id;

    private final String note;

    /**
     * Insertion-ordered, so valueMap() lists connection_id before note. It is filled in the
     * constructor and not changed afterwards.
     */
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
      // Read-only view over the map; any attempt to modify it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // connection_id is written as the ID custom scalar through the writer's type adapters,
          // and note as a plain string. The keys are the variable names declared in
          // QUERY_DOCUMENT.
          writer.writeCustom("connection_id", CustomType.ID, connection_id);
          writer.writeString("note", note);
        }
      };
    }
  }
}
