/*
 * Describes one GraphQL mutation. It sends a listing id, a listing class and a list of field
 * names, and gets back a list of records, each holding a type name, an id and a url. Callers
 * create it through the constructor or through Builder, and both reject null arguments and store
 * them in one Variables object. composeRequestBody turns the document and variables into a request
 * body. The parse overloads read a response through Data.Mapper, which hands each list element to
 * Upload_exclusive_agreement.Mapper. The marshallers write results back out using the same
 * ResponseField tables the mappers read, so each table's index order must match both.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingClass;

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

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UploadExclusiveAgreementMutation implements Mutation<UploadExclusiveAgreementMutation.Data, UploadExclusiveAgreementMutation.Data, UploadExclusiveAgreementMutation.Variables> {
  /**
   * Constant returned by operationId() for every instance; it reaches OperationRequestBodyComposer
   * through this operation, alongside QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "ca4381328a8cb5780ec2310fcabe59efd5f97528eea45456238d255911014e98";

  /**
   * Minified once at class load and shared by all instances. The three $-variable names here must
   * match the keys that Variables puts in valueMap and writes in its marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UploadExclusiveAgreement($listing_id: ID!, $listing_class: ListingClass!, $field_names: [String!]!) {\n"
        + "  upload_exclusive_agreements(listing_id: $listing_id, listing_class: $listing_class, field_names: $field_names) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance whose name() matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UploadExclusiveAgreement";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every variables() call returns the same
   * object.
   */
  private final Variables variables;

  public UploadExclusiveAgreementMutation(String listing_id,
      ListingClass listing_class, List<String> field_names) {
    // All three are required, matching the non-null ID!, ListingClass! and [String!]! declarations
    // in the document. The elements of field_names are not checked here.
    Utils.checkNotNull(listing_id, "listing_id == null");
    Utils.checkNotNull(listing_class, "listing_class == null");
    Utils.checkNotNull(field_names, "field_names == null");
    variables = new Variables(listing_id, listing_class, field_names);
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
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper each call; each one holds its own child mapper for the list elements.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the raw and the wrapped result type, so no conversion happens.
    return data;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    // Passes autoPersistQueries false and withQueryDocument true, so the full document text goes
    // into the body, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads a full response body and returns a Response whose data comes from the mapper given by
    // responseFieldMapper().
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the BufferedSource overload can read them as a
    // stream.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The setters store values without checks, so fields can be set in any order or overwritten.
   * Null is caught only when build() runs.
   */
  public static final class Builder {
    private String listing_id;

    private ListingClass listing_class;

    private List<String> field_names;

    Builder() {
    }

    public Builder listing_id(String listing_id) {
      this.listing_id = listing_id;
      return this;
    }

    public Builder listing_class(ListingClass listing_class) {
      this.listing_class = listing_class;
      return this;
    }

    public Builder field_names(List<String> field_names) {
      this.field_names = field_names;
      return this;
    }

    public UploadExclusiveAgreementMutation build() {
      // These repeat the constructor's checks, so an unset field fails with the same message
      // either way.
      Utils.checkNotNull(listing_id, "listing_id == null");
      Utils.checkNotNull(listing_class, "listing_class == null");
      Utils.checkNotNull(field_names, "field_names == null");
      return new UploadExclusiveAgreementMutation(listing_id, listing_class, field_names);
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final String listing_id;

    private final ListingClass listing_class;

    private final List<String> field_names;

    /**
     * Insertion order follows the constructor: listing_id, listing_class, field_names. It is
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String listing_id, ListingClass listing_class,
        List<String> field_names) {
      this.listing_id = listing_id;
      this.listing_class = listing_class;
      this.field_names = field_names;
      this.valueMap.put("listing_id", listing_id);
      this.valueMap.put("listing_class", listing_class);
      this.valueMap.put("field_names", field_names);
    }

    public String listing_id() {
      return listing_id;
    }

    public ListingClass listing_class() {
      return listing_class;
    }

    public List<String> field_names() {
      return field_names;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the map only. The field_names list is stored by reference, not copied,
      // so later changes to the caller's list show here and in marshaller().
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // listing_id goes through the adapter for the ID custom type. listing_class is written
          // as its rawValue string, not as the enum object.
          writer.writeCustom("listing_id", CustomType.ID, listing_id);
          writer.writeString("listing_class", listing_class.rawValue());
          writer.writeList("field_names", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Names are written in list order. An empty list produces an empty array, not an
              // omitted field.
              for (Iterator it = field_names.iterator(); it.hasNext();) {
                String $item = (String)it.next();
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * A single non-nullable list field whose three arguments are references to the operation's
     * variables, not literal values. marshaller() and Mapper both use index 0 of this table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("upload_exclusive_agreements", "upload_exclusive_agreements", new UnmodifiableMapBuilder<String, Object>(3)
        .put("listing_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "listing_id")
        .build())
        .put("listing_class", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "listing_class")
        .build())
        .put("field_names", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "field_names")
        .build())
      .build(), false, Collections.emptyList())
    };

    /**
     * Checked non-null in the constructor and kept as given, without copying.
     */
    final List<Upload_exclusive_agreement> upload_exclusive_agreements;

    /**
     * The cached string and hash are volatile and filled lazily. Two threads racing may both
     * compute them, but the results are equal, so the race is harmless.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Upload_exclusive_agreement> upload_exclusive_agreements) {
      this.upload_exclusive_agreements = Utils.checkNotNull(upload_exclusive_agreements, "upload_exclusive_agreements == null");
    }

    public List<Upload_exclusive_agreement> upload_exclusive_agreements() {
      return this.upload_exclusive_agreements;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element writes itself through its own marshaller, so nested fields come out in
          // the order of Upload_exclusive_agreement's table.
          writer.writeList($responseFields[0], upload_exclusive_agreements, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                Upload_exclusive_agreement $item = (Upload_exclusive_agreement)it.next();
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "upload_exclusive_agreements=" + upload_exclusive_agreements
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
        return this.upload_exclusive_agreements.equals(that.upload_exclusive_agreements);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One multiply-then-XOR round over the list. For an empty list, List.hashCode is 1, so h =
      // 1000003 ^ 1 = 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= upload_exclusive_agreements.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Data.Mapper and reused for every element of the list.
       */
      final Upload_exclusive_agreement.Mapper upload_exclusive_agreementFieldMapper = new Upload_exclusive_agreement.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readList walks the response array, and each item is read as an object and handed to the
        // child mapper.
        final List<Upload_exclusive_agreement> upload_exclusive_agreements = reader.readList($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Upload_exclusive_agreement>() {
          @Override
          public Upload_exclusive_agreement read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Upload_exclusive_agreement>() {
              @Override
              public Upload_exclusive_agreement read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return upload_exclusive_agreementFieldMapper.map(reader);
              }
            });
          }
        });
        // The Data constructor rejects a null list, so a null field in the response fails here,
        // not later.
        return new Data(upload_exclusive_agreements);
      }
    }
  }

  public static class Upload_exclusive_agreement {
    /**
     * Indexes 0, 1 and 2 are relied on by both marshaller() and Mapper. All three fields are
     * non-nullable, and id is handled through the ID custom type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Upload_exclusive_agreement(String __typename, String id,
        String url) {
      // Any field missing from the response fails here, so every instance holds three non-null
      // strings.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. Index 1 was built with
          // forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Upload_exclusive_agreement{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Upload_exclusive_agreement) {
        Upload_exclusive_agreement that = (Upload_exclusive_agreement) o;
        // __typename is compared too, so two records with the same id and url but different type
        // names are not equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three multiply-then-XOR rounds, in the same field order that equals compares, which keeps
      // equal objects hashing equally.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Upload_exclusive_agreement> {
      @Override
      public Upload_exclusive_agreement map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the adapter for CustomType.ID yields a String; any other type would
        // throw ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // The constructor turns any null read above into an immediate failure for this element.
        return new Upload_exclusive_agreement(__typename, id, url);
      }
    }
  }
}
