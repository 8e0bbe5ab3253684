/*
 * Describes one GraphQL read of the viewer's paged connection list and turns the server's JSON
 * reply into a tree of immutable Java objects. A caller builds the query with Builder or the
 * public constructor, which packs the six arguments into Variables. composeRequestBody sends
 * QUERY_DOCUMENT together with those variables, and parse hands the reply to Data.Mapper. Each
 * nested Mapper reads its own $responseFields in order and passes child objects to the child
 * class's Mapper, so the nesting of the classes mirrors the selection set in the document. Every
 * result class can be written back out through its marshaller, and each caches its toString and
 * hashCode after the first call.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.ConnectionRoles;
import com.galvedex.android.streeteasy.graphql.fragment.ConnectionStatusFilters;
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole;
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus;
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

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ties the three type parameters together. Data is both the parsed result and the wrapped result,
 * and Variables carries the arguments that the request sends.
 */
@SuppressWarnings("all")
public final class ConnectionsQuery implements Query<ConnectionsQuery.Data, ConnectionsQuery.Data, ConnectionsQuery.Variables> {
  /**
   * operationId() returns a separate copy of this literal rather than this constant, so the two
   * must be edited together. Nothing in this class derives the value.
   */
  public static final String OPERATION_ID = "198e1dfa1980cae72009ccfce44d7bf30d003d85a2497b6d65bb00e7302494b7";

  /**
   * Minified once, when the class loads. The selection set must match the $responseFields arrays
   * of the nested classes field for field, aliases included, because each mapper looks values up
   * by response name. A field removed from this text but kept in an array, or the reverse, leaves
   * a mapper reading a key the reply does not contain. The three fragment definitions at the end
   * back the ConnectionRoles and ConnectionStatusFilters classes that the two Fragments mappers
   * delegate to.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query Connections($statuses: [ConnectionStatus!]!, $search_input: String, $order: String, $page: Int, $per_page: Int, $assignee_id: ID) {\n"
          + "  viewer {\n"
          + "    __typename\n"
          + "    industry_professional {\n"
          + "      __typename\n"
          + "      connections(statuses: $statuses, search_input: $search_input, order: $order, page: $page, per_page: $per_page, assignee_id: $assignee_id) {\n"
          + "        __typename\n"
          + "        ...ConnectionStatusFilters\n"
          + "        items {\n"
          + "          __typename\n"
          + "          id\n"
          + "          assigned_by\n"
          + "          assigned_team_member {\n"
          + "            __typename\n"
          + "            id\n"
          + "            name\n"
          + "          }\n"
          + "          email\n"
          + "          lead_inquiries {\n"
          + "            __typename\n"
          + "            leads {\n"
          + "              __typename\n"
          + "              message\n"
          + "              submitted_at\n"
          + "            }\n"
          + "            ... on LeadProperty {\n"
          + "              address {\n"
          + "                __typename\n"
          + "                pretty_address\n"
          + "                unit\n"
          + "              }\n"
          + "              listed_price\n"
          + "            }\n"
          + "            ... on LeadSearch {\n"
          + "              search_areas: areas {\n"
          + "                __typename\n"
          + "                name\n"
          + "              }\n"
          + "            }\n"
          + "          }\n"
          + "          name\n"
          + "          phone\n"
          + "          role\n"
          + "          status\n"
          + "        }\n"
          + "        total_count\n"
          + "      }\n"
          + "      ...ConnectionRoles\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment ConnectionRoles on IndustryProfessional {\n"
          + "  __typename\n"
          + "  connection_roles {\n"
          + "    __typename\n"
          + "    display_name\n"
          + "    statuses {\n"
          + "      __typename\n"
          + "      description\n"
          + "      display_name\n"
          + "      value\n"
          + "    }\n"
          + "    value\n"
          + "  }\n"
          + "}\n"
          + "fragment ConnectionStatusFilters on ConnectionsPage {\n"
          + "  __typename\n"
          + "  active_status_filters {\n"
          + "    __typename\n"
          + "    ...ConnectionStatusFilter\n"
          + "  }\n"
          + "  inactive_status_filters {\n"
          + "    __typename\n"
          + "    ...ConnectionStatusFilter\n"
          + "  }\n"
          + "}\n"
          + "fragment ConnectionStatusFilter on ConnectionStatusDefinitions {\n"
          + "  __typename\n"
          + "  description\n"
          + "  display_name\n"
          + "  value\n"
          + "}"
  );

  /**
   * Reports the operation as Connections, the same name that follows the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Connections";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so a query instance always
   * sends the argument values it was created with.
   */
  private final ConnectionsQuery.Variables variables;

  /**
   * Takes Input wrappers rather than raw values so that each optional argument can be left absent.
   * A caller who wants to omit one passes Input.absent(), not null, because every parameter is
   * null-checked below and a null wrapper throws.
   */
  public ConnectionsQuery(List<ConnectionStatus> statuses, com.apollographql.apollo.api.Input<String> search_input,
      com.apollographql.apollo.api.Input<String> order, com.apollographql.apollo.api.Input<Integer> page, com.apollographql.apollo.api.Input<Integer> per_page,
      com.apollographql.apollo.api.Input<String> assignee_id) {
    // statuses is the only argument without an Input wrapper, since the document declares it as a
    // required non-null list, so it has no absent form.
    Utils.checkNotNull(statuses, "statuses == null");
    Utils.checkNotNull(search_input, "search_input == null");
    Utils.checkNotNull(order, "order == null");
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(per_page, "per_page == null");
    Utils.checkNotNull(assignee_id, "assignee_id == null");
    // All six checks run before Variables is built, so a rejected argument never leaves a
    // half-built query behind.
    variables = new ConnectionsQuery.Variables(statuses, search_input, order, page, per_page, assignee_id);
  }

  @Override
  public String operationId() {
    // The same literal as OPERATION_ID, kept as a second copy rather than a reference to the
    // constant.
    return "198e1dfa1980cae72009ccfce44d7bf30d003d85a2497b6d65bb00e7302494b7";
  }

  @Override
  public String queryDocument() {
    // The minified text built at class load, so every call returns the same String instance.
    return QUERY_DOCUMENT;
  }

  @Override
  public ConnectionsQuery.Data wrapData(ConnectionsQuery.Data data) {
    // Data is both the raw and the wrapped result type, so no conversion is needed and the parsed
    // object is handed back unchanged.
    return data;
  }

  @Override
  public ConnectionsQuery.Variables variables() {
    // The same Variables instance each time. Its valueMap is read-only from outside, so callers
    // cannot change what a later request sends.
    return variables;
  }

  @Override
  public ResponseFieldMapper<ConnectionsQuery.Data> responseFieldMapper() {
    // A new Data.Mapper on each call. Each Mapper creates its child mappers as fields, so one call
    // sets up the whole mapper tree for a single parse.
    return new ConnectionsQuery.Data.Mapper();
  }

  public static Builder builder() {
    // The returned Builder starts with statuses unset and the other five arguments set to
    // Input.absent().
    return new Builder();
  }

  @Override
  public OperationName name() {
    // The shared constant, so every instance reports the same name object.
    return OPERATION_NAME;
  }

  /**
   * Uses autoPersistQueries false and withQueryDocument true, per the parameter names of the
   * three-argument overload, with the default adapters com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT.
   */
  public ByteString composeRequestBody() {
    // All three overloads end in the same composer. This one and the next differ only in where the
    // scalar adapters come from.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Uses the same two flags as the no-argument form, but with caller-supplied adapters. The
   * composer needs these to write custom scalars such as the ID-typed assignee_id.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload where the caller chooses both flags. The two overloads above fix them at
    // false and true.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Parses with the default adapters com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT, the same ones composeRequestBody() uses.
   */
  public Response<ConnectionsQuery.Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<ConnectionsQuery.Data> parse(okio.BufferedSource source,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser receives this query, which gives it access to responseFieldMapper(). The adapters
    // passed here decode the ID and TIME custom scalars that Item, Assigned_team_member and the
    // Lead classes later cast to String and Date.
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<ConnectionsQuery.Data> parse(ByteString bytes) throws IOException {
    // The ByteString form with the default adapters. It ends in the same parser as the two source
    // forms.
    return parse(bytes, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<ConnectionsQuery.Data> parse(ByteString bytes,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are wrapped in a new Buffer through F and then parsed like any other source.
    return parse(new Buffer().write(bytes), scalarTypeAdapters);
  }

  /**
   * statuses has no default, and build() checks it. The other five start as com.apollographql.apollo.api.Input.absent() and keep
   * that value unless a setter replaces it.
   */
  public static final class Builder {
    /**
     * Stays null until statuses(...) is called. build() rejects a null list, so this is the one
     * argument a caller must always set.
     */
    private List<ConnectionStatus> statuses;

    /**
     * absent() leaves the Input's defined flag false, so Variables leaves this key out of the
     * request entirely instead of sending it as null. The same holds for the four fields below.
     */
    private com.apollographql.apollo.api.Input<String> search_input = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<String> order = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<Integer> page = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<Integer> per_page = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<String> assignee_id = com.apollographql.apollo.api.Input.absent();

    /**
     * Package-private, so code outside this package can get a Builder only through
     * ConnectionsQuery.builder().
     */
    Builder() {
    }

    /**
     * Stores the reference without a null check. The check is deferred to build(), so setters can
     * be called in any order.
     */
    public Builder statuses(List<ConnectionStatus> statuses) {
      this.statuses = statuses;
      return this;
    }

    /**
     * The plain setter wraps the value with com.apollographql.apollo.api.Input.b. The ...Input variant below takes a ready
     * wrapper and only checks it for null.
     */
    public Builder search_input(String search_input) {
      // Wraps the raw value with fromNullable. A later call to this setter or to search_inputInput
      // replaces the earlier value, so the last call wins.
      this.search_input = com.apollographql.apollo.api.Input.fromNullable(search_input);
      return this;
    }

    /**
     * Sets the {@link com.apollographql.apollo.api.Input} for {@code search_input}.
     */
    public Builder search_inputInput(com.apollographql.apollo.api.Input<String> search_input) {
      // Rejects a null wrapper here rather than in build(), so the exception points at the call
      // that passed it. To leave the argument out, pass Input.absent().
      this.search_input = Utils.checkNotNull(search_input, "search_input == null");
      return this;
    }

    public Builder order(String order) {
      // The same pattern as search_input: the raw value is wrapped, and a later order or
      // orderInput call overwrites it.
      this.order = com.apollographql.apollo.api.Input.fromNullable(order);
      return this;
    }

    /**
     * Sets the {@link com.apollographql.apollo.api.Input} for {@code order}.
     */
    public Builder orderInput(com.apollographql.apollo.api.Input<String> order) {
      // A null wrapper is rejected immediately, as with every ...Input setter.
      this.order = Utils.checkNotNull(order, "order == null");
      return this;
    }

    public Builder page(Integer page) {
      // page and per_page are sent as GraphQL Int and passed straight to the connections field.
      // This class puts no range or sign check on them, so 0 or a negative number is sent as
      // given.
      this.page = com.apollographql.apollo.api.Input.fromNullable(page);
      return this;
    }

    /**
     * Sets the {@link com.apollographql.apollo.api.Input} for {@code page}.
     */
    public Builder pageInput(com.apollographql.apollo.api.Input<Integer> page) {
      this.page = Utils.checkNotNull(page, "page == null");
      return this;
    }

    public Builder per_page(Integer per_page) {
      // Same shape as page. Whatever bounds per_page has are enforced by the server, not here.
      this.per_page = com.apollographql.apollo.api.Input.fromNullable(per_page);
      return this;
    }

    /**
     * Sets the {@link com.apollographql.apollo.api.Input} for {@code per_page}.
     */
    public Builder per_pageInput(com.apollographql.apollo.api.Input<Integer> per_page) {
      this.per_page = Utils.checkNotNull(per_page, "per_page == null");
      return this;
    }

    public Builder assignee_id(String assignee_id) {
      // Stored like the string arguments, but Variables.marshaller sends it through the ID
      // custom-scalar adapter rather than as a plain string.
      this.assignee_id = com.apollographql.apollo.api.Input.fromNullable(assignee_id);
      return this;
    }

    /**
     * Sets the {@link com.apollographql.apollo.api.Input} for {@code assignee_id}.
     */
    public Builder assignee_idInput(com.apollographql.apollo.api.Input<String> assignee_id) {
      // Rejects a null wrapper; use Input.absent() to omit the assignee filter.
      this.assignee_id = Utils.checkNotNull(assignee_id, "assignee_id == null");
      return this;
    }

    public ConnectionsQuery build() {
      // Only statuses needs checking here. The other five already hold non-null wrappers, either
      // from their initialisers or from the checks in the ...Input setters.
      Utils.checkNotNull(statuses, "statuses == null");
      // Goes through the public constructor, so the same six null checks run again before
      // Variables is created.
      return new ConnectionsQuery(statuses, search_input, order, page, per_page, assignee_id);
    }
  }

  /**
   * One page of connections: the item list, the total count, and the ConnectionStatusFilters
   * fragment read from the same JSON object.
   */
  public static class Connections {
    /**
     * Entries 0 to 2 are read by Mapper.map and written by marshaller by position. The fragment's
     * own fields are not listed here; Fragments.Mapper reads them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total_count", "total_count", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Item> items;

    /**
     * A primitive int, so once an object is built the count cannot be null. It is compared with ==
     * in equals.
     */
    final int total_count;

    /**
     * Private, unlike the other fields, and reachable only through fragments().
     */
    private final Fragments fragments;

    /**
     * The cached toString result. Being volatile, a string written by one thread is visible to
     * others. Two threads racing on the first call each build an equal string, so no lock is
     * needed. Being transient, it is left out of Java serialization, so a deserialized copy starts
     * at null and rebuilds it.
     */
    private transient volatile String $toString;

    /**
     * The cached hash, valid only once $hashCodeMemoized is true. 0 is a possible hash, which is
     * why a separate flag is used instead of testing this field for 0.
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored. Because both fields are volatile, a thread that reads
     * true here also sees the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename, items and fragments are null-checked, because total_count is primitive. A
     * null items list makes checkNotNull throw with the message shown.
     */
    public Connections(String __typename, List<Item> items, int total_count,
        Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = Utils.checkNotNull(items, "items == null");
      this.total_count = total_count;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Item> items() {
      return this.items;
    }

    public int total_count() {
      return this.total_count;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Returns a new marshaller object on each call. It writes the fields in $responseFields order,
     * then lets the fragment append its fields to the same writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // ListWriter hands the list back as a raw List, hence the cast. Each Item is written as
          // a nested object through its own marshaller.
          writer.writeList($responseFields[1], items, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Item $item : (List<Item>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeInt($responseFields[2], total_count);
          // Fragments writes into this same writer rather than under a field of its own, so the
          // filter fields end up beside items and total_count, as they appear in the reply.
          final Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call from each field's own toString. Nested objects contribute their
      // own cached strings, so the text reflects the state at the time of that first call.
      if ($toString == null) {
        $toString = "Connections{"
          + "__typename=" + __typename + ", "
          + "items=" + items + ", "
          + "total_count=" + total_count + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // A shortcut for the same instance. The field comparisons below would give the same answer,
      // only more slowly.
      if (o == this) {
        return true;
      }
      // Uses instanceof rather than getClass. Because the class is not final, an instance of a
      // subclass can compare equal to a Connections.
      if (o instanceof Connections) {
        Connections that = (Connections) o;
        // Non-null fields call equals directly; the constructor's checks rule out a
        // NullPointerException here.
        return this.__typename.equals(that.__typename)
         && this.items.equals(that.items)
         && this.total_count == that.total_count
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order: multiply by 1000003, then XOR in the field's hash,
      // with int overflow wrapping silently. total_count enters as its raw int value, so a count
      // of 7 flips only the low three bits at that step before the last multiply spreads them.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        h *= 1000003;
        h ^= total_count;
        h *= 1000003;
        h ^= fragments.hashCode();
        // The hash is stored before the flag, the reverse of the order in which readers check
        // them, so a reader never sees the flag true with a stale hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Connections> {
      /**
       * Child mappers are created once per Mapper and reused, so parsing N items makes N calls on
       * this one Item.Mapper.
       */
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Connections map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Fields are read in the order of the selection set. readString takes the ResponseField
        // and looks the value up by its response name.
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element. Each element is a JSON object, so
        // readObject gives itemFieldMapper a reader positioned on that object.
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
        // Read with the same ResponseField that marshaller writes at index 2.
        final int total_count = reader.readInt($responseFields[2]);
        // Uses this object's own reader, because the fragment's fields sit in the same JSON object
        // as items and total_count.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        // The constructor rejects a null __typename, items or fragments, so a reply missing any of
        // these fails here with the checkNotNull message.
        return new Connections(__typename, items, total_count, fragments);
      }
    }

    /**
     * Groups the named fragments spread on ConnectionsPage in the document. The only one here is
     * ConnectionStatusFilters.
     */
    public static class Fragments {
      final ConnectionStatusFilters connectionStatusFilters;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ConnectionStatusFilters connectionStatusFilters) {
        // The fragment is required. Its mapper must produce an object, or this check throws.
        this.connectionStatusFilters = Utils.checkNotNull(connectionStatusFilters, "connectionStatusFilters == null");
      }

      public ConnectionStatusFilters connectionStatusFilters() {
        return this.connectionStatusFilters;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            final ConnectionStatusFilters $connectionStatusFilters = connectionStatusFilters;
            // writeFragment hands the fragment's marshaller to the current writer, so the
            // fragment's fields merge into the enclosing object.
            writer.writeFragment($connectionStatusFilters.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "connectionStatusFilters=" + connectionStatusFilters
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
          // Equality rests entirely on the fragment object, so two Fragments built from equal
          // filters are equal.
          return this.connectionStatusFilters.equals(that.connectionStatusFilters);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // Example: if connectionStatusFilters.hashCode() were 5, then h = 1 × 1000003 = 1000003,
          // and 1000003 ^ 5 = 1000006.
          int h = 1;
          h *= 1000003;
          h ^= connectionStatusFilters.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry with an empty condition list, matching the unconditional spread
         * of ConnectionStatusFilters in the document.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once with this Mapper and reused on each map call.
         */
        final ConnectionStatusFilters.Mapper connectionStatusFiltersFieldMapper = new ConnectionStatusFilters.Mapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Whatever the fragment mapper builds is passed on; a null result would be rejected by
          // the Fragments constructor.
          ConnectionStatusFilters $connectionStatusFilters = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ConnectionStatusFilters>() {
            @Override
            public ConnectionStatusFilters read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return connectionStatusFiltersFieldMapper.map(reader);
            }
          });

          return new Fragments($connectionStatusFilters);
        }
      }
    }
  }

  /**
   * One connection row. Fields flagged true in $responseFields (assigned_by and
   * assigned_team_member) may be null; the constructor checks all the others.
   */
  public static class Item {
    /**
     * marshaller and Mapper address these entries by position, so a new field must take the same
     * slot in both. id is declared with CustomType.ID, so it is read and written through the
     * scalar adapters rather than as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("assigned_by", "assigned_by", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("assigned_team_member", "assigned_team_member", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("lead_inquiries", "lead_inquiries", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String assigned_by;

    final Assigned_team_member assigned_team_member;

    final String email;

    final List<Lead_inquiry> lead_inquiries;

    final String name;

    final String phone;

    /**
     * role and status are held as enums but travel as strings: Mapper converts them with
     * safeValueOf, and marshaller writes rawValue().
     */
    final ConnectionRole role;

    final ConnectionStatus status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Argument order matches $responseFields, which lets the Mapper pass its locals straight
     * through in reading order.
     */
    public Item(String __typename, String id, String assigned_by,
        Assigned_team_member assigned_team_member, String email,
        List<Lead_inquiry> lead_inquiries, String name, String phone,
        ConnectionRole role, ConnectionStatus status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // Stored unchecked because the field is declared nullable.
      this.assigned_by = assigned_by;
      this.assigned_team_member = assigned_team_member;
      this.email = Utils.checkNotNull(email, "email == null");
      this.lead_inquiries = Utils.checkNotNull(lead_inquiries, "lead_inquiries == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.phone = Utils.checkNotNull(phone, "phone == null");
      // The enums are required. A reply whose role or status string was null reaches this point
      // with null and throws here.
      this.role = Utils.checkNotNull(role, "role == null");
      this.status = Utils.checkNotNull(status, "status == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String assigned_by() {
      return this.assigned_by;
    }

    public Assigned_team_member assigned_team_member() {
      return this.assigned_team_member;
    }

    public String email() {
      return this.email;
    }

    public List<Lead_inquiry> lead_inquiries() {
      return this.lead_inquiries;
    }

    public String name() {
      return this.name;
    }

    public String phone() {
      return this.phone;
    }

    public ConnectionRole role() {
      return this.role;
    }

    public ConnectionStatus status() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], assigned_by);
          // A null assigned_team_member is written as a null object instead of calling
          // marshaller() on it.
          writer.writeObject($responseFields[3], assigned_team_member != null ? assigned_team_member.marshaller() : null);
          writer.writeString($responseFields[4], email);
          // Each Lead_inquiry writes itself through its own marshaller, so the concrete class
          // (property, search or plain inquiry) decides which extra fields go out.
          writer.writeList($responseFields[5], lead_inquiries, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Lead_inquiry $item : (List<Lead_inquiry>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[6], name);
          writer.writeString($responseFields[7], phone);
          // Writes the enum's rawValue() string, the same form that Mapper passes to safeValueOf
          // when reading.
          writer.writeString($responseFields[8], role.rawValue());
          writer.writeString($responseFields[9], status.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Concatenates every field, nullable ones included; a null prints as the text null.
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "assigned_by=" + assigned_by + ", "
          + "assigned_team_member=" + assigned_team_member + ", "
          + "email=" + email + ", "
          + "lead_inquiries=" + lead_inquiries + ", "
          + "name=" + name + ", "
          + "phone=" + phone + ", "
          + "role=" + role + ", "
          + "status=" + status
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
        // Nullable fields are equal when both are null and otherwise compared with equals.
        // Non-null fields call equals directly, because the constructor has already rejected null
        // for them.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.assigned_by == null) ? (that.assigned_by == null) : this.assigned_by.equals(that.assigned_by))
         && ((this.assigned_team_member == null) ? (that.assigned_team_member == null) : this.assigned_team_member.equals(that.assigned_team_member))
         && this.email.equals(that.email)
         && this.lead_inquiries.equals(that.lead_inquiries)
         && this.name.equals(that.name)
         && this.phone.equals(that.phone)
         && this.role.equals(that.role)
         && this.status.equals(that.status);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold as Connections, over ten fields. A null optional contributes 0 at its step,
      // so an Item whose assigned_by is null hashes as if that field's hash were 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (assigned_by == null) ? 0 : assigned_by.hashCode();
        h *= 1000003;
        h ^= (assigned_team_member == null) ? 0 : assigned_team_member.hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= lead_inquiries.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= phone.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      /**
       * Both child mappers are created once and reused for every Item this Mapper reads.
       */
      final Assigned_team_member.Mapper assigned_team_memberFieldMapper = new Assigned_team_member.Mapper();

      final Lead_inquiry.Mapper lead_inquiryFieldMapper = new Lead_inquiry.Mapper();

      @Override
      public Item map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type adapter for ID must return a String, or this cast throws
        // ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String assigned_by = reader.readString($responseFields[2]);
        // The field is declared nullable, and the Item constructor stores whatever readObject
        // returns without a check.
        final Assigned_team_member assigned_team_member = reader.readObject($responseFields[3], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Assigned_team_member>() {
          @Override
          public Assigned_team_member read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return assigned_team_memberFieldMapper.map(reader);
          }
        });
        final String email = reader.readString($responseFields[4]);
        // Each inquiry element is handed to Lead_inquiry.Mapper, which chooses the concrete class
        // from the element's type.
        final List<Lead_inquiry> lead_inquiries = reader.readList($responseFields[5], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Lead_inquiry>() {
          @Override
          public Lead_inquiry read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Lead_inquiry>() {
              @Override
              public Lead_inquiry read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return lead_inquiryFieldMapper.map(reader);
              }
            });
          }
        });
        final String name = reader.readString($responseFields[6]);
        final String phone = reader.readString($responseFields[7]);
        final ConnectionRole role;
        // Read as a string first, so that null can pass through without calling safeValueOf. The
        // Item constructor then rejects a null role.
        final String role$string = reader.readString($responseFields[8]);
        if (role$string != null) {
          role = ConnectionRole.safeValueOf(role$string);
        } else {
          role = null;
        }
        final ConnectionStatus status;
        // Same path as role. A reply with a null status passes this branch and fails in the
        // constructor's status check.
        final String status$string = reader.readString($responseFields[9]);
        if (status$string != null) {
          status = ConnectionStatus.safeValueOf(status$string);
        } else {
          status = null;
        }
        // Argument order follows the constructor, which lines up with the reading order above.
        return new Item(__typename, id, assigned_by, assigned_team_member, email, lead_inquiries, name, phone, role, status);
      }
    }
  }

  /**
   * The team member a connection is assigned to. Once this object itself is present, all three of
   * its fields are required.
   */
  public static class Assigned_team_member {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every field is checked. A null id or name in the reply ends here with checkNotNull's
     * message.
     */
    public Assigned_team_member(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is written with writeCustom, so the writer's ID adapter turns the String back into
          // its scalar form.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Assigned_team_member{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Assigned_team_member) {
        Assigned_team_member that = (Assigned_team_member) o;
        // All three fields are non-null, so no null branches are needed.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For __typename hash t, id hash i and name hash n, this gives (((1000003 ^ t) × 1000003 ^
      // i) × 1000003) ^ n in wrapping int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Assigned_team_member> {
      @Override
      public Assigned_team_member map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same ID cast as Item.id; both depend on the ID adapter returning a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Assigned_team_member(__typename, id, name);
      }
    }
  }

  /**
   * The fallback shape for an inquiry whose __typename matches neither LeadProperty nor
   * LeadSearch. It carries only the fields every inquiry shares.
   */
  public static class AsLeadInquiry implements Lead_inquiry {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("leads", "leads", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Declared as List<Lead3>, a narrower element type than the interface's List<? extends Lead>.
     */
    final List<Lead3> leads;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsLeadInquiry(String __typename, List<Lead3> leads) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // leads is nullable in $responseFields and is stored unchecked.
      this.leads = leads;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public List<Lead3> leads() {
      return this.leads;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // ListWriter receives the list untyped, so it is cast to List<Lead3> inside the
          // callback. Each lead writes its own three fields.
          writer.writeList($responseFields[1], leads, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Lead3 $item : (List<Lead3>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLeadInquiry{"
          + "__typename=" + __typename + ", "
          + "leads=" + leads
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsLeadInquiry) {
        AsLeadInquiry that = (AsLeadInquiry) o;
        // Only AsLeadInquiry instances can match. An AsLeadProperty with the same __typename and
        // leads is never equal to this, because the instanceof test fails first.
        return this.__typename.equals(that.__typename)
         && ((this.leads == null) ? (that.leads == null) : this.leads.equals(that.leads));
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
        // A null leads list contributes 0 here, so it hashes differently from an empty list only
        // if the empty list's hash is not 0.
        h ^= (leads == null) ? 0 : leads.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsLeadInquiry> {
      /**
       * Reused for every lead element read by this Mapper.
       */
      final Lead3.Mapper lead3FieldMapper = new Lead3.Mapper();

      @Override
      public AsLeadInquiry map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element becomes a Lead3 through the shared lead3FieldMapper.
        final List<Lead3> leads = reader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Lead3>() {
          @Override
          public Lead3 read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Lead3>() {
              @Override
              public Lead3 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return lead3FieldMapper.map(reader);
              }
            });
          }
        });
        return new AsLeadInquiry(__typename, leads);
      }
    }
  }

  /**
   * An inquiry about a single listing. It adds the address and listed price selected under the
   * LeadProperty inline fragment.
   */
  public static class AsLeadProperty implements Lead_inquiry {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("leads", "leads", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("listed_price", "listed_price", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Lead1> leads;

    final Address address;

    /**
     * Integer rather than int, because listed_price is nullable in $responseFields.
     */
    final Integer listed_price;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The other three fields are all declared nullable.
     */
    public AsLeadProperty(String __typename, List<Lead1> leads,
        Address address, Integer listed_price) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.leads = leads;
      this.address = address;
      this.listed_price = listed_price;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public List<Lead1> leads() {
      return this.leads;
    }

    public Address address() {
      return this.address;
    }

    public Integer listed_price() {
      return this.listed_price;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], leads, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Lead1 $item : (List<Lead1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // A null address is written as a null object rather than dereferenced.
          writer.writeObject($responseFields[2], address != null ? address.marshaller() : null);
          // listed_price is passed to the writer as an Integer, null included.
          writer.writeInt($responseFields[3], listed_price);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLeadProperty{"
          + "__typename=" + __typename + ", "
          + "leads=" + leads + ", "
          + "address=" + address + ", "
          + "listed_price=" + listed_price
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsLeadProperty) {
        AsLeadProperty that = (AsLeadProperty) o;
        // Each of the three nullable fields uses the same null-safe comparison; only __typename is
        // compared directly.
        return this.__typename.equals(that.__typename)
         && ((this.leads == null) ? (that.leads == null) : this.leads.equals(that.leads))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.listed_price == null) ? (that.listed_price == null) : this.listed_price.equals(that.listed_price));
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
        h ^= (leads == null) ? 0 : leads.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        // A null price contributes 0 at the last step, the same as a price whose hash is 0.
        // Integer.hashCode is the int value, so a price of 0 and a missing price hash alike.
        h ^= (listed_price == null) ? 0 : listed_price.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsLeadProperty> {
      /**
       * The lead and address mappers are created once per Mapper.
       */
      final Lead1.Mapper lead1FieldMapper = new Lead1.Mapper();

      final Address.Mapper addressFieldMapper = new Address.Mapper();

      @Override
      public AsLeadProperty map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads the shared fields first and then the LeadProperty-only ones, in $responseFields
        // order.
        final String __typename = reader.readString($responseFields[0]);
        final List<Lead1> leads = reader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Lead1>() {
          @Override
          public Lead1 read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Lead1>() {
              @Override
              public Lead1 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return lead1FieldMapper.map(reader);
              }
            });
          }
        });
        // The nested address goes to Address.Mapper. The result is stored unchecked, since address
        // is nullable.
        final Address address = reader.readObject($responseFields[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        final Integer listed_price = reader.readInt($responseFields[3]);
        // The constructor checks only __typename, so a property inquiry with no leads, address or
        // price is still built.
        return new AsLeadProperty(__typename, leads, address, listed_price);
      }
    }
  }

  /**
   * An inquiry tied to a saved search. search_areas comes from the server's areas field under the
   * alias search_areas.
   */
  public static class AsLeadSearch implements Lead_inquiry {
    /**
     * The third entry has response name search_areas and field name areas, so the reader looks the
     * list up under the alias key that the query asks the server to use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("leads", "leads", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("search_areas", "areas", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Lead2> leads;

    final List<Search_area> search_areas;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsLeadSearch(String __typename, List<Lead2> leads,
        List<Search_area> search_areas) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.leads = leads;
      // Unlike leads, search_areas is required and rejected when null. An empty list is accepted.
      this.search_areas = Utils.checkNotNull(search_areas, "search_areas == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public List<Lead2> leads() {
      return this.leads;
    }

    public List<Search_area> search_areas() {
      return this.search_areas;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], leads, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Lead2 $item : (List<Lead2>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Written under the alias key search_areas, so the output has the same shape as the
          // reply it was read from.
          writer.writeList($responseFields[2], search_areas, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Search_area $item : (List<Search_area>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLeadSearch{"
          + "__typename=" + __typename + ", "
          + "leads=" + leads + ", "
          + "search_areas=" + search_areas
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsLeadSearch) {
        AsLeadSearch that = (AsLeadSearch) o;
        // search_areas is compared directly, because the constructor already rejected null for it.
        return this.__typename.equals(that.__typename)
         && ((this.leads == null) ? (that.leads == null) : this.leads.equals(that.leads))
         && this.search_areas.equals(that.search_areas);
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
        h ^= (leads == null) ? 0 : leads.hashCode();
        h *= 1000003;
        h ^= search_areas.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsLeadSearch> {
      /**
       * One Search_area.Mapper is shared by all area elements of all searches read through this
       * Mapper.
       */
      final Lead2.Mapper lead2FieldMapper = new Lead2.Mapper();

      final Search_area.Mapper search_areaFieldMapper = new Search_area.Mapper();

      @Override
      public AsLeadSearch map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Lead2> leads = reader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Lead2>() {
          @Override
          public Lead2 read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Lead2>() {
              @Override
              public Lead2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return lead2FieldMapper.map(reader);
              }
            });
          }
        });
        // Each area object is read into a Search_area. Element order follows the reply.
        final List<Search_area> search_areas = reader.readList($responseFields[2], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Search_area>() {
          @Override
          public Search_area read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Search_area>() {
              @Override
              public Search_area read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return search_areaFieldMapper.map(reader);
              }
            });
          }
        });
        return new AsLeadSearch(__typename, leads, search_areas);
      }
    }
  }

  /**
   * The common view of the three inquiry classes. Callers check the concrete class to reach
   * address, listed_price or search_areas.
   */
  public static interface Lead_inquiry {
    /**
     * The __typename field
     */
    String __typename();

    /**
     * The wildcard return type lets each implementation return its own lead class while callers
     * still read message and submitted_at through Lead.
     */
    List<? extends Lead> leads();

    ResponseFieldMarshaller marshaller();

    public static final class Mapper implements ResponseFieldMapper<Lead_inquiry> {
      /**
       * Two conditional fragment fields, one for each type named in the document's inline
       * fragments. readFragment yields null when the object's __typename does not meet the
       * condition, and the null checks below rely on that.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {"LeadProperty"})
        })),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {"LeadSearch"})
        }))
      };

      /**
       * The three variant mappers are created once and reused for every inquiry element.
       */
      final AsLeadProperty.Mapper asLeadPropertyFieldMapper = new AsLeadProperty.Mapper();

      final AsLeadSearch.Mapper asLeadSearchFieldMapper = new AsLeadSearch.Mapper();

      final AsLeadInquiry.Mapper asLeadInquiryFieldMapper = new AsLeadInquiry.Mapper();

      /**
       * The order matters: LeadProperty is tried first, then LeadSearch, and AsLeadInquiry reads
       * the common fields only when both fragments come back null. For example, an object whose
       * __typename is LeadSearch yields null from the first readFragment and an AsLeadSearch from
       * the second, so the fallback never runs.
       */
      @Override
      public Lead_inquiry map(final com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Tries the concrete types by __typename, falling back to the plain inquiry.
        AsLeadProperty asLeadProperty = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsLeadProperty>() {
          @Override
          public AsLeadProperty read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return asLeadPropertyFieldMapper.map(reader);
          }
        });

        if (asLeadProperty != null) {
          return asLeadProperty;
        }

        AsLeadSearch asLeadSearch = reader.readFragment($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsLeadSearch>() {
          @Override
          public AsLeadSearch read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return asLeadSearchFieldMapper.map(reader);
          }
        });

        if (asLeadSearch != null) {
          return asLeadSearch;
        }

        // The same reader serves all three attempts, so the fallback sees the whole object,
        // including __typename and leads.
        return asLeadInquiryFieldMapper.map(reader);
      }
    }
  }

  /**
   * A lead as read inside the fallback AsLeadInquiry. Lead1 and Lead2 have identical fields but
   * serve AsLeadProperty and AsLeadSearch.
   */
  public static class Lead3 implements Lead {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("submitted_at", "submitted_at", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    /**
     * A Date decoded from the TIME custom scalar by whichever ScalarTypeAdapters was passed to
     * parse.
     */
    final Date submitted_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * message may be null; submitted_at may not.
     */
    public Lead3(String __typename, String message, Date submitted_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
      this.submitted_at = Utils.checkNotNull(submitted_at, "submitted_at == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public String message() {
      return this.message;
    }

    @Override
    public Date submitted_at() {
      return this.submitted_at;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
          // Written with writeCustom, so the TIME adapter formats the Date back into the scalar's
          // wire form.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], submitted_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead3{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "submitted_at=" + submitted_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Matches only Lead3, so a Lead1 holding the same three values is never equal to it.
      if (o instanceof Lead3) {
        Lead3 that = (Lead3) o;
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && this.submitted_at.equals(that.submitted_at);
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
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= submitted_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lead3> {
      @Override
      public Lead3 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        // The TIME adapter must return a Date, or this cast fails with ClassCastException.
        final Date submitted_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new Lead3(__typename, message, submitted_at);
      }
    }
  }

  /**
   * The shared read-only view of Lead1, Lead2 and Lead3, which lets Lead_inquiry.leads() expose
   * all three under one type.
   */
  public static interface Lead {
    String message();

    Date submitted_at();

    /**
     * The __typename field
     */
    String __typename();

    ResponseFieldMarshaller marshaller();
  }

  /**
   * The address of the listing in an AsLeadProperty. pretty_address is required and unit is
   * optional.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pretty_address", "pretty_address", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unit", "unit", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String pretty_address;

    final String unit;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(String __typename, String pretty_address,
        String unit) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pretty_address = Utils.checkNotNull(pretty_address, "pretty_address == null");
      // Stored unchecked because unit is declared nullable.
      this.unit = unit;
    }

    public String __typename() {
      return this.__typename;
    }

    public String pretty_address() {
      return this.pretty_address;
    }

    public String unit() {
      return this.unit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], pretty_address);
          writer.writeString($responseFields[2], unit);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "pretty_address=" + pretty_address + ", "
          + "unit=" + unit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        return this.__typename.equals(that.__typename)
         && this.pretty_address.equals(that.pretty_address)
         && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit));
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
        h ^= pretty_address.hashCode();
        h *= 1000003;
        // A null unit contributes 0, so the result is (((1000003 ^ a) × 1000003) ^ b) × 1000003,
        // where a and b are the hashes of __typename and pretty_address, wrapped to int.
        h ^= (unit == null) ? 0 : unit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String pretty_address = reader.readString($responseFields[1]);
        // unit may come back null; the constructor accepts that.
        final String unit = reader.readString($responseFields[2]);
        return new Address(__typename, pretty_address, unit);
      }
    }
  }

  /**
   * A lead as read inside AsLeadProperty. Its code matches Lead3 in everything but the class, so
   * instances of the two never compare equal.
   */
  public static class Lead1 implements Lead {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("submitted_at", "submitted_at", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    final Date submitted_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lead1(String __typename, String message, Date submitted_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
      this.submitted_at = Utils.checkNotNull(submitted_at, "submitted_at == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public String message() {
      return this.message;
    }

    @Override
    public Date submitted_at() {
      return this.submitted_at;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], submitted_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead1{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "submitted_at=" + submitted_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lead1) {
        Lead1 that = (Lead1) o;
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && this.submitted_at.equals(that.submitted_at);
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
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= submitted_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lead1> {
      @Override
      public Lead1 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        // The same TIME cast as in Lead3.
        final Date submitted_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new Lead1(__typename, message, submitted_at);
      }
    }
  }

  /**
   * A lead as read inside AsLeadSearch, with the same fields and checks as Lead1 and Lead3.
   */
  public static class Lead2 implements Lead {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("submitted_at", "submitted_at", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    final Date submitted_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lead2(String __typename, String message, Date submitted_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
      this.submitted_at = Utils.checkNotNull(submitted_at, "submitted_at == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public String message() {
      return this.message;
    }

    @Override
    public Date submitted_at() {
      return this.submitted_at;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], submitted_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead2{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "submitted_at=" + submitted_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lead2) {
        Lead2 that = (Lead2) o;
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && this.submitted_at.equals(that.submitted_at);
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
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= submitted_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lead2> {
      @Override
      public Lead2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        // The same TIME cast as in Lead1 and Lead3.
        final Date submitted_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new Lead2(__typename, message, submitted_at);
      }
    }
  }

  /**
   * One named area of a saved search; both fields are required.
   */
  public static class Search_area {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Search_area(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null area name ends construction with checkNotNull's message.
      this.name = Utils.checkNotNull(name, "name == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Search_area{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Search_area) {
        Search_area that = (Search_area) o;
        return this.__typename.equals(that.__typename)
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
        // With __typename hash t and name hash n, h = ((1000003 ^ t) × 1000003) ^ n, in wrapping
        // int arithmetic.
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Search_area> {
      @Override
      public Search_area map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Search_area(__typename, name);
      }
    }
  }

  /**
   * The professional side of the viewer: the paged connections plus the ConnectionRoles fragment
   * spread on IndustryProfessional.
   */
  public static class Industry_professional {
    /**
     * Each argument of connections points at a query variable by name. The variableName strings
     * must equal both the $names in QUERY_DOCUMENT and the keys Variables puts into valueMap. The
     * size given to UnmodifiableMapBuilder equals the number of entries added to it: 6 arguments, then 2 entries per
     * argument. The true flag lets connections be null, which is why the constructor stores it
     * without a check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("connections", "connections", new UnmodifiableMapBuilder<String, Object>(6)
        .put("statuses", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "statuses")
        .build())
        .put("search_input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "search_input")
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
        .put("assignee_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assignee_id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * May be null, because the connections field is declared nullable. Mapper stores whatever
     * readObject returns.
     */
    final Connections connections;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Industry_professional(String __typename, Connections connections,
        Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stored unchecked, unlike fragments, which is required.
      this.connections = connections;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Connections connections() {
      return this.connections;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null connections value is written as a null object rather than dereferenced.
          writer.writeObject($responseFields[1], connections != null ? connections.marshaller() : null);
          final Fragments $fragments = fragments;
          // The role fragment's fields go into this same object, beside __typename and
          // connections.
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Industry_professional{"
          + "__typename=" + __typename + ", "
          + "connections=" + connections + ", "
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
      if (o instanceof Industry_professional) {
        Industry_professional that = (Industry_professional) o;
        // connections uses the null-safe comparison; fragments is compared directly.
        return this.__typename.equals(that.__typename)
         && ((this.connections == null) ? (that.connections == null) : this.connections.equals(that.connections))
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
        h ^= (connections == null) ? 0 : connections.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Industry_professional> {
      /**
       * The connections and fragment mappers are created once per Mapper.
       */
      final Connections.Mapper connectionsFieldMapper = new Connections.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Industry_professional map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The argument map in $responseFields[1] travels with this field. The reader can use it
        // together with the query's variables to find the matching value.
        final Connections connections = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Connections>() {
          @Override
          public Connections read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return connectionsFieldMapper.map(reader);
          }
        });
        // Read from the same reader as the enclosing object, since the fragment's fields sit in
        // that same JSON object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Industry_professional(__typename, connections, fragments);
      }
    }

    /**
     * Holds the ConnectionRoles fragment. Its equals, hashCode and toString follow the same scheme
     * as Connections.Fragments.
     */
    public static class Fragments {
      final ConnectionRoles connectionRoles;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ConnectionRoles connectionRoles) {
        this.connectionRoles = Utils.checkNotNull(connectionRoles, "connectionRoles == null");
      }

      public ConnectionRoles connectionRoles() {
        return this.connectionRoles;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            final ConnectionRoles $connectionRoles = connectionRoles;
            // writeFragment merges the role fields into the enclosing professional object instead
            // of nesting them.
            writer.writeFragment($connectionRoles.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "connectionRoles=" + connectionRoles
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
          return this.connectionRoles.equals(that.connectionRoles);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= connectionRoles.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition, matching the plain ConnectionRoles spread in the document.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ConnectionRoles.Mapper connectionRolesFieldMapper = new ConnectionRoles.Mapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          ConnectionRoles $connectionRoles = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ConnectionRoles>() {
            @Override
            public ConnectionRoles read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return connectionRolesFieldMapper.map(reader);
            }
          });

          // A null fragment from the mapper would be rejected by the constructor's check.
          return new Fragments($connectionRoles);
        }
      }
    }
  }

  /**
   * The viewer root. industry_professional may be null, in which case nothing below it,
   * connections included, is present.
   */
  public static class Viewer {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Industry_professional industry_professional;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Viewer(String __typename, Industry_professional industry_professional) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stored unchecked because the field is declared nullable.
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
          // A null professional is written as a null object rather than dereferenced.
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
        return this.__typename.equals(that.__typename)
         && ((this.industry_professional == null) ? (that.industry_professional == null) : this.industry_professional.equals(that.industry_professional));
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
        h ^= (industry_professional == null) ? 0 : industry_professional.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Viewer> {
      /**
       * Created once and reused for each map call.
       */
      final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

      @Override
      public Viewer map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Industry_professional industry_professional = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Industry_professional>() {
          @Override
          public Industry_professional read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return industry_professionalFieldMapper.map(reader);
          }
        });
        // Only __typename is required here; a viewer with no professional object still builds.
        return new Viewer(__typename, industry_professional);
      }
    }
  }

  /**
   * The root of a parsed reply. viewer is required, so a reply with a null viewer fails in the
   * constructor.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("viewer", "viewer", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final Viewer viewer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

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
          // viewer is never null here, so marshaller() is called without the null guard that the
          // nullable children use.
          writer.writeObject($responseFields[0], viewer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With viewer hash v, h = 1000003 ^ v. For example, v = 5 gives 1000006.
        h ^= viewer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The viewer object is read with its own reader and passed to the shared Viewer.Mapper.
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
   * Holds the six arguments and a map of the ones to send. valueMap and marshaller both skip any
   * argument whose Input is not defined, so an absent argument is left out of the request rather
   * than sent as null.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final List<ConnectionStatus> statuses;

    private final com.apollographql.apollo.api.Input<String> search_input;

    private final com.apollographql.apollo.api.Input<String> order;

    private final com.apollographql.apollo.api.Input<Integer> page;

    private final com.apollographql.apollo.api.Input<Integer> per_page;

    private final com.apollographql.apollo.api.Input<String> assignee_id;

    /**
     * A LinkedHashMap keeps insertion order, so keys come out as statuses, search_input, order,
     * page, per_page, assignee_id, minus any that are absent. For example, statuses [S] with only
     * page set to 2 gives the map {statuses=[S], page=2}.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private. Only ConnectionsQuery's constructor creates it, and that constructor has
     * already null-checked all six arguments.
     */
    Variables(List<ConnectionStatus> statuses, com.apollographql.apollo.api.Input<String> search_input,
        com.apollographql.apollo.api.Input<String> order, com.apollographql.apollo.api.Input<Integer> page, com.apollographql.apollo.api.Input<Integer> per_page,
        com.apollographql.apollo.api.Input<String> assignee_id) {
      this.statuses = statuses;
      this.search_input = search_input;
      this.order = order;
      this.page = page;
      this.per_page = per_page;
      this.assignee_id = assignee_id;
      // statuses is always put, because it is a required argument with no Input wrapper.
      this.valueMap.put("statuses", statuses);
      // absent() leaves defined false. A defined Input's value is stored even when that value is
      // null, so the key is present with a null value.
      if (search_input.defined) {
        this.valueMap.put("search_input", search_input.value);
      }
      if (order.defined) {
        this.valueMap.put("order", order.value);
      }
      if (page.defined) {
        this.valueMap.put("page", page.value);
      }
      if (per_page.defined) {
        this.valueMap.put("per_page", per_page.value);
      }
      if (assignee_id.defined) {
        this.valueMap.put("assignee_id", assignee_id.value);
      }
    }

    public List<ConnectionStatus> statuses() {
      return statuses;
    }

    public com.apollographql.apollo.api.Input<String> search_input() {
      return search_input;
    }

    public com.apollographql.apollo.api.Input<String> order() {
      return order;
    }

    public com.apollographql.apollo.api.Input<Integer> page() {
      return page;
    }

    public com.apollographql.apollo.api.Input<Integer> per_page() {
      return per_page;
    }

    public com.apollographql.apollo.api.Input<String> assignee_id() {
      return assignee_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map, which is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // statuses is written first and in full. Each enum goes out as its rawValue(), and a
          // null element goes out as a null string.
          writer.writeList("statuses", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final ConnectionStatus $item : statuses) {
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
          // Uses the same defined tests as the constructor, so the written arguments match the
          // keys in valueMap.
          if (search_input.defined) {
            writer.writeString("search_input", (String) search_input.value);
          }
          if (order.defined) {
            writer.writeString("order", (String) order.value);
          }
          if (page.defined) {
            // The cast matches the Input's declared Integer type.
            writer.writeInt("page", (Integer) page.value);
          }
          if (per_page.defined) {
            writer.writeInt("per_page", (Integer) per_page.value);
          }
          if (assignee_id.defined) {
            // assignee_id goes through the writer's ID custom-scalar adapter, whereas valueMap
            // holds the raw string.
            writer.writeCustom("assignee_id", CustomType.ID, assignee_id.value != null ? assignee_id.value : null);
          }
        }
      };
    }
  }
}
