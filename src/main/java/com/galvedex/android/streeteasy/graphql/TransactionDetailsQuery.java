/*
 * Builds and decodes the TransactionDetails GraphQL query for the Apollo client. The query is
 * constructed with a non-null transaction id, which Variables exposes as a one-entry value map and
 * writes as an ID custom scalar when a request body is composed. Responses go through
 * SimpleOperationResponseParser, which hands a ResponseReader to Data.Mapper; each Mapper reads
 * fields by index from its class's $responseFields and delegates nested objects to a child Mapper,
 * descending from viewer to industry_professional and then to experts_transaction and
 * listing_provider. Marshallers walk the same tree in the same order to write data back out. Every
 * model class caches toString and hashCode in transient volatile fields, which works because the
 * fields they are derived from are final.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.ExpertsTransactionFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The only instance state is the Variables built once in the constructor, so one query object can
 * be sent or used for parsing any number of times.
 */
public final class TransactionDetailsQuery implements Query<TransactionDetailsQuery.Data, TransactionDetailsQuery.Data, TransactionDetailsQuery.Variables> {
    /**
     * Constant identifier handed out by operationId(); the request composer reads it through that
     * method, not through this field.
     */
    public static final String OPERATION_ID = "f994795e24e7bdea364ff7730a1eff3982c009b1d56443f167b7e74253205933";

    /**
     * The query and the fragment it spreads are joined into one document, so the fragment
     * definition travels with the query that uses it. Minification runs once, when the class
     * loads. Field names and nesting here must match the $responseFields arrays of the nested
     * classes, because the mappers use those arrays to pull values out of the response.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query TransactionDetails($transactionId: ID!) {\n"
        + "  viewer {\n"
        + "    __typename\n"
        + "    industry_professional {\n"
        + "      __typename\n"
        + "      experts_transaction(id: $transactionId) {\n"
        + "        __typename\n"
        + "        ...ExpertsTransactionFragment\n"
        + "      }\n"
        + "      listing_provider {\n"
        + "        __typename\n"
        + "        label\n"
        + "      }\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "}\nfragment ExpertsTransactionFragment on ExpertsTransaction {\n"
        + "  __typename\n"
        + "  id\n"
        + "  address {\n"
        + "    __typename\n"
        + "    city\n"
        + "    pretty_address\n"
        + "    state\n"
        + "    unit\n"
        + "    zip\n"
        + "  }\n"
        + "  agent_commission_percent\n"
        + "  agent_concession_in_cents\n"
        + "  buyer_names\n"
        + "  closing_date\n"
        + "  closing_price_in_cents\n"
        + "  concession_details\n"
        + "  connection {\n"
        + "    __typename\n"
        + "    id\n"
        + "    email\n"
        + "    name\n"
        + "    phone\n"
        + "  }\n"
        + "  created_at\n"
        + "  deal_side\n"
        + "  has_se_received_commission_check\n"
        + "  has_se_received_contract\n"
        + "  notes {\n"
        + "    __typename\n"
        + "    body\n"
        + "    created_at\n"
        + "  }\n"
        + "  offer_accepted_date\n"
        + "  seller_names\n"
        + "  status\n"
        + "}"
    );

    /**
     * A single shared instance, so name() returns the same object on every call; the string must
     * match the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
        return "TransactionDetails";
      }
    };

    /**
     * Built once by the constructor and returned unchanged by variables().
     */
    private final Variables variables;

    public TransactionDetailsQuery(String transactionId) {
      // A null id throws here with the given message, so no query is ever built with the required
      // $transactionId missing.
      Utils.checkNotNull(transactionId, "transactionId == null");
      variables = new Variables(transactionId);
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
    public Data wrapData(Data data) {
      // Data is returned as-is. The first two type parameters of Query are both Data, so no
      // conversion happens here.
      return data;
    }

    @Override
    public Variables variables() {
      return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
      // A fresh Data.Mapper on each call, and each one creates its own chain of child mappers, so
      // no mapper state is shared between parses.
      return new Data.Mapper();
    }

    @Override
    public OperationName name() {
      return OPERATION_NAME;
    }

    /**
     * Main parse path: the other three parse overloads all end here. The parser reads the response
     * from source and maps its data through responseFieldMapper(), with scalarTypeAdapters
     * handling custom scalars.
     */
    public Response<Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * The byte string is first wrapped via Buffer.F so that both input forms share one parse path.
     */
    public Response<Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Without explicit adapters, parsing falls back to com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT, the same default that
     * composeRequestBody() uses.
     */
    public Response<Data> parse(okio.BufferedSource source) throws IOException {
      return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
      // Passes through the ByteString overload, so the bytes are copied into a Buffer before they
      // reach the source-based parser.
      return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
      // The flags mean no automatic persisted-query mode, with the full query document included in
      // the body.
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Same flags as the overload above, with the default adapters com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT.
     */
    public ByteString composeRequestBody() {
      return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
      // Lets the caller choose both flags; the two convenience overloads above fix them at false
      // and true.
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Alternative to the constructor that lets the id be set step by step before build().
     */
    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable holder whose transactionId stays null until it is set; build() rejects that case.
     */
    public static final class Builder {
      private String transactionId;

      Builder() {
      }

      /**
       * Returns this so calls can be chained. A null argument is accepted here and only caught by
       * build().
       */
      public Builder transactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
      }

      public TransactionDetailsQuery build() {
        // Repeats the constructor's check, so a missing id fails inside build() itself with the
        // same message.
        Utils.checkNotNull(transactionId, "transactionId == null");
        return new TransactionDetailsQuery(transactionId);
      }
    }

    /**
     * Root of the response tree. viewer is declared non-optional (false in its ResponseField), and
     * the constructor enforces that by rejecting null.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
      /**
       * Single entry for the viewer object; index 0 is shared by the marshaller and the Mapper.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())
      };

      final Viewer viewer;

      /**
       * $toString, $hashCode and $hashCodeMemoized cache derived values. They are transient so
       * they are not serialized, and volatile so a value written by one thread is visible to
       * others. A race can at worst compute the same value twice, because the fields it comes from
       * are final.
       */
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      /**
       * A separate flag is needed because 0 is a valid hash, so $hashCode == 0 cannot mean "not
       * computed yet".
       */
      private transient volatile boolean $hashCodeMemoized;

      public Data(Viewer viewer) {
        this.viewer = Utils.checkNotNull(viewer, "viewer == null");
      }

      public Viewer viewer() {
        return this.viewer;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // viewer is non-null by construction, so its marshaller is called without a guard.
            writer.writeObject($responseFields[0], viewer.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        // Built on the first call and reused afterwards; nested objects contribute their own
        // cached strings.
        if ($toString == null) {
          $toString = "Data{"
            + "viewer=" + viewer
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
          return this.viewer.equals(that.viewer);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Every class here hashes the same way: start at 1, then for each field multiply by
        // 1000003 and XOR in that field's hash, using 0 for an absent optional field. With one
        // field, h becomes 1 * 1000003 = 1000003, and the result is 1000003 ^ viewer.hashCode().
        // Overflow simply wraps, as int arithmetic does.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= viewer.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Data> {
        /**
         * Created once per Mapper and reused on every map() call.
         */
        final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

        @Override
        public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The ObjectReader runs the child mapper on the nested viewer object. If the reader
          // yields null, Data's constructor throws.
          final Viewer viewer = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Viewer>() {
            @Override
            public Viewer read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return viewerFieldMapper.map(reader);
            }
          });
          return new Data(viewer);
        }
      }
    }

    /**
     * __typename is required, while industry_professional is optional (true in its ResponseField),
     * so the marshaller, equals and hashCode all guard that field against null.
     */
    public static class Viewer {
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())
      };

      final String __typename;

      final Industry_professional industry_professional;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Viewer(String __typename,
          Industry_professional industry_professional) {
        // Only __typename is checked, because industry_professional is allowed to be null.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.industry_professional = industry_professional;
      }

      public String __typename() {
        return this.__typename;
      }

      public Industry_professional industry_professional() {
        return this.industry_professional;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            // When there is no industry_professional, null is written as the value instead of
            // calling marshaller() on a missing object.
            writer.writeObject($responseFields[1], industry_professional != null ? industry_professional.marshaller() : null);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Viewer{"
            + "__typename=" + __typename + ", "
            + "industry_professional=" + industry_professional
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Viewer) {
          Viewer that = (Viewer) o;
          // The comparison is null-safe for the optional field, so two Viewers with equal
          // __typename and no industry_professional are equal.
          return this.__typename.equals(that.__typename)
           && (this.industry_professional == null ? that.industry_professional == null : this.industry_professional.equals(that.industry_professional));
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
          // An absent optional field contributes 0, which keeps the hash consistent with equals
          // for two Viewers that both lack it.
          h ^= (industry_professional == null) ? 0 : industry_professional.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Viewer> {
        final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

        @Override
        public Viewer map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Reads follow the index order of $responseFields: __typename at 0, then the nested
          // object at 1.
          final String __typename = reader.readString($responseFields[0]);
          final Industry_professional industry_professional = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Industry_professional>() {
            @Override
            public Industry_professional read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return industry_professionalFieldMapper.map(reader);
            }
          });
          return new Viewer(__typename, industry_professional);
        }
      }
    }

    /**
     * Holds two required strings (__typename and name) and two optional nested objects.
     */
    public static class Industry_professional {
      /**
       * experts_transaction has an argument map whose id argument is a Variable reference to
       * transactionId, so its value comes from the query's Variables and not from a literal. The
       * other three fields take no arguments, hence null.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("experts_transaction", "experts_transaction", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "transactionId")
            .build())
          .build()
        , true, Collections.emptyList()),
        ResponseField.forObject("listing_provider", "listing_provider", null, true, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList())
      };

      final String __typename;

      final Experts_transaction experts_transaction;

      final Listing_provider listing_provider;

      final String name;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Industry_professional(String __typename,
          Experts_transaction experts_transaction,
          Listing_provider listing_provider, String name) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.experts_transaction = experts_transaction;
        this.listing_provider = listing_provider;
        // name is required, so a response with a null name fails here even after both nested
        // objects have already been read.
        this.name = Utils.checkNotNull(name, "name == null");
      }

      public String __typename() {
        return this.__typename;
      }

      public Experts_transaction experts_transaction() {
        return this.experts_transaction;
      }

      public Listing_provider listing_provider() {
        return this.listing_provider;
      }

      public String name() {
        return this.name;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            // The write order matches $responseFields indices 0 to 3, and an absent optional
            // object is written as null.
            writer.writeObject($responseFields[1], experts_transaction != null ? experts_transaction.marshaller() : null);
            writer.writeObject($responseFields[2], listing_provider != null ? listing_provider.marshaller() : null);
            writer.writeString($responseFields[3], name);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Industry_professional{"
            + "__typename=" + __typename + ", "
            + "experts_transaction=" + experts_transaction + ", "
            + "listing_provider=" + listing_provider + ", "
            + "name=" + name
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Industry_professional) {
          Industry_professional that = (Industry_professional) o;
          // Required fields are compared directly, and each optional object uses the null-safe
          // form, so null is equal only to null.
          return this.__typename.equals(that.__typename)
           && (this.experts_transaction == null ? that.experts_transaction == null : this.experts_transaction.equals(that.experts_transaction))
           && (this.listing_provider == null ? that.listing_provider == null : this.listing_provider.equals(that.listing_provider))
           && this.name.equals(that.name);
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
          h ^= (experts_transaction == null) ? 0 : experts_transaction.hashCode();
          h *= 1000003;
          h ^= (listing_provider == null) ? 0 : listing_provider.hashCode();
          h *= 1000003;
          h ^= name.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Industry_professional> {
        final Experts_transaction.Mapper experts_transactionFieldMapper = new Experts_transaction.Mapper();

        final Listing_provider.Mapper listing_providerFieldMapper = new Listing_provider.Mapper();

        @Override
        public Industry_professional map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Reads go in index order 0 through 3; each nested object is delegated to its reusable
          // child mapper.
          final String __typename = reader.readString($responseFields[0]);
          final Experts_transaction experts_transaction = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Experts_transaction>() {
            @Override
            public Experts_transaction read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return experts_transactionFieldMapper.map(reader);
            }
          });
          final Listing_provider listing_provider = reader.readObject($responseFields[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Listing_provider>() {
            @Override
            public Listing_provider read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return listing_providerFieldMapper.map(reader);
            }
          });
          final String name = reader.readString($responseFields[3]);
          return new Industry_professional(__typename, experts_transaction, listing_provider, name);
        }
      }
    }

    /**
     * The transaction's fields come through the ExpertsTransactionFragment spread and not as
     * individual fields. This class keeps only __typename plus the Fragments holder, and the
     * fragment's own mapper reads everything else.
     */
    public static class Experts_transaction {
      /**
       * This class reads and writes only index 0.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      };

      final String __typename;

      private final Fragments fragments;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Experts_transaction(String __typename, Fragments fragments) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        // Fragments is required; every mapped object gets one from Fragments.Mapper.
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
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            // The fragment writes into the same writer rather than as a nested object, because its
            // fields sit at this object's level in the response.
            fragments.marshaller().marshal(writer);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Experts_transaction{"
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
        if (o instanceof Experts_transaction) {
          Experts_transaction that = (Experts_transaction) o;
          // Equality covers __typename and the fragment holder, so two transactions differing only
          // inside the fragment are unequal.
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

      public static final class Mapper implements ResponseFieldMapper<Experts_transaction> {
        final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

        @Override
        public Experts_transaction map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final String __typename = reader.readString($responseFields[0]);
          // The Fragments mapper gets this same reader, not a nested one, so the fragment reads
          // its fields from the current object.
          final Fragments fragments = fragmentsFieldMapper.map(reader);
          return new Experts_transaction(__typename, fragments);
        }
      }

      /**
       * Holds the fragment view of the transaction. If the reader yields no fragment, the
       * constructor throws.
       */
      public static class Fragments {
        final ExpertsTransactionFragment expertsTransactionFragment;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Fragments(ExpertsTransactionFragment expertsTransactionFragment) {
          this.expertsTransactionFragment = Utils.checkNotNull(expertsTransactionFragment, "expertsTransactionFragment == null");
        }

        public ExpertsTransactionFragment expertsTransactionFragment() {
          return this.expertsTransactionFragment;
        }

        public ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
            @Override
            public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
              // writeFragment lets the fragment's marshaller write its fields into the current
              // object.
              writer.writeFragment(expertsTransactionFragment.marshaller());
            }
          };
        }

        @Override
        public String toString() {
          if ($toString == null) {
            $toString = "Fragments{"
              + "expertsTransactionFragment=" + expertsTransactionFragment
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
            return this.expertsTransactionFragment.equals(that.expertsTransactionFragment);
          }
          return false;
        }

        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= expertsTransactionFragment.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
          }
          return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Fragments> {
          /**
           * A single fragment entry keyed on __typename, with an empty condition list.
           */
          static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
          };

          /**
           * Created once with this mapper and reused for every fragment read.
           */
          final ExpertsTransactionFragment.Mapper expertsTransactionFragmentFieldMapper = new ExpertsTransactionFragment.Mapper();

          @Override
          public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
            // readFragment passes the ObjectReader a reader positioned on the current object, so
            // the fragment mapper reads its fields there directly.
            final ExpertsTransactionFragment expertsTransactionFragment = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ExpertsTransactionFragment>() {
              @Override
              public ExpertsTransactionFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return expertsTransactionFragmentFieldMapper.map(reader);
              }
            });
            return new Fragments(expertsTransactionFragment);
          }
        }
      }
    }

    /**
     * Both strings are required here; the object as a whole is optional only where
     * Industry_professional references it.
     */
    public static class Listing_provider {
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("label", "label", null, false, Collections.emptyList())
      };

      final String __typename;

      final String label;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Listing_provider(String __typename, String label) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        // A listing provider without a label throws here, even though the provider object itself
        // is optional.
        this.label = Utils.checkNotNull(label, "label == null");
      }

      public String __typename() {
        return this.__typename;
      }

      public String label() {
        return this.label;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            // Writes __typename and then label, matching the indices used by the Mapper.
            writer.writeString($responseFields[1], label);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Listing_provider{"
            + "__typename=" + __typename + ", "
            + "label=" + label
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Listing_provider) {
          Listing_provider that = (Listing_provider) o;
          // Both fields are non-null by construction, so equals is called on them directly without
          // null checks.
          return this.__typename.equals(that.__typename)
           && this.label.equals(that.label);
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
          h ^= label.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Listing_provider> {
        @Override
        public Listing_provider map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Reads the two required strings in index order; a null either one throws in the
          // constructor.
          final String __typename = reader.readString($responseFields[0]);
          final String label = reader.readString($responseFields[1]);
          return new Listing_provider(__typename, label);
        }
      }
    }

    /**
     * Holds the query's single variable. valueMap keeps insertion order through LinkedHashMap and
     * is handed out only as an unmodifiable view, so callers cannot change what it contains.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
      private final String transactionId;

      private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

      Variables(String transactionId) {
        this.transactionId = transactionId;
        // The key must match the $transactionId variable in QUERY_DOCUMENT and the Variable
        // reference in Industry_professional's argument map.
        this.valueMap.put("transactionId", transactionId);
      }

      public String transactionId() {
        return transactionId;
      }

      @Override
      public Map<String, Object> valueMap() {
        // A new read-only view is made on each call; it reflects valueMap but cannot modify it.
        return Collections.unmodifiableMap(valueMap);
      }

      @Override
      public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
          @Override
          public void marshal(InputFieldWriter writer) throws IOException {
            // Written as the ID custom scalar, matching the ID! type declared for $transactionId
            // in the query document.
            writer.writeCustom("transactionId", CustomType.ID, transactionId);
          }
        };
      }
    }
  }
