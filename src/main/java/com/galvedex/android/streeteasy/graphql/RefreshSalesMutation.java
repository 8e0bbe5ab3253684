// Made by tools/ApolloCodegen.java from src/main/graphql/.../RefreshSalesMutation.graphql and kept here, so the
// generator skips it: the class for "... on Error" is named Error, not AsError as the generator names it, because
// AgentListingsRepository tells the results apart with "is RefreshSalesMutation.Error". Regenerate and rename the
// same way when the .graphql changes.
package com.galvedex.android.streeteasy.graphql;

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
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import java.io.IOException;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import org.jetbrains.annotations.NotNull;

/**
 * A mutation that sends a list of ids and reads back one result per element of refresh_sales.
 * Apollo calls variables() and the marshaller to build the request, then responseFieldMapper() to
 * turn the response into Data. Each element becomes an AsRefreshSale, an Error or an
 * AsRefreshSaleResult, chosen by its __typename.
 */
public final class RefreshSalesMutation implements Mutation<RefreshSalesMutation.Data, RefreshSalesMutation.Data, RefreshSalesMutation.Variables> {
  /**
   * Returned by operationId(). The composeRequestBody overloads that pass false for
   * autoPersistQueries do not ask for the persisted-query form that would use it.
   */
  public static final String OPERATION_ID = "d7fe522b2c870524c919c35987f034c9b3d14ba9ff4cbd0d2b28f686d3e356fe";

  /**
   * The document selects __typename on every element of refresh_sales and message only on Error
   * elements. A RefreshSale element carries nothing beyond its type name, so success is told only
   * by the type.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RefreshSales($ids: [ID!]!) {\n"
        + "  refresh_sales(ids: $ids) {\n"
        + "    __typename\n"
        + "    ... on RefreshSale {\n"
        + "      __typename\n"
        + "    }\n"
        + "    ... on Error {\n"
        + "      message\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Apollo reads the operation's name from here through name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RefreshSales";
    }
  };

  private final RefreshSalesMutation.Variables variables;

  /**
   * ids is required: a null list fails in checkNotNull before any Variables exist. An empty list
   * is accepted and goes out as an empty array.
   */
  public RefreshSalesMutation(@NotNull List<String> ids) {
    Utils.checkNotNull(ids, "ids == null");
    variables = new RefreshSalesMutation.Variables(ids);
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
   * Data is both the parsed and the wrapped type here, so the parsed value is handed back
   * unchanged.
   */
  @Override
  public RefreshSalesMutation.Data wrapData(RefreshSalesMutation.Data data) {
    return data;
  }

  @Override
  public RefreshSalesMutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper on each call; it walks the response's refresh_sales list and picks a Refresh_sale
   * class for each element.
   */
  @Override
  public ResponseFieldMapper<RefreshSalesMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The other way to build the mutation; the Builder's ids stay null until ids(...) is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other parse overloads end here. The scalar adapters passed in decide how custom scalars
   * are decoded; this response holds only strings and a list.
   */
  @Override
  @NotNull
  public Response<RefreshSalesMutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does the parsing.
   */
  @Override
  @NotNull
  public Response<RefreshSalesMutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<RefreshSalesMutation.Data> parse(@NotNull final BufferedSource source) throws
      IOException {
    // Uses ScalarTypeAdapters.DEFAULT instead of adapters registered on a client. Nothing in this
    // response needs them.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<RefreshSalesMutation.Data> parse(@NotNull final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Sends the full query document, not the persisted-query form, and uses the caller's adapters
   * for the ID values.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but with the default adapters for the ID values.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The general form: both flags pass straight to the composer, so a caller can choose the
   * persisted-query form, the document, or both.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Fill ids before build(). Calling build() first fails in checkNotNull with the message "ids ==
   * null".
   */
  public static final class Builder {
    private @NotNull List<String> ids;

    Builder() {
    }

    public Builder ids(@NotNull List<String> ids) {
      this.ids = ids;
      return this;
    }

    public RefreshSalesMutation build() {
      Utils.checkNotNull(ids, "ids == null");
      return new RefreshSalesMutation(ids);
    }
  }

  /**
   * Keeps the caller's list itself, so later changes to that list show both in valueMap() and in
   * the marshalled request.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull List<String> ids;

    /**
     * Insertion-ordered and transient. valueMap() hands out a read-only view of it, so callers
     * cannot add or replace variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull List<String> ids) {
      this.ids = ids;
      this.valueMap.put("ids", ids);
    }

    public @NotNull List<String> ids() {
      return ids;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes ids as a JSON list in the list's own order.
          writer.writeList("ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : ids) {
                // Each id goes through the ID custom type, so the adapter registered for ID in the
                // scalar adapters in use decides its JSON form.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the reader that refresh_sales takes its ids from the variable named
     * ids. The false marks the list as not optional, so it must be present.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("refresh_sales", "refresh_sales", new UnmodifiableMapBuilder<String, Object>(1)
      .put("ids", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "ids")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Holds one element per entry of the server's list, in response order.
     */
    final @NotNull List<Refresh_sale> refresh_sales;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache the first value computed. Two threads may
     * both compute it and store the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull List<Refresh_sale> refresh_sales) {
      this.refresh_sales = Utils.checkNotNull(refresh_sales, "refresh_sales == null");
    }

    public @NotNull List<Refresh_sale> refresh_sales() {
      return this.refresh_sales;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element writes itself through its own marshaller, so an Error writes its message
          // and the other classes write only __typename.
          writer.writeList($responseFields[0], refresh_sales, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // The raw cast holds because refresh_sales only ever holds Refresh_sale values.
                listItemWriter.writeObject(((Refresh_sale) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built on the first call and reused afterwards. The list's own toString supplies the
     * elements, e.g. Data{refresh_sales=[AsRefreshSale{__typename=RefreshSale}]}.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "refresh_sales=" + refresh_sales
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data are equal when their lists are equal element by element, in order; the cached hash
     * is not consulted.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.refresh_sales.equals(that.refresh_sales);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the list's hash; for a list hash of 0 the
        // result is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= refresh_sales.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Made once for each Data mapper and reused for every element of the list.
       */
      final Refresh_sale.Mapper refresh_saleFieldMapper = new Refresh_sale.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each element is read as an object and handed to the Refresh_sale mapper, which decides
        // its concrete class.
        final List<Refresh_sale> refresh_sales = reader.readList($responseFields[0], new ResponseReader.ListReader<Refresh_sale>() {
          @Override
          public Refresh_sale read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Refresh_sale>() {
              @Override
              public Refresh_sale read(ResponseReader reader) {
                return refresh_saleFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(refresh_sales);
      }
    }
  }

  /**
   * The common type of the three result classes. Callers tell them apart with instanceof or `is`;
   * all three carry __typename.
   */
  public interface Refresh_sale {
    @NotNull String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Refresh_sale> {
      /**
       * Both entries read __typename but carry different type conditions: the first matches
       * RefreshSale and the second Error. readFragment returns null when the condition does not
       * match.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
          ResponseField.Condition.typeCondition(new String[] {"RefreshSale"})
        )),
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
          ResponseField.Condition.typeCondition(new String[] {"Error"})
        ))
      };

      final AsRefreshSale.Mapper asRefreshSaleFieldMapper = new AsRefreshSale.Mapper();

      final Error.Mapper errorFieldMapper = new Error.Mapper();

      final AsRefreshSaleResult.Mapper asRefreshSaleResultFieldMapper = new AsRefreshSaleResult.Mapper();

      /**
       * Tries the types in a fixed order and returns the first match: RefreshSale, then Error,
       * then AsRefreshSaleResult for any other type name. For {"__typename":"Error","message":"Not
       * found"}, the first readFragment yields null and the second builds Error("Error", "Not
       * found").
       */
      @Override
      public Refresh_sale map(ResponseReader reader) {
        final AsRefreshSale asRefreshSale = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsRefreshSale>() {
          @Override
          public AsRefreshSale read(ResponseReader reader) {
            return asRefreshSaleFieldMapper.map(reader);
          }
        });
        // A null means the element's __typename did not meet the RefreshSale condition.
        if (asRefreshSale != null) {
          return asRefreshSale;
        }
        final Error error = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        if (error != null) {
          return error;
        }
        // The fallback reads only __typename, so an element of any other type still maps to some
        // Refresh_sale.
        return asRefreshSaleResultFieldMapper.map(reader);
      }
    }
  }

  /**
   * The success case: the response holds nothing for it but __typename, which is "RefreshSale"
   * whenever this mapper is picked.
   */
  public static class AsRefreshSale implements Refresh_sale {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required; a null __typename fails in the constructor's checkNotNull.
     */
    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsRefreshSale(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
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
        $toString = "AsRefreshSale{"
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
      if (o instanceof AsRefreshSale) {
        AsRefreshSale that = (AsRefreshSale) o;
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

    public static final class Mapper implements ResponseFieldMapper<AsRefreshSale> {
      @Override
      public AsRefreshSale map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsRefreshSale(__typename);
      }
    }
  }

  /**
   * An error tied to an input field: type names the field or the kind of failure
   */
  public static class Error implements Refresh_sale {
    /**
     * Both fields are non-optional strings, and the mapper reads them in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The server's text for this element; the constructor rejects null.
     */
    final @NotNull String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(@NotNull String __typename, @NotNull String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = Utils.checkNotNull(message, "message == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String message() {
      return this.message;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Error) {
        Error that = (Error) o;
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines both fields: h = ((1000003 ^ typenameHash) * 1000003) ^ messageHash, with int
      // overflow wrapping around. Errors that are equal by equals() therefore get equal hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then message. A null message reaches the constructor and fails in
     * checkNotNull there.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }

  /**
   * Built for an element whose __typename is neither RefreshSale nor Error; it keeps only that
   * type name.
   */
  public static class AsRefreshSaleResult implements Refresh_sale {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsRefreshSaleResult(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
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
        $toString = "AsRefreshSaleResult{"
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
      if (o instanceof AsRefreshSaleResult) {
        AsRefreshSaleResult that = (AsRefreshSaleResult) o;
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

    /**
     * Reads __typename the same way as AsRefreshSale's mapper. Only the class it builds differs,
     * which keeps an unknown type apart from success in `is` checks.
     */
    public static final class Mapper implements ResponseFieldMapper<AsRefreshSaleResult> {
      @Override
      public AsRefreshSaleResult map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsRefreshSaleResult(__typename);
      }
    }
  }
}
