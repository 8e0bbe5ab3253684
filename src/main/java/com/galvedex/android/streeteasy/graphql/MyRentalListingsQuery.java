/*
 * Defines a paged GraphQL query over rental search results, plus the typed classes that carry its
 * response. Callers build it with the constructor or the Builder, which require a query string and
 * a sort order and take page and per_page ints. These become a Variables object, whose marshaller
 * writes them into the request body made by composeRequestBody. On the way back, parse hands the
 * bytes to the library parser, and the Data, Search_rentals, Item, Fragments and Page_info mappers
 * each read the fields listed in their own $responseFields array. Each response class has only
 * final data fields and lazily caches its toString and hashCode, and each has a marshaller that
 * writes the same fields back out.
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

public final class MyRentalListingsQuery implements Query<MyRentalListingsQuery.Data, MyRentalListingsQuery.Data, MyRentalListingsQuery.Variables> {
  public static final String OPERATION_ID = "4c3c36fb32c5998ef4e41c27b5aede006b14d69b27f76141b4ac9149d865cd74";

  /**
   * The text is minified once, at class load. The search_rentals arguments, including the literal
   * restrict: true, must stay in step with the argument map in Data.$responseFields. The MyListing
   * selection must match the fields that fragment's mapper reads, and is_publicly_visible is
   * requested only for Rental listings.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query MyRentalListings($query: String!, $order: ListingSearchOrder!, $page: Int!, $per_page: Int!) {\n"
      + "  search_rentals(query: $query, order: $order, page: $page, per_page: $per_page, restrict: true) {\n"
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
      + "}");

  /**
   * Anonymous singleton whose name matches the operation name declared in QUERY_DOCUMENT; name()
   * returns this same instance every time.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MyRentalListings";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(), so one query instance
   * always sends the same arguments.
   */
  private final MyRentalListingsQuery.Variables variables;

  /**
   * Only query and order can be null, and both are rejected here. page and per_page pass through
   * with no range check, so zero or negative values reach the server as given.
   */
  public MyRentalListingsQuery(String query, ListingSearchOrder order,
      int page, int per_page) {
    Utils.checkNotNull(query, "query == null");
    Utils.checkNotNull(order, "order == null");
    variables = new MyRentalListingsQuery.Variables(query, order, page, per_page);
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
  public MyRentalListingsQuery.Data wrapData(MyRentalListingsQuery.Data data) {
    return data;
  }

  @Override
  public MyRentalListingsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MyRentalListingsQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call. The mapper chain under it holds only child mappers, one
    // per nested type, and keeps no response state between reads.
    return new MyRentalListingsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Composes the body with autoPersistQuery off and the query document included, using the default
   * scalar adapters. The next overload keeps the same flags and only swaps the adapters.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Full form; the two shorter overloads delegate here with fixed flags.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  public Response<MyRentalListingsQuery.Data> parse(okio.BufferedSource source) throws IOException {
    // Delegates to the two-argument form with the default scalar adapters; read failures surface
    // as IOException.
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<MyRentalListingsQuery.Data> parse(okio.BufferedSource source,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<MyRentalListingsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<MyRentalListingsQuery.Data> parse(ByteString byteString,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, so byte input goes through
    // the same stream-parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Mutable, unsynchronized collector for the four variables. page and per_page stay 0 unless set,
   * and setters may be called in any order or repeatedly, with the last value winning.
   */
  public static final class Builder {
    private String query;

    private ListingSearchOrder order;

    private int page;

    private int per_page;

    /**
     * Package-private, so code outside the package gets builders only through
     * MyRentalListingsQuery.builder().
     */
    Builder() {
    }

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
     * Checks query and order before constructing, so an unset one fails with its named message.
     * For example, builder().query("x").build() throws "order == null" because order was never
     * set.
     */
    public MyRentalListingsQuery build() {
      Utils.checkNotNull(query, "query == null");
      Utils.checkNotNull(order, "order == null");
      return new MyRentalListingsQuery(query, order, page, per_page);
    }
  }

  /**
   * Holds the variables twice: as typed final fields, read by the accessors and the marshaller,
   * and as a name-keyed map for valueMap(). Both are filled only in the constructor, so they
   * cannot drift apart.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final String query;

    private final ListingSearchOrder order;

    private final int page;

    private final int per_page;

    /**
     * LinkedHashMap keeps the insertion order query, order, page, per_page. transient keeps the
     * map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String query, ListingSearchOrder order, int page, int per_page) {
      this.query = query;
      this.order = order;
      this.page = page;
      this.per_page = per_page;
      this.valueMap.put("query", query);
      this.valueMap.put("order", order);
      // page and per_page are autoboxed to Integer here, while order stays the enum object; only
      // the marshaller converts order to its raw string.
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
      // Returns a read-only view over the live map rather than a copy, so callers cannot add or
      // replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("query", query);
          // order goes out as rawValue(), the string form of the enum, not the enum object held in
          // valueMap. The query's constructor and Builder.build both reject a null order before
          // this point.
          writer.writeString("order", order.rawValue());
          writer.writeInt("page", page);
          writer.writeInt("per_page", per_page);
        }
      };
    }
  }

  /**
   * Root of the response. It holds the single search_rentals object, which may be null because the
   * field is optional.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Has one entry, for search_rentals. Its argument map binds query, order, page and per_page to
     * the operation variables by name and fixes restrict to true, mirroring the call in
     * QUERY_DOCUMENT. The trailing true marks the field optional, which matches the null handling
     * in the marshaller, equals and hashCode.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("search_rentals", "search_rentals", new UnmodifiableMapBuilder<String, Object>(5)
        .put("query", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "query")
        .build())
        .put("order", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "order")
        .build())
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "page")
        .build())
        .put("per_page", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "per_page")
        .build())
        .put("restrict", true)
        .build(), true, Collections.emptyList())
    };

    final Search_rentals search_rentals;

    /**
     * $toString, $hashCode and $hashCodeMemoized are lazy caches. volatile makes one thread's
     * writes visible to the others. A race at worst computes the same value twice, since the
     * inputs are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Search_rentals search_rentals) {
      this.search_rentals = search_rentals;
    }

    public Search_rentals search_rentals() {
      return this.search_rentals;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null search_rentals is written as a null object, and its marshaller is never called.
          writer.writeObject($responseFields[0], search_rentals != null ? search_rentals.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "search_rentals=" + search_rentals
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
        return ((this.search_rentals == null) ? (that.search_rentals == null) : this.search_rentals.equals(that.search_rentals));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the field hash. With a null
      // search_rentals the result is 1 × 1000003 ^ 0 = 1000003. $hashCode is stored before the
      // flag, so a thread that sees the flag set also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (search_rentals == null) ? 0 : search_rentals.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every read.
       */
      final Search_rentals.Mapper search_rentalsFieldMapper = new Search_rentals.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The inner reader delegates to the shared child mapper. Data is built even when
        // search_rentals comes back null.
        final Search_rentals search_rentals = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Search_rentals>() {
          @Override
          public Search_rentals read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return search_rentalsFieldMapper.map(reader);
          }
        });
        return new Data(search_rentals);
      }
    }
  }

  /**
   * One page of search results: the listing items, optional paging info and the total_count
   * integer.
   */
  public static class Search_rentals {
    /**
     * The mapper and marshaller both index this array 0 to 3 in the order __typename, items,
     * page_info, total_count, so the order of its entries matters. Only page_info is flagged
     * optional, so it is the one reference the constructor does not null-check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      ,
      ResponseField.forList("items", "items", null, false, Collections.emptyList())
      ,
      ResponseField.forObject("page_info", "page_info", null, true, Collections.emptyList())
      ,
      ResponseField.forInt("total_count", "total_count", null, false, Collections.emptyList())
    };

    final String __typename;

    final List<Item> items;

    final Page_info page_info;

    final int total_count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Search_rentals(String __typename, List<Item> items,
        Page_info page_info, int total_count) {
      // __typename and items are required. A null from the reader fails here with the named
      // message instead of producing a partial object.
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
        public void marshal(final com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], items, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List list, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list is cast back to Item elements. Each is written through its own
              // marshaller, so the output keeps the element order of items.
              for (Item $item : (List<Item>) list) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[2], page_info != null ? page_info.marshaller() : null);
          writer.writeInt($responseFields[3], total_count);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Search_rentals{"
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
      if (o instanceof Search_rentals) {
        Search_rentals that = (Search_rentals) o;
        // Compares all four fields; page_info is the only one allowed to be null on either side.
        return this.__typename.equals(that.__typename)
         && this.items.equals(that.items)
         && ((this.page_info == null) ? (that.page_info == null) : this.page_info.equals(that.page_info))
         && this.total_count == that.total_count;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Uses the same multiply-and-XOR step as Data, over four fields in the order equals checks
        // them. int overflow simply wraps, which is harmless for a hash.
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

    public static final class Mapper implements ResponseFieldMapper<Search_rentals> {
      /**
       * Child mappers are fields, so one instance serves every element of the items list.
       */
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      final Page_info.Mapper page_infoFieldMapper = new Page_info.Mapper();

      @Override
      public Search_rentals map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this reader once per element. Each element is read as an object and
        // mapped by the shared itemFieldMapper.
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
        // page_info is optional, so a missing object leaves it null, and the constructor accepts
        // that.
        final Page_info page_info = reader.readObject($responseFields[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Page_info>() {
          @Override
          public Page_info read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return page_infoFieldMapper.map(reader);
          }
        });
        final int total_count = reader.readInt($responseFields[3]);
        return new Search_rentals(__typename, items, page_info, total_count);
      }
    }
  }

  /**
   * One listing entry. It keeps only its own __typename and delegates all listing fields to
   * Fragments.
   */
  public static class Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      ,
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Item(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields go into the same writer rather than under a nested key,
          // mirroring how the mapper reads them from the same reader.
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
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Item map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed on, so the fragment's fields are read at this item's own
        // level, not from a nested object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    /**
     * Holds the MyListing view of an item, or null when the item's type fails the fragment's type
     * condition. equals, hashCode, toString and the marshaller all handle that null.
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
            final MyListing $myListing = myListing;
            // Nothing is written for a missing fragment, so the marshalled item then carries only
            // __typename.
            if ($myListing != null) {
              writer.writeFragment($myListing.marshaller());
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
         * The fragment is read only for objects typed Rental or Sale; for any other __typename,
         * readFragment yields null here.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
        ResponseField.Condition.typeCondition(new String[] {
          "Rental", "Sale"
        })
      }))
      };

        /**
         * One MyListing mapper per Fragments.Mapper, reused for every item that passes the type
         * condition.
         */
        final MyListing.Mapper myListingFieldMapper = new MyListing.Mapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final MyListing myListing = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<MyListing>() {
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
   * Carries the has_next_page flag for the requested page. Both fields are non-optional in
   * $responseFields, and the constructor null-checks __typename.
   */
  public static class Page_info {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      ,
      ResponseField.forBoolean("has_next_page", "has_next_page", null, false, Collections.emptyList())
    };

    final String __typename;

    final boolean has_next_page;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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
        public void marshal(final com.apollographql.apollo.api.internal.ResponseWriter writer) {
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
      // Boolean.valueOf(...).hashCode() is 1231 for true and 1237 for false. After h = (1000003 ^
      // typename hash) × 1000003, one of those two values is XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(has_next_page).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Page_info> {
      @Override
      public Page_info map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Fields are read in array order, and a null __typename is then rejected by the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final boolean has_next_page = reader.readBoolean($responseFields[1]);
        return new Page_info(__typename, has_next_page);
      }
    }
  }
}
