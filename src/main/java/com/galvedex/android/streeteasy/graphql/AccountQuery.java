/*
 * Defines a GraphQL query with no variables that fetches the current viewer's id, name and email,
 * plus an optional professional profile with a 30x30 headshot URL, together with the typed model
 * its response is read into. The query object supplies its document, its fixed id, empty variables
 * and a Data.Mapper. Every parse overload ends in SimpleOperationResponseParser, which runs
 * Data.Mapper; that mapper hands nested objects to Viewer.Mapper, Industry_professional.Mapper and
 * Headshot.Mapper in turn. Each model class is immutable and null-checks its required fields in
 * its constructor. Each can write itself back out through a marshaller built from the same
 * responseFields array, and each caches its toString and hashCode after the first call.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;

/**
 * Account query
 */
public final class AccountQuery implements Query<AccountQuery.Data, AccountQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId() and passed to the request composer along with the document.
   */
  public static final String OPERATION_ID = "25d179a98a69ddc006ab55f971e81503da8620357d7f4a6a50b373ef5ef0ec60";

  /**
   * Minified once, when the class loads, so queryDocument() returns the collapsed text. The url
   * arguments width 30, height 30 and quality 80 appear again in the arguments map of
   * Headshot.responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query Account {\n"
      + "  viewer {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    email\n"
      + "    industry_professional {\n"
      + "      __typename\n"
      + "      is_pro\n"
      + "      headshot {\n"
      + "        __typename\n"
      + "        url(width: 30, height: 30, quality: 80)\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Supplies the operation name "Account", the same name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Account";
    }
  };

  /**
   * The query declares no variables, so every instance returns the library's shared empty
   * variables object and the Builder needs no setters.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a new Data.Mapper, and that mapper creates the nested mappers it delegates
    // to.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // The parsed data and the wrapped data are the same type here, so the result passes through
    // unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads delegate here. The library parser reads the response JSON and
   * maps its data part through responseFieldMapper().
   */
  public Response<Data> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an in-memory Okio buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Always sends the full document without a persisted-query hash: autoPersistQueries is false
    // and withQueryDocument is true.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Gives the same result as calling composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT).
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // General form behind the two shorter overloads, which fix the flags at false and true.
    // Passing withQueryDocument false leaves the query text out of the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has no setters because the query has no variables, so build() just returns a new instance.
   */
  public static final class Builder {
    Builder() {
    }

    public AccountQuery build() {
      return new AccountQuery();
    }
  }

  /**
   * Model of the viewer object. The mapper and the marshaller look up fields by position in
   * responseFields, so reordering the array would pair the wrong descriptors with the wrong
   * values.
   */
  public static class Viewer {
    /**
     * Each entry lists the response name, field name, arguments, optional flag and conditions.
     * Only name and industry_professional are optional, which matches the constructor: it
     * null-checks every other field.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.emptyList()),
      ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String email;

    final Industry_professional industry_professional;

    /**
     * Lazily filled caches. They are volatile so a value written by one thread is visible to
     * others, and a race between threads only recomputes the same result.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    /**
     * hashCode() writes hashCodeCache before setting this flag, so a thread that reads the flag as
     * true also sees the finished value.
     */
    private transient volatile boolean hashCodeMemoized;

    public Viewer(String __typename, String id, String name, String email,
        Industry_professional industry_professional) {
      // checkNotNull throws NullPointerException with the given message. A response missing
      // __typename, id or email therefore fails during mapping instead of producing a partial
      // Viewer.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      // name may be null, and equals and hashCode treat that case separately.
      this.name = name;
      this.email = com.apollographql.apollo.api.internal.Utils.checkNotNull(email, "email == null");
      this.industry_professional = industry_professional;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String email() {
      return this.email;
    }

    public Industry_professional industry_professional() {
      return this.industry_professional;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(responseFields[0], Viewer.this.__typename);
          // id is the ID custom scalar, so it goes through writeCustom. That requires
          // responseFields[1] to stay a custom-type field, or the cast fails.
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Viewer.this.id);
          writer.writeString(responseFields[2], Viewer.this.name);
          writer.writeString(responseFields[3], Viewer.this.email);
          // Writes a null object when there is no professional profile, instead of calling
          // marshaller() on null.
          writer.writeObject(responseFields[4], Viewer.this.industry_professional != null ? Viewer.this.industry_professional.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that. The fields are final, so the cached text
      // never goes stale.
      if (this.toStringCache == null) {
        this.toStringCache = "Viewer{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "email=" + email + ", "
          + "industry_professional=" + industry_professional
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Viewer) {
        Viewer that = (Viewer) o;
        // Only the two optional fields need null-safe comparison, because the constructor has
        // already null-checked the rest.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && this.email.equals(that.email)
         && (this.industry_professional == null ? that.industry_professional == null : this.industry_professional.equals(that.industry_professional));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and then XORs in each field in turn, using 0 for a null optional
      // field. The first step gives h = 1000003 ^ __typename.hashCode(), and each later field
      // repeats the multiply before its XOR. int overflow simply wraps around.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= this.email.hashCode();
        h *= 1000003;
        h ^= (this.industry_professional == null) ? 0 : this.industry_professional.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Viewer> {
      /**
       * Created once per Viewer.Mapper and reused for every nested industry_professional read.
       */
      final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

      @Override
      public Viewer map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Each read picks its field descriptor by index, so these indices must match the array
        // order above.
        final String __typename = reader.readString(responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
        final String name = reader.readString(responseFields[2]);
        final String email = reader.readString(responseFields[3]);
        // The ObjectReader runs only when a value is present. A null industry_professional comes
        // back as null, which the optional field allows.
        final Industry_professional industry_professional = reader.readObject(responseFields[4], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Industry_professional>() {
          @Override
          public Industry_professional read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return industry_professionalFieldMapper.map(reader);
          }
        });
        // The constructor then rejects a null __typename, id or email.
        return new Viewer(__typename, id, name, email, industry_professional);
      }
    }
  }

  /**
   * Model of the professional profile nested inside Viewer. Only headshot is optional here.
   */
  public static class Industry_professional {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("is_pro", "is_pro", null, false, Collections.emptyList()),
      ResponseField.forObject("headshot", "headshot", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * A primitive, so it can never be null once built. The mapper unboxes the Boolean it reads, so
     * a null is_pro would throw NullPointerException before the constructor runs.
     */
    final boolean is_pro;

    final Headshot headshot;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Industry_professional(String __typename, boolean is_pro, Headshot headshot) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.is_pro = is_pro;
      this.headshot = headshot;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean is_pro() {
      return this.is_pro;
    }

    public Headshot headshot() {
      return this.headshot;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(responseFields[0], Industry_professional.this.__typename);
          writer.writeBoolean(responseFields[1], Industry_professional.this.is_pro);
          // Writes null when there is no headshot, so marshaller() is never called on null.
          writer.writeObject(responseFields[2], Industry_professional.this.headshot != null ? Industry_professional.this.headshot.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Industry_professional{"
          + "__typename=" + __typename + ", "
          + "is_pro=" + is_pro + ", "
          + "headshot=" + headshot
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Industry_professional) {
        Industry_professional that = (Industry_professional) o;
        // __typename and is_pro cannot be null, so only headshot gets a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && this.is_pro == that.is_pro
         && (this.headshot == null ? that.headshot == null : this.headshot.equals(that.headshot));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so both values mix into the
        // hash as non-zero.
        h ^= Boolean.valueOf(this.is_pro).hashCode();
        h *= 1000003;
        h ^= (this.headshot == null) ? 0 : this.headshot.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Industry_professional> {
      /**
       * Created once per Industry_professional.Mapper and reused for each headshot read.
       */
      final Headshot.Mapper headshotFieldMapper = new Headshot.Mapper();

      @Override
      public Industry_professional map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // readBoolean returns a Boolean that is unboxed here into the primitive local.
        final boolean is_pro = reader.readBoolean(responseFields[1]);
        final Headshot headshot = reader.readObject(responseFields[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Headshot>() {
          @Override
          public Headshot read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return headshotFieldMapper.map(reader);
          }
        });
        return new Industry_professional(__typename, is_pro, headshot);
      }
    }
  }

  /**
   * Model of the headshot image. Both fields are required and are checked in the constructor.
   */
  public static class Headshot {
    /**
     * The url entry carries the literal arguments from QUERY_DOCUMENT (width 30, height 30,
     * quality 80) as an unmodifiable map sized for those three entries.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("url", "url", new UnmodifiableMapBuilder<String, Object>(3)
        .put("width", 30)
        .put("height", 30)
        .put("quality", 80)
        .build(), false, Collections.emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Headshot(String __typename, String url) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.url = com.apollographql.apollo.api.internal.Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(responseFields[0], Headshot.this.__typename);
          writer.writeString(responseFields[1], Headshot.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Headshot{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Headshot) {
        Headshot that = (Headshot) o;
        // Both fields were null-checked at construction, so a plain equals on each is enough.
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Headshot> {
      @Override
      public Headshot map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String url = reader.readString(responseFields[1]);
        return new Headshot(__typename, url);
      }
    }
  }

  /**
   * Root of the response model. viewer is required, so a response without it fails in this
   * constructor.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] responseFields = {
      ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())
    };

    final Viewer viewer;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Data(Viewer viewer) {
      this.viewer = com.apollographql.apollo.api.internal.Utils.checkNotNull(viewer, "viewer == null");
    }

    public Viewer viewer() {
      return this.viewer;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // No null check is needed here, because the constructor guarantees viewer is set.
          writer.writeObject(responseFields[0], Data.this.viewer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Data{"
          + "viewer=" + viewer
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // viewer is never null, so delegating to its equals is enough.
        return this.viewer.equals(that.viewer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.viewer.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Hands the nested object to the shared Viewer.Mapper. If viewer comes back null, new Data
        // then throws NullPointerException.
        final Viewer viewer = reader.readObject(responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Viewer>() {
          @Override
          public Viewer read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return viewerFieldMapper.map(reader);
          }
        });
        return new Data(viewer);
      }
    }
  }
}
