package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.fragment.MyListing;

import d1.n_2;
import d1.o_2;
import d1.p_2;
import d1.q_2;
import d1.r_2;
import d1.t_2;

import f1.h_2;
import f1.k_2;
import f1.m_2;
import f1.s_2;

import if_.f_2;
import if_.i_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MyStaleSaleListingsQuery implements p_2<MyStaleSaleListingsQuery.Data, MyStaleSaleListingsQuery.Data, n_2.c_2> {
   /**
    * Must stay identical to the literal returned by operationId().
    */
   public static final String OPERATION_ID = "7068c0c24df6010fe2d533c4017abebe35911a85aac5564600f7f59e5f68bf3a";
   /**
    * Field names and nesting here must match the $responseFields arrays and mappers below. The
    * MyListing fragment must match what MyListing.Mapper reads.
    */
   public static final String QUERY_DOCUMENT = k_2.a("query MyStaleSaleListings {\n  search_sales(query: \"stale:1|status:open,in_contract\", page: 1, per_page: 100, restrict: true) {\n    __typename\n    items {\n      __typename\n      ...MyListing\n    }\n  }\n}\nfragment MyListing on Listing {\n  __typename\n  address {\n    __typename\n    pretty_address\n    unit\n  }\n  building {\n    __typename\n    landmark_name\n  }\n  can_be_edited\n  bedrooms\n  id\n  listed_price\n  size_sqft\n  status\n  status_date\n  updated_at\n  ... on Rental {\n    is_publicly_visible\n  }\n  stale\n}");
   public static final o_2 OPERATION_NAME = new o_2() {
      @Override
      public String name() {
         return "MyStaleSaleListings";
      }
   };
   private final n_2.c_2 variables;

   public MyStaleSaleListingsQuery() {
      // The query takes no arguments, so every instance uses n_2.a as its variables.
      this.variables = n_2.a;
   }

   @Override
   public String queryDocument() {
      return QUERY_DOCUMENT;
   }

   @Override
   public String operationId() {
      // Same value as OPERATION_ID; change both together.
      return "7068c0c24df6010fe2d533c4017abebe35911a85aac5564600f7f59e5f68bf3a";
   }

   @Override
   public o_2 name() {
      return OPERATION_NAME;
   }

   @Override
   public Data wrapData(Data data) {
      return data;
   }

   @Override
   public m_2<Data> responseFieldMapper() {
      return new Data.Mapper();
   }

   @Override
   public n_2.c_2 variables() {
      return this.variables;
   }

   public i_2 composeRequestBody() {
      // Same as the three-argument form with streamResults false and cacheEnabled true.
      return h_2.a(this, false, true, t_2.d_4);
   }

   public i_2 composeRequestBody(t_2 scalarTypeAdapters) {
      return h_2.a(this, false, true, scalarTypeAdapters);
   }

   @Override
   public i_2 composeRequestBody(boolean streamResults, boolean cacheEnabled, t_2 scalarTypeAdapters) {
      return h_2.a(this, streamResults, cacheEnabled, scalarTypeAdapters);
   }

   public q_2<Data> parse(if_.h_2 source) {
      // Overloads without adapters use t_2.d_4, so every parse path shares the same default.
      return this.parse(source, t_2.d_4);
   }

   public q_2<Data> parse(if_.h_2 source, t_2 scalarTypeAdapters) {
      return f1.q_2.a(source, this, scalarTypeAdapters);
   }

   public q_2<Data> parse(i_2 requestBody) {
      return this.parse(requestBody, t_2.d_4);
   }

   public q_2<Data> parse(i_2 requestBody, t_2 scalarTypeAdapters) {
      // The request body is read into a new f_2 and parsed through the source overload.
      return this.parse(new f_2().F(requestBody), scalarTypeAdapters);
   }

   public static Builder builder() {
      return new Builder();
   }

   public static final class Builder {
      Builder() {
      }

      /**
       * Nothing can be set on the builder because the query takes no variables.
       */
      public MyStaleSaleListingsQuery build() {
         return new MyStaleSaleListingsQuery();
      }
   }

   public static class Data implements n_2.b_2 {
      static final r_2[] $responseFields;
      final Search_sales search_sales;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      static {
         // These arguments repeat the literals in QUERY_DOCUMENT. The query has no variables, so
         // any change to the filter, the page or the page size must be made in both places. Only
         // page 1, with at most 100 items, is ever requested.
         $responseFields = new r_2[]{r_2.g("search_sales", "search_sales", new s_2<>(4).b("query", "stale:1|status:open,in_contract").b("page", 1).b("per_page", 100).b("restrict", Boolean.TRUE).a(), true, Collections.emptyList())};
      }

      public Data(Search_sales search_sales) {
         this.search_sales = search_sales;
      }

      public Search_sales search_sales() {
         return this.search_sales;
      }

      @Override
      public f1.n_2 marshaller() {
         return new f1.n_2() {
            @Override
            public void a(f1.p_2 writer) {
               writer.b(Data.$responseFields[0], Data.this.search_sales != null ? Data.this.search_sales.marshaller() : null);
            }
         };
      }

      @Override
      public String toString() {
         // The string is built on the first call and reused afterwards.
         if (this.$toString == null) {
            this.$toString = "Data{search_sales=" + this.search_sales + "}";
         }

         return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof Data) {
               Data that = (Data)o;
               // search_sales may be null here, unlike the fields of Search_sales and Item, which
               // are compared without null checks.
               return this.search_sales == null ? that.search_sales == null : this.search_sales.equals(that.search_sales);
            } else {
               return false;
            }
         }
      }

      @Override
      public int hashCode() {
         // All fields are final, so the hash is computed once and cached. Two threads racing here
         // compute the same value. With a null search_sales the result is 1 * 1000003 ^ 0 =
         // 1000003.
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.search_sales == null ? 0 : this.search_sales.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public static final class Mapper implements m_2<Data> {
         final Search_sales.Mapper search_salesFieldMapper = new Search_sales.Mapper();

         @Override
         public Data map(f1.o_2 reader) {
            // The nested search_sales object is mapped with the Search_sales.Mapper held in this
            // mapper.
            Search_sales search_sales = reader.c(Data.$responseFields[0], new f1.o_2.c_2<Search_sales>() {
               @Override
               public Search_sales a(f1.o_2 reader) {
                  return Mapper.this.search_salesFieldMapper.map(reader);
               }
            });
            return new Data(search_sales);
         }
      }
   }

   public static class Search_sales {
      static final r_2[] $responseFields;
      final String __typename;
      final List<Item> items;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      static {
         $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.f("items", "items", null, false, Collections.emptyList())};
      }

      public Search_sales(String __typename, List<Item> items) {
         // __typename and items are both required, and the mapper passes on whatever the reader
         // returned for them.
         this.__typename = f1.t_2.b(__typename, "__typename == null");
         this.items = f1.t_2.b(items, "items == null");
      }

      public String __typename() {
         return this.__typename;
      }

      public List<Item> items() {
         return this.items;
      }

      public f1.n_2 marshaller() {
         return new f1.n_2() {
            @Override
            public void a(f1.p_2 writer) {
               writer.f(Search_sales.$responseFields[0], Search_sales.this.__typename);
               writer.d(Search_sales.$responseFields[1], Search_sales.this.items, new f1.p_2.b_2() {
                  @Override
                  public void a(List items, f1.p_2.a_2 listItemWriter) {
                     // Each item writes itself through its own marshaller, in list order.
                     for (Item item : (List<Item>) items) {
                        listItemWriter.b(item.marshaller());
                     }
                  }
               });
            }
         };
      }

      @Override
      public String toString() {
         if (this.$toString == null) {
            this.$toString = "Search_sales{__typename=" + this.__typename + ", items=" + this.items + "}";
         }

         return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof Search_sales) {
               Search_sales that = (Search_sales)o;
               return this.__typename.equals(that.__typename) && this.items.equals(that.items);
            } else {
               return false;
            }
         }
      }

      @Override
      public int hashCode() {
         // Same cached scheme over two fields: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
         // itemsHash, with int overflow wrapping around.
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.items.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public static final class Mapper implements m_2<Search_sales> {
         final Item.Mapper itemFieldMapper = new Item.Mapper();

         @Override
         public Search_sales map(f1.o_2 reader) {
            String __typename = reader.a(Search_sales.$responseFields[0]);
            List<Item> items = reader.e(Search_sales.$responseFields[1], new f1.o_2.b_2<Item>() {
               @Override
               public Item a(f1.o_2.a_2 listItemReader) {
                  return listItemReader.a(new f1.o_2.c_2<Item>() {
                     @Override
                     public Item a(f1.o_2 reader) {
                        return Mapper.this.itemFieldMapper.map(reader);
                     }
                  });
               }
            });
            return new Search_sales(__typename, items);
         }
      }
   }

   public static class Item {
      static final r_2[] $responseFields;
      final String __typename;
      private final Fragments fragments;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      static {
         $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.h("__typename", "__typename", null, false, Collections.emptyList())};
      }

      public Item(String __typename, Fragments fragments) {
         this.__typename = f1.t_2.b(__typename, "__typename == null");
         this.fragments = f1.t_2.b(fragments, "fragments == null");
      }

      public String __typename() {
         return this.__typename;
      }

      public Fragments fragments() {
         return this.fragments;
      }

      public f1.n_2 marshaller() {
         return new f1.n_2() {
            @Override
            public void a(f1.p_2 writer) {
               writer.f(Item.$responseFields[0], Item.this.__typename);
               // Fragment fields go into the same writer as __typename, so they stay flat on the
               // item, the same way they are read.
               Item.this.fragments.marshaller().a(writer);
            }
         };
      }

      @Override
      public String toString() {
         if (this.$toString == null) {
            this.$toString = "Item{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
         }

         return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof Item) {
               Item that = (Item)o;
               return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
               return false;
            }
         }
      }

      @Override
      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.fragments.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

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

         public f1.n_2 marshaller() {
            return new f1.n_2() {
               @Override
               public void a(f1.p_2 writer) {
                  // Nothing is written when the type matched neither Rental nor Sale, which
                  // mirrors the null left by the mapper.
                  if (Fragments.this.myListing != null) {
                     writer.c(Fragments.this.myListing.marshaller());
                  }

               }
            };
         }

         @Override
         public String toString() {
            if (this.$toString == null) {
               this.$toString = "Fragments{myListing=" + this.myListing + "}";
            }

            return this.$toString;
         }

         @Override
         public boolean equals(Object o) {
            if (o == this) {
               return true;
            } else {
               if (o instanceof Fragments) {
                  Fragments that = (Fragments)o;
                  return this.myListing == null ? that.myListing == null : this.myListing.equals(that.myListing);
               } else {
                  return false;
               }
            }
         }

         @Override
         public int hashCode() {
            if (!this.$hashCodeMemoized) {
               int h = 1;
               h *= 1000003;
               h ^= this.myListing == null ? 0 : this.myListing.hashCode();
               this.$hashCode = h;
               this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
         }

         public static final class Mapper implements m_2<Fragments> {
            static final r_2[] $responseFields;
            final MyListing.Mapper myListingFieldMapper = new MyListing.Mapper();

            static {
               // MyListing is read only when the object's __typename is Rental or Sale. For any
               // other type myListing stays null, which is why Fragments checks for null when it
               // writes, compares and hashes.
               $responseFields = new r_2[]{r_2.d("__typename", "__typename", Arrays.asList(new r_2.c_2[]{r_2.c_2.a(new String[]{"Rental", "Sale"})}))};
            }

            @Override
            public Fragments map(f1.o_2 reader) {
               MyListing myListing = reader.d($responseFields[0], new f1.o_2.c_2<MyListing>() {
                  @Override
                  public MyListing a(f1.o_2 reader) {
                     return Mapper.this.myListingFieldMapper.map(reader);
                  }
               });
               return new Fragments(myListing);
            }
         }
      }

      public static final class Mapper implements m_2<Item> {
         final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

         @Override
         public Item map(f1.o_2 reader) {
            String __typename = reader.a(Item.$responseFields[0]);
            // The fragment is mapped from the same reader as the item itself, so MyListing's
            // fields come from the item object rather than from a nested one.
            Fragments fragments = this.fragmentsFieldMapper.map(reader);
            return new Item(__typename, fragments);
         }
      }
   }
}
