/*
 * Builds the request for a GraphQL mutation named SetListingAgents and parses the single Boolean
 * the server sends back. The mutation takes three arguments: a listing ID, a ListingClass and a
 * list of IDs. A caller creates an instance through the constructor or the Builder, both of which
 * reject null arguments, and the three values go into an immutable Variables object.
 * composeRequestBody passes this object to the library's request composer, which uses operationId,
 * queryDocument and the Variables marshaller. parse hands the reply to
 * SimpleOperationResponseParser, which builds a Data through Data.Mapper and Data.$responseFields.
 * After construction, the only state that changes is the cached string and hash inside Data.
 */
package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingClass;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SetListingAgentsMutation implements Mutation<SetListingAgentsMutation.Data, SetListingAgentsMutation.Data, SetListingAgentsMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(), which the request composer reads alongside the
   * query document.
   */
  public static final String OPERATION_ID = "9b2d766ba34fc2eb9b8cb8c9fd5a3dd87ef8bda56e2075ee3d810aba3a4e3c0f";

  /**
   * Minified once when the class loads. All three variables are non-null in the GraphQL signature,
   * as the ! marks show. The mutation field has no selection set, so the whole reply is the single
   * Boolean read into Data.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SetListingAgents($listing_id: ID!, $listing_class: ListingClass!, $industry_professional_ids: [ID!]!) {\n"
        + "  set_listing_agents(listing_id: $listing_id, listing_class: $listing_class, industry_professional_ids: $industry_professional_ids)\n"
        + "}"
  );

  /**
   * One shared anonymous instance whose name() matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SetListingAgents";
    }
  };

  private final SetListingAgentsMutation.Variables variables;

  /**
   * Every argument is required, and a null fails at the matching checkNotNull before Variables is
   * created. The list reference is stored as given, not copied, so changing the list later changes
   * what the marshaller writes.
   */
  public SetListingAgentsMutation(String listing_id, ListingClass listing_class,
      List<String> industry_professional_ids) {
    Utils.checkNotNull(listing_id, "listing_id == null");
    Utils.checkNotNull(listing_class, "listing_class == null");
    Utils.checkNotNull(industry_professional_ids, "industry_professional_ids == null");
    variables = new SetListingAgentsMutation.Variables(listing_id, listing_class, industry_professional_ids);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw result type and the wrapped result type, so wrapping is the identity.
   */
  @Override
  public SetListingAgentsMutation.Data wrapData(SetListingAgentsMutation.Data data) {
    return data;
  }

  @Override
  public SetListingAgentsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SetListingAgentsMutation.Data> responseFieldMapper() {
    return new SetListingAgentsMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Default request body: no automatic query persistence, query text included, and the default
   * scalar adapters.
   */
  public ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The composer reads the document, identifier and variables from this object. The two flags
   * decide whether the query text and persisted-query data go into the body.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdaptersOverride) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdaptersOverride);
  }

  /**
   * Uses the same flags as the no-argument overload but takes the caller's scalar adapters, which
   * control how the CustomType.ID values are written.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  /**
   * Parses with the default scalar adapters. The resulting Response wraps a Data built by
   * responseFieldMapper().
   */
  public Response<SetListingAgentsMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<SetListingAgentsMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<SetListingAgentsMutation.Data> parse(ByteString body) throws IOException {
    return parse(body, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Wraps the bytes in an okio Buffer so that both input forms share the BufferedSource path.
   */
  public Response<SetListingAgentsMutation.Data> parse(ByteString body,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(body), scalarTypeAdapters);
  }

  public static SetListingAgentsMutation.Builder builder() {
    return new SetListingAgentsMutation.Builder();
  }

  /**
   * Mutable holder for the three arguments. Each setter returns the same Builder for chaining, and
   * nothing is checked until build().
   */
  public static final class Builder {
    private String listing_id;

    private ListingClass listing_class;

    private List<String> industry_professional_ids;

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

    public Builder industry_professional_ids(List<String> industry_professional_ids) {
      this.industry_professional_ids = industry_professional_ids;
      return this;
    }

    /**
     * The null checks run here, so an unset field fails at build time; the constructor then checks
     * the same values again.
     */
    public SetListingAgentsMutation build() {
      Utils.checkNotNull(listing_id, "listing_id == null");
      Utils.checkNotNull(listing_class, "listing_class == null");
      Utils.checkNotNull(industry_professional_ids, "industry_professional_ids == null");
      return new SetListingAgentsMutation(listing_id, listing_class, industry_professional_ids);
    }
  }

  /**
   * Holds the mutation's result. It is immutable apart from the lazily filled string and hash
   * caches.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single response field. It is read as a Boolean under the key
     * set_listing_agents and is non-optional, which the false argument sets. Each argument is
     * recorded as a reference to the variable of the same name rather than as a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("set_listing_agents", "set_listing_agents", new UnmodifiableMapBuilder(3)
        .put("listing_id", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "listing_id")
        .build())
        .put("listing_class", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "listing_class")
        .build())
        .put("industry_professional_ids", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "industry_professional_ids")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final boolean set_listing_agents;

    /**
     * Transient caches filled on first use. volatile makes a filled value visible to other
     * threads, and a race only means the same value is computed twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean set_listing_agents) {
      this.set_listing_agents = set_listing_agents;
    }

    public boolean set_listing_agents() {
      return this.set_listing_agents;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], set_listing_agents);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
                    + "set_listing_agents=" + set_listing_agents
                    + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SetListingAgentsMutation.Data) {
        SetListingAgentsMutation.Data that = (SetListingAgentsMutation.Data) o;
        return this.set_listing_agents == that.set_listing_agents;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is 1000003 XOR the Boolean's hash. true gives 1000003 ^ 1231 = 1001100, and false
      // gives 1000003 ^ 1237 = 1001110, so equal Data values hash alike.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(set_listing_agents).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Rebuilds Data by reading the one Boolean described by $responseFields[0].
     */
    public static final class Mapper implements ResponseFieldMapper<SetListingAgentsMutation.Data> {
      @Override
      public SetListingAgentsMutation.Data map(ResponseReader reader) {
        final boolean set_listing_agents = reader.readBoolean($responseFields[0]);
        return new SetListingAgentsMutation.Data(set_listing_agents);
      }
    }
  }

  /**
   * Immutable argument values for one mutation, exposed both as a name-to-value map and as a
   * marshaller that writes them into the request.
   */
  public static final class Variables extends Operation.Variables {
    private final String listing_id;

    private final ListingClass listing_class;

    private final List<String> industry_professional_ids;

    /**
     * LinkedHashMap keeps the entries in insertion order: listing_id, listing_class, then
     * industry_professional_ids.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String listing_id, ListingClass listing_class,
        List<String> industry_professional_ids) {
      this.listing_id = listing_id;
      this.listing_class = listing_class;
      this.industry_professional_ids = industry_professional_ids;
      this.valueMap.put("listing_id", listing_id);
      this.valueMap.put("listing_class", listing_class);
      this.valueMap.put("industry_professional_ids", industry_professional_ids);
    }

    public String listing_id() {
      return listing_id;
    }

    public ListingClass listing_class() {
      return listing_class;
    }

    public List<String> industry_professional_ids() {
      return industry_professional_ids;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view; the map is changed only inside the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The listing ID goes through the CustomType.ID adapter taken from the scalar adapters,
          // while the enum is sent as its rawValue() string.
          writer.writeCustom("listing_id", CustomType.ID, listing_id);
          writer.writeString("listing_class", listing_class.rawValue());
          writer.writeList("industry_professional_ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element is written as an ID custom scalar, in list order. An empty list
              // writes a list with no items.
              for (String $item : industry_professional_ids) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
        }
      };
    }
  }
}
