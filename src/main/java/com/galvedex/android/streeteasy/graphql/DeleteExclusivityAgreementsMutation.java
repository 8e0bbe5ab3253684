/*
 * Describes a GraphQL mutation for the Apollo client that sends a list of exclusive agreement IDs
 * and gets back a single boolean. A caller builds the operation from the IDs, either directly or
 * through Builder. The IDs are stored once in Variables, which exposes them as a name-to-value map
 * and writes them into the request as a list of ID scalars. composeRequestBody hands the whole
 * operation to OperationRequestBodyComposer. The parse overloads pass the reply to
 * SimpleOperationResponseParser, which uses Data.Mapper and the shared $responseFields descriptor
 * to build a Data. Data caches its string form and hash code in transient fields after first use.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeleteExclusivityAgreementsMutation implements Mutation<DeleteExclusivityAgreementsMutation.Data, DeleteExclusivityAgreementsMutation.Data, DeleteExclusivityAgreementsMutation.Variables> {
  /**
   * Fixed identifier handed to the Apollo request machinery through operationId(); it is the same
   * for every instance, whatever IDs were supplied.
   */
  public static final String OPERATION_ID = "d403fe71e0efc6af1d65533666b75b65e7bfde4c3c69a4230ef3cd2fa50d68c7";

  /**
   * The query text is minified once, when the class loads. The variable is typed [ID!]!, so the
   * server accepts neither a null list nor null entries, but an empty list is still a valid value.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteExclusivityAgreements($exclusive_agreement_ids: [ID!]!) {\n"
      + "  delete_exclusive_agreements(exclusive_agreement_ids: $exclusive_agreement_ids)\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteExclusivityAgreements";
    }
  };

  /**
   * Set once in the constructor and returned unchanged by variables(), so every composed body and
   * every parse for this instance share the same ID list.
   */
  private final Variables variables;

  /**
   * A null list is rejected here, before Variables exists. An empty list passes and is later
   * written as an empty list.
   */
  public DeleteExclusivityAgreementsMutation(List<String> exclusive_agreement_ids) {
    Utils.checkNotNull(exclusive_agreement_ids, "exclusive_agreement_ids == null");
    variables = new Variables(exclusive_agreement_ids);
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
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Data is both the parsed type and the exposed result type, so the parsed value is passed
   * through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Default body: no automatic persisted query, the full query document included, and the default
   * scalar adapters. The two overloads below let callers replace the adapters, or the adapters and
   * both flags.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a buffer and parses them as a source
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The setter stores whatever it is given, including null. The null check happens only in
   * build(), and the constructor then repeats it.
   */
  public static final class Builder {
    private List<String> exclusive_agreement_ids;

    Builder() {
    }

    public Builder exclusive_agreement_ids(List<String> exclusive_agreement_ids) {
      this.exclusive_agreement_ids = exclusive_agreement_ids;
      return this;
    }

    public DeleteExclusivityAgreementsMutation build() {
      Utils.checkNotNull(exclusive_agreement_ids, "exclusive_agreement_ids == null");
      return new DeleteExclusivityAgreementsMutation(exclusive_agreement_ids);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Keyed by the GraphQL variable name. LinkedHashMap keeps insertion order, and valueMap()
     * hands out a read-only view rather than the map itself.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<String> exclusive_agreement_ids;

    /**
     * The same list reference backs both the accessor and the map entry, so valueMap() and the
     * marshaller always see one list.
     */
    Variables(List<String> exclusive_agreement_ids) {
      this.exclusive_agreement_ids = exclusive_agreement_ids;
      this.valueMap.put("exclusive_agreement_ids", exclusive_agreement_ids);
    }

    public List<String> exclusive_agreement_ids() {
      return exclusive_agreement_ids;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Runs when the request body is composed. It writes one list entry named
     * exclusive_agreement_ids, and each item goes through the adapter registered for the ID custom
     * scalar.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("exclusive_agreement_ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Iterates in list order, so the IDs go out in the order the caller supplied them,
              // with any duplicates sent as they are.
              for (String $item : Variables.this.exclusive_agreement_ids) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
	  /**
	   * Single descriptor shared by Mapper and marshaller. It describes a boolean response field
	   * whose argument is bound to the exclusive_agreement_ids variable rather than to a literal,
	   * is marked non-optional, and has no conditions.
	   */
	  static final ResponseField[] $responseFields = {
			ResponseField.forBoolean("delete_exclusive_agreements", "delete_exclusive_agreements", new UnmodifiableMapBuilder<String, Object>(1)
					.put("exclusive_agreement_ids", new UnmodifiableMapBuilder<String, Object>(2)
							.put("kind", "Variable")
							.put("variableName", "exclusive_agreement_ids")
							.build())
					.build(), false, Collections.emptyList())
	  };
	  
	  final boolean delete_exclusive_agreements;
	  
	  /**
	   * Caches for toString and hashCode. Keeping them is valid because the only data field is
	   * final.
	   */
	  private transient volatile String $toString;
	  
	  private transient volatile int $hashCode;
	  
	  private transient volatile boolean $hashCodeMemoized;
	  
	  public Data(boolean delete_exclusive_agreements) {
	 	this.delete_exclusive_agreements = delete_exclusive_agreements;
	  }

	  public boolean delete_exclusive_agreements() {
	 	return this.delete_exclusive_agreements;
	  }

	  @Override
	  public ResponseFieldMarshaller marshaller() {
	 	return new ResponseFieldMarshaller() {
	 	  @Override
	 	  public void marshal(ResponseWriter writer) {
	 	    writer.writeBoolean($responseFields[0], delete_exclusive_agreements);
	 	  }
	 	};
	  }
	
	  @Override
	  public String toString() {
		// Two threads may both see null and each build the string. Both results are equal, so the
		// later write changes nothing visible.
		if ($toString == null) {
			$toString = "Data{"
					+ "delete_exclusive_agreements=" + delete_exclusive_agreements
					+ "}";
		}
		return $toString;
	  }
	
	  @Override
	  public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (o instanceof Data) {
			Data that = (Data) o;
			return this.delete_exclusive_agreements == that.delete_exclusive_agreements;
		} else {
			return false;
		}
	  }
	
	  @Override
	  public int hashCode() {
		if (!$hashCodeMemoized) {
	 		int h = 1;
	 		// h becomes 1 * 1000003 = 1000003, then is XORed with Boolean.hashCode, which is 1231
	 		// for true and 1237 for false. True gives 1001100 and false gives 1001110.
	 		h *= 1000003;
	 		h ^= Boolean.valueOf(delete_exclusive_agreements).hashCode();
	 		$hashCode = h;
	 		// The flag is set after the hash value is stored. Because both fields are volatile, a
	 		// thread that reads the flag as true also sees the stored hash.
	 		$hashCodeMemoized = true;
	 	}
	 	return $hashCode;
	  }
	
	  public static final class Mapper implements ResponseFieldMapper<Data> {
		@Override
		public Data map(ResponseReader $responseReader) {
			// Reads with the same descriptor the marshaller writes with, so the response key
			// delete_exclusive_agreements must stay identical on both sides.
			final boolean delete_exclusive_agreements = $responseReader.readBoolean($responseFields[0]);
			return new Data(delete_exclusive_agreements);
		}
	  }
  }
}
