package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.fragment.MyListing;
import com.galvedex.android.streeteasy.graphql.type.ListingSearchOrder;

import d1.o_2;
import d1.p_2;
import d1.q_2;
import d1.r_2;

import f1.g_2;
import f1.h_2;
import f1.k_2;
import f1.m_2;
import f1.n_2;
import f1.s_2;
import f1.t_2;

import if_.f_2;
import if_.i_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged rental-listing search. The same Data type serves as both the parsed and the wrapped
 * result, so wrapData returns its argument unchanged.
 */
public final class MyRentalListingsQuery implements p_2<MyRentalListingsQuery.Data, MyRentalListingsQuery.Data, MyRentalListingsQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). It is not derived from QUERY_DOCUMENT, so editing
   * the document text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "4c3c36fb32c5998ef4e41c27b5aede006b14d69b27f76141b4ac9149d865cd74";

  /**
   * The variable names $query, $order, $page and $per_page must match the keys written by
   * Variables and the argument maps in Data.$responseFields. restrict is the literal true here and
   * again in Data.$responseFields, so the two must be changed together.
   */
  public static final String QUERY_DOCUMENT = k_2.a("query MyRentalListings($query: String!, $order: ListingSearchOrder!, $page: Int!, $per_page: Int!) {\n"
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

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "MyRentalListings";
    }
  };

  private final MyRentalListingsQuery.Variables variables;

  /**
   * page and per_page are passed through unchecked, so zero or negative values reach the request
   * as given.
   */
  public MyRentalListingsQuery(String query, ListingSearchOrder order,
      int page, int per_page) {
    t_2.b(query, "query == null");
    t_2.b(order, "order == null");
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
  public m_2<MyRentalListingsQuery.Data> responseFieldMapper() {
    return new MyRentalListingsQuery.Data.Mapper();
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  /**
   * A builder that never sets page or per_page leaves them at 0. build() applies the same query
   * and order checks as the constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as the three-argument overload with autoPersistQuery false and withQueryDocument true, so
   * the full document is included.
   */
  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  public q_2<MyRentalListingsQuery.Data> parse(if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<MyRentalListingsQuery.Data> parse(if_.h_2 source,
      d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<MyRentalListingsQuery.Data> parse(i_2 byteString) {
    return parse(byteString, d1.t_2.d_4);
  }

  public q_2<MyRentalListingsQuery.Data> parse(i_2 byteString,
      d1.t_2 scalarTypeAdapters) {
    // Wraps the byte string as a source and delegates, so both parse paths share one
    // implementation.
    return parse(new f_2().F(byteString), scalarTypeAdapters);
  }

  public static final class Builder {
    private String query;

    private ListingSearchOrder order;

    private int page;

    private int per_page;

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

    public MyRentalListingsQuery build() {
      t_2.b(query, "query == null");
      t_2.b(order, "order == null");
      return new MyRentalListingsQuery(query, order, page, per_page);
    }
  }

  /**
   * Variables does not check query or order itself. Only the constructor and Builder.build() of
   * the outer class check them, and the marshaller dereferences order.
   */
  public static final class Variables extends d1.n_2.c_2 {
    private final String query;

    private final ListingSearchOrder order;

    private final int page;

    private final int per_page;

    /**
     * LinkedHashMap keeps the insertion order query, order, page, per_page. The primitive page and
     * per_page values are stored boxed as Integer. The map is transient and is rebuilt only by the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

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
      // Read-only view of the backing map, so callers cannot add or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          writer.f("query", query);
          // Sends the enum's rawValue() rather than the Java constant name.
          writer.f("order", order.rawValue());
          writer.b("page", page);
          writer.b("per_page", per_page);
        }
      };
    }
  }

  public static class Data implements d1.n_2.b_2 {
    /**
     * Each argument refers to a query variable by name, so renaming a variable requires changing
     * its key and variableName here too.
     */
    static final r_2[] $responseFields = {
      r_2.g("search_rentals", "search_rentals", new s_2<String, Object>(5)
        .b("query", new s_2<String, Object>(2)
        .b("kind", "Variable")
        .b("variableName", "query")
        .a())
        .b("order", new s_2<String, Object>(2)
        .b("kind", "Variable")
        .b("variableName", "order")
        .a())
        .b("page", new s_2<String, Object>(2)
        .b("kind", "Variable")
        .b("variableName", "page")
        .a())
        .b("per_page", new s_2<String, Object>(2)
        .b("kind", "Variable")
        .b("variableName", "per_page")
        .a())
        .b("restrict", true)
        .a(), true, Collections.emptyList())
    };

    final Search_rentals search_rentals;

    /**
     * These caches are safe because all fields are final. A race only recomputes the same string
     * or hash. The cached string would become stale only if a nested value it prints changed after
     * the first call.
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
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.b($responseFields[0], search_rentals != null ? search_rentals.marshaller() : null);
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
      // $hashCode is written before the volatile flag is set, so any thread that sees the flag as
      // true also sees the finished hash. Reversing the two writes could let a thread return 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With search_rentals null this gives 1 * 1000003 ^ 0 = 1000003.
        h ^= (search_rentals == null) ? 0 : search_rentals.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      final Search_rentals.Mapper search_rentalsFieldMapper = new Search_rentals.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        final Search_rentals search_rentals = reader.c($responseFields[0], new f1.o_2.c_2<Search_rentals>() {
          @Override
          public Search_rentals a(f1.o_2 reader) {
            return search_rentalsFieldMapper.map(reader);
          }
        });
        return new Data(search_rentals);
      }
    }
  }

  /**
   * __typename and items are required. page_info may be null. total_count is a primitive, so it is
   * never null.
   */
  public static class Search_rentals {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList())
      ,
      r_2.f("items", "items", null, false, Collections.emptyList())
      ,
      r_2.g("page_info", "page_info", null, true, Collections.emptyList())
      ,
      r_2.e("total_count", "total_count", null, false, Collections.emptyList())
    };

    final String __typename;

    final List<Item> items;

    final Page_info page_info;

    final int total_count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * items is stored as the given list, without a copy.
     */
    public Search_rentals(String __typename, List<Item> items,
        Page_info page_info, int total_count) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.items = t_2.b(items, "items == null");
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

    /**
     * Fields are written in the same index order as $responseFields. Each index must keep pointing
     * at the entry of the same name.
     */
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(final f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.d($responseFields[1], items, new f1.p_2.b_2() {
            @Override
            public void a(List list, f1.p_2.a_2 listItemWriter) {
              // Unchecked cast. The list passed back is the items list handed to writer.d just
              // above.
              for (Item $item : (List<Item>) list) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
          writer.b($responseFields[2], page_info != null ? page_info.marshaller() : null);
          writer.g($responseFields[3], total_count);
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
        return this.__typename.equals(that.__typename)
         && this.items.equals(that.items)
         && ((this.page_info == null) ? (that.page_info == null) : this.page_info.equals(that.page_info))
         && this.total_count == that.total_count;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field, in declaration order.
      // Reordering the steps changes every hash, though equal objects still hash equally.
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

    public static final class Mapper implements m_2<Search_rentals> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      final Page_info.Mapper page_infoFieldMapper = new Page_info.Mapper();

      @Override
      public Search_rentals map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final List<Item> items = reader.e($responseFields[1], new f1.o_2.b_2<Item>() {
          @Override
          public Item a(f1.o_2.a_2 listItemReader) {
            return listItemReader.a(new f1.o_2.c_2<Item>() {
              @Override
              public Item a(f1.o_2 reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        final Page_info page_info = reader.c($responseFields[2], new f1.o_2.c_2<Page_info>() {
          @Override
          public Page_info a(f1.o_2 reader) {
            return page_infoFieldMapper.map(reader);
          }
        });
        final int total_count = reader.g($responseFields[3]);
        return new Search_rentals(__typename, items, page_info, total_count);
      }
    }
  }

  /**
   * The MyListing fields sit at item level in the response, not under a nested key. That is why
   * the mapper reads the fragment from the item's own reader and the marshaller writes it into the
   * same writer.
   */
  public static class Item {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList())
      ,
      r_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Item(String __typename, Fragments fragments) {
      this.__typename = t_2.b(__typename, "__typename == null");
      // fragments is always non-null, but the MyListing inside it may be null.
      this.fragments = t_2.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(final f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          fragments.marshaller().a(writer);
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

    public static final class Mapper implements m_2<Item> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Item map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        // Reads from the same reader as __typename, so no separate field entry is needed for the
        // fragment.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }

    public static class Fragments {
      final MyListing myListing;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * myListing may be null. The marshaller skips it in that case, and equals and hashCode treat
       * null as a value.
       */
      public Fragments(MyListing myListing) {
        this.myListing = myListing;
      }

      public MyListing myListing() {
        return this.myListing;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(f1.p_2 writer) {
            final MyListing $myListing = myListing;
            if ($myListing != null) {
              writer.c($myListing.marshaller());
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

      public static final class Mapper implements m_2<Fragments> {
        /**
         * Lists the __typename values, Rental and Sale, that the fragment is tied to. Adding a
         * listing type that should carry MyListing means adding it here.
         */
        static final r_2[] $responseFields = {
          r_2.d("__typename", "__typename", Arrays.asList(new r_2.c_2[] {
        r_2.c_2.a(new String[] {
          "Rental", "Sale"
        })
      }))
      };

        final MyListing.Mapper myListingFieldMapper = new MyListing.Mapper();

        @Override
        public Fragments map(f1.o_2 reader) {
          final MyListing myListing = reader.d($responseFields[0], new f1.o_2.c_2<MyListing>() {
            @Override
            public MyListing a(f1.o_2 reader) {
              return myListingFieldMapper.map(reader);
            }
          });
          return new Fragments(myListing);
        }
      }
    }
  }

  public static class Page_info {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList())
      ,
      r_2.a("has_next_page", "has_next_page", null, false, Collections.emptyList())
    };

    final String __typename;

    /**
     * A primitive, so has_next_page is never null.
     */
    final boolean has_next_page;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Page_info(String __typename, boolean has_next_page) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.has_next_page = has_next_page;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean has_next_page() {
      return this.has_next_page;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(final f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.e($responseFields[1], has_next_page);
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
        // Boolean.hashCode is 1231 for true and 1237 for false. With __typename hash t and
        // has_next_page true, the result is ((1000003 ^ t) * 1000003) ^ 1231, with int overflow
        // wrapping.
        h ^= Boolean.valueOf(has_next_page).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Page_info> {
      @Override
      public Page_info map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final boolean has_next_page = reader.h($responseFields[1]);
        return new Page_info(__typename, has_next_page);
      }
    }
  }
}
