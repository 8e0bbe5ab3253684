/*
 * Describes a GraphQL mutation for the Apollo client that sends image IDs and gets back a boolean.
 * The ID list enters through the constructor or Builder and is held by Variables. Variables serves
 * it as a read-only map and as a marshaller that writes each ID as an ID scalar.
 * OperationRequestBodyComposer turns the operation into a request body.
 * SimpleOperationResponseParser turns a reply into Data by way of Data.Mapper, and Data reuses one
 * static descriptor for reading and writing its single field, caching its string form and hash
 * after first use.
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

public final class DeleteImagesMutation implements Mutation<DeleteImagesMutation.Data, DeleteImagesMutation.Data, DeleteImagesMutation.Variables> {
  /**
   * Identifier returned by operationId(). It is the same constant for every instance.
   */
  public static final String OPERATION_ID = "56cffeb793a97eb47a8fbb4c4f59253316a98dae52839a7418d31b2828cd82db";

  /**
   * Minified at class load. Under [ID!]! the server refuses a null list or null items, but an
   * empty list is allowed.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteImages($image_ids: [ID!]!) {\n"
      + "  delete_images(image_ids: $image_ids)\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteImages";
    }
  };

  /**
   * Assigned once and returned by variables(), so all composition and parsing for this instance
   * sees the same list.
   */
  private final Variables variables;

  /**
   * Throws on a null list before anything else is built. Empty lists are not rejected.
   */
  public DeleteImagesMutation(List<String> image_ids) {
    Utils.checkNotNull(image_ids, "image_ids == null");
    variables = new Variables(image_ids);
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
   * The result type and the parsed type are both Data, so the input is returned unchanged.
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
   * No persisted-query mode, full query text, and default adapters. The overloads below override
   * the adapters, or the adapters together with both flags.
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
    private List<String> image_ids;

    Builder() {
    }

    /**
     * Accepts null without complaint. Only build() and the constructor check for it.
     */
    public Builder image_ids(List<String> image_ids) {
      this.image_ids = image_ids;
      return this;
    }

    public DeleteImagesMutation build() {
      Utils.checkNotNull(image_ids, "image_ids == null");
      return new DeleteImagesMutation(image_ids);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds image_ids under its GraphQL variable name. valueMap() exposes it only through an
     * unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<String> image_ids;

    /**
     * One list reference is shared by the accessor, the map and the marshaller.
     */
    Variables(List<String> image_ids) {
      this.image_ids = image_ids;
      this.valueMap.put("image_ids", image_ids);
    }

    public List<String> image_ids() {
      return image_ids;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Used while composing the body. It writes the image_ids list, with each item converted by the
     * ID custom scalar adapter.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("image_ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Order follows the caller's list, and duplicates are written as many times as they
              // appear.
              for (String $item : Variables.this.image_ids) {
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
	   * Non-optional boolean field delete_images whose image_ids argument refers to the operation
	   * variable, with no conditions. Both Mapper and the marshaller below index this array at 0.
	   */
	  static final ResponseField[] $responseFields = {
			ResponseField.forBoolean("delete_images", "delete_images", new UnmodifiableMapBuilder<String, Object>(1)
					.put("image_ids", new UnmodifiableMapBuilder<String, Object>(2)
							.put("kind", "Variable")
							.put("variableName", "image_ids")
							.build())
					.build(), false, Collections.emptyList())
	  };
	  
	  final boolean delete_images;
	  
	  /**
	   * Lazily filled caches. They can be kept because delete_images is final.
	   */
	  private transient volatile String $toString;
	  
	  private transient volatile int $hashCode;
	  
	  private transient volatile boolean $hashCodeMemoized;
	  
	  public Data(boolean delete_images) {
	 	this.delete_images = delete_images;
	  }

	  public boolean delete_images() {
	 	return this.delete_images;
	  }

	  @Override
	  public ResponseFieldMarshaller marshaller() {
	 	return new ResponseFieldMarshaller() {
	 	  @Override
	 	  public void marshal(ResponseWriter writer) {
	 	    writer.writeBoolean($responseFields[0], delete_images);
	 	  }
	 	};
	  }
	
	  @Override
	  public String toString() {
		// Two threads may each compute the string on first use. The strings are equal, so the race
		// has no visible effect.
		if ($toString == null) {
			$toString = "Data{"
					+ "delete_images=" + delete_images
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
			return this.delete_images == that.delete_images;
		} else {
			return false;
		}
	  }
	
	  @Override
	  public int hashCode() {
		if (!$hashCodeMemoized) {
	 		int h = 1;
	 		// Starting from 1, h becomes 1000003, then XOR with 1231 (true) or 1237 (false) gives
	 		// 1001100 or 1001110.
	 		h *= 1000003;
	 		h ^= Boolean.valueOf(delete_images).hashCode();
	 		$hashCode = h;
	 		// Set only after $hashCode is stored. Volatile ordering makes a true flag imply that
	 		// the hash is visible.
	 		$hashCodeMemoized = true;
	 	}
	 	return $hashCode;
	  }
	
	  public static final class Mapper implements ResponseFieldMapper<Data> {
		@Override
		public Data map(ResponseReader $responseReader) {
			// Reads delete_images with the same descriptor that marshaller() writes with, keeping
			// the read and write sides matched.
			final boolean delete_images = $responseReader.readBoolean($responseFields[0]);
			return new Data(delete_images);
		}
	  }
  }
}
