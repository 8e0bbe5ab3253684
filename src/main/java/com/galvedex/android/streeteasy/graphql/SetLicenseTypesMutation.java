/*
 * Wraps the SetLicenseTypes GraphQL mutation, which sends a list of
 * IndustryProfessionalLicenseTypeInfoInput objects and reads back one boolean. The constructor or
 * the Builder checks that the list reference is not null, then stores it in Variables. There, the
 * marshaller writes each element through that element's own marshaller when composeRequestBody
 * runs. Parsing goes through SimpleOperationResponseParser and Data.Mapper into a Data holding the
 * set_license_types flag.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.IndustryProfessionalLicenseTypeInfoInput;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SetLicenseTypesMutation implements Mutation<SetLicenseTypesMutation.Data, SetLicenseTypesMutation.Data, SetLicenseTypesMutation.Variables> {
  public static final String OPERATION_ID = "199adde2275421b50077a6b5c6723377da82d8d5118907d9fd93dfe5518a183d";

  /**
   * The single $input variable is a required list of required items. It is filled from the "input"
   * key in Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SetLicenseTypes($input: [IndustryProfessionalLicenseTypeInfoInput!]!) {\n"
      + "  set_license_types(input: $input)\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "SetLicenseTypes";
    }
  };

  private final Variables variables;

  /**
   * Checks only the list reference, not its items, so an empty list, or one holding null elements,
   * passes this check.
   */
  public SetLicenseTypesMutation(List<IndustryProfessionalLicenseTypeInfoInput> input) {
    Utils.checkNotNull(input, "input == null");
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

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Data serves as both the raw and the wrapped type, so the result is returned unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the query document is
   * always included.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so that every overload reaches the BufferedSource parser.
   * The single-argument forms add ScalarTypeAdapters.DEFAULT.
   */
  public Response<Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Holds the list unchecked until build, which rejects a null list with the same message as the
   * constructor.
   */
  public static final class Builder {
    private List<IndustryProfessionalLicenseTypeInfoInput> input;

    Builder() {
    }

    public Builder input(List<IndustryProfessionalLicenseTypeInfoInput> input) {
      this.input = input;
      return this;
    }

    public SetLicenseTypesMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new SetLicenseTypesMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final List<IndustryProfessionalLicenseTypeInfoInput> input;

    /**
     * Transient, and it keeps the single "input" entry that valueMap() exposes.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<IndustryProfessionalLicenseTypeInfoInput> input) {
      this.input = input;
      // Stores the caller's list itself. Later changes to that list show up both in valueMap and
      // in the request written by the marshaller.
      this.valueMap.put("input", input);
    }

    public List<IndustryProfessionalLicenseTypeInfoInput> input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // An unmodifiable view, so callers cannot replace or remove the input entry.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ListWriter callback runs when the body is written, not when Variables is built, so
          // the list's contents at that moment are what get sent.
          writer.writeList("input", new InputFieldWriter.ListWriter() {
            @Override
            public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Walks the list in its own order. An empty list produces an empty JSON array.
              for (IndustryProfessionalLicenseTypeInfoInput $item : Variables.this.input) {
                // Each element writes itself through its own marshaller. A null element is passed
                // on as a null object instead of causing a dereference here.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One field, set_license_types, with a single argument, input, bound to the variable of the
     * same name. It is marked not optional, and index 0 is shared by the marshaller and the
     * Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("set_license_types", "set_license_types", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), false, Collections.emptyList())
    };

    final boolean set_license_types;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean set_license_types) {
      this.set_license_types = set_license_types;
    }

    public boolean set_license_types() {
      return this.set_license_types;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], set_license_types);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call. The field is final, so the cached text never goes stale.
        $toString = "Data{"
          + "set_license_types=" + set_license_types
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
        // Equality depends only on set_license_types, matching what hashCode mixes in.
        return this.set_license_types == that.set_license_types;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized. With one field, h is 1 times 1000003, XORed with 1231 for true (giving 1001100)
      // or 1237 for false (giving 1001110).
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(set_license_types).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads the boolean through the same descriptor at index 0 that the marshaller writes to.
        final boolean set_license_types = reader.readBoolean($responseFields[0]);
        return new Data(set_license_types);
      }
    }
  }
}
