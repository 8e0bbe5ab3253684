/*
 * Describes a GraphQL query with no variables that fetches search_options, its nested
 * rental_search_options object, and two string lists inside that object. Apart from constants, the
 * query object holds only the shared empty variables, so Builder simply constructs a new instance.
 * Parsing goes through SimpleOperationResponseParser, which calls responseFieldMapper().
 * Data.Mapper delegates to Search_options.Mapper, which delegates to Rental_search_options.Mapper,
 * and each reads its fields in the order of its own $responseFields array. Every level is an
 * immutable holder that rejects null fields, caches toString and hashCode, and can write itself
 * back out through a marshaller that mirrors its Mapper.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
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
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.util.Collections;
import java.util.List;

/**
 * Uses Operation.Variables as the variables type because the query declares none, and uses Data
 * for both the parsed and the wrapped result.
 */
public final class LandlordConcessionSearchOptionsQuery implements Query<LandlordConcessionSearchOptionsQuery.Data, LandlordConcessionSearchOptionsQuery.Data, Operation.Variables> {
  /**
   * Constant identifier returned by operationId(); nothing in this class computes or checks it.
   */
  public static final String OPERATION_ID = "9837585ec3a040eaa502b0ec92de4b73029bdf7736d413176eba54a59ec2911e";

  /**
   * Selects __typename at each object level; the Mappers below read it back and the constructors
   * require it to be non-null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query LandlordConcessionSearchOptions {\n"
          + "  search_options {\n"
          + "    __typename\n"
          + "    rental_search_options {\n"
          + "      __typename\n"
          + "      concession_months_free\n"
          + "      concession_lease_terms\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * Shared, stateless instance returned by name(); the string must match the operation name in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LandlordConcessionSearchOptions";
    }
  };

  // This query takes no variables.
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has no setters because the query takes no arguments; build() always returns a new, equivalent
   * query.
   */
  public static final class Builder {
    Builder() {
    }

    public LandlordConcessionSearchOptionsQuery build() {
      return new LandlordConcessionSearchOptionsQuery();
    }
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
    return data;
  }

  @Override
  public Operation.Variables variables() {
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
   * These two overloads fix automatic persisted queries off and include the full query document.
   * The three-argument overload passes the caller's flags straight through.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Hands this operation to the parser, which uses responseFieldMapper() to build Data from the
   * response's data object.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in a new okio Buffer so the ByteString overloads reuse the streaming parse
   * above.
   */
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static class Data implements Operation.Data {
    /**
     * The Mapper and the marshaller both use index 0, so the descriptor order and those indexes
     * must change together. The field is non-optional, matching the constructor's null check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("search_options", "search_options", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final Search_options search_options;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null search_options, so a response whose search_options is null cannot produce a
     * Data.
     */
    public Data(Search_options search_options) {
      this.search_options = Utils.checkNotNull(search_options, "search_options == null");
    }

    public Search_options search_options() {
      return this.search_options;
    }

    /**
     * Mirrors Data.Mapper: it writes the same descriptor that map reads, delegating the nested
     * object to Search_options' marshaller.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], search_options.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached. This is fine only because every field is final, so the
      // text cannot drift from the object.
      if ($toString == null) {
        $toString = "Data{"
          + "search_options=" + search_options
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality depends on the nested search_options alone, so two Data objects are equal exactly
      // when their whole nested trees are equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.search_options.equals(that.search_options);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once. With one field, the result is 1000003 ^ search_options.hashCode(); for a
      // nested hash of 5, that gives 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= search_options.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one Search_options.Mapper per Data.Mapper and reuses it for each nested read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Search_options.Mapper search_optionsFieldMapper = new Search_options.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader callback runs with a reader positioned inside the search_options
        // object, which is where the nested mapper expects to start.
        final Search_options search_options = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Search_options>() {
          @Override
          public Search_options read(ResponseReader reader) {
            return search_optionsFieldMapper.map(reader);
          }
        });
        return new Data(search_options);
      }
    }
  }

  public static class Search_options {
    /**
     * Index 0 is __typename and index 1 is the nested object. Both marshal and map use these
     * positions in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rental_search_options", "rental_search_options", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Rental_search_options rental_search_options;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required; a null in either throws right away instead of leaving a partial
     * object.
     */
    public Search_options(String __typename,
        Rental_search_options rental_search_options) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rental_search_options = Utils.checkNotNull(rental_search_options, "rental_search_options == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Rental_search_options rental_search_options() {
      return this.rental_search_options;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the nested object through its own marshaller, so the nesting written out
          // matches the nesting read in.
          writer.writeObject($responseFields[1], rental_search_options.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Search_options{"
          + "__typename=" + __typename + ", "
          + "rental_search_options=" + rental_search_options
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares __typename first and then the nested object, short-circuiting on the first
      // mismatch.
      if (o instanceof Search_options) {
        Search_options that = (Search_options) o;
        return this.__typename.equals(that.__typename)
         && this.rental_search_options.equals(that.rental_search_options);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds fields in declaration order: h = (1000003 ^ typename hash) * 1000003, then XOR with
      // the nested hash. Swapping the fields would change the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= rental_search_options.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Rental_search_options.Mapper and reuses it for each nested read, as Data.Mapper
     * does one level up.
     */
    public static final class Mapper implements ResponseFieldMapper<Search_options> {
      final Rental_search_options.Mapper rental_search_optionsFieldMapper = new Rental_search_options.Mapper();

      @Override
      public Search_options map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the nested object only after __typename, following descriptor order.
        final Rental_search_options rental_search_options = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Rental_search_options>() {
          @Override
          public Rental_search_options read(ResponseReader reader) {
            return rental_search_optionsFieldMapper.map(reader);
          }
        });
        return new Search_options(__typename, rental_search_options);
      }
    }
  }

  public static class Rental_search_options {
    /**
     * Three descriptors in a fixed order: __typename, then the two lists. Both lists are
     * non-optional, which matches the null checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("concession_months_free", "concession_months_free", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("concession_lease_terms", "concession_lease_terms", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Strings as returned by the response; nothing here parses them into numbers.
     */
    final List<String> concession_months_free;

    final List<String> concession_lease_terms;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the lists it is given without copying them, and rejects a null list. An empty list
     * passes.
     */
    public Rental_search_options(String __typename,
        List<String> concession_months_free,
        List<String> concession_lease_terms) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.concession_months_free = Utils.checkNotNull(concession_months_free, "concession_months_free == null");
      this.concession_lease_terms = Utils.checkNotNull(concession_lease_terms, "concession_lease_terms == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<String> concession_months_free() {
      return this.concession_months_free;
    }

    public List<String> concession_lease_terms() {
      return this.concession_lease_terms;
    }

    /**
     * Writes the fields in descriptor order. Each list callback writes every element as a string
     * through the list item writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], concession_months_free, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast back to List<String>; the list passed in is
              // concession_months_free, which is declared as strings.
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          // Same pattern as the first list, applied to concession_lease_terms at index 2.
          writer.writeList($responseFields[2], concession_lease_terms, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Embeds each list's own toString. For example, with lists of "1" and "12", the text reads
      // concession_months_free=[1], concession_lease_terms=[12].
      if ($toString == null) {
        $toString = "Rental_search_options{"
          + "__typename=" + __typename + ", "
          + "concession_months_free=" + concession_months_free + ", "
          + "concession_lease_terms=" + concession_lease_terms
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // List equality compares elements in order, so the same strings in a different order make
      // two objects unequal.
      if (o instanceof Rental_search_options) {
        Rental_search_options that = (Rental_search_options) o;
        return this.__typename.equals(that.__typename)
         && this.concession_months_free.equals(that.concession_months_free)
         && this.concession_lease_terms.equals(that.concession_lease_terms);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once over three fields. An empty list has hashCode 1, so with both lists empty
      // each of the last two steps multiplies by 1000003 and then XORs with 1.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= concession_months_free.hashCode();
        h *= 1000003;
        h ^= concession_lease_terms.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, because its fields are all scalars or lists of strings, with no nested object
     * mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Rental_search_options> {
      @Override
      public Rental_search_options map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader callback runs once per element and reads each one as a string.
        final List<String> concession_months_free = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> concession_lease_terms = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Passes the lists built by the reader straight to the constructor, which rejects them if
        // they are null.
        return new Rental_search_options(__typename, concession_months_free, concession_lease_terms);
      }
    }
  }
}
