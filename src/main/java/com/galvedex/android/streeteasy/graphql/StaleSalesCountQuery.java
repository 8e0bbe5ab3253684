/*
 * Builds a GraphQL query named StaleSalesCount that takes no variables. It asks search_sales, with
 * fixed literal arguments, for its __typename and total_count. The response is parsed in two
 * levels. Data.Mapper reads the optional search_sales object and hands the nested reader to
 * Search_sales.Mapper, which reads the two scalars in the order listed in
 * Search_sales.$responseFields. composeRequestBody and parse delegate to the library's composer
 * and parser, with Operation.EMPTY_VARIABLES as the variables. Both result classes are immutable
 * apart from lazily cached strings and hashes.
 */
package com.galvedex.android.streeteasy.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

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

public final class StaleSalesCountQuery implements Query<StaleSalesCountQuery.Data, StaleSalesCountQuery.Data, Operation.Variables> {
  /**
   * Identifier returned by operationId(). Whether it goes into the body alongside the query text
   * or instead of it depends on the flags given to composeRequestBody.
   */
  public static final String OPERATION_ID = "d5d94974cc986d13f63a44d09c2ed2f11bb98b4b92c5725eb93f52c24f846179";

  /**
   * The search string and restrict flag are literals inside the document, and the same literals
   * are repeated in Data.$responseFields. __typename is requested so the nested object carries its
   * GraphQL type name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query StaleSalesCount {\n"
        + "  search_sales(query: \"stale:1|status:open,in_contract\", restrict: true) {\n"
        + "    __typename\n"
        + "    total_count\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "StaleSalesCount";
    }
  };

  /**
   * The library's shared empty Variables, used because the query declares none.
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
  public StaleSalesCountQuery.Data wrapData(StaleSalesCountQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<StaleSalesCountQuery.Data> responseFieldMapper() {
    return new StaleSalesCountQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdaptersOverride) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdaptersOverride);
  }

  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  public Response<StaleSalesCountQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<StaleSalesCountQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<StaleSalesCountQuery.Data> parse(ByteString body) throws IOException {
    return parse(body, ScalarTypeAdapters.DEFAULT);
  }

  public Response<StaleSalesCountQuery.Data> parse(ByteString body,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(body), scalarTypeAdapters);
  }

  public static StaleSalesCountQuery.Builder builder() {
    return new StaleSalesCountQuery.Builder();
  }

  /**
   * Has nothing to set; build() just calls the no-argument constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public StaleSalesCountQuery build() {
      return new StaleSalesCountQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The search_sales arguments are stored as literal values, a string and true, rather than as
     * variable references. The true flag after the map marks the field optional, so Data may hold
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("search_sales", "search_sales", new UnmodifiableMapBuilder(2)
        .put("query", "stale:1|status:open,in_contract")
        .put("restrict", true)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Search_sales search_sales;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Search_sales search_sales) {
      this.search_sales = search_sales;
    }

    public Search_sales search_sales() {
      return this.search_sales;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null search_sales is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], search_sales != null ? search_sales.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
                    + "search_sales=" + search_sales
                    + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StaleSalesCountQuery.Data) {
        StaleSalesCountQuery.Data that = (StaleSalesCountQuery.Data) o;
        // Null-aware comparison: two Data with null search_sales are equal; otherwise
        // Search_sales.equals decides.
        return (this.search_sales == null) ? (that.search_sales == null) : this.search_sales.equals(that.search_sales);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null object contributes 0, so the hash becomes 1000003 ^ 0 = 1000003.
        h ^= (search_sales == null) ? 0 : search_sales.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<StaleSalesCountQuery.Data> {
      /**
       * One nested mapper is created with this Mapper and reused for every map call.
       */
      final StaleSalesCountQuery.Search_sales.Mapper search_salesFieldMapper = new StaleSalesCountQuery.Search_sales.Mapper();

      @Override
      public StaleSalesCountQuery.Data map(ResponseReader reader) {
        // readObject hands the nested reader to the Search_sales mapper. When the response has
        // null for search_sales, no nested read happens and the result is null.
        final StaleSalesCountQuery.Search_sales search_sales = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<StaleSalesCountQuery.Search_sales>() {
          @Override
          public StaleSalesCountQuery.Search_sales read(ResponseReader reader) {
            return search_salesFieldMapper.map(reader);
          }
        });
        return new StaleSalesCountQuery.Data(search_sales);
      }
    }
  }

  public static class Search_sales {
    /**
     * Both fields are non-optional. The marshaller and the Mapper use indexes 0 and 1, so the
     * array order and their reads must stay matched.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total_count", "total_count", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int total_count;

    /**
     * Lazily filled caches; volatile makes a value set by one thread visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Search_sales(String __typename, int total_count) {
      // __typename must be non-null, which lets equals and hashCode call it without a null check.
      // total_count is a primitive int and cannot be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.total_count = total_count;
    }

    public String __typename() {
      return this.__typename;
    }

    public int total_count() {
      return this.total_count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], total_count);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Search_sales{"
                    + "__typename=" + __typename + ", "
                    + "total_count=" + total_count
                    + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StaleSalesCountQuery.Search_sales) {
        StaleSalesCountQuery.Search_sales that = (StaleSalesCountQuery.Search_sales) o;
        // __typename is compared by content and total_count by value.
        return this.__typename.equals(that.__typename)
             && this.total_count == that.total_count;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes both fields, and int overflow simply wraps. For example, with a __typename hash H
        // and a total_count of 0, the result is (1000003 ^ H) * 1000003.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= total_count;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<StaleSalesCountQuery.Search_sales> {
      @Override
      public StaleSalesCountQuery.Search_sales map(ResponseReader reader) {
        // Reads in $responseFields order; the constructor then rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final int total_count = reader.readInt($responseFields[1]);
        return new StaleSalesCountQuery.Search_sales(__typename, total_count);
      }
    }
  }
}
