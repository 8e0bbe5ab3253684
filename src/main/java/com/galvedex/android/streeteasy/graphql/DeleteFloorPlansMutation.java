/*
 * Describes a GraphQL mutation for the Apollo client that sends floor plan IDs and gets back one
 * boolean result. The constructor or Builder takes the ID list, and Variables holds it both as a
 * read-only name-to-value map and as a marshaller that writes each ID through the ID scalar
 * adapter. Request bodies are built by OperationRequestBodyComposer from this object. Replies go
 * through SimpleOperationResponseParser, which calls Data.Mapper. Mapper and Data's own marshaller
 * share one static field descriptor, and Data caches its string form and hash after the first
 * call.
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

public final class DeleteFloorPlansMutation implements Mutation<DeleteFloorPlansMutation.Data, DeleteFloorPlansMutation.Data, DeleteFloorPlansMutation.Variables> {
  /**
   * Constant identifier returned by operationId(). It does not depend on the floor plan IDs passed
   * in.
   */
  public static final String OPERATION_ID = "1cdc769fbd348d82801b402c0e0d6ebdf7e16532e79b2e2b00cda9f4fcacc02b";

  /**
   * Minified once, when the class loads. The [ID!]! type means the server rejects a null list or a
   * null entry, while an empty list remains valid input.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteFloorPlans($floorplan_ids: [ID!]!) {\n"
      + "  delete_floorplans(floorplan_ids: $floorplan_ids)\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteFloorPlans";
    }
  };

  /**
   * Created once in the constructor. Every request and parse for this instance reuse it.
   */
  private final Variables variables;

  /**
   * A null list fails here with the given message. An empty list is accepted as is.
   */
  public DeleteFloorPlansMutation(List<String> floorplan_ids) {
    Utils.checkNotNull(floorplan_ids, "floorplan_ids == null");
    variables = new Variables(floorplan_ids);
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
   * Parsed and exposed data share the Data type, so this is an identity pass-through.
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
   * Uses the defaults: persisted-query mode off, query text included, default scalar adapters. The
   * other overloads change only the adapters, or the adapters and both flags.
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

  public static final class Builder {
    private List<String> floorplan_ids;

    Builder() {
    }

    /**
     * No validation at this point. A null list is caught only by build() and then again by the
     * constructor.
     */
    public Builder floorplan_ids(List<String> floorplan_ids) {
      this.floorplan_ids = floorplan_ids;
      return this;
    }

    public DeleteFloorPlansMutation build() {
      Utils.checkNotNull(floorplan_ids, "floorplan_ids == null");
      return new DeleteFloorPlansMutation(floorplan_ids);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the single entry under the GraphQL variable name. valueMap() returns an
     * unmodifiable view of it, not the map itself.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<String> floorplan_ids;

    /**
     * The accessor, the map entry and the marshaller all read this one list reference.
     */
    Variables(List<String> floorplan_ids) {
      this.floorplan_ids = floorplan_ids;
      this.valueMap.put("floorplan_ids", floorplan_ids);
    }

    public List<String> floorplan_ids() {
      return floorplan_ids;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Called when the body is composed. It writes the floorplan_ids list, passing each item to the
     * ID custom scalar adapter.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("floorplan_ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Items are written in list order, and repeated IDs are written once per occurrence.
              for (String $item : Variables.this.floorplan_ids) {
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
	   * Shared descriptor for reading and writing delete_floorplans. It is a non-optional boolean
	   * whose floorplan_ids argument refers to the operation variable rather than a literal, and
	   * it has no conditions.
	   */
	  static final ResponseField[] $responseFields = {
			ResponseField.forBoolean("delete_floorplans", "delete_floorplans", new UnmodifiableMapBuilder<String, Object>(1)
					.put("floorplan_ids", new UnmodifiableMapBuilder<String, Object>(2)
							.put("kind", "Variable")
							.put("variableName", "floorplan_ids")
							.build())
					.build(), false, Collections.emptyList())
	  };
	  
	  final boolean delete_floorplans;
	  
	  /**
	   * Transient caches for toString and hashCode. They stay valid because delete_floorplans is
	   * final.
	   */
	  private transient volatile String $toString;
	  
	  private transient volatile int $hashCode;
	  
	  private transient volatile boolean $hashCodeMemoized;
	  
	  public Data(boolean delete_floorplans) {
	 	this.delete_floorplans = delete_floorplans;
	  }

	  public boolean delete_floorplans() {
	 	return this.delete_floorplans;
	  }

	  @Override
	  public ResponseFieldMarshaller marshaller() {
	 	return new ResponseFieldMarshaller() {
	 	  @Override
	 	  public void marshal(ResponseWriter writer) {
	 	    writer.writeBoolean($responseFields[0], delete_floorplans);
	 	  }
	 	};
	  }
	
	  @Override
	  public String toString() {
		// Concurrent first calls may each build the string. The values are equal, so whichever
		// write lands last is still correct.
		if ($toString == null) {
			$toString = "Data{"
					+ "delete_floorplans=" + delete_floorplans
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
			return this.delete_floorplans == that.delete_floorplans;
		} else {
			return false;
		}
	  }
	
	  @Override
	  public int hashCode() {
		if (!$hashCodeMemoized) {
	 		int h = 1;
	 		// 1 times 1000003 is 1000003, and XOR with Boolean.hashCode (1231 for true, 1237 for
	 		// false) yields 1001100 for true and 1001110 for false.
	 		h *= 1000003;
	 		h ^= Boolean.valueOf(delete_floorplans).hashCode();
	 		$hashCode = h;
	 		// Written after $hashCode. Both are volatile, so a reader that sees the flag set also
	 		// sees the hash.
	 		$hashCodeMemoized = true;
	 	}
	 	return $hashCode;
	  }
	
	  public static final class Mapper implements ResponseFieldMapper<Data> {
		@Override
		public Data map(ResponseReader $responseReader) {
			// Uses the same descriptor as the marshaller above, so the delete_floorplans key is
			// read exactly as it is written.
			final boolean delete_floorplans = $responseReader.readBoolean($responseFields[0]);
			return new Data(delete_floorplans);
		}
	  }
  }
}
