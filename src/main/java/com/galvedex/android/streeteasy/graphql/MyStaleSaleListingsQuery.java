/*
 * Defines a read-only GraphQL query for sale listings. The server filters them with the search
 * string "stale:1|status:open,in_contract" and returns page 1 with at most 100 items. The outer
 * class supplies the query text, operation id and name, and it composes request bodies or parses
 * response bytes through Apollo helpers using a chosen ScalarTypeAdapters. Parsing runs from
 * Data.Mapper into Search_sales.Mapper, then Item.Mapper for each list element, then
 * Fragments.Mapper, which builds a MyListing. Each class's marshaller walks the same tree in the
 * other direction to write the data back out, and every value class caches its toString and
 * hashCode after first use.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.MyListing;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import okio.Buffer;
import okio.ByteString;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Uses Data as both the response data type and the wrapped data type and takes no variables, so
 * wrapData and variables have nothing to transform.
 */
public final class MyStaleSaleListingsQuery implements Query<MyStaleSaleListingsQuery.Data, MyStaleSaleListingsQuery.Data, Operation.Variables> {
   /**
    * Fixed id for this exact query text; a request can send it in place of the full document when
    * persisted queries are enabled, and operationId() returns the same literal.
    */
   public static final String OPERATION_ID = "7068c0c24df6010fe2d533c4017abebe35911a85aac5564600f7f59e5f68bf3a";
   /**
    * The text also carries the MyListing fragment definition so the server can resolve the spread;
    * Data.$responseFields repeats the search_sales arguments, so any change to them here must be
    * mirrored there.
    */
   public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query MyStaleSaleListings {\n  search_sales(query: \"stale:1|status:open,in_contract\", page: 1, per_page: 100, restrict: true) {\n    __typename\n    items {\n      __typename\n      ...MyListing\n    }\n  }\n}\nfragment MyListing on Listing {\n  __typename\n  address {\n    __typename\n    pretty_address\n    unit\n  }\n  building {\n    __typename\n    landmark_name\n  }\n  can_be_edited\n  bedrooms\n  id\n  listed_price\n  size_sqft\n  status\n  status_date\n  updated_at\n  ... on Rental {\n    is_publicly_visible\n  }\n  stale\n}");
   /**
    * Returns the same name that the query text declares after the query keyword.
    */
   public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
         return "MyStaleSaleListings";
      }
   };
   private final Operation.Variables variables;

   public MyStaleSaleListingsQuery() {
      // The query takes no arguments, so every instance uses Operation.EMPTY_VARIABLES as its variables.
      this.variables = Operation.EMPTY_VARIABLES;
   }

   @Override
   public String queryDocument() {
      return QUERY_DOCUMENT;
   }

   @Override
   public String operationId() {
      return "7068c0c24df6010fe2d533c4017abebe35911a85aac5564600f7f59e5f68bf3a";
   }

   @Override
   public OperationName name() {
      return OPERATION_NAME;
   }

   /**
    * Data is already the wrapped type, so the parsed object is handed back unchanged.
    */
   @Override
   public Data wrapData(Data data) {
      return data;
   }

   /**
    * Each call returns a new mapper tree; its child mappers are created once per parent mapper and
    * reused for every element it reads.
    */
   @Override
   public ResponseFieldMapper<Data> responseFieldMapper() {
      return new Data.Mapper();
   }

   @Override
   public Operation.Variables variables() {
      return this.variables;
   }

   /**
    * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
    * query text instead of relying on the server knowing OPERATION_ID.
    */
   public ByteString composeRequestBody() {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
   }

   /**
    * Same flags as the no-argument overload, but custom scalar values are encoded with the
    * caller's adapters.
    */
   public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
   }

   /**
    * Lets the caller pick whether to send the persisted-query id and whether to include the query
    * text.
    */
   @Override
   public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
   }

   public Response<Data> parse(okio.BufferedSource source) throws IOException {
      // Overloads without adapters use ScalarTypeAdapters.DEFAULT, so every parse path shares the same default.
      return this.parse(source, ScalarTypeAdapters.DEFAULT);
   }

   /**
    * The parser reads the JSON response and runs this operation's responseFieldMapper on its data
    * object, returning a Response that holds the mapped Data and any errors.
    */
   public Response<Data> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
   }

   public Response<Data> parse(ByteString byteString) throws IOException {
      return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
   }

   public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      // The bytes are read into a new Buffer and parsed through the source overload.
      return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
   }

   /**
    * The Builder constructor is package-private, so code outside this package creates the query
    * through this method or the public constructor.
    */
   public static Builder builder() {
      return new Builder();
   }

   /**
    * Has no setters because the query has no variables; each build call returns a new, separate
    * query instance.
    */
   public static final class Builder {
      Builder() {
      }

      public MyStaleSaleListingsQuery build() {
         return new MyStaleSaleListingsQuery();
      }
   }

   /**
    * Root of the parsed response; search_sales may be null because its field descriptor marks it
    * optional.
    */
   public static class Data implements Operation.Data {
      static final ResponseField[] $responseFields;
      final Search_sales search_sales;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      static {
         // The argument after the map is true, which marks search_sales as optional; the arguments
         // match the literal values in the query text.
         $responseFields = new ResponseField[]{ResponseField.forObject("search_sales", "search_sales", new UnmodifiableMapBuilder<String, Object>(4).put("query", "stale:1|status:open,in_contract").put("page", 1).put("per_page", 100).put("restrict", Boolean.TRUE).build(), true, Collections.emptyList())};
      }

      public Data(Search_sales search_sales) {
         this.search_sales = search_sales;
      }

      public Search_sales search_sales() {
         return this.search_sales;
      }

      @Override
      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
         return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
            @Override
            public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
               // A null search_sales is written as a null object rather than being skipped.
               writer.writeObject(Data.$responseFields[0], Data.this.search_sales != null ? Data.this.search_sales.marshaller() : null);
            }
         };
      }

      @Override
      public String toString() {
         // Built on first call and cached, so later calls return the same string without
         // rebuilding it.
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
               // Compares the single field with null on either side treated as equal only to null.
               return this.search_sales == null ? that.search_sales == null : this.search_sales.equals(that.search_sales);
            } else {
               return false;
            }
         }
      }

      @Override
      public int hashCode() {
         // A separate flag marks the cache as filled, because any int, including 0, can be a real
         // hash; with search_sales null the result is 1 * 1000003 ^ 0 = 1000003.
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.search_sales == null ? 0 : this.search_sales.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Data> {
         /**
          * Created once per Data.Mapper and reused on every map call.
          */
         final Search_sales.Mapper search_salesFieldMapper = new Search_sales.Mapper();

         @Override
         public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
            // The anonymous ObjectReader hands the nested search_sales object to
            // search_salesFieldMapper, and the result becomes the only constructor argument.
            Search_sales search_sales = reader.readObject(Data.$responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Search_sales>() {
               @Override
               public Search_sales read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                  return Mapper.this.search_salesFieldMapper.map(reader);
               }
            });
            return new Data(search_sales);
         }
      }
   }

   /**
    * Holds the search result wrapper; both of its fields are declared non-optional in
    * $responseFields.
    */
   public static class Search_sales {
      static final ResponseField[] $responseFields;
      final String __typename;
      final List<Item> items;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      static {
         // Index 0 (__typename) and index 1 (items) are the positions that map and marshal read
         // and write.
         $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, false, Collections.emptyList())};
      }

      public Search_sales(String __typename, List<Item> items) {
         // checkNotNull throws with the given message if the reader produced null, so a response
         // missing either field fails here rather than later.
         this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
         this.items = com.apollographql.apollo.api.internal.Utils.checkNotNull(items, "items == null");
      }

      public String __typename() {
         return this.__typename;
      }

      public List<Item> items() {
         return this.items;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
         return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
            @Override
            public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
               writer.writeString(Search_sales.$responseFields[0], Search_sales.this.__typename);
               // The ListWriter writes each Item through its own marshaller in list order, so the
               // written list keeps the order of items.
               writer.writeList(Search_sales.$responseFields[1], Search_sales.this.items, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
                     for (Item item : (List<Item>) items) {
                        listItemWriter.writeObject(item.marshaller());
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
               // No null checks are needed because the constructor rejects null for both fields.
               return this.__typename.equals(that.__typename) && this.items.equals(that.items);
            } else {
               return false;
            }
         }
      }

      @Override
      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            // Mixes fields in order as ((1 * 1000003) ^ typenameHash) * 1000003 ^ itemsHash, so
            // swapping the two values would give a different hash.
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.items.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Search_sales> {
         final Item.Mapper itemFieldMapper = new Item.Mapper();

         @Override
         public Search_sales map(com.apollographql.apollo.api.internal.ResponseReader reader) {
            String __typename = reader.readString(Search_sales.$responseFields[0]);
            // readList calls this ListReader once per element, and each element is read as an
            // object through the shared itemFieldMapper.
            List<Item> items = reader.readList(Search_sales.$responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Item>() {
               @Override
               public Item read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
                  return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Item>() {
                     @Override
                     public Item read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.itemFieldMapper.map(reader);
                     }
                  });
               }
            });
            return new Search_sales(__typename, items);
         }
      }
   }

   /**
    * Represents one listing in items; its fragment fields sit in the same JSON object as
    * __typename rather than under a nested key.
    */
   public static class Item {
      static final ResponseField[] $responseFields;
      final String __typename;
      private final Fragments fragments;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      static {
         // Only index 0 is used, for reading and writing __typename.
         $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
      }

      public Item(String __typename, Fragments fragments) {
         this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
         this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      }

      public String __typename() {
         return this.__typename;
      }

      public Fragments fragments() {
         return this.fragments;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
         return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
            @Override
            public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
               writer.writeString(Item.$responseFields[0], Item.this.__typename);
               // The fragments write into the same writer as __typename, so their fields come out
               // flat beside it rather than nested.
               Item.this.fragments.marshaller().marshal(writer);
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

      /**
       * Holds the MyListing view of an item, which stays null when the item's type does not match
       * the fragment's condition.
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

         public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
               @Override
               public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                  // A null myListing writes nothing, so only __typename is emitted for such an
                  // item.
                  if (Fragments.this.myListing != null) {
                     writer.writeFragment(Fragments.this.myListing.marshaller());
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
                  // Two Fragments are equal when both hold null or both hold equal MyListing
                  // values.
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
               // With myListing null the hash is 1 * 1000003 ^ 0 = 1000003, which is the same
               // value Data gives for a null search_sales.
               h ^= this.myListing == null ? 0 : this.myListing.hashCode();
               this.$hashCode = h;
               this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
         }

         public static final class Mapper implements ResponseFieldMapper<Fragments> {
            static final ResponseField[] $responseFields;
            final MyListing.Mapper myListingFieldMapper = new MyListing.Mapper();

            static {
               // The type condition limits the fragment to objects whose __typename is Rental or
               // Sale; for any other type readFragment yields null instead of calling the reader.
               $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Rental", "Sale"})}))};
            }

            @Override
            public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
               // The fragment is read from the item's own reader, so MyListing.Mapper sees the
               // item's fields directly.
               MyListing myListing = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<MyListing>() {
                  @Override
                  public MyListing read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                     return Mapper.this.myListingFieldMapper.map(reader);
                  }
               });
               return new Fragments(myListing);
            }
         }
      }

      public static final class Mapper implements ResponseFieldMapper<Item> {
         /**
          * Created once per Item.Mapper and reused for every element of the list.
          */
         final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

         @Override
         public Item map(com.apollographql.apollo.api.internal.ResponseReader reader) {
            // __typename is read before the fragments, and both reads use the same reader because
            // they come from one JSON object.
            String __typename = reader.readString(Item.$responseFields[0]);
            // Called directly rather than through readObject, since the fragment fields are not
            // wrapped in a nested object.
            Fragments fragments = this.fragmentsFieldMapper.map(reader);
            return new Item(__typename, fragments);
         }
      }
   }
}
