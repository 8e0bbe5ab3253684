/*
 * Defines a read-only Apollo GraphQL query that pages through sale search results for a text
 * query, an order, a page number and a page size, with restrict fixed to true. Callers build it
 * through the constructor or Builder, and both store the inputs in an immutable Variables object.
 * composeRequestBody hands the operation to Apollo's composer, and parse hands response bytes to
 * Apollo's parser. Parsing runs a chain of mappers driven by each class's $responseFields:
 * Data.Mapper reads search_sales, Search_sales.Mapper reads items, page_info and total_count, and
 * Item.Mapper passes each item's fields to the MyListing fragment mapper. Each marshaller walks
 * the same fields in the same order to write data back out, and response classes cache their
 * toString and hashCode on first use.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.MyListing;
import com.galvedex.android.streeteasy.graphql.type.ListingSearchOrder;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.ByteString;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MySaleListingsQuery implements Query<MySaleListingsQuery.Data, MySaleListingsQuery.Data, MySaleListingsQuery.Variables> {
  /**
   * Returned unchanged by operationId(); it does not depend on the variables, so every instance of
   * this query reports the same id.
   */
  public static final String OPERATION_ID = "79731373a7e8f620913425098459382a8cab52166263c19e15c1497f9a325eea";

  /**
   * Minified once when the class loads. The document declares four required variables and passes
   * restrict: true as a fixed literal, so callers cannot change it. The appended MyListing
   * fragment is what Item.Fragments.Mapper reads, and its is_publicly_visible selection applies
   * only to Rental items. Field names here must stay in step with the $responseFields arrays
   * below, which drive both reading and writing.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query MySaleListings($query: String!, $order: ListingSearchOrder!, $page: Int!, $per_page: Int!) {\n"
          + "  search_sales(query: $query, order: $order, page: $page, per_page: $per_page, restrict: true) {\n"
          + "    __typename\n"
          + "    items {\n"
          + "      __typename\n"
          + "      ...MyListing\n"
          + "    }\n"
          + "    page_info {\n"
          + "      __typename\n"
          + "      has_next_page\n"
          + "    }\n"
          + "    total_count\n"
          + "  }\n"
          + "}\n"
          + "fragment MyListing on Listing {\n"
          + "  __typename\n"
          + "  address {\n"
          + "    __typename\n"
          + "    pretty_address\n"
          + "    unit\n"
          + "  }\n"
          + "  building {\n"
          + "    __typename\n"
          + "    landmark_name\n"
          + "  }\n"
          + "  can_be_edited\n"
          + "  bedrooms\n"
          + "  id\n"
          + "  listed_price\n"
          + "  size_sqft\n"
          + "  status\n"
          + "  status_date\n"
          + "  updated_at\n"
          + "  ... on Rental {\n"
          + "    is_publicly_visible\n"
          + "  }\n"
          + "  stale\n"
          + "}"
  );

  /**
   * Same text as the operation name declared in QUERY_DOCUMENT; one shared instance is returned by
   * name() for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MySaleListings";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object for
   * the life of one query.
   */
  private final MySaleListingsQuery.Variables variables;

  /**
   * Only the two reference arguments are null-checked. Because page and per_page are primitives,
   * they are stored without any range check, so 0 or a negative page is sent as given.
   */
  public MySaleListingsQuery(String query, ListingSearchOrder order, int page,
      int per_page) {
    Utils.checkNotNull(query, "query == null");
    Utils.checkNotNull(order, "order == null");
    variables = new MySaleListingsQuery.Variables(query, order, page, per_page);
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
  public MySaleListingsQuery.Data wrapData(MySaleListingsQuery.Data data) {
    return data;
  }

  @Override
  public MySaleListingsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Defaults are autoPersistQueries false and withQueryDocument true, with the default scalar
   * adapters com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT.
   */
  public ByteString composeRequestBody() {
    return composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Keeps the same defaults as the no-argument form and only swaps in the given scalar adapters.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    // All three overloads end here, and the flags are passed unchanged to the library composer
    // together with this operation.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource responseBody) throws IOException {
    // Uses the default adapters. Both the BufferedSource input and the ByteString input reach the
    // two-argument form below.
    return parse(responseBody, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(okio.BufferedSource responseBody,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser is handed this operation, which supplies responseFieldMapper() and so starts the
    // Data.Mapper chain.
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(responseBody, this, scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The byte string is wrapped in a new Buffer and handed to the okio.BufferedSource overload, so both parse
    // paths end in the same call.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Alternative to the constructor; build() applies the same null checks before creating the
   * query.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and unsynchronized. Fields left unset keep Java defaults, so page and per_page become
   * 0, and a missing query or order fails only in build().
   */
  public static final class Builder {
    private String query;

    private ListingSearchOrder order;

    private int page;

    private int per_page;

    /**
     * Package-private, so code outside this package must go through builder().
     */
    Builder() {
    }

    /**
     * Setters accept null and return this for chaining; nothing is checked until build().
     */
    public Builder query(String query) {
      this.query = query;
      return this;
    }

    public Builder order(ListingSearchOrder order) {
      this.order = order;
      return this;
    }

    public Builder page(int page) {
      this.page = page;
      return this;
    }

    public Builder per_page(int per_page) {
      this.per_page = per_page;
      return this;
    }

    /**
     * Example: builder().query(q).order(o).build() yields page 0 and per_page 0, because neither
     * was set.
     */
    public MySaleListingsQuery build() {
      Utils.checkNotNull(query, "query == null");
      Utils.checkNotNull(order, "order == null");
      return new MySaleListingsQuery(query, order, page, per_page);
    }
  }

  /**
   * Immutable holder for the four declared variables, kept in two forms: as typed fields for the
   * accessors and marshaller, and as a name-keyed map for valueMap().
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final String query;

    private final ListingSearchOrder order;

    private final int page;

    private final int per_page;

    /**
     * LinkedHashMap keeps the insertion order query, order, page, per_page, which matches the
     * variable order in QUERY_DOCUMENT. It is transient, so it takes no part in Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked; the query constructor checks query and order first. page and
     * per_page are boxed to Integer when put into the map.
     */
    Variables(String query, ListingSearchOrder order, int page, int per_page) {
      this.query = query;
      this.order = order;
      this.page = page;
      this.per_page = per_page;
      this.valueMap.put("query", query);
      this.valueMap.put("order", order);
      this.valueMap.put("page", page);
      this.valueMap.put("per_page", per_page);
    }

    public String query() {
      return query;
    }

    public ListingSearchOrder order() {
      return order;
    }

    public int page() {
      return page;
    }

    public int per_page() {
      return per_page;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      // Writes order as its rawValue() string rather than as the enum itself; the query
      // constructor has already rejected a null order before building Variables.
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("query", query);
          writer.writeString("order", order.rawValue());
          writer.writeInt("page", page);
          writer.writeInt("per_page", per_page);
        }
      };
    }
  }

  /**
   * Root of the decoded response: a single nullable search_sales object.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Single entry describing search_sales. Each variable argument is a map naming the variable to
     * substitute, while restrict is the literal true, and the true after the arguments marks the
     * field optional. Both the marshaller and the Mapper read index 0, so the order must not
     * change.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("search_sales", "search_sales", new UnmodifiableMapBuilder(5)
        .put("query", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "query")
          .build())
        .put("order", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "order")
          .build())
        .put("page", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "page")
          .build())
        .put("per_page", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "per_page")
          .build())
        .put("restrict", true)
        .build(), true, Collections.emptyList())
    };

    /**
     * May be null because the field is declared optional; equals, hashCode, toString and the
     * marshaller all allow for that.
     */
    final Search_sales search_sales;

    /**
     * Cached string, volatile so other threads see it once it is written; two threads racing here
     * only compute the same text twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true through this volatile flag also sees
     * the stored hash.
     */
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
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null search_sales is written as a null object instead of calling its marshaller.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.search_sales == null) ? (that.search_sales == null) : this.search_sales.equals(that.search_sales));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with search_sales null, h = 1 * 1000003 ^ 0 = 1000003, and that value is cached
      // on the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (search_sales == null) ? 0 : search_sales.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map() call.
       */
      final Search_sales.Mapper search_salesFieldMapper = new Search_sales.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The nested reader decodes the search_sales object through the shared child mapper, and
        // the result goes into Data as it is, null included.
        final Search_sales search_sales = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Search_sales>() {
          @Override
          public Search_sales read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return search_salesFieldMapper.map(reader);
          }
        });
        return new Data(search_sales);
      }
    }
  }

  /**
   * One page of search results: the listing items, optional paging info and a total count.
   */
  public static class Search_sales {
    /**
     * Index order drives both marshal and map: __typename is 0, items 1, page_info 2 and
     * total_count 3. Only page_info is marked optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("page_info", "page_info", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total_count", "total_count", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Item> items;

    final Page_info page_info;

    final int total_count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and items are required and fail at once on null. page_info may be null, and
     * total_count is a primitive, so it cannot be.
     */
    public Search_sales(String __typename, List<Item> items,
        Page_info page_info, int total_count) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = Utils.checkNotNull(items, "items == null");
      this.page_info = page_info;
      this.total_count = total_count;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Item> items() {
      return this.items;
    }

    public Page_info page_info() {
      return this.page_info;
    }

    public int total_count() {
      return this.total_count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], items, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // Each item writes its own fields through its marshaller, in list order.
              for (Item item : (List<Item>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // page_info is optional, so a null value is written as a null object.
          writer.writeObject($responseFields[2], page_info != null ? page_info.marshaller() : null);
          writer.writeInt($responseFields[3], total_count);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Search_sales{"
          + "__typename=" + __typename + ", "
          + "items=" + items + ", "
          + "page_info=" + page_info + ", "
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
      if (o instanceof Search_sales) {
        Search_sales that = (Search_sales) o;
        return this.__typename.equals(that.__typename)
         && this.items.equals(that.items)
         && ((this.page_info == null) ? (that.page_info == null) : this.page_info.equals(that.page_info))
         && this.total_count == that.total_count;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = (h * 1000003) ^ fieldHash, in declaration order.
      // total_count adds its own int value; for example, a count of 42 is XORed in as 42.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        h *= 1000003;
        h ^= (page_info == null) ? 0 : page_info.hashCode();
        h *= 1000003;
        h ^= total_count;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Search_sales> {
      /**
       * Both child mappers are reused for every item and every call.
       */
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      final Page_info.Mapper page_infoFieldMapper = new Page_info.Mapper();

      @Override
      public Search_sales map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and passed to itemFieldMapper, so items come out
        // in response order.
        final List<Item> items = reader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Item>() {
          @Override
          public Item read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        final Page_info page_info = reader.readObject($responseFields[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Page_info>() {
          @Override
          public Page_info read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return page_infoFieldMapper.map(reader);
          }
        });
        // Read last, matching index 3. It is a primitive int because the field is not optional.
        final int total_count = reader.readInt($responseFields[3]);
        return new Search_sales(__typename, items, page_info, total_count);
      }
    }
  }

  /**
   * One search hit: its __typename plus the fragment data, both read from the same response
   * object.
   */
  public static class Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required and never null, though the MyListing inside it may be.
     */
    private final Item.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Item(String __typename, Item.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Item.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields are written through the same writer, so they land beside __typename in
          // one object rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Item.Fragments.Mapper fragmentsFieldMapper = new Item.Fragments.Mapper();

      @Override
      public Item map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads __typename at index 0, then passes the same reader on, so the fragment mapper sees
        // the fields of this same item.
        final String __typename = reader.readString($responseFields[0]);
        final Item.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    /**
     * Holds the decoded MyListing fragment for one item, or null when none was read.
     */
    public static class Fragments {
      final MyListing myListing;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(MyListing myListing) {
        this.myListing = myListing;
      }

      public MyListing myListing() {
        return this.myListing;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // A null fragment writes nothing, which leaves only __typename for this item.
            if (myListing != null) {
              writer.writeFragment(myListing.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "myListing=" + myListing
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.myListing == null) ? (that.myListing == null) : this.myListing.equals(that.myListing));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (myListing == null) ? 0 : myListing.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Keyed on __typename, with a type condition naming Rental and Sale; readFragment uses
         * this condition to decide whether to decode MyListing for an item.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {
              "Rental",
              "Sale"
            })
          }))
        };

        final MyListing.Mapper myListingFieldMapper = new MyListing.Mapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The result may be null; Fragments, its marshaller, equals and hashCode all accept
          // that.
          MyListing myListing = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<MyListing>() {
            @Override
            public MyListing read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return myListingFieldMapper.map(reader);
            }
          });
          return new Fragments(myListing);
        }
      }
    }
  }

  /**
   * Paging flag for the search result, telling the caller whether a next page exists.
   */
  public static class Page_info {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("has_next_page", "has_next_page", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean has_next_page;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required; has_next_page is a primitive and so always has a value.
     */
    public Page_info(String __typename, boolean has_next_page) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.has_next_page = has_next_page;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean has_next_page() {
      return this.has_next_page;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], has_next_page);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Page_info{"
          + "__typename=" + __typename + ", "
          + "has_next_page=" + has_next_page
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Page_info) {
        Page_info that = (Page_info) o;
        return this.__typename.equals(that.__typename)
         && this.has_next_page == that.has_next_page;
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
        // Boolean.hashCode is 1231 for true and 1237 for false, so with the same __typename the
        // two states hash differently.
        h ^= Boolean.valueOf(has_next_page).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Page_info> {
      @Override
      public Page_info map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read after __typename, matching indices 0 and 1 of $responseFields.
        final boolean has_next_page = reader.readBoolean($responseFields[1]);
        return new Page_info(__typename, has_next_page);
      }
    }
  }
}
